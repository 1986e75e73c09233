/*
 * Loads the sounds of one rank and lets them be favourited or unfavourited through
 * SoundFavoriteViewModel.
 */
package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.common.network.Api
import kotlinx.coroutines.launch

/** The sounds of one rank. */
class ToolMainBannerDetailViewModel : SoundFavoriteViewModel() {
    private val sounds = MutableLiveData<List<Data_2>>()

    fun soundList(): LiveData<List<Data_2>> = sounds
    fun collectResult(): LiveData<Boolean?> = favorite

    fun loadSounds(typeId: String, pageSize: String) {
        viewModelScope.launch {
            // Only page 1 is asked for, so the list is capped at pageSize. A pageSize that is not
            // a number falls back to 12.
            runCatching { Api.service.rankSounds(typeId, 1, pageSize.toIntOrNull() ?: 12).result?.data?.data }
                .getOrNull()?.let { sounds.value = it }
        }
    }

    fun collect(sound: Data_2) = setFavorite(sound, true)
    fun unCollect(sound: Data_2) = setFavorite(sound, false)
}
