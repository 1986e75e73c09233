package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.qcjb.BottomADParam
import com.lxj.xpopup.core.CenterPopupView

/** A centre popup that sets up its views in [initViews] once its layout exists. */
open class BaseCenterPopupView(private val host: Activity) : CenterPopupView(host) {
    override fun onCreate() {
        super.onCreate()
        initViews()
    }

    open fun initViews() {}

    fun loadBottomAd(container: FrameLayout, param: BottomADParam) {
        if (param.show) AdPresenter.create(host).loadBottomAd(container, param.title)
    }
}

typealias BaseCenterPopup = BaseCenterPopupView
