package com.garrilix.common.model.callshow

import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2

/** The four sound ranks, each with its first sounds. */
class ToolMusicRankModel {
    var result: Result? = null

    class Result {
        var listD: List<Rank> = emptyList()
    }

    class Rank {
        var targetid: String = ""
        var title: String = ""
        var data: List<Data_2> = emptyList()
    }
}
