/*
 * Shows a centred popup for a limited-time activity. On creation it requests a rolling broadcast
 * list and fills a ViewFlipper with one row per entry, hiding the flipper if the request fails. On
 * each show it reveals delayImage, either after 3000 ms or at once, depending on
 * App.context.isCountdownEnabled(). The buttons go through ClickHandler, which applies a
 * fast-click guard and then delegates to LimitedActivityListener; confirm and play dismiss the
 * popup, while close leaves that to the listener.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBinding
import com.garrilix.answer.databinding.ItemRollingInfoDialogBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.App
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.utils.ClickUtils
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.ResultHandler
import unnamed.RollingRequest

// 限时活动弹窗
@SuppressLint("ViewConstructor")
class LimitedActivityDialog(
    mActivity: Activity,
    private val listener: LimitedActivityListener,
): BaseCenterPopupView(mActivity) {
    private var binding: DialogLimitedTimeActivityBinding ?= null
    private val displayDelay = 3000L
    private lateinit var animation: Animation

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_limited_time_activity
    }

    override fun onShow() {
        super.onShow()
        // With the countdown enabled, the delayed image appears 3000 ms after each show; the post
        // runs on the root view's UI thread.
        if (App.context.isCountdownEnabled()) {
            binding?.root?.postDelayed({ showDelayedImage() }, displayDelay)
        } else{
            binding?.delayImage?.visible()
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        binding?.click = ClickHandler()
        animation = AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim)
        // The animation is loaded once per creation and attached to the image view.
        binding?.image?.animation = animation

        requestRollingList()
    }

    private fun bindRollingList(result: AnswerRollingBean.Result?) {
        // A null result comes from the error callback and hides the flipper entirely.
        if (result == null) {
            binding?.flipper?.gone()
            return
        }

        val flipper = binding?.flipper ?: return

        // Old rows are removed and flipping stops, so a repeated bind starts from a clean flipper.
        flipper.removeAllViews()
        if (flipper.isFlipping) {
            flipper.stopFlipping()
        }

        // An empty list returns here with no children and no flipping; a null list skips the loop
        // and still calls startFlipping.
        if (result.broadcastList?.isEmpty() == true) return

        val inflater = flipper.context.layoutInflater ?: return

        for (i in 0 until (result.broadcastList?.size ?: 0)) {
            // Each broadcast gets its own vertical container holding a full-width, wrap-content
            // row, so three entries give three flipper pages.
            val container = LinearLayout(flipper.context).apply {
                orientation = LinearLayout.VERTICAL
            }

            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            val itemBinding = ItemRollingInfoDialogBinding.inflate(inflater)
            itemBinding.broadcast = result.broadcastList?.get(i)
            container.addView(itemBinding.root, layoutParams)
            flipper.addView(container)
        }

        flipper.startFlipping()
    }

    private fun requestRollingList() {
        val request = RollingRequest()
        val handler = ResultHandler<AnswerRollingBean.Result>(
            onSuccess = { bindRollingList(it) },
            onError = { bindRollingList(null) }
        )
        // Success and failure both end in bindRollingList, with null on error.
        request.request(handler)
    }

    private fun showDelayedImage() {
        binding?.delayImage?.visible()
    }

    /**
     * 弹窗按钮点击监听
     */
    interface LimitedActivityListener {
        // 关闭
        fun onCloseClick()
        /**
         * Confirm; the popup dismisses itself before this is called.
         */
        fun onConfirmClick()
        /**
         * Play; called before the popup dismisses.
         */
        fun onPlayClick()
    }

    inner class ClickHandler {
        fun onCloseClick() {
            // Close does not dismiss the popup itself; the listener must do it.
            if (!ClickUtils.isNotFastClick()) return
            listener.onCloseClick()
        }

        fun onConfirmClick() {
            if (!ClickUtils.isNotFastClick()) return
            dismiss()
            listener.onConfirmClick()
        }

        fun onPlayClick() {
            if (!ClickUtils.isNotFastClick()) return
            // Play logs the click, notifies the listener, then dismisses, whereas confirm
            // dismisses first.
            Analytics.getInstance().onEvent(App.context, "qycg_play_click")
            listener.onPlayClick()
            dismiss()
        }
    }
}
