// Stand-in for XPopup's BottomPopupView (com.lxj:xpopup is not served): the popup along the window's bottom edge.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

abstract class BottomPopupView(context: Context) : BasePopupView(context) {
    override fun popupGravity(): Int = Gravity.BOTTOM
}
