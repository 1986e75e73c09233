/*
 * Searches the Baidu POI service for charging stations (keyword "充电站") in a chosen city and lists
 * the results. selectedCity is read from SoundPrefs when the fragment is created, defaulting to
 * "天河区". initView styles the status bar, sets up the list, creates the PoiSearch with its listener
 * and runs the first search. Results arrive through poiSearchListener, which rebuilds poiList and
 * pushes it to mapAdapter, or clears the list and shows a toast. CityPickerHelper, set as the
 * binding's click object, saves a newly picked region to SoundPrefs and the view model, then
 * searches again.
 */
package com.garrilix.ddsd.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.garrilix.common.utils.ToastUtils
import com.garrilix.ddsd.databinding.ToolFragmentMainBinding
import com.garrilix.ddsd.ui.adapter.ToolMapAdapter
import com.garrilix.ddsd.viewmodel.ToolMainViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.lxj.xpopup.XPopup
import com.lxj.xpopupext.listener.CityPickerListener
import com.lxj.xpopupext.popup.CityPickerPopup
import unnamed.PoiItem
import unnamed.SoundPrefs
import unnamed.StatusBarUtils
import unnamed.ViewUtils

class ToolMainFragment : BaseDbFragment<ToolMainViewModel, ToolFragmentMainBinding>() {

    /**
     * Stays null until initPoiSearch runs, and searchPoi uses a safe call, so a search requested
     * before then does nothing.
     */
    private var poiSearch: PoiSearch? = null

    // 选择的城市（默认天河区）
    private var selectedCity = SoundPrefs.getString("SELECT_CITY_NAME", "天河区")

    // POI搜索结果集合
    private var poiList = mutableListOf<PoiItem>()

    // 地图信息适配器
    private val mapAdapter by lazy { ToolMapAdapter() }

    // POI检索监听器
    private var poiSearchListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(poiResult: PoiResult) {
            // Every error code other than NO_ERROR, including an empty result, goes to the else
            // branch.
            if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                // 情况1：检索到POI
                poiList.clear()
                // Each result's name, detail tag, shop hours, phone number and address are copied
                // into a PoiItem.
                for (i in 0 until poiResult.allPoi.size) {
                    poiList.add(
                        PoiItem(
                            name = poiResult.allPoi[i].name,
                            tag = poiResult.allPoi[i].poiDetailInfo.tag,
                            shopHours = poiResult.allPoi[i].poiDetailInfo.shopHours,
                            phoneNum = poiResult.allPoi[i].phoneNum,
                            address = poiResult.allPoi[i].address
                        )
                    )
                }
                mapAdapter.setList(poiList)
            } else {
                // 情况2：未检索到POI
                mapAdapter.setList(null)
                ToastUtils.show("该位置没有发现充电站")
            }
        }

        override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {
            // 无需处理
        }

        override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {
            // 无需处理
        }

        override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {
            // 无需处理
        }
    }

    // 搜索充电站（检索所在城市的POI，关键字“充电站”）
    private fun searchPoi() {
        // searchInCity answers asynchronously, so the list only changes when poiSearchListener is
        // called.
        poiSearch?.searchInCity(
            PoiCitySearchOption().apply {
                city(selectedCity)
                keyword("充电站")
                // Only page 0 is requested and no later page is fetched, so the list holds just
                // the first page of results. cityLimit(true) keeps results inside the given city.
                pageNum(0)
                scope(2)
                cityLimit(true)
            }
        )
    }

    private fun initRecyclerView() {
        mDatabind.rvMap.setup(GridLayoutManager(context, 1), mapAdapter, false)
        mapAdapter.setOnItemClickListener { _, _, _ ->
            // 点击条目暂不处理
        }
    }

    private fun initPoiSearch() {
        poiSearch = PoiSearch.newInstance()
        // The listener must be registered before searchPoi runs, or the first search's result
        // would have nowhere to go.
        poiSearch?.setOnGetPoiSearchResultListener(poiSearchListener)
        // 初始化后立即搜索一次（根据默认城市）
        searchPoi()
    }

    inner class CityPickerHelper {
        fun showCityPicker() {
            val cityPickerPopup = CityPickerPopup(mActivity)
            cityPickerPopup.setCityPickerListener(object : CityPickerListener {
                override fun onCityConfirm(
                    province: String,
                    city: String,
                    area: String,
                    view: View?
                ) {
                    Log.d("CityPickerPopup", "$province - $city - $area")
                    // 选择地区后保存并重新搜索该地区的充电站
                    selectedCity = "$city $area"
                    SoundPrefs.putString("SELECT_CITY_NAME", selectedCity)
                    SoundPrefs.putString("SELECT_CITY_NAME_DETAIL", "$province$city$area")
                    // The full address goes to the view model's selectedAddress so the bound
                    // layout can show it.
                    mViewModel.selectedAddress.value = "$province$city$area"
                    // The new search replaces the current list once its result arrives.
                    searchPoi()
                }

                override fun onCancel() {}
                override fun onCityChange(province: String, city: String, area: String) {}
            })
            XPopup.Builder(mActivity).asCustom(cityPickerPopup)
            cityPickerPopup.show()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        // The picker helper is bound as the layout's click object.
        mDatabind.click = CityPickerHelper()

        // With a translucent status bar the content draws under it, so the top padding below pushes
        // the header down by the bar's height.
        StatusBarUtils.setTransparent(mActivity)
        // 动态添加状态栏高度到顶部
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(mActivity)
        ViewUtils.setTopPadding(mDatabind.flTranslucent, statusBarHeight)

        initRecyclerView()
        // 初始化POI搜索工具
        initPoiSearch()
    }

    override fun onResume() {
        super.onResume()
        // Light status-bar mode is applied again on every resume, not just once in initView.
        StatusBarUtils.setLightMode(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
