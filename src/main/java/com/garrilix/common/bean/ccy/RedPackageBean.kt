package com.garrilix.common.bean.ccy

/** A red packet won: its gold, the new balance and a message. */
class RedPackageBean {
    var gold: Int = 0
    var balance: String = ""
    var red_msg: String? = null
}
