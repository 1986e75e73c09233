/*
 * Loads a tab's task list and claims a task's reward in viewModelScope, posting each answer to its
 * own LiveData. Failures are caught by runCatching, so they never reach the caller as exceptions.
 */
package com.garrilix.answer.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.answer.R
import com.garrilix.common.app.App
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.bean.qcjb.GameTaskResultBean
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Api
import com.garrilix.common.network.ResultState
import kotlinx.coroutines.launch

/** The game's tasks per tab and their rewards. */
class AnswerHomeViewModel : ViewModel() {
    /** Each tab's last list, by tab type. */
    val taskLists = mutableMapOf<Int?, List<GameTaskBean.Result.TaskItemBean>?>()
    /**
     * SUCCESS only carries a non-empty list; a null result or an empty list gives EMPTY, and a
     * thrown call gives ERROR with its message.
     */
    val taskListResult = MutableLiveData<ResultState<GameTaskBean.Result>>()
    val takeResult = MutableLiveData<GameTaskResultBean.Result?>()

    fun requestTaskList(type: String) {
        viewModelScope.launch {
            taskListResult.value = runCatching { Api.service.tasks(type).result }.fold(
                { if (it?.taskList.isNullOrEmpty()) ResultState.empty() else ResultState.success(it!!) },
                { ResultState.error(it.message) })
        }
    }

    fun requestTakeTask(id: String) {
        viewModelScope.launch {
            val reward = runCatching { Api.service.claimTask(id).result }.getOrNull()
            // A thrown call and a reply without a result both end in the same toast, and
            // takeResult then gets no new value.
            if (reward != null) takeResult.value = reward else ToastHelper.show(App.mApp.getString(R.string.answer_take_failed))
        }
    }
}
