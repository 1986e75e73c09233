// Stand-in for XPopup's BasePopupView (com.lxj:xpopup is not served): a shade over the activity's
// window holding the popup's own layout; a LifecycleOwner that is resumed while it shows.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    internal var maxWidth = 0
    lateinit var popupImplView: View

    override fun getLifecycle(): Lifecycle = registry

    open fun getImplLayoutId(): Int = 0
    open fun getPopupWidth(): Int = 0
    open fun getPopupHeight(): Int = 0
    protected open fun popupGravity(): Int = Gravity.CENTER
    protected open fun fillsWindow(): Boolean = false

    protected open fun onCreate() {}
    protected open fun onShow() {}
    protected open fun onDismiss() {}

    /**
     * Attaches at once with no animation, so the views exist when show returns, unlike XPopup,
     * which attaches in a posted task.
     */
    open fun show(): BasePopupView {
        if (parent != null) return this
        if (!::popupImplView.isInitialized) {
            setBackgroundColor(0x66000000)
            setOnClickListener { dismiss() }
            popupImplView = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
            popupImplView.isClickable = true
            val params = popupImplView.layoutParams
            var width = if (fillsWindow()) LayoutParams.MATCH_PARENT else getPopupWidth().takeIf { it > 0 } ?: params.width
            if (maxWidth > 0 && (width < 0 || width > maxWidth)) width = maxWidth
            val height = if (fillsWindow()) LayoutParams.MATCH_PARENT else getPopupHeight().takeIf { it > 0 } ?: params.height
            addView(popupImplView, LayoutParams(width, height, popupGravity()))
            registry.currentState = Lifecycle.State.CREATED
            onCreate()
        }
        (activity().window.decorView as ViewGroup).addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        registry.currentState = Lifecycle.State.RESUMED
        onShow()
        return this
    }

    /**
     * Detaches at once and calls onDismiss in the same call, unlike XPopup, which runs its dismiss
     * animation first.
     */
    open fun dismiss() {
        val group = parent as? ViewGroup ?: return
        group.removeView(this)
        registry.currentState = Lifecycle.State.CREATED
        onDismiss()
    }

    private fun activity(): Activity {
        var c = context
        while (c !is Activity) c = (c as ContextWrapper).baseContext
        return c
    }
}
