/*
 * Shows the user page: an avatar, a one-column list of user items and a three-column grid of more
 * items. loadData fills view-model data that the observers push into ImageLoader and the two
 * adapters. Clicks are dispatched on each item's text label. checkUpdate feeds updateInfo, and its
 * observer either opens UpdateDialog or shows a toast.
 */
package com.garrilix.ddsd.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.utils.AppUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.ddsd.databinding.ToolFragmentUserBinding
import com.garrilix.ddsd.ui.adapter.ToolUserAdapter
import com.garrilix.ddsd.ui.adapter.ToolUserMoreAdapter
import com.garrilix.ddsd.viewmodel.ToolUserViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import unnamed.ImageLoader
import unnamed.StatusBarUtils
import unnamed.UpdateDialog
import unnamed.ViewUtils

class ToolUserFragment : BaseDbFragment<ToolUserViewModel, ToolFragmentUserBinding>() {
    /**
     * Both adapters live as fragment fields created on first access, so a recreated view reuses
     * them, and the observers simply replace their lists.
     */
    private val toolUserAdapter: ToolUserAdapter by lazy { ToolUserAdapter() }

    private val toolUserMoreAdapter: ToolUserMoreAdapter by lazy { ToolUserMoreAdapter() }

    override fun createObserver() {
        super.createObserver()
        mViewModel.let { viewModel ->
            viewModel.avatarUrl.observe(viewLifecycleOwner) {
                ImageLoader.load(this@ToolUserFragment.mActivity, it, mDatabind.ivHead)
            }
            viewModel.userItems.observe(viewLifecycleOwner) {
                toolUserAdapter.setList(it)
            }
            viewModel.moreItems.observe(viewLifecycleOwner) {
                toolUserMoreAdapter.setList(it)
            }
            viewModel.updateInfo.observe(viewLifecycleOwner) { updateInfoBean ->
                if (updateInfoBean == null) {
                    ToastUtils.show("当前已是最新版本")
                }
                updateInfoBean?.let {
                    // This is an inequality test, not a greater-than test, so a server version
                    // lower than the installed one also opens the dialog.
                    if (it.version
                        != AppUtils.getAppVersionCode()
                    ) {
                        UpdateDialog().show(this, it)
                    } else {
                        ToastUtils.show("当前已是最新版本")
                    }
                }
            }
        }
    }

    override fun initData() {
        mViewModel.loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = LogOutHandler()
        // Pads the top bar by the status bar height so its content sits below the translucent
        // status bar.
        ViewUtils.setTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))
        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        mDatabind.rvUser.setup(
            GridLayoutManager(this@ToolUserFragment.context, 1),
            toolUserAdapter,
            false
        )
        // Every item is cast to About, and labels must match exactly. Three fixed labels run
        // built-in actions, and any other label opens the item's url in a WebView, using its text
        // as the title.
        toolUserAdapter.setOnItemClickListener { adapter, _, position ->
            when ((adapter.data[position] as ToolWalkUserModel.Result.About).text) {
                "关于我们" -> startFragment(ToolAboutUsFragment())
                "检测更新" -> mViewModel.checkUpdate(AppUtils.getAppVersionCode().toString())
                "注销账户" -> LogOutHandler().logOut()
                else -> {
                    WebViewActivity.start(
                        mActivity,
                        (adapter.data[position] as ToolWalkUserModel.Result.About).url,
                        (adapter.data[position] as ToolWalkUserModel.Result.About).text,
                        true
                    )
                }
            }
        }

        mDatabind.rvMore.setup(
            GridLayoutManager(this@ToolUserFragment.context, 3),
            toolUserMoreAdapter, false
        )
        // Grid items are cast to Tap, and a label not listed here does nothing when clicked.
        toolUserMoreAdapter.setOnItemClickListener { adapter, _, position ->
            when ((adapter.data[position] as ToolWalkUserModel.Result.Tap).text) {
                "我的喜欢" -> startFragment(ToolMyFavoriteFragment())
                "充电视频" -> startFragment(ToolChargeVideoFragment())
                "充电提示音" -> startFragment(ToolBatteryVoiceSettingFragment())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The light status bar mode is reapplied on every resume, not just once when the view is
        // created.
        StatusBarUtils.setLightMode(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Used both as the binding's click handler and directly from the list's logout item.
     */
    inner class LogOutHandler {
        fun logOut() {
            // The qualified receiver is required because startFragment belongs to the outer
            // fragment, not to this inner class.
            this@ToolUserFragment.startFragment(LogOutFragment())
        }
    }
}
