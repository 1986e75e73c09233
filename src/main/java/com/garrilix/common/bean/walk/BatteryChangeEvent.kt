package com.garrilix.common.bean.walk

/** Posted on EventBus when the charger state changes: status 4 connected, 5 disconnected, 2 full. */
class BatteryChangeEvent(val status: Int, val isBatteryChanging: Boolean)
