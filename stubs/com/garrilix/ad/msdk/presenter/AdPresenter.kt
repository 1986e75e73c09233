// Stand-in for the ad SDK's presenter (not served): no ad is fetched; a shown reward ad counts as watched.
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import com.garrilix.common.event.WithdrawEvent
import org.greenrobot.eventbus.EventBus
import unnamed.Logger

class AdPresenter private constructor(private val activity: Activity?) {
    private var event = 0
    private var listener: (() -> Unit)? = null

    /** [event] is posted as a WithdrawEvent once the reward ad has been watched. */
    fun requestAd(event: Int, adId: String, extra: String) {
        this.event = event
    }

    /** Told when the ad closes. */
    fun setListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    fun show(scene: Int, activity: Activity?) {
        Logger.d("AdPresenter", "reward ad $scene: watched")
        Handler(Looper.getMainLooper()).post {
            listener?.invoke()
            EventBus.getDefault().post(WithdrawEvent(event))
        }
    }

    /** A banner under a dialog: none is shown. */
    fun loadBottomAd(container: FrameLayout, title: String) {
        container.removeAllViews()
        container.visibility = View.GONE
    }

    companion object {
        fun create(activity: Activity?) = AdPresenter(activity)
    }
}
