/*
 * Loads the sounds of one category page by page through ListPager and posts each page to
 * dataResult. It also exposes the favourite result inherited from SoundFavoriteViewModel.
 */
package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.common.network.Api
import unnamed.ListResult

class SoundTypeListViewModel : SoundFavoriteViewModel() {
    private val dataResult = MutableLiveData<ListResult<Data_2>>()
    private var typeId = ""
    /**
     * The fetch reads typeId when it runs, not when it is created, so requestSounds must set
     * typeId first.
     */
    private val pager = ListPager { page, size ->
        Api.service.sounds(typeId, page, size).result?.data?.let { it.data.orEmpty() to it.hasMore }
    }

    fun getDataResult(): LiveData<ListResult<Data_2>> = dataResult
    fun getFavoriteResult(): LiveData<Boolean?> = favorite

    fun requestSounds(isRefresh: Boolean, typeId: String, pageSize: String) {
        // This is set before the load, because the pager's fetch reads the field at the moment it
        // runs.
        this.typeId = typeId
        // A pageSize that is not a number falls back to 12, so "20" gives 20 and "x" gives 12.
        pager.load(viewModelScope, isRefresh, pageSize.toIntOrNull() ?: 12) { dataResult.value = it }
    }

    fun addFavorite(sound: Data_2) = setFavorite(sound, true)
    fun cancelFavorite(sound: Data_2) = setFavorite(sound, false)
}
