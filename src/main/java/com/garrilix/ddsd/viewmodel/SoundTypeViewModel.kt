/*
 * Loads the sound categories from the server and posts the result, unchanged, to soundTypeResult.
 */
package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.model.callshow.VideoTypeBean
import com.garrilix.common.network.Api
import kotlinx.coroutines.launch

class SoundTypeViewModel : ViewModel() {
    val soundTypeResult = MutableLiveData<VideoTypeBean.Result>()

    /**
     * Both parameters are accepted but not used by the request.
     */
    @Suppress("UNUSED_PARAMETER")
    fun loadSoundTypes(a: String, b: String) {
        viewModelScope.launch {
            // A failed call or a null result posts nothing, so the value already held stays the
            // same.
            runCatching { Api.service.soundTypes().result }.getOrNull()?.let { soundTypeResult.value = it }
        }
    }
}
