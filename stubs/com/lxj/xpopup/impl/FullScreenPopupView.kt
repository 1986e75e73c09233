// Stand-in for XPopup's FullScreenPopupView (com.lxj:xpopup is not served): the popup fills the window.
package com.lxj.xpopup.impl

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

abstract class FullScreenPopupView(context: Context) : BasePopupView(context) {
    override fun fillsWindow(): Boolean = true
}
