/*
 * Shows one video category as a two-column staggered grid and loads its first 20 videos when the
 * screen opens. Tapping a cell opens ToolVideoListFragment in a BaseReplaceFragmentActivity,
 * starting at that position with a copy of the videos already loaded. If music is playing, it is
 * paused at that moment.
 */
package com.garrilix.ddsd.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.garrilix.ddsd.databinding.ToolFragmentVideoTypeListBinding
import com.garrilix.ddsd.player.music.MusicManager
import com.garrilix.ddsd.ui.adapter.ToolVideoTypeListAdapter
import com.garrilix.ddsd.viewmodel.ToolVideoDetailViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

/** One video category as a two-column grid; a tap plays the list from that video. */
class ToolVideoTypeListFragment : BaseDbFragment<ToolVideoDetailViewModel, ToolFragmentVideoTypeListBinding>() {

    /**
     * newInstance sets this as a plain field, not an argument, so it stays empty until then.
     */
    private var targetid = ""
    /**
     * Built lazily, on first use in initView, so the grid and the click listener share a single
     * adapter.
     */
    private val videoAdapter by lazy { ToolVideoTypeListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.rvVideo.setup(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL), videoAdapter)
        videoAdapter.setOnItemClickListener { _, _, position ->
            val fragment = ToolVideoListFragment.newInstance(
                videoType = targetid,
                typeId = targetid.toIntOrNull() ?: 0,
                initialPage = position,
                dataList = videoAdapter.data.toList(),
                autoPlay = true
            )
            BaseReplaceFragmentActivity.start(fragment, mActivity)
            // The music is paused so that it does not play over the video that is opening.
            if (MusicManager.isMusicPlaying) MusicManager.pause()
        }
    }

    override fun createObserver() {
        mViewModel.dataResult().observe(viewLifecycleOwner) { result ->
            if (result?.isSuccess() == true) videoAdapter.setList(result.list)
        }
    }

    override fun initData() {
        // A refresh asks for the first page of 20. Nothing here asks for more pages, so the grid
        // shows at most the first page.
        mViewModel.loadVideoList(targetid, "20", true)
    }

    companion object {
        fun newInstance(targetid: String): Fragment = ToolVideoTypeListFragment().apply { this.targetid = targetid }
    }
}
