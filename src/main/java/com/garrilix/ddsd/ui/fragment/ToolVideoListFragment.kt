/*
 * Shows a vertically paged list of videos, each page built by ToolVideoDetailFragment, with
 * pull-to-refresh on the first page and load-more on the last. onCreate runs first: if arguments
 * are present, mode becomes 1 and initData shows the passed list at initialPage; without
 * arguments, mode stays 0 and initData asks the view model for 10 items. Every fetch goes through
 * loadData, and results come back through the observed dataResult into onDataChanged, which
 * replaces the pager data on refresh and appends otherwise. The page-change callback prefetches
 * near the end and turns the refresh and load-more gestures on or off for each page.
 */
package com.garrilix.ddsd.ui.fragment

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garrilix.common.app.appState
import com.garrilix.common.model.callshow.VideoTypeListBean.Result.Data.Data_2
import com.garrilix.common.utils.ClickUtils
import com.garrilix.ddsd.databinding.ToolFragmentVideoListBinding
import com.garrilix.ddsd.player.video.PlayerConfig
import com.garrilix.ddsd.ui.adapter.VideoListFragmentAdapter
import com.garrilix.ddsd.viewmodel.ToolVideoDetailViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.StatusBarUtils
import unnamed.VideoListResult

/**
 * 描述　: 视频列表与播放页
 */
class ToolVideoListFragment : BaseDbFragment<ToolVideoDetailViewModel, ToolFragmentVideoListBinding>() {

    /**
     * Created in initVideoListViewPager during initView, so it is null before that and every use
     * goes through a safe call.
     */
    private var pagerAdapter: VideoListFragmentAdapter<Data_2>? = null
    /**
     * 0 loads its own list in initData; 1 is set only from newInstance's arguments and shows the
     * dataList it was given.
     */
    private var mode = 0
    private var typeId: Int = 0
    /**
     * Default category, used when there are no arguments or they lack "videoType"; it goes into
     * playerConfig and into every loadVideoList call.
     */
    private var videoTypeId: String = "315889"
    /**
     * Handed to each detail fragment the adapter creates; it is false when arguments exist without
     * "autoPlay".
     */
    private var autoPlay = true
    private val dataList = mutableListOf<Data_2>()
    private var playerConfig = PlayerConfig()
    /**
     * Page to jump to in mode 1; initData ignores it unless it lies in 0 until itemCount.
     */
    private var initialPage = 0

    override fun initView(savedInstanceState: Bundle?) {
        // 初始化视图
        StatusBarUtils.setTransparent(mActivity)
        mActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        mDatabind.vm = mViewModel
        mDatabind.click = clickHandler

        // 配置播放器
        playerConfig.setFirstPageEnabled(mode == 0)  // 根据模式决定是否启用首页
        // Android 13 及以上只保留类型 1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            playerConfig.setAllowedTypes(arrayOf(1))
        } else {
            playerConfig.setAllowedTypes(arrayOf(1, 2, -1))
        }
        // Only type 1 on API 33 and above, otherwise types 1, 2 and -1.
        playerConfig.setVideoType(videoTypeId)  // 设置要获取的视频分类

        // 初始化刷新布局和视频列表
        initRefreshLayout()
        initVideoListViewPager()

