/*
 * Shows four music rankings, each in its own list with its own adapter, and opens a ranking's
 * detail screen when any row of that list is tapped. initData asks the view model to load the
 * rankings, and createObserver passes each result to updateRankLists. updateRankLists fills the
 * adapters and stores each ranking's target id by its position in the result. ClickProxy reads
 * those ids, so a tap only navigates once a result with that position has arrived.
 */
package com.garrilix.ddsd.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.model.callshow.ToolMusicRankModel
import com.garrilix.ddsd.databinding.ToolFragmentMusicRankBinding
import com.garrilix.ddsd.ui.adapter.ToolMusicRankAdapter
import com.garrilix.ddsd.viewmodel.ToolMusicRankViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup

class ToolMusicRankFragment : BaseDbFragment<ToolMusicRankViewModel, ToolFragmentMusicRankBinding>() {
    
    /**
     * Adapters one to four take result positions 0 to 3, show in rvMusic1 to rvMusic4, and open
     * the hot, rise, new and popular rankings in that order.
     */
    private val musicAdapter1 by lazy { ToolMusicRankAdapter() }
    private val musicAdapter2 by lazy { ToolMusicRankAdapter() }
    private val musicAdapter3 by lazy { ToolMusicRankAdapter() }
    private val musicAdapter4 by lazy { ToolMusicRankAdapter() }

    /**
     * These stay empty until updateRankLists sees a ranking at the matching position, and while
     * empty the matching ClickProxy method returns without navigating.
     */
    private var rankId1: String = ""
    private var rankId2: String = ""
    private var rankId3: String = ""
    private var rankId4: String = ""

    

    override fun initData() {
        //获取排行榜
        mViewModel.loadRanks()

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.proxy = ClickProxy()

        mDatabind.rvMusic1.setup(LinearLayoutManager(context), musicAdapter1, false)
        // The tapped position is ignored, so every row opens the whole ranking rather than a
        // single track.
        musicAdapter1.setOnItemClickListener { _, _, _ ->
            ClickProxy().openHotRank()
        }

        mDatabind.rvMusic2.setup(LinearLayoutManager(context), musicAdapter2, false)
        musicAdapter2.setOnItemClickListener { _, _, _ ->
            ClickProxy().openRiseRank()
        }

        mDatabind.rvMusic3.setup(LinearLayoutManager(context), musicAdapter3, false)
        musicAdapter3.setOnItemClickListener { _, _, _ ->
            ClickProxy().openNewRank()
        }

        mDatabind.rvMusic4.setup(LinearLayoutManager(context), musicAdapter4, false)
        musicAdapter4.setOnItemClickListener { _, _, _ ->
            ClickProxy().openPopularRank()
        }

    }

    /**
     * Each method checks its id, then starts the detail fragment with that id and a fixed title; a
     * new ClickProxy per click works because the ids live on the fragment.
     */
    inner class ClickProxy {
        //最新榜
        fun openNewRank() {
            if (TextUtils.isEmpty(rankId3)) return
            startFragment(ToolMusicRankDetailFragment.newInstance(rankId3,"最新榜"))
        }

        //人气榜
        fun openPopularRank() {
            if (TextUtils.isEmpty(rankId4)) return
            startFragment(ToolMusicRankDetailFragment.newInstance(rankId4,"人气榜"))
        }

        //最热榜
        fun openHotRank() {
            if (TextUtils.isEmpty(rankId1)) return
            startFragment(ToolMusicRankDetailFragment.newInstance(rankId1,"最热榜"))
        }

        //飙升榜
        fun openRiseRank() {
            if (TextUtils.isEmpty(rankId2)) return
            startFragment(ToolMusicRankDetailFragment.newInstance(rankId2,"飙升榜"))
        }
    }
    
    override fun createObserver() {
        super.createObserver()
        mViewModel.rankResult().observe(viewLifecycleOwner) {
            updateRankLists(it)
        }
    }
    private fun updateRankLists(result: ToolMusicRankModel.Result) {
        // Each position is filled on its own: a result with two rankings fills adapters one and
        // two only, so rankId3 and rankId4 keep their earlier values and the third and fourth
        // lists do nothing on tap while those are empty.
        if (result.listD.isNullOrEmpty().not()) {
            musicAdapter1.setList(result.listD[0].data)
            rankId1 = result.listD[0].targetid
        }

        if (result.listD.size >= 2) {
            musicAdapter2.setList(result.listD[1].data)
            rankId2 = result.listD[1].targetid
        }
        if (result.listD.size >= 3) {
            musicAdapter3.setList(result.listD[2].data)
            rankId3 = result.listD[2].targetid
        }
        if (result.listD.size >= 4) {
            musicAdapter4.setList(result.listD[3].data)
            rankId4 = result.listD[3].targetid
        }
    }
    

}
