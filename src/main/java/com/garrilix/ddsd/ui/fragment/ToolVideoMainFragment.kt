/*
 * Hosts two tabs, a ToolVideoListFragment made without arguments, so it loads its own list, and a
 * ToolVideoTypeFragment, in a pager with a title indicator. setupPager selects tab 1 during
 * initView, then the first onResume moves to tab 0 without animation; later resumes keep whatever
 * tab the user chose.
 */
package com.garrilix.ddsd.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garrilix.ddsd.databinding.ToolFragmentVideoMainBinding
import com.garrilix.ddsd.viewmodel.ToolVideoMainViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindMagicIndicator
import com.garrilix.mvvm.ext.initFragmentPager
import unnamed.StatusBarUtils
import unnamed.ViewUtils

class ToolVideoMainFragment : BaseDbFragment<ToolVideoMainViewModel, ToolFragmentVideoMainBinding>() {

    inner class ClickProxy

    /**
     * Set to false on the first onResume, so the jump to tab 0 happens once per fragment instance.
     */
    private var isFirstResume = true  // 标志：是否是第一次调用 onResume

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    private fun setupPager() {
        fragments.add(ToolVideoListFragment())
        fragments.add(ToolVideoTypeFragment())
        titles.add("充电视频")
        titles.add("热门分类")

        mDatabind.viewPager.initFragmentPager(this, fragments)

        mDatabind.magicIndicator.bindMagicIndicator(mDatabind.viewPager, titles, canScroll = true, 3)
        // The first onResume switches to tab 0 afterwards.
        mDatabind.viewPager.setCurrentItem(1)

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ClickProxy()
        ViewUtils.setTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))

        setupPager()
    }

    override fun onResume() {
        super.onResume()

        if (isFirstResume) {
            isFirstResume = false
            mDatabind.viewPager.setCurrentItem(0, false)
        }
    }
}
