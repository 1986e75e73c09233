package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.garrilix.answer.R
import com.lxj.xpopup.core.CenterPopupView

/** No lives left: take free energy ([onTake]; the caller closes it when taken) or close. */
@SuppressLint("ViewConstructor")
class EnergyOverDialog(activity: Activity, private val onTake: () -> Unit) : CenterPopupView(activity) {
    override fun getImplLayoutId() = R.layout.dialog_energy_over

    override fun onCreate() {
        findViewById<View>(R.id.takeTv).setOnClickListener { onTake() }
        findViewById<View>(R.id.closeIv).setOnClickListener { dismiss() }
    }
}
