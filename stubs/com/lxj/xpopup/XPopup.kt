// Stand-in for XPopup's builder (com.lxj:xpopup is not served): hands a popup its width limit.
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

object XPopup {
    class Builder(private val context: Context) {
        private var maxWidth = 0

        fun maxWidth(width: Int): Builder = apply { maxWidth = width }

        fun asCustom(popup: BasePopupView): BasePopupView = popup.also { it.maxWidth = maxWidth }
    }
}
