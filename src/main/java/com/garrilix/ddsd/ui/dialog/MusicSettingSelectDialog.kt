/*
 * Full-screen popup where the user chooses whether to set a sound as the call ringtone or as a
 * charging sound. The charging choice opens MusicChargeSettingDialog for the same sound, while the
 * call choice opens the sound's ringUl in WebViewActivity. Both choices dismiss this popup and
 * pass true to confirmCallback, and cancel passes false.
 */
package com.garrilix.ddsd.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.hjq.shape.view.ShapeTextView
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.ddsd.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.FullScreenPopupView

/**
 * 设置铃声
 */
open class MusicSettingSelectDialog protected constructor(
    private var dialogContext: Context,
    private var soundData: SoundTypeListBean.Result.Data.Data_2,
    private var confirmCallback: Function1<Boolean, Unit>
) : FullScreenPopupView(dialogContext) {

    override fun getImplLayoutId() = R.layout.dialog_music_setting_select

    override fun onCreate() {
        super.onCreate()

        findViewById<ShapeTextView>(R.id.tvCancel).setOnClickListener {
            onCancelClicked(it)
        }

        findViewById<ShapeTextView>(R.id.callRingTv).setOnClickListener {
            onCallRingClicked(it)
        }

        findViewById<ShapeTextView>(R.id.chargeRingTv).setOnClickListener {
            onChargeRingClicked(it)
        }
    }

    override fun getPopupWidth() = 0

    override fun getPopupHeight() = 0

    private fun onCancelClicked(it: View) {
        dismiss()
        confirmCallback.invoke(false)
    }

    /**
     * The charge dialog's own result is ignored, and true is reported as soon as that dialog is
     * shown, before the user confirms anything in it.
     */
    private fun onChargeRingClicked(it: View) {
        XPopup.Builder(dialogContext).asCustom(
            MusicChargeSettingDialog(dialogContext, soundData) { success ->

            }
        ).show()
        dismiss()

        confirmCallback.invoke(true)
    }

    private fun onCallRingClicked(it: View) {
        dismiss()
        confirmCallback.invoke(true)
        openRingtoneUrl()
    }

    private fun openRingtoneUrl() {
        val ringUrl = soundData.ringUl
        // A null or empty ringUl opens nothing, even though the callback has already reported
        // true.
        if (TextUtils.isEmpty(ringUrl)) return
        val intent = Intent(context, WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("Url", ringUrl)
        bundle.putString("Title", "设置铃声")
        intent.putExtras(bundle)
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

}
