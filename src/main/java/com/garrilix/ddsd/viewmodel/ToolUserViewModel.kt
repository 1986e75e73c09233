/*
 * Loads the profile, meaning the avatar, about entries and tap entries, into three LiveData
 * values. It also asks the server whether a newer version exists for a given version string.
 */
package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.model.walk.UpdateInfo
import com.garrilix.common.network.Api
import kotlinx.coroutines.launch

class ToolUserViewModel : ViewModel() {
    val avatarUrl = MutableLiveData<String>()
    val userItems = MutableLiveData<List<ToolWalkUserModel.Result.About>>()
    val moreItems = MutableLiveData<List<ToolWalkUserModel.Result.Tap>>()
    /** The newer version, or null when [checkUpdate]'s version is the newest. */
    val updateInfo = MutableLiveData<UpdateInfo?>()

    fun loadData() {
        viewModelScope.launch {
            // All three values come from one reply. A failure or a null result leaves all three
            // unchanged.
            runCatching { Api.service.profile().result }.getOrNull()?.let {
                avatarUrl.value = it.avatar
                userItems.value = it.about
                moreItems.value = it.tap
            }
        }
    }

    fun checkUpdate(version: String) {
        viewModelScope.launch {
            // A failed call or an unsuccessful reply posts nothing at all, which is different from
            // posting null.
            runCatching { Api.service.update(version) }.getOrNull()?.takeIf { it.isSuccess }?.let { updateInfo.value = it.result }
        }
    }
}
