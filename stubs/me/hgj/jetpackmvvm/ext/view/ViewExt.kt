// Stand-in for JetpackMvvm's view extensions (me.hgj.jetpackmvvm is not served).
package me.hgj.jetpackmvvm.ext.view

import android.view.View

fun View?.gone() {
    this?.visibility = View.GONE
}

fun View?.visible() {
    this?.visibility = View.VISIBLE
}
