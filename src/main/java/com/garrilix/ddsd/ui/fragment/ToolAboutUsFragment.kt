/*
 * Shows the about screen: a titled bar whose back arrow closes the host activity, and a line with
 * the app's version.
 */
package com.garrilix.ddsd.ui.fragment

import android.os.Bundle
import com.garrilix.common.utils.AppUtils
import com.garrilix.ddsd.R
import com.garrilix.ddsd.databinding.ToolAboutUsFragmentBinding
import com.garrilix.ddsd.viewmodel.ToolSettingViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

class ToolAboutUsFragment : BaseDbFragment<ToolSettingViewModel, ToolAboutUsFragmentBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBar.titleBar.setTitle(getString(R.string.tool_about_us))
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
        // The version code, not the version name, is filled into the tool_version format string.
        mDatabind.tvVersion.text = getString(R.string.tool_version, AppUtils.getAppVersionCode())
    }
}
