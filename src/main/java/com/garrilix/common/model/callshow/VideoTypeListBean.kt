package com.garrilix.common.model.callshow

import java.io.Serializable

/** A page of videos as the server sends it: result.data.data. */
class VideoTypeListBean {
    var result: Result? = null

    class Result {
        var data: Data? = null

        class Data {
            var data: List<Data_2> = emptyList()
            var hasMore: Boolean = false

            /** One video (a charging animation). */
            class Data_2 : Serializable {
                var id: String = ""
                var title: String = ""
                var imgurl: String = ""
                var videourl: String = ""
                var is_store: String = "0"

                override fun equals(other: Any?) = other is Data_2 && other.id == id
                override fun hashCode() = id.hashCode()
            }
        }
    }
}
