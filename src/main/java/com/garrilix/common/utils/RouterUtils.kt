package com.garrilix.common.utils

import com.garrilix.common.R
import com.garrilix.common.app.App
import unnamed.Logger

/** Pages of the larger app opened by route path; none of them is part of this code. */
object RouterUtils {
    fun navigate(path: String) {
        Logger.d("RouterUtils", path)
        ToastUtils.show(App.mApp.getString(R.string.router_no_page))
    }
}
