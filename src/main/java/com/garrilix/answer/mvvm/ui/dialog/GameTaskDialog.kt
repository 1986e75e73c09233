/*
 * Shows a bottom sheet with two tabs of game tasks, backed by AnswerHomeViewModel. It requests the
 * selected tab's list, observes taskListResult to fill the adapter, and caches each tab's list in
 * mVm.taskLists keyed by type 1 or 2. A tap on a row's button either dismisses the sheet and hands
 * off to a navigation callback (status 0) or requests a claim (status 1), whose result comes back
 * through takeResult. The needRefresh flag and the two stale flags decide, on show and on tab
 * switch, whether the cached list is reused or fetched again. The request type is read from
 * binding.type, so the binding must exist before getData runs.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.App
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.BaseWithdrawListener
import com.garrilix.common.network.ResultState
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics
import unnamed.DensityUtils

// 任务弹窗
@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val mVm: AnswerHomeViewModel,
    private val goAnswerListener:  () -> Unit,
    private val goAnswerWithdraw:  () -> Unit,
    private val takeSuccessListener: (isOver: Boolean) -> Unit,
    private val goSignInListener:  () -> Unit
): BottomPopupView(mContext), BaseWithdrawListener {
    private var binding: DialogGameTaskBinding ?= null
    /**
     * Set in onShow when the hidden tab's cached list still has unfinished (status 0) rows, so
     * switchTab fetches that tab again instead of using the cache.
     */
    private var firstTabStale = false
    private var secondTabStale = false
    private val gameTaskAdapter: GameTaskAdapter by lazy { GameTaskAdapter() }
    /**
     * The row whose claim request is in flight, so onTakeSuccess can update the same bean and
     * position; selectedPosition is -1 until the first claim.
     */
    private var selectedTask: GameTaskBean.Result.TaskItemBean ?= null
    /**
     * Forces a fetch on the next onShow; it is set again before sending the user to sign in.
     */
    private var needRefresh = true
    private var selectedPosition: Int = -1

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_game_task
    }

    override fun retry() {
        getData()
    }

    override fun onShow() {
        super.onShow()
        // Unfinished rows may have been completed while the sheet was hidden, so any status 0 row
        // forces the current tab to reload.
        val hasUnfinished = gameTaskAdapter.data.any { it.status == 0 }
        if (hasUnfinished) needRefresh = true
        if (needRefresh) {
            needRefresh = false
            getData()
        }

        // Only the other tab is flagged here. For example, with binding.type 2, nonSelectedType is
        // 1, and firstTabStale becomes true if taskLists[1] has a status 0 row.
        val nonSelectedType = if (binding?.type == 1) 2 else 1
        if (mVm.taskLists.isNotEmpty()) {
            val otherTypeUnfinished = mVm.taskLists[nonSelectedType]?.any { it.status == 0 } ?: false
            if (otherTypeUnfinished) {
                if (nonSelectedType == 1) firstTabStale = true else secondTabStale = true
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.apply {
            // The dialog itself is the lifecycle owner for the bound layout and for the LiveData
            // observers registered in observeViewModel.
            lifecycleOwner = this@GameTaskDialog
            type = 1
            this.viewModel = this@GameTaskDialog.mVm
            this.click = TabClickHandler()

            refreshLayout.setOnRefreshListener {
                onRefresh(this)
            }
        }
        setupRecyclerView()
        observeViewModel()
        getData()
    }

    private fun getData() {
        // The tab type is sent as its string form, "1" or "2".
        mVm.requestTaskList(binding?.type.toString())
    }

    private fun onRefresh(binding: DialogGameTaskBinding) {
        getData()
        // Stops the spinner after 4000 ms even if no result arrives; onTaskResult stops it earlier
        // when any result is delivered.
        binding.root.postDelayed({ stopRefreshing(binding) }, 4000L)
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.let { recyclerView ->
            recyclerView.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dp2px(8), 0, false))
                adapter = gameTaskAdapter
            }
        }

        // Only the stv_btn child of a row dispatches to onItemChildClick.
        gameTaskAdapter.addChildClickViewIds(R.id.stv_btn)
        gameTaskAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 防止快速点击
        if (!ClickUtils.isNotFastClick()) return

        val taskBean = gameTaskAdapter.getItem(position)
        when (view.id) {
            R.id.stv_btn -> {
                // Status 0 navigates and status 1 claims; rows set to 2 by onTakeSuccess, and
                // status 0 rows of other types, do nothing.
                when (taskBean.status) {
                    0 -> {
                        when (taskBean.type) {
                            2, 4, 7 -> {
                                // 去答题
                                dismiss()
                                goAnswerListener.invoke()
                            }
                            8 -> {
                                // 去提现
                                dismiss()
                                goAnswerWithdraw.invoke()
                            }
                            1 -> {
                                // 去签到
                                dismiss()
                                // Signing in changes task state, so the next onShow reloads the
                                // list.
                                needRefresh = true
                                goSignInListener.invoke()
                            }
                        }
                    }
                    1 -> {
                        selectedTask = gameTaskAdapter.getItem(position)
                        selectedPosition = position

                        Analytics.getInstance().onEvent(App.context, "cgtasklist_dlqbutton_click")

                        // The claim outcome arrives later through the takeResult observer in
                        // onTakeSuccess.
                        mVm.requestTakeTask(selectedTask?.id.toString())
                    }
                }
            }
        }
    }

    private fun stopRefreshing(binding: DialogGameTaskBinding) {
        binding.refreshLayout.isRefreshing = false
    }

    private fun switchTab(type: Int) {
        // A tap on the already selected tab is ignored.
        if (binding?.type == type) return
        binding?.type = type

        // A stale target tab is fetched again, and both flags are cleared. For example, switching
        // to 1 with firstTabStale true also resets secondTabStale.
        val shouldRefresh = (type == 1 && firstTabStale) || (type == 2 && secondTabStale)
        if (shouldRefresh) {
            firstTabStale = false
            secondTabStale = false
            getData()
            return
        }

        val cachedData = mVm.taskLists[type]
        if (!cachedData.isNullOrEmpty()) {
            // The cache is re-posted through taskListResult so it is redrawn by onTaskResult, the
            // same path a network result takes.
            mVm.taskListResult.value = ResultState.success(GameTaskBean.Result(cachedData))
        } else {
            // With no cache, the list stays hidden until a SUCCESS or non-empty EMPTY result makes
            // it visible.
            binding?.recyclerView?.gone()
            getData()
        }
    }

    private fun onTakeSuccess(reward: GameTaskResultBean.Result?) {
        // takeResult is cleared with null below, so this guard turns that clearing emission into a
        // no-op.
        if (reward == null) return

        // Marks the claim as done (2) in the bean, in the cached list of the current tab and in
        // the adapter row. This assumes the tab and the list order are unchanged since the claim
        // was requested.
        selectedTask?.status = 2
        val updatedList = mVm.taskLists[binding?.type]
        updatedList?.get(selectedPosition)?.status = 2
        gameTaskAdapter.setData(selectedPosition, selectedTask!!)

        // Clearing the stored value keeps the same reward from being delivered to this observer
        // again.
        mVm.takeResult.value = null
        ToastHelper.show("恭喜您领了" + reward.red + "元")

        // If any row is still claimable (status 1), the sheet stays open and the callback gets
        // false; otherwise the sheet dismisses and the callback gets true.
        val hasPendingTasks = gameTaskAdapter.data.any { it.status == 1 }
        if (hasPendingTasks) {
            takeSuccessListener.invoke(false)
        } else {
            dismiss()
            takeSuccessListener.invoke(true)
        }
    }

    private fun onTaskResult(result: ResultState<GameTaskBean.Result>) {
        binding?.apply {
            refreshLayout.isRefreshing = false
            this.result = result
        }
        when (result.status) {
            Status.SUCCESS -> {
                binding?.recyclerView?.visible()
                // Each successful list is cached under the tab type that was current when the
                // result arrived.
                mVm.taskLists[binding?.type] = result.data?.taskList
                gameTaskAdapter.setList(result.data?.taskList)
            }
            Status.EMPTY -> {
                // On EMPTY, the previously cached rows of the current tab stay shown; with no
                // cache, the list keeps its current visibility.
                val storedData = mVm.taskLists[binding?.type]
                if (!storedData.isNullOrEmpty()) {
                    gameTaskAdapter.setList(storedData)
                    binding?.recyclerView?.visible()
                }
            }
            else -> {}
        }
    }

    /**
     * Bound to the layout as click, so each tab routes through switchTab.
     */
    inner class TabClickHandler {
        fun onFirstTabClick() {
            switchTab(1)
        }
        fun onSecondTabClick() {
            switchTab(2)
        }
    }

    private fun observeViewModel() {
        mVm.taskListResult.observe(this) {
            onTaskResult(it)
        }
        mVm.takeResult.observe(this) {
            onTakeSuccess(it)
        }
    }
}
