/*
 * Loads every page of the user's favourite sounds and posts them as one list. It also lets those
 * sounds be favourited or unfavourited through SoundFavoriteViewModel.
 */
package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.common.network.Api
import kotlinx.coroutines.launch

class ToolFavoriteSoundViewModel : SoundFavoriteViewModel() {
    val favoriteResult: LiveData<Boolean?> get() = favorite
    val soundList = MutableLiveData<List<Data_2>>()

    fun loadSounds() {
        viewModelScope.launch {
            runCatching {
                // Pages come 50 at a time until hasMore is false or a page is null. A failure
                // leaves soundList as it was.
                allPages { page -> Api.service.favoriteSounds(page, 50).result?.data?.let { it.data.orEmpty() to it.hasMore } }
            }.onSuccess { soundList.value = it }
        }
    }

    fun addFavorite(sound: Data_2) = setFavorite(sound, true)
    fun cancelFavorite(sound: Data_2) = setFavorite(sound, false)
}
