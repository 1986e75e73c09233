/*
 * Builds the sound section's main screen as a two-tab pager holding the category page and the
 * music ranking page. A translucent header gets top padding equal to the status bar height, so its
 * content is not drawn under the status bar. initView sets this padding first and then builds the
 * pager.
 */
package com.garrilix.ddsd.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garrilix.ddsd.databinding.ToolFragmentSoundMainBinding
import com.garrilix.ddsd.viewmodel.ToolSoundMainViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindMagicIndicator
import com.garrilix.mvvm.ext.initFragmentPager
import unnamed.StatusBarUtils
import unnamed.ViewUtils

class ToolSoundMainFragment :
    BaseDbFragment<ToolSoundMainViewModel, ToolFragmentSoundMainBinding>() {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.fragmentProxy = ClickProxy()
        ViewUtils.setTopPadding(
            mDatabind.flTranslucent,
            StatusBarUtils.getStatusBarHeight(mActivity)
        )

        initPager()
    }


    inner class ClickProxy {

    }

    private fun initPager() {
        fragments.add(ToolSoundTypeFragment())
        fragments.add(ToolMusicRankFragment())
        titles.add("分类")
        titles.add("排行榜")
        mDatabind.vpNews.initFragmentPager(this, fragments)
        mDatabind.magicIndicator.bindMagicIndicator(mDatabind.vpNews, titles, true, 1)
        // With only two pages, a limit of 1 keeps the page not on screen alive while the user
        // switches between the tabs.
        mDatabind.vpNews.setOffscreenPageLimit(1)
    }
}