        // 设置自动播放状态
        mViewModel.autoPlayState().value = !playerConfig.isFirstPageEnabled()
    }

    override fun initData() {
        super.initData()
        when (mode) {
            0 -> {
                // 默认模式，自动加载视频列表
                loadData(false, size = "10")
            }

            1 -> {
                // 指定列表模式，需要传入dataList
                mViewModel.setTypeId(typeId)
                // Passes the size of the given list, since in mode 1 nothing is fetched at start.
                mViewModel.setLoaded(dataList.size)
                pagerAdapter?.let { adapter ->
                    adapter.setData(dataList)
                    // With 5 items, initialPage 5 fails this check and the pager stays on page 0.
                    if (initialPage >= 0 && initialPage < adapter.itemCount) {
                        mDatabind.viewPager.setCurrentItem(initialPage, false)
                    }
                }
            }
        }
        // Keeps true as true and turns false or null into false.
        appState._isUpdate.value = appState._isUpdate.value == true
        // With no pages, onPageSelected never runs to set the gestures, so refresh is turned on
        // here to let the user pull for data.
        if ((pagerAdapter?.itemCount ?: 0) <= 0) {
            mDatabind.refreshLayout.setEnableRefresh(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Mode 1 makes initData show the given list instead of fetching.
        arguments?.run {
            mode = 1
            videoTypeId = getString("videoType", videoTypeId)
            // newInstance stores the list as an ArrayList, which is Serializable.
            dataList.addAll(getSerializable("dataList") as List<Data_2>)
            // getInt returns 0 when the key is absent, so the first page is the default.
            initialPage = getInt("initialPage")
            typeId = getInt("typeId")
            autoPlay = getBoolean("autoPlay")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops anything still queued on mainHandler once the fragment is destroyed.
        mainHandler.removeCallbacksAndMessages(null)
        appState._isUpdate.removeObservers(this)
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the screen is kept on only while this fragment is resumed.
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setDark(mActivity)
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun createObserver() {
        super.createObserver()
        // 监听数据结果
        mViewModel.dataResult().observe(this, ::onDataChanged)
    }
    private fun onDataChanged(result: VideoListResult?) {
        // A result can arrive after the view is gone; returning here avoids touching mDatabind
        // then.
        if (isViewGone()) return

        result?.let {
            if (it.isSuccess()) {
                if (it.isRefresh()) {
                    // A null list on a successful refresh is treated as empty, which clears the
                    // pager.
                    pagerAdapter?.setData(it.list ?: emptyList())
                    mDatabind.refreshLayout.finishRefresh()
                } else {
                    pagerAdapter?.addData(it.list ?: emptyList())
                    mDatabind.refreshLayout.finishLoadMore()
                }
            } else {
                // On failure the data is left as it is; only the matching spinner is stopped.
                if (it.isRefresh()) {
                    mDatabind.refreshLayout.finishRefresh()
                } else {
                    mDatabind.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    /**
     * 初始化视频列表视图
     */
    private fun initVideoListViewPager() {
        // 创建适配器
        pagerAdapter = VideoListFragmentAdapter<Data_2>(
            fragment = this,
            createFragment = { position, data ->
                ToolVideoDetailFragment.newInstance(
                    position,
                    data,
                    playerConfig,
                    autoPlay
                )
            }
        )

        val viewPager = mDatabind.viewPager
        viewPager.adapter = pagerAdapter
        viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL

        // 设置页面切换回调
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Starts at -1 so the first selection, even of page 0, is handled; reselecting the
            // same page is ignored.
            private var currentPosition = -1

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (currentPosition == position) return
                currentPosition = position

                // -1 when there is no adapter, which fails the next check for any preloadCount of
                // -1 or more.
                val totalCount = pagerAdapter?.itemCount ?: -1
                val preloadCount = playerConfig.preloadCount()

                // 只有当总数大于预加载数量时才进行预加载
                if (totalCount > preloadCount) {
                    // 预加载逻辑
                    if (totalCount - viewPager.currentItem <= playerConfig.preloadCount() ||
                        viewPager.currentItem == totalCount - 1
                    ) {
                        // Example: preloadCount 3 and 10 items: pages 7, 8 and 9 each trigger
                        // loadData, since 10 - 7 = 3; each selection in that range asks again.
                        loadData(false)
                    }
                }

                // 控制刷新和加载更多的开关
                val isLastPage = position == totalCount - 1
                // Refresh is possible only on page 0, and only when the first page is enabled,
                // which is set from mode == 0.
                val isFirstPage = position == 0 && playerConfig.isFirstPageEnabled()

                // Load-more is on only at the last page, so pulling up elsewhere does nothing.
                mDatabind.refreshLayout.setEnableLoadMore(isLastPage)
                mDatabind.refreshLayout.setEnableRefresh(isFirstPage)
            }
        })
        // Keeps up to 7 pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(7)
    }

    /**
     * 初始化刷新布局
     */
    private fun initRefreshLayout() {
        val context = mDatabind.refreshLayout.context
        val refreshLayout = mDatabind.refreshLayout

        // 设置RefreshLayout的监听器
        refreshLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }

        refreshLayout.setOnLoadMoreListener { refreshLayout ->
            onLoadMore(refreshLayout)
        }

        // 设置自定义的RefreshHeader和RefreshFooter
        refreshLayout.setRefreshHeader(buildHeader(context, refreshLayout))
        refreshLayout.setRefreshFooter(buildFooter(context, refreshLayout))
    }

    /**
     * 加载视频列表数据
     */
    private fun loadData(isRefresh: Boolean, size: String = "20") {
        if (isRefresh) {
            // Schedules the spinner to finish after 8000 ms as failed, so it stops if no result
            // arrives; onDataChanged finishes it sooner when one does.
            mDatabind.refreshLayout.finishRefresh(8000, false, null)
        } else {
            mDatabind.refreshLayout.finishLoadMore(8000, false, false)
        }
        // Size travels as a string: "20" by default, "10" for the first load and for refresh.
        mViewModel.loadVideoList(videoTypeId, size, isRefresh)
    }

    /**
     * Cleared in onDestroy.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 处理刷新事件
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // isRefresh true makes onDataChanged replace the list rather than append.
        loadData(true, size = "10")
    }

    /**
     * 处理加载更多事件
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    /**
     * Lazy, so it is built the first time initView binds it to the layout.
     */
    private val clickHandler by lazy { BackClickHandler() }

    private fun buildHeader(context: Context, refreshLayout: RefreshLayout): RefreshHeader {
        // The footer builder sets these same colors again, so the last call wins with the same
        // values.
        refreshLayout.setPrimaryColorsId(
            com.garrilix.common.R.color.transparent,
            com.garrilix.common.R.color.color_F8F8F8
        )
        return ClassicsHeader(context)
    }

    private fun buildFooter(context: Context, refreshLayout: RefreshLayout): RefreshFooter {
        refreshLayout.setPrimaryColorsId(
            com.garrilix.common.R.color.transparent,
            com.garrilix.common.R.color.color_F8F8F8
        )
        return ClassicsFooter(context).apply {
            setDrawableSize(20f)
        }
    }


    /**
     * 点击后关闭当前页面
     */
    inner class BackClickHandler {
        /**
         * ClickUtils is keyed by this class name, so all instances share one 500 ms window.
         */
        fun onBackClick() {
            // A second tap within 500 ms of the last one does not close again.
            if (!ClickUtils.isNotFastClick(BackClickHandler::class.java.name, 500)) {
                return
            }
            mActivity.finish()
        }
    }

    companion object {
        /**
         * Builds a fragment in mode 1, showing dataList from initialPage without an initial fetch.
         */
        fun newInstance(
            videoType: String,
            typeId: Int,
            initialPage: Int,
            dataList: List<Data_2>,
            autoPlay: Boolean
        ): Fragment {
            return ToolVideoListFragment().apply {
                // Arguments, so that a fragment the system recreates gets them again in onCreate.
                arguments = bundleOf("videoType" to videoType, "typeId" to typeId, "initialPage" to initialPage,
                    "dataList" to ArrayList(dataList), "autoPlay" to autoPlay)
            }
        }
    }
}
