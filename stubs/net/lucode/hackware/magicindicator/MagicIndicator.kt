// Stand-in for MagicIndicator's view and navigator interface (net.lucode.hackware:magicindicator is not served).
package net.lucode.hackware.magicindicator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

interface IPagerNavigator {
    fun notifyDataSetChanged()
    fun onPageSelected(position: Int)
}

class MagicIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var current: IPagerNavigator? = null

    var navigator: IPagerNavigator
        get() = current ?: error("no navigator set")
        set(value) {
            current = value
            removeAllViews()
            if (value is View) addView(value, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }

    /** Keeps the navigator on the pager's page and hands each selected page to [onPage]. */
    fun follow(pager: ViewPager2, onPage: (Int) -> Unit = {}) {
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                current?.onPageSelected(position)
                onPage(position)
            }
        })
        current?.onPageSelected(pager.currentItem)
    }
}
