/*
 * Shows a titled screen whose button, bound through ClickProxy, asks AccountService to deregister
 * the account. When that succeeds, it shows a confirmation toast and closes the host activity. The
 * back arrow in the title bar simply closes the activity.
 */
package com.garrilix.ddsd.ui.fragment

import account.AccountService
import android.os.Bundle
import com.garrilix.common.utils.ToastUtils
import com.garrilix.ddsd.R
import com.garrilix.ddsd.databinding.FragmentLogOutBinding
import com.garrilix.ddsd.viewmodel.ToolSettingViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/** Deregistration of the user's account. */
class LogOutFragment : BaseDbFragment<ToolSettingViewModel, FragmentLogOutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickProxy()
        mDatabind.titleBar.titleBar.setTitle(getString(R.string.tool_log_out))
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })
    }

    inner class ClickProxy {
        fun logOut() {
            // The callback can arrive after the user has left, so isViewGone keeps it from using a
            // dead host. A failed deregistration shows nothing at all.
            AccountService.deregister { success ->
                if (success && !isViewGone()) {
                    ToastUtils.show(getString(R.string.tool_log_out_done))
                    // mActivity was set in onAttach, and the isViewGone check above has just
                    // confirmed that it is still alive.
                    mActivity.finish()
                }
            }
        }
    }
}
