/*
 * Mirrors the server's category nesting. Below result, each level starts as an empty object or
 * list, so absent keys leave empty values rather than nulls.
 */
package com.garrilix.common.model.callshow

/** The categories of videos, and of sounds: result.data.data.cols. */
class VideoTypeBean {
    var result: Result? = null

    class Result {
        var data: Data = Data()

        class Data {
            var data: Cols = Cols()
        }

        class Cols {
            var cols: List<Col> = emptyList()
        }

        class Col {
            var name: String = ""
            var targetid: String = ""
        }
    }
}
