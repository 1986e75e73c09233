/*
 * Shows a centered popup whose title, description and buttons depend on the bean's p value and
 * tip_obj texts. onCreate fills the texts, wires each button to a handler and chooses which
 * buttons are visible. Each click handler may send an action string through callback and then
 * dismisses. When p is 5, an mm:ss time inside the title is counted down by a CountDownTimer that
 * rewrites the title every second until onDismiss cancels it.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.App
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.utils.TimeFormatter
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics

/**
 * The callback receives the action string chosen by a click handler; the close icon dismisses
 * without calling it.
 */
@SuppressLint("ViewConstructor")
class AnswerBackDialog(
    val activity: Activity,
    val dataBean: AnswerBackBean.Outres,
    private val callback: Function1<String, Unit>
) : BaseCenterPopupView(activity) {
    /**
     * Holds the single running countdown; it is null before one starts and after dismissal.
     */
    private var countDownTimer: CountDownTimer? = null
    override fun getImplLayoutId(): Int = R.layout.dialog_answer_back

    /**
     * Cancels the timer before the parent dismiss so no later tick writes to the title of a
     * dismissed popup.
     */
    override fun onDismiss() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDismiss()
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.closeIv)?.setOnClickListener {
            onCloseClick(it)
        }
        val tipObj = dataBean.tip_obj
        if (!tipObj.title_msg.isNullOrEmpty()) {
            val titleTv = findViewById<TextView>(R.id.titleTv)
            // Only p == 5 gets a live countdown; any failure while parsing the time falls back to
            // the static HTML title in the catch block.
            if (dataBean.p == 5) {
                try {
                    val title = tipObj.title_msg
                    if (title != null) {
                        // Extract the "mm:ss" part around the first colon and count it down
                        val startIndex = title.indexOf(":")
                        // Takes two characters before and two after the first colon. For a title
                        // containing 05:30 this yields "05:30", which parses to 5 * 60 + 30 = 330
                        // seconds. A title with no colon makes substring throw, and non-digits
                        // make toInt throw; both reach the catch.
                        val showText = title.substring(startIndex - 2, startIndex + 3)
                        val s = showText.split(":")
                        startCountDown(
                            showText, if (s.size > 1) {
                                s[0].toInt() * 60 + s[1].toInt()
                            } else {
                                s[0].toInt()
                            }, title, titleTv
                        )
                    }
                } catch (e: Exception) {
                    titleTv?.text = Html.fromHtml(tipObj.title_msg, Html.FROM_HTML_MODE_COMPACT)
                }
            } else {
                titleTv?.text = Html.fromHtml(tipObj.title_msg, Html.FROM_HTML_MODE_COMPACT)
            }
        }
        // Unlike the title, the description view is hidden when its text is null or empty.
        val desTv = findViewById<TextView>(R.id.desTv)
        if (!tipObj.title_msg_sub.isNullOrEmpty()) {
            desTv.visible()
            desTv?.text = Html.fromHtml(tipObj.title_msg_sub, Html.FROM_HTML_MODE_COMPACT)

        } else {
            desTv.gone()
        }
        val cancelBtnIv = findViewById<ImageView>(R.id.cancelBtnIv)
        val submitBtnIv = findViewById<ImageView>(R.id.submitBtnIv)
        val openNotifyIv = findViewById<ImageView>(R.id.openNotifyIv)
        val cancelBtnTv = findViewById<TextView>(R.id.cancelBtnTv)
        cancelBtnTv.setOnClickListener {
            onCancelClick(it)
        }
        cancelBtnIv.setOnClickListener {
            onFinishClick(it)
        }
        submitBtnIv.setOnClickListener {
            onContinueClick(it)
        }
        openNotifyIv.setOnClickListener {
            onOpenNotifyClick(it)
        }
        // For p 0 to 4 and unknown values, both image buttons are shown and the submit image
        // depends on p. For p 5, the notify image and the text cancel button are shown instead.
        when (dataBean.p) {
            0, 1 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }

            2 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_qcj)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }

            3 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_ksp)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }

            4 -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_qqd)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }

            5 -> {
                cancelBtnIv.gone()
                submitBtnIv.gone()
                openNotifyIv.visible()
                cancelBtnTv.visible()
            }

            else -> {
                submitBtnIv.setImageResource(R.mipmap.al_btn_jxcg)
                cancelBtnIv.visible()
                submitBtnIv.visible()
                openNotifyIv.gone()
                cancelBtnTv.gone()
            }
        }
    }

    /**
     * Only p 2, 3 and 4 send an action string; other values just log the click event and dismiss.
     */
    private fun onContinueClick(view: View) {
        when (dataBean.p) {
            2 -> {
                callback.invoke("qcj")
            }
            3 -> {
                callback.invoke("ksp")
            }
            4 -> {
                callback.invoke("qqd")
            }
        }
        Analytics.getInstance().onEvent(App.instance, "cganswer_continue_click")
        dismiss()
    }

    /**
     * Sends "txw" only for p 5, the only case in which this button is visible.
     */
    private fun onOpenNotifyClick(view: View) {
        if (dataBean.p == 5) {
            callback.invoke("txw")
        }
        dismiss()
    }

    /**
     * Sends the same "finish" action as the text cancel button that replaces this one when p is 5.
     */
    private fun onFinishClick(view: View) {
        callback.invoke("finish")
        dismiss()
    }

    /**
     * Dismisses without calling callback, so the caller gets no action string.
     */
    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        callback.invoke("finish")
        dismiss()
    }

    /**
     * timeText is the exact substring that each tick replaces inside text, and time is the
     * starting value in seconds.
     */
    private fun startCountDown(
        timeText: String, time: Int, text: String, titleTv: TextView?
    ) {
        // Ignores repeated calls while a timer exists, so at most one timer writes to the title.
        if (countDownTimer != null) return
        countDownTimer = object : CountDownTimer(time * 1000L, 1000L) {
            override fun onFinish() {
                // Writes 00:00 explicitly at the end because the last tick can fire with time
                // still left.
                val content = text.replace(timeText, "00:00")
                titleTv?.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
            }

            // Each tick starts again from the original title text, not from the previous tick's
            // output, so timeText is always still present to be replaced.
            override fun onTick(millisUntilFinished: Long) {
                titleTv?.text = Html.fromHtml(
                    text.replace(
                        timeText, TimeFormatter.format(millisUntilFinished / 1000)
                    ), Html.FROM_HTML_MODE_COMPACT
                )
            }

        }.apply {
            start()
        }
    }
}
