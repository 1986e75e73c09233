/*
 * Lists the user's favorite videos in a two-column staggered grid and opens a full video list when
 * one is tapped. The view model is asked to reload favorites on every onResume, and the observer
 * set up in createObserver either fills the adapter or switches it to an empty layout. A tap
 * passes a snapshot of the adapter's current items and the tapped position to
 * ToolVideoListFragment, opened through BaseReplaceFragmentActivity. Any music playing through
 * MusicManager is paused after the launch.
 */
package com.garrilix.ddsd.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.ddsd.R
import com.garrilix.ddsd.databinding.ToolFargmentFavoriteVideoBinding
import com.garrilix.ddsd.player.music.MusicManager
import com.garrilix.ddsd.ui.adapter.ToolVideoTypeListAdapter
import com.garrilix.ddsd.viewmodel.ToolFavoriteVideoViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

class ToolFavoriteVideoFragment : BaseDbFragment<ToolFavoriteVideoViewModel, ToolFargmentFavoriteVideoBinding>() {

    /**
     * typeId and categoryId are never reassigned here, so every launch passes these same two
     * values.
     */
    private var typeId = 0
    private var categoryId = "315873"

    private val videoTypeListAdapter by lazy {
        ToolVideoTypeListAdapter()
    }

    override fun createObserver() {
        super.createObserver()
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and added again when the view is recreated.
        mViewModel.favoriteVideos.observe(viewLifecycleOwner) { favoriteVideos ->
            if (favoriteVideos.isNotEmpty()) {
                videoTypeListAdapter.isUseEmpty = false
                videoTypeListAdapter.setList(favoriteVideos)
            } else {
                // 没有收藏时显示空布局
                videoTypeListAdapter.isUseEmpty = true
                // The data is cleared and isUseEmpty set to true so the adapter shows the empty
                // layout instead of stale items.
                videoTypeListAdapter.setList(null)
                videoTypeListAdapter.setEmptyView(R.layout.tool_empty_favorite)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ClickProxy()
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Loading runs on every resume rather than in initData, so changes made while another
        // screen was on top show up on return.
        mViewModel.loadFavoriteVideos()
    }

    override fun initData() {
        // 无需调用任何请求数据方法
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        mDatabind.rvVideo.setup(
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL),
            videoTypeListAdapter,
            false
        )
        videoTypeListAdapter.setOnItemClickListener { adapter, view, position ->
            startVideoListFragment(adapter, view, position)
        }
    }

    private fun startVideoListFragment(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped position becomes the starting page, so tapping the third card (position 2)
        // opens the list on its third video.
        val fragment = ToolVideoListFragment.newInstance(
            videoType = categoryId,
            typeId = typeId,
            initialPage = position,
            dataList = videoTypeListAdapter.data.toList(),
            autoPlay = true
        )
        BaseReplaceFragmentActivity.start(fragment, mActivity)
        // 检查是否有音乐在播放
        if (MusicManager.isMusicPlaying) {
            // 暂停音乐
            MusicManager.pause()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // 点击事件代理类
    inner class ClickProxy {
        // 无需额外操作
    }
}
