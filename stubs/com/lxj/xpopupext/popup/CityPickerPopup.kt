// Stand-in for XPopupExt's CityPickerPopup (com.lxj:xpopupext is not served): province, city and area columns over cities.json.
package com.lxj.xpopupext.popup

import android.content.Context
import android.view.View
import android.widget.NumberPicker
import com.garrilix.ddsd.R
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopupext.listener.CityPickerListener
import org.json.JSONArray

class CityPickerPopup(context: Context) : BottomPopupView(context) {
    private var listener: CityPickerListener? = null
    private lateinit var columns: List<NumberPicker>
    private val provinces by lazy {
        JSONArray(CityPickerPopup::class.java.getResourceAsStream("cities.json")!!.bufferedReader().use { it.readText() })
    }

    fun setCityPickerListener(listener: CityPickerListener): CityPickerPopup = apply { this.listener = listener }

    override fun getImplLayoutId() = R.layout.xpopupext_city_picker

    override fun onCreate() {
        // The columns are plain NumberPickers found by id, where XPopupExt's CityPickerPopup uses
        // wheel views.
        columns = listOf(R.id.npProvince, R.id.npCity, R.id.npArea).map { findViewById(it) }
        fill(columns[0], provinces)
        refill(0)
        columns.forEachIndexed { level, column ->
            column.setOnValueChangedListener { _, _, _ ->
                refill(level)
                val (p, c, a) = picked()
                listener?.onCityChange(p, c, a)
            }
        }
        findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
            listener?.onCancel()
        }
        findViewById<View>(R.id.tvConfirm).setOnClickListener {
            val (p, c, a) = picked()
            dismiss()
            listener?.onCityConfirm(p, c, a, it)
        }
    }

    /** Refills the columns right of [level] from the choice made there. */
    private fun refill(level: Int) {
        val cities = provinces.getJSONObject(columns[0].value).getJSONArray("cities")
        if (level < 1) fill(columns[1], cities)
        if (level < 2) fill(columns[2], cities.getJSONObject(columns[1].value).getJSONArray("areas"))
    }

    private fun fill(column: NumberPicker, items: JSONArray) {
        val names = Array(items.length()) { items.optJSONObject(it)?.getString("name") ?: items.getString(it) }
        column.displayedValues = null
        column.minValue = 0
        column.maxValue = names.size - 1
        column.displayedValues = names
        column.value = 0
    }

    private fun picked() = columns.map { it.displayedValues[it.value] }
}
