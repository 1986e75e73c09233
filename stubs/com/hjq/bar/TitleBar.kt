// Stand-in for TitleBar's com.hjq.bar.TitleBar (com.github.getActivity:TitleBar is not served): a back item on the left and a centred title.
package com.hjq.bar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/** Reads android:title and android:textColor from the layout. */
class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val leftView = TextView(context)
    private val titleView = TextView(context)
    private var listener: OnTitleBarListener? = null

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor, android.R.attr.title))
        val color = a.getColor(0, Color.parseColor("#222222"))
        titleView.text = a.getText(1)
        a.recycle()
        val dp = resources.displayMetrics.density
        minimumHeight = (48 * dp).toInt()
        leftView.apply { text = "\u2039"; textSize = 28f; gravity = Gravity.CENTER; setTextColor(color) }
        titleView.apply { textSize = 17f; gravity = Gravity.CENTER; setTextColor(color) }
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        addView(leftView, LayoutParams((48 * dp).toInt(), LayoutParams.MATCH_PARENT, Gravity.START))
        leftView.setOnClickListener { listener?.onLeftClick(this) }
        // No right item is built, so onRightClick is never called here, unlike TitleBar, which has
        // a right view.
        titleView.setOnClickListener { listener?.onTitleClick(this) }
    }

    fun setTitle(title: CharSequence?): TitleBar = apply { titleView.text = title }

    fun setOnTitleBarListener(listener: OnTitleBarListener?): TitleBar = apply { this.listener = listener }
}
