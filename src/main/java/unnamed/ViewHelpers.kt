/*
 * Stateless view helpers; those needing resources use the application object App.mApp when no
 * activity is given, and the status-bar ones change the decor view's system UI flags in place.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.garrilix.common.app.App

object DensityUtils {
    /**
     * Rounds to nearest by adding 0.5 before truncating: 3 dp at density 2.75 gives 8.25 + 0.5 =
     * 8.75, so 8 px.
     */
    fun dp2px(dp: Int): Int = (dp * App.mApp.resources.displayMetrics.density + 0.5f).toInt()
}

object ImageLoader {
    fun load(context: Context, url: String?, view: ImageView) {
        Glide.with(view).load(url).into(view)
    }

    fun load(context: Context, @DrawableRes resId: Int, view: ImageView) {
        Glide.with(view).load(resId).into(view)
    }
}

/** The status bar: drawn over by the page, with dark or light icons. */
@Suppress("DEPRECATION")
object StatusBarUtils {
    fun getStatusBarHeight(activity: Activity?): Int {
        val res = (activity ?: App.mApp).resources
        // Looks up the platform's status_bar_height dimension by name; if that resource is absent
        // the id is 0 and the height is reported as 0.
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    fun setTransparent(activity: Activity?) {
        val window = activity?.window ?: return
        window.statusBarColor = Color.TRANSPARENT
        // ORs the layout flags into the existing ones, so the icon tint set by setIcons is kept;
        // content then draws under the transparent bar.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Dark icons, for light pages. */
    fun setLightMode(activity: Activity?) = setIcons(activity, true)

    /** Light icons, for dark pages. */
    fun setDark(activity: Activity) = setIcons(activity, false)

    private fun setIcons(activity: Activity?, dark: Boolean) {
        val decor = activity?.window?.decorView ?: return
        val flags = decor.systemUiVisibility
        // Adds or clears only the light-status-bar bit, which gives dark icons, and leaves every
        // other flag as it was.
        decor.systemUiVisibility = if (dark) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}

object ViewUtils {
    /** Moves the content below a top bar of [top] pixels. */
    fun setTopPadding(view: View, top: Int) = view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)

    fun setHeight(view: View, height: Int) {
        // A view not yet in a layout has no params, so nothing changes; assigning the params back
        // makes the view request a new layout.
        val params = view.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
}

fun View.click(action: (View) -> Unit) = setOnClickListener { action(it) }

data class PoiItem(val name: String?, val tag: String?, val shopHours: String?, val phoneNum: String?, val address: String?)

/** A click listener that reports its source id, as the binding Impls route clicks. */
class ClickHandler(private val listener: Listener, private val sourceId: Int) : View.OnClickListener {
    interface Listener {
        fun handleClick(sourceId: Int, view: View)
    }

    /**
     * Each listener carries the id it was built with, so one Listener can serve many views.
     */
    override fun onClick(v: View) = listener.handleClick(sourceId, v)
}
