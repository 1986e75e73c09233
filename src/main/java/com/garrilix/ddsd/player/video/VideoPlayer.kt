/*
 * Plays one media item through ExoPlayer, pulling its bytes through a disk cache shared by every
 * player in the process. create builds a player on the application context with a default
 * PlayerConfig; setConfig can replace that config before media is set. setDataSource turns the
 * string into a Uri and builds a caching progressive source over the config's folder. After that,
 * prepare and play drive the player, and release frees it. The companion keeps one cache per
 * folder behind a lock, so separate players writing to the same folder share a single SimpleCache.
 */
package com.garrilix.ddsd.player.video

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/** An ExoPlayer that reads its media (an http URL or a local file path) through a disk cache. */
class VideoPlayer private constructor(context: Context) {
    private val exo = SimpleExoPlayer.Builder(context).build()
    /**
     * The default config caps the whole cache at 1 GiB and each cache file at 120 MiB, inside the
     * media folder under the app's cache directory.
     */
    private var config = PlayerConfig(
        context, PlayerConfig.MAX_CACHE_BYTES, PlayerConfig.MAX_FILE_BYTES, PlayerConfig.createCache(context)
    )

    var repeatMode: Int
        get() = exo.repeatMode
        set(value) { exo.repeatMode = value }
    val playbackState get() = exo.playbackState
    val isPlaying get() = exo.isPlaying
    /**
     * ExoPlayer reports C.TIME_UNSET until the length is known; callers get 0 instead of that
     * sentinel.
     */
    val duration get() = exo.duration.let { if (it == C.TIME_UNSET) 0L else it }
    val currentPosition get() = exo.currentPosition

    /**
     * The config must come from the four-argument constructor: setDataSource dereferences its
     * context and cacheDir with !!, which throw NullPointerException when they are null.
     */
    fun setConfig(config: PlayerConfig) { this.config = config }

    fun setDataSource(url: String?) {
        // Null or empty maps to Uri.EMPTY; a string containing :// is parsed as a URI; anything
        // else is treated as a file path, so /sdcard/v.mp4 becomes a file Uri.
        val uri = when {
            url.isNullOrEmpty() -> Uri.EMPTY
            url.contains("://") -> Uri.parse(url)
            else -> Uri.fromFile(File(url))
        }
        val cache = cacheOf(config)
        // Misses are read from upstream and written into the cache in files no larger than
        // maxFileBytes, so one long video may span several cache files.
        val factory = CacheDataSource.Factory().setCache(cache)
            .setUpstreamDataSourceFactory(DefaultDataSourceFactory(config.context!!))
            .setCacheWriteDataSinkFactory(CacheDataSink.Factory().setCache(cache).setFragmentSize(config.maxFileBytes))
        // This only sets the source; prepare has to be called after it before the media loads.
        exo.setMediaSource(ProgressiveMediaSource.Factory(factory).createMediaSource(MediaItem.fromUri(uri)))
    }

    fun addListener(listener: Player.Listener) = exo.addListener(listener)
    fun prepare() = exo.prepare()
    fun play() = exo.play()
    fun pause() = exo.pause()
    fun seekTo(positionMs: Long) = exo.seekTo(positionMs)
    fun release() = exo.release()
    fun setVideoSurfaceView(view: SurfaceView?) = exo.setVideoSurfaceView(view)
    fun setVolume(volume: Float) { exo.volume = volume }

    companion object {
        /** One SimpleCache per folder: SimpleCache locks its folder. */
        private val caches = HashMap<File, SimpleCache>()

        @JvmStatic
        fun create(context: Context) = VideoPlayer(context.applicationContext)

        @JvmStatic
        fun clearCache() = synchronized(caches) {
            // toList takes a snapshot of the keys, so removeResource runs over a fixed list rather
            // than over the set it changes.
            caches.values.forEach { cache -> cache.keys.toList().forEach(cache::removeResource) }
        }

        private fun cacheOf(config: PlayerConfig) = synchronized(caches) {
            // A folder's cache is created once with the maxCacheBytes of the first config that
            // names it; later configs for the same folder reuse it, and their own limit is
            // ignored.
            caches.getOrPut(config.cacheDir!!) {
                SimpleCache(config.cacheDir!!, LeastRecentlyUsedCacheEvictor(config.maxCacheBytes))
            }
        }
    }
}
