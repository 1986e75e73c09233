package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.model.callshow.VideoTypeListBean.Result.Data.Data_2
import com.garrilix.common.network.Api
import kotlinx.coroutines.launch

/** Favouring of one video on the server; [favorite] gets the new state on success. */
class ToolVideoPageViewModel : ViewModel() {
    val favorite = MutableLiveData<Boolean>()

    fun toggleFavorite(video: Data_2) {
        val on = video.is_store != "1"
        viewModelScope.launch {
            val ok = runCatching {
                (if (on) Api.service.addFavorite("video", video.id) else Api.service.cancelFavorite("video", video.id)).isSuccess
            }.getOrDefault(false)
            if (ok) {
                video.is_store = if (on) "1" else "0"
                favorite.value = on
            }
        }
    }
}

/** The view model of the setting screens that load nothing. */
class ToolSettingViewModel : ViewModel()
