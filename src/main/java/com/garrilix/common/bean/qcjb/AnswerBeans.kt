package com.garrilix.common.bean.qcjb

/** What the "leave the quiz?" popup shows: its kind p and the tip texts. */
class AnswerBackBean {
    class Outres {
        var p: Int = 0
        var tip_obj: TipObj = TipObj()
    }

    class TipObj {
        var title_msg: String? = null
        var title_msg_sub: String? = null
    }
}

/** The rolling withdrawal broadcasts. */
class AnswerRollingBean {
    var result: Result? = null

    class Result {
        var broadcastList: List<Broadcast>? = null
    }

    class Broadcast {
        var name: String = ""
        var money: String = ""
    }
}

/** Which bottom ad a dialog loads. */
class BottomADParam(val show: Boolean, val title: String, val adId: String)

/** The game's task list. */
class GameTaskBean {
    var result: Result? = null

    class Result(var taskList: List<TaskItemBean>? = null) {
        class TaskItemBean {
            var id: Int = 0
            var type: Int = 0
            /** 0 not done, 1 to claim, 2 claimed. */
            var status: Int = 0
            var title: String = ""
            var red: String = ""
        }
    }
}

/** A claimed task's reward. */
class GameTaskResultBean {
    var result: Result? = null

    class Result {
        var red: String = ""
    }
}
