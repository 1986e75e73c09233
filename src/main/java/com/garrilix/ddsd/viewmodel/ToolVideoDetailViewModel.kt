/*
 * Loads the videos of one category page by page through ListPager and posts each page as a
 * VideoListResult. A caller can tell the pager how many items it already holds, so that the next
 * page continues after them.
 */
package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.network.Api
import unnamed.VideoListResult

/** The videos of one category for the vertical pager. */
class ToolVideoDetailViewModel : ViewModel() {
    private val autoPlay = MutableLiveData<Boolean>()
    private val result = MutableLiveData<VideoListResult?>()
    private var videoTypeId = ""
    /**
     * This is stored only for callers; the loads here use videoTypeId instead.
     */
    var typeId = 0
        private set
    /**
     * The fetch reads videoTypeId at run time, so loadVideoList sets that field before each load.
     */
    private val pager = ListPager { page, size ->
        Api.service.videos(videoTypeId, page, size).result?.data?.let { it.data to it.hasMore }
    }

    fun autoPlayState(): MutableLiveData<Boolean> = autoPlay
    fun dataResult(): LiveData<VideoListResult?> = result
    fun setTypeId(id: Int) { typeId = id }
    /**
     * For example, with 20 videos already handed over and a page size of 20, the next load-more
     * asks for page 2.
     */
    fun setLoaded(count: Int) { pager.loaded = count }

    fun loadVideoList(videoTypeId: String, size: String, isRefresh: Boolean) {
        this.videoTypeId = videoTypeId
        // A size that is not a number falls back to 20.
        pager.load(viewModelScope, isRefresh, size.toIntOrNull() ?: 20) {
            result.value = VideoListResult(it.isSuccess, it.isRefresh, it.items, it.hasMore)
        }
    }
}
