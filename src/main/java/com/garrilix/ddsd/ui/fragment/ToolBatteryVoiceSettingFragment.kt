/*
 * Shows the charge voice settings as three tabs, one detail page per charger event. The pages are
 * built once with this fragment and handed to the ViewPager2. A magic indicator shows the tab
 * titles and is bound to the same pager.
 */
package com.garrilix.ddsd.ui.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garrilix.ddsd.R
import com.garrilix.ddsd.databinding.ToolFragmentBatteryVoiceSettingBinding
import com.garrilix.ddsd.viewmodel.ToolSettingViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindMagicIndicator
import com.garrilix.mvvm.ext.initFragmentPager
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/** The charge voices of the three charger events (connect 1, disconnect 2, full 3) as tabs. */
class ToolBatteryVoiceSettingFragment : BaseDbFragment<ToolSettingViewModel, ToolFragmentBatteryVoiceSettingBinding>() {

    /**
     * Each number is the event type handed to a detail page, in the tab order the titles below
     * must follow.
     */
    private val fragments = arrayListOf<Fragment>(
        ToolBatteryVoiceSettingDetailFragment.newInstance(1),
        ToolBatteryVoiceSettingDetailFragment.newInstance(2),
        ToolBatteryVoiceSettingDetailFragment.newInstance(3)
    )

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBar.titleBar.setTitle(getString(R.string.tool_charge_ring))
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        // These titles are paired with the pages by index, so the two lists must stay in the same
        // order and have the same length.
        val titles = listOf(R.string.tool_tab_connect, R.string.tool_tab_disconnect, R.string.tool_tab_full).map(::getString)
        // The pager has to be set up with the pages before the indicator is bound to it.
        mDatabind.vpNews.initFragmentPager(this, fragments)
        mDatabind.magicIndicator.bindMagicIndicator(mDatabind.vpNews, titles, true, 3)
        // Keeping all three pages alive means switching tabs never rebuilds a detail page or
        // reloads its sounds.
        mDatabind.vpNews.offscreenPageLimit = fragments.size
    }
}
