/*
 * Bottom sheet that lets the user pick which charging events (connect, disconnect, full) should
 * play the given sound. Tapping an event view toggles its selected state and text color, and
 * confirm is enabled only while at least one event is selected. On confirm, the audio URL is
 * stored in SoundPrefs under one key per selected event. The selected events are also packed into
 * a bit mask that SoundRepository saves in the background, and confirmCallback receives true.
 * Cancel reports false.
 */
package com.garrilix.ddsd.ui.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.utils.ToastUtils
import com.garrilix.ddsd.R
import com.lxj.xpopup.core.BottomPopupView
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.SoundPrefs
import unnamed.SoundRepository

/**
 * 设置铃声
 */
class MusicChargeSettingDialog(
    context: Context,
    private val soundData: SoundTypeListBean.Result.Data.Data_2,
    private val confirmCallback: Function1<Boolean, Unit>
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_charge_music_setting

    override fun onCreate() {
        super.onCreate()

        val connectTv = findViewById<TextView>(R.id.connectTv)
        val disconnectTv = findViewById<TextView>(R.id.disconnectTv)
        val fullTv = findViewById<TextView>(R.id.fullTv)

        // Order matters: index 0 is connect, 1 is disconnect and 2 is full, and onConfirmClicked
        // maps each index to a preference key and a bit by this position.
        val soundTypes = arrayListOf(connectTv, disconnectTv, fullTv)

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            onCancelClicked(it)
        }

        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
        tvConfirm.setOnClickListener {
            onConfirmClicked(it, soundTypes)
        }

        soundTypes.forEachIndexed { index, textView ->
            textView.setOnClickListener {
                onSoundTypeClicked(tvConfirm, soundTypes, it)
            }
            // The starting color follows whatever selection state the layout gives each view.
            if(textView.isSelected){
                textView.setTextColor(Color.parseColor("#F4FFFB"))
            } else {
                textView.setTextColor(Color.parseColor("#ADADAD"))
            }
        }
    }

    override fun getPopupWidth() = 0

    override fun getPopupHeight() = 0

    private fun onCancelClicked(it: View) {
        dismiss()
        confirmCallback.invoke(false)
    }

    private fun onConfirmClicked(v: View, soundTypes: java.util.ArrayList<TextView>) {
        dismiss()

        // Bit mask of the chosen events: connect sets 1, disconnect sets 1 shl 4 = 16 and full
        // sets 1 shl 8 = 256. For example, connect plus full gives 1 or 256 = 257, and with
        // nothing selected the mask stays 0.
        var soundType = 0
        soundTypes.forEachIndexed { index, textView ->
            if (textView.isSelected) {
                when (index) {
                    0 -> {
                        SoundPrefs.putString("BATTERY_CHARGING_CONNECT_VOICE",soundData.audiourl)
                        soundType = soundType or 1
                    }
                    1 -> {
                        SoundPrefs.putString("BATTERY_CHARGING_DISCONNECT_VOICE",soundData.audiourl)
                        soundType = soundType or (1 shl 4)
                    }
                    2 -> {
                        SoundPrefs.putString("BATTERY_CHARGING_FULL_VOICE",soundData.audiourl)
                        soundType = soundType or (1 shl 8)
                    }
                }
            }
        }

        // The save runs in a coroutine that is not awaited, so the toast and the callback below
        // fire before it finishes.
        GlobalScope.launch {
            SoundRepository.saveChargeSetting(soundData,soundType)
        }
        // The toast is shown only when the popup's context is an Activity.
        if(context is Activity){
            ToastUtils.show(context,"已设置成功")
        }
        confirmCallback.invoke(true)
    }

    private fun onSoundTypeClicked(tvConfirm: TextView, soundTypes: java.util.ArrayList<TextView>, v: View) {
        v.isSelected = !v.isSelected
        if (v is TextView) {
            if(v.isSelected){
                v.setTextColor(Color.parseColor("#313131"))
            }else{
                v.setTextColor(Color.parseColor("#ADADAD"))
            }
        }
        // Ends true if any of the three views is selected, and that result alone decides whether
        // confirm is enabled.
        var isSelected = false
        soundTypes.forEach {
            if (it.isSelected) {
                isSelected = true
                return@forEach
            }
        }
        tvConfirm.isEnabled = isSelected
    }
}
