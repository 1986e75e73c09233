// Stand-in for XPopupExt's CityPickerListener (com.lxj:xpopupext is not served).
package com.lxj.xpopupext.listener

import android.view.View

interface CityPickerListener {
    fun onCityConfirm(province: String, city: String, area: String, view: View?)
    fun onCityChange(province: String, city: String, area: String)
    fun onCancel()
}
