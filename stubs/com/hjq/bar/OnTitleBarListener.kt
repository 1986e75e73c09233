// Stand-in for TitleBar's com.hjq.bar.OnTitleBarListener (com.github.getActivity:TitleBar is not served).
package com.hjq.bar

interface OnTitleBarListener {
    fun onLeftClick(titleBar: TitleBar) {}
    fun onTitleClick(titleBar: TitleBar) {}
    fun onRightClick(titleBar: TitleBar) {}
}
