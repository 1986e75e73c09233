/*
 * Loads every page of the user's favourite videos and posts them together as one list.
 */
package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.model.callshow.VideoTypeListBean.Result.Data.Data_2
import com.garrilix.common.network.Api
import kotlinx.coroutines.launch

class ToolFavoriteVideoViewModel : ViewModel() {
    val favoriteVideos = MutableLiveData<List<Data_2>>()

    fun loadFavoriteVideos() {
        viewModelScope.launch {
            runCatching {
                // Fetches 50 per page, stops at the last page or at a null page, and posts nothing
                // when a call fails.
                allPages { page -> Api.service.favoriteVideos(page, 50).result?.data?.let { it.data to it.hasMore } }
            }.onSuccess { favoriteVideos.value = it }
        }
    }
}
