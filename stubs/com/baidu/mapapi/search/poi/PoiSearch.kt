// Stand-in for the Baidu map SDK's POI search (com.baidu.mapapi is not served): searches stations.json by city and keyword.
package com.baidu.mapapi.search.poi

import android.os.Handler
import android.os.Looper
import com.baidu.mapapi.search.core.SearchResult
import org.json.JSONArray

class PoiDetailInfo(val tag: String, val shopHours: String)

class PoiInfo(val name: String, val address: String, val phoneNum: String, val poiDetailInfo: PoiDetailInfo)

class PoiResult(val allPoi: List<PoiInfo>) : SearchResult() {
    init {
        if (allPoi.isEmpty()) error = ERRORNO.RESULT_NOT_FOUND
    }
}

class PoiDetailResult : SearchResult()
class PoiDetailSearchResult : SearchResult()
class PoiIndoorResult : SearchResult()

interface OnGetPoiSearchResultListener {
    fun onGetPoiResult(poiResult: PoiResult)
    fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult)
    fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult)
    fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult)
}

class PoiCitySearchOption {
    internal var city = ""
    internal var keyword = ""
    internal var pageNum = 0
    internal var pageCapacity = 10
    internal var cityLimit = true

    fun city(city: String) = apply { this.city = city }
    fun keyword(keyword: String) = apply { this.keyword = keyword }
    fun pageNum(pageNum: Int) = apply { this.pageNum = pageNum }
    fun pageCapacity(pageCapacity: Int) = apply { this.pageCapacity = pageCapacity }
    /** Every station here carries its detail info, so the scope changes nothing. */
    fun scope(scope: Int) = this
    fun cityLimit(cityLimit: Boolean) = apply { this.cityLimit = cityLimit }
}

class PoiSearch private constructor() {
    private var listener: OnGetPoiSearchResultListener? = null

    fun setOnGetPoiSearchResultListener(listener: OnGetPoiSearchResultListener?) {
        this.listener = listener
    }

    /** [option]'s city may name a city, an area or both ("广州市 天河区"); answers on the main thread. */
    fun searchInCity(option: PoiCitySearchOption): Boolean {
        val places = option.city.split(' ').filter { it.isNotBlank() }
        // Matches are plain substring tests, while the Baidu SDK searches on its server. An empty
        // keyword matches every station here. pageNum and pageCapacity slice this local list, so
        // pageNum 1 with capacity 10 skips the first 10 matches.
        val matches = (0 until stations.length()).map { stations.getJSONObject(it) }.filter { s ->
            val place = s.getString("city") + s.getString("area")
            (!option.cityLimit || places.all { place.contains(it) }) &&
                listOf("name", "tag", "address").any { s.getString(it).contains(option.keyword) }
        }.drop(option.pageNum * option.pageCapacity).take(option.pageCapacity).map {
            PoiInfo(it.getString("name"), it.getString("address"), it.getString("phone"),
                PoiDetailInfo(it.getString("tag"), it.getString("shopHours")))
        }
        Handler(Looper.getMainLooper()).post { listener?.onGetPoiResult(PoiResult(matches)) }
        return true
    }

    fun destroy() {
        listener = null
    }

    companion object {
        private val stations by lazy {
            JSONArray(PoiSearch::class.java.getResourceAsStream("stations.json")!!.bufferedReader().use { it.readText() })
        }

        @JvmStatic
        fun newInstance() = PoiSearch()
    }
}
