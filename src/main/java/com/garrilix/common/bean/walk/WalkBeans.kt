package com.garrilix.common.bean.walk

import com.chad.library.adapter.base.entity.MultiItemEntity

/** Posted when the phone number check of a withdrawal ends. */
class UserVerityEvent(val isSuccess: Boolean)

/** The week of sign-in days. */
class SignInDataHomeBean {
    var daily_gold: List<DailyGold> = emptyList()

    class DailyGold : MultiItemEntity {
        var day: Int = 0
        var gold: Int = 0
        var is_today: Boolean = false
        var today: Int = 0
        var jlsp_num: Int? = 0
        override var itemType: Int = 0
    }
}

/** The outcome of a withdrawal. */
class WithdrawResult {
    var payType: Int = 0
    var money: String = ""
    var isShowCalendarRemind: Boolean = false
    var withdraw_tips_title: String? = null
    var withdraw_tips: String? = null
}
