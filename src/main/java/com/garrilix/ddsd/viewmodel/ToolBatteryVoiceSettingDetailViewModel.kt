/*
 * Offers a charger event its sounds: it finds the first sound category that has a target id, loads
 * every page of that category and posts the list. It also handles favouring through
 * SoundFavoriteViewModel.
 */
package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.common.network.Api
import kotlinx.coroutines.launch

/** The sounds offered for a charger event: those of the server's first sound category. */
class ToolBatteryVoiceSettingDetailViewModel : SoundFavoriteViewModel() {
    val collectResult: LiveData<Boolean?> get() = favorite
    val soundList = MutableLiveData<List<Data_2>>()
    val soundEmpty = MutableLiveData<Boolean>()

    /**
     * soundType is not used, so all three charger events get the same list.
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadSounds(soundType: Int) {
        viewModelScope.launch {
            runCatching {
                // The first category with a non-empty targetid wins. When there is none, typeId is
                // null.
                val typeId = Api.service.soundTypes().result?.run { data.data.cols.firstOrNull { it.targetid.isNotEmpty() }?.targetid }
                if (typeId == null) emptyList()
                else allPages { page -> Api.service.sounds(typeId, page, 50).result?.data?.let { it.data.orEmpty() to it.hasMore } }
            }.onSuccess {
                // soundEmpty is only ever set to true, and it is never reset to false here.
                if (it.isEmpty()) soundEmpty.value = true
                // The list is posted even when it is empty. A failed load posts neither value.
                soundList.value = it
            }
        }
    }

    fun collect(sound: Data_2) = setFavorite(sound, true)
    fun cancelCollect(sound: Data_2) = setFavorite(sound, false)
}
