package com.garrilix.ddsd.player.video

import android.content.Context
import java.io.File
import java.io.Serializable

/**
 * Two uses: the disk cache a VideoPlayer reads through (context, whole-cache bytes, bytes per cache
 * file, cache folder) and the settings of a video list (first page, allowed types, category).
 */
class PlayerConfig() : Serializable {
    @Transient
    var context: Context? = null
        private set
    var maxCacheBytes = MAX_CACHE_BYTES
        private set
    var maxFileBytes = MAX_FILE_BYTES
        private set
    var cacheDir: File? = null
        private set

    constructor(context: Context, maxCacheBytes: Long, maxFileBytes: Long, cacheDir: File) : this() {
        this.context = context.applicationContext
        this.maxCacheBytes = maxCacheBytes
        this.maxFileBytes = maxFileBytes
        this.cacheDir = cacheDir
    }

    private var firstPageEnabled = false
    private var allowedTypes = arrayOf<Int>()
    private var videoType = ""

    fun setFirstPageEnabled(enabled: Boolean) { firstPageEnabled = enabled }
    fun isFirstPageEnabled() = firstPageEnabled
    fun setAllowedTypes(types: Array<Int>) { allowedTypes = types }
    fun setVideoType(type: String) { videoType = type }

    /** Pages left before the end at which the list asks for more. */
    fun preloadCount() = 3

    companion object {
        const val MAX_CACHE_BYTES = 1024 * 1024 * 1024L
        const val MAX_FILE_BYTES = 1024 * 1024 * 120L

        @JvmStatic
        fun createCache(context: Context) = File(context.applicationContext.cacheDir, "media")
    }
}
