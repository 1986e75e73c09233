/*
 * Shows whether a charging animation is set, keeps the loop switch in step with a stored flag, and
 * opens ChargeAnimActivity for a preview. The state comes from SoundPrefs and is read again each
 * time, so a video chosen on another screen shows up here when the user comes back.
 */
package com.garrilix.ddsd.ui.fragment

import android.content.Intent
import android.os.Bundle
import com.garrilix.common.utils.ToastUtils
import com.garrilix.ddsd.R
import com.garrilix.ddsd.charge.ChargeAnimActivity
import com.garrilix.ddsd.databinding.ToolFargmentChargeVideoBinding
import com.garrilix.ddsd.viewmodel.ToolSettingViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.SoundPrefs

/** The charging animation setting: set or not, loop switch, preview. */
class ToolChargeVideoFragment : BaseDbFragment<ToolSettingViewModel, ToolFargmentChargeVideoBinding>() {

    /**
     * This is a getter, not a stored value, so each read sees the current preference. An empty
     * string means that no animation has been set.
     */
    private val animFile get() = SoundPrefs.getString("KEY_BATTERY_CHARGE_ANIM_FILE", "")

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickProxy()
        // When the flag has never been saved, looping defaults to on.
        mDatabind.switchLoop.isChecked = SoundPrefs.getBoolean("KEY_BATTERY_VIDEO_ISLOOP", true)
        mDatabind.switchLoop.setOnCheckedChangeListener { _, checked ->
            SoundPrefs.putBoolean("KEY_BATTERY_VIDEO_ISLOOP", checked)
        }
    }

    override fun onResume() {
        super.onResume()
        // The label is refreshed in onResume, not in initView, so it changes after the user
        // returns from a screen that set the animation.
        mDatabind.tvState.setText(if (animFile.isEmpty()) R.string.tool_charge_anim_off else R.string.tool_charge_anim_on)
    }

    inner class ClickProxy {
        fun preview() {
            // Without a set animation, a preview only shows the off message and never opens
            // ChargeAnimActivity.
            if (animFile.isEmpty()) return ToastUtils.show(getString(R.string.tool_charge_anim_off))
            startActivity(Intent(mActivity, ChargeAnimActivity::class.java))
        }
    }
}
