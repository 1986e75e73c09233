/*
 * Shows category tabs whose pages are ToolVideoTypeListFragment instances. initView binds the
 * pager and indicator to the fragments and titles lists while they are still empty; initData
 * requests the types, and when the observed result arrives, onVideoTypesLoaded appends one title
 * and one page per column with a non-empty targetid, then notifies both the indicator and the
 * pager.
 */
package com.garrilix.ddsd.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.garrilix.common.model.callshow.VideoTypeBean
import com.garrilix.ddsd.databinding.ToolFragmentVideoTypeBinding
import com.garrilix.ddsd.viewmodel.VideoTypeViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindMagicIndicator
import com.garrilix.mvvm.ext.initFragmentPager
import unnamed.StatusBarUtils
import unnamed.ViewUtils

class ToolVideoTypeFragment : BaseDbFragment<VideoTypeViewModel, ToolFragmentVideoTypeBinding>() {

    /**
     * Updated by the indicator callback each time a tab is chosen.
     */
    private var currentPage = 0
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    inner class ClickProxy {

    }

    override fun initData() {
        mViewModel.loadTypes("0", "12")


    }

    override fun initView(savedInstanceState: Bundle?) {
        // 数据绑定
        mDatabind.vm = mViewModel
        mDatabind.click = ClickProxy()

        // 顶部添加状态栏高度
        activity?.let {
            ViewUtils.setTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(it))
        }
        mDatabind.viewPager.initFragmentPager(this, fragments)

        mDatabind.magicIndicator.bindMagicIndicator(mDatabind.viewPager, titles, canScroll = false, 2) {
            currentPage = it
        }
    }

    override fun createObserver() {
        // Tied to the view lifecycle, so no callback reaches a destroyed view.
        mViewModel.videoTypes().observe(viewLifecycleOwner) {
            onVideoTypesLoaded(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onVideoTypesLoaded(it: VideoTypeBean.Result) {
        //添加Fragment和标题
        val cols = it.data.data.cols
        if (cols.size > 0) {
            for (i in cols.indices) {
                // Columns without a targetid get neither title nor page, so titles and fragments
                // stay the same length.
                if (!TextUtils.isEmpty(cols[i].targetid)) {
                    titles.add(cols[i].name)
                    fragments.add(ToolVideoTypeListFragment.newInstance(cols[i].targetid))
                }
            }
            // The indicator and pager were set up with these lists in initView, so both are
            // notified after the appends.
            mDatabind.magicIndicator.navigator.notifyDataSetChanged()
            mDatabind.viewPager.adapter?.notifyDataSetChanged()
            // Keeps up to 2 pages on each side alive once pages exist.
            mDatabind.viewPager.offscreenPageLimit = 2
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setLightMode(activity)
    }
}
