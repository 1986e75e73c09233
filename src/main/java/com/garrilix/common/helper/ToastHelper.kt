/*
 * Gives screens one show(text) call that passes the string on to ToastUtils.
 */
package com.garrilix.common.helper

import com.garrilix.common.utils.ToastUtils

object ToastHelper {
    fun show(text: String) = ToastUtils.show(text)
}
