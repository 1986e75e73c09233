/*
 * Loads the video categories from the server and exposes them through videoTypes.
 */
package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.model.callshow.VideoTypeBean
import com.garrilix.common.network.Api
import kotlinx.coroutines.launch

class VideoTypeViewModel : ViewModel() {
    private val types = MutableLiveData<VideoTypeBean.Result>()

    fun videoTypes(): LiveData<VideoTypeBean.Result> = types

    /**
     * Both parameters are accepted but not used by the request.
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadTypes(a: String, b: String) {
        viewModelScope.launch {
            // A failed call or a null result posts nothing, so observers keep the categories they
            // had.
            runCatching { Api.service.videoTypes().result }.getOrNull()?.let { types.value = it }
        }
    }
}
