package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.model.callshow.VideoTypeListBean.Result.Data.Data_2
import kotlinx.coroutines.launch

/** Favouring of one video on the server; [favorite] gets the new state on success. */
class ToolVideoPageViewModel : ViewModel() {
    val favorite = MutableLiveData<Boolean>()

    fun toggleFavorite(video: Data_2) {
        val on = video.is_store != "1"
        viewModelScope.launch {
            if (favoriteOnServer("video", video.id, on)) {
                video.is_store = if (on) "1" else "0"
                favorite.value = on
            }
        }
    }
}

/** The view model of the setting screens that load nothing. */
class ToolSettingViewModel : ViewModel()
