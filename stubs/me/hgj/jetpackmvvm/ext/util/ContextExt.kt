// Stand-in for JetpackMvvm's Context.layoutInflater extension (me.hgj.jetpackmvvm is not served).
package me.hgj.jetpackmvvm.ext.util

import android.content.Context
import android.view.LayoutInflater

val Context.layoutInflater: LayoutInflater?
    get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
