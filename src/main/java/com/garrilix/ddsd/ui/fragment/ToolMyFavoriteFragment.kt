/*
 * Sets up a favorites screen with two pager tabs, one for favorite sounds and one for favorite
 * videos. Titles and fragments are added in the same order, so each tab's text matches its page.
 * The title bar shows a fixed title, and its left button finishes the hosting activity.
 */
package com.garrilix.ddsd.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.ddsd.databinding.ToolFragmentMyFavoriteBinding
import com.garrilix.ddsd.viewmodel.ToolMyFavoriteViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindMagicIndicator
import com.garrilix.mvvm.ext.initFragmentPager

class ToolMyFavoriteFragment :
    BaseDbFragment<ToolMyFavoriteViewModel, ToolFragmentMyFavoriteBinding>() {

    /**
     * Paired with titles by index, so adding to one list without the other would give tabs the
     * wrong labels.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun initData() {

        titles.add("提示音")
        titles.add("充电视频")

        fragments.add(ToolFavoriteSoundFragment())
        fragments.add(ToolFavoriteVideoFragment())

        mDatabind.vpNews.initFragmentPager(this, fragments)
        mDatabind.magicIndicator.bindMagicIndicator(mDatabind.vpNews, titles, true, 3, 20f)
        // A limit of 2 covers both pages, so neither tab page is torn down when the user switches
        // tabs.
        mDatabind.vpNews.setOffscreenPageLimit(2)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.fragmentProxy = ClickProxy()

        mDatabind.titleBar.titleBar.setTitle("我的喜欢")
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
    }

    inner class ClickProxy {

    }
}
