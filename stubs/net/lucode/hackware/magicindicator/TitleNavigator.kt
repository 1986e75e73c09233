// Stand-in for MagicIndicator's CommonNavigator with title tabs and a line indicator (net.lucode.hackware:magicindicator is not served).
package net.lucode.hackware.magicindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

/** One tab per entry of the caller's live [titles]; [notifyDataSetChanged] rebuilds them. */
class TitleNavigator(
    context: Context,
    private val titles: List<String?>,
    private val textSize: Float,
    lineHeightDp: Int,
    private val onTabClick: (Int) -> Unit
) : HorizontalScrollView(context), IPagerNavigator {
    private val tabs = LinearLayout(context)
    private val linePaint = Paint().apply { color = SELECTED }
    private val lineHeight = lineHeightDp * resources.displayMetrics.density
    private var selected = 0

    init {
        isFillViewport = true
        isHorizontalScrollBarEnabled = false
        addView(tabs, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        notifyDataSetChanged()
    }

    override fun notifyDataSetChanged() {
        tabs.removeAllViews()
        val pad = (12 * resources.displayMetrics.density).toInt()
        titles.forEachIndexed { index, title ->
            tabs.addView(TextView(context).apply {
                text = title
                textSize = this@TitleNavigator.textSize
                gravity = Gravity.CENTER
                setPadding(pad, 0, pad, 0)
                setOnClickListener { onTabClick(index) }
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
        }
        onPageSelected(selected.coerceAtMost(titles.size - 1).coerceAtLeast(0))
    }

    override fun onPageSelected(position: Int) {
        selected = position
        for (i in 0 until tabs.childCount) {
            (tabs.getChildAt(i) as TextView).apply {
                setTextColor(if (i == position) SELECTED else NORMAL)
                typeface = if (i == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            }
        }
        tabs.getChildAt(position)?.let { smoothScrollTo(it.left - (width - it.width) / 2, 0) }
        invalidate()
    }

    /**
     * The line is drawn only under the selected tab, inset a quarter of its width on each side. It
     * jumps on each selection and does not slide with scroll offsets as the library's line
     * indicator does.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val tab = tabs.getChildAt(selected) ?: return
        val inset = tab.width / 4f
        canvas.drawRect(tab.left + inset, height - lineHeight, tab.right - inset, height.toFloat(), linePaint)
    }

    private companion object {
        val SELECTED = Color.parseColor("#1E88E5")
        val NORMAL = Color.parseColor("#666666")
    }
}
