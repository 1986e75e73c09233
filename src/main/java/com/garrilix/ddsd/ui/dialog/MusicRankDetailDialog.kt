/*
 * Centered popup that shows the given text in tvContent and, when tvConfirm is tapped, runs
 * confirmCallback and then dismisses itself.
 */
package com.garrilix.ddsd.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.hjq.shape.view.ShapeTextView
import com.garrilix.ddsd.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * 排行榜详情
 */
@SuppressLint("ViewConstructor")
class MusicRankDetailDialog(
    context: Context,
    private val content: String,
    private val confirmCallback: Function0<Unit>
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_music_rank_detail

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvContent).text = content

        findViewById<ShapeTextView>(R.id.tvConfirm).setOnClickListener {
            onConfirmClicked(it)
        }
    }

    /**
     * confirmCallback is invoked only from this tap, so closing the popup any other way does not
     * call it.
     */
    private fun onConfirmClicked(it: View) {
        confirmCallback.invoke()
        dismiss()
    }
}
