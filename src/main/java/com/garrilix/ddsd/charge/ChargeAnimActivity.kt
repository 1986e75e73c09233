/*
 * Shows ToolChargeAnimFragment as the whole screen by putting it in place of the window's content
 * root; commitAllowingStateLoss lets the swap go through even after state has been saved.
 */
package com.garrilix.ddsd.charge

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * 电池充电动画
 */
class ChargeAnimActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //取消进出动画
        overridePendingTransition(0, 0)
        supportFragmentManager.beginTransaction().run {
            replace(android.R.id.content, ToolChargeAnimFragment())
            commitAllowingStateLoss()
        }
    }

}
