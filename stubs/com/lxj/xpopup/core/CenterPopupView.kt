// Stand-in for XPopup's CenterPopupView (com.lxj:xpopup is not served): the popup in the middle of the window.
package com.lxj.xpopup.core

import android.content.Context

abstract class CenterPopupView(context: Context) : BasePopupView(context)
