package com.garrilix.common.event

object EventConstants {
    /** A rewarded ad before a withdrawal has ended. */
    const val WITHDRAW_EVENT = 1001
    /** The WeChat authorisation started by the wallet. */
    const val POSITION_WX_AUTH = 3
}

class WithdrawEvent(val type: Int)
