/*
 * Loads the music ranks from the server and posts the result to the LiveData that rankResult
 * exposes.
 */
package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.model.callshow.ToolMusicRankModel
import com.garrilix.common.network.Api
import kotlinx.coroutines.launch

class ToolMusicRankViewModel : ViewModel() {
    private val ranks = MutableLiveData<ToolMusicRankModel.Result>()

    fun rankResult(): LiveData<ToolMusicRankModel.Result> = ranks

    fun loadRanks() {
        viewModelScope.launch {
            // A failed call or a null result posts nothing, so observers keep the last ranks they
            // received.
            runCatching { Api.service.ranks().result }.getOrNull()?.let { ranks.value = it }
        }
    }
}
