/*
 * Wraps one VideoPlayer as an audio player and publishes its state through LiveData. load sets the
 * track and prepares it, while play and pause record whether playback is wanted. The
 * Player.Listener callbacks react to the player: errors rebuild it, an ended track either stops
 * and flags completion or replays, and timed modes run a countdown that pauses playback when it
 * finishes. playMode is the single switch for repeat mode and timers, and each assignment resets
 * any running countdown. The player field's setter gives each new instance this listener and the
 * current repeat mode.
 */
package com.garrilix.ddsd.player.music

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.garrilix.common.app.App
import com.garrilix.common.utils.CountDownTimer
import com.garrilix.ddsd.player.video.VideoPlayer

class ExoMusicPlayer: Player.Listener {
    /**
     * True after play and false after pause. It reflects what the caller asked for, not the
     * player's actual state, and other classes read it.
     */
    var playRequested = false
        private set

    @SuppressLint("StaticFieldLeak")
    private var player: VideoPlayer? = null
        set(value) {
            // Comparing with the old instance keeps the listener from being added twice to the
            // same player.
            if (null != value && field != value) {
                value.addListener(this)
                value.run {
                    value.repeatMode = if (isLoopMode()) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                }
            }
            field = value
        }

    @Volatile
    private var customDurationMs = 0L
    private var currentMusic: MusicData? = null
    private var retryCount = 0
    private val maxRetries = 5

    /**
     * 重新加载解码
     */
    private fun reload() {
        // The failed instance is released and replaced. Assigning player runs the setter, so the
        // new instance gets this listener and the repeat mode.
        player?.release()
        player = VideoPlayer.create(App.mApp)
        currentMusic?.run {
            player?.setDataSource("${musicUrl}")
            // retryCount counts the reloads of the loaded track. The second reload clears the
            // cache, and from the sixth on only a toast is shown.
            retryCount++
            if (retryCount > maxRetries) {
                Toast.makeText(App.mApp, "音乐播放失败", Toast.LENGTH_SHORT).show()
                return
            } else if (retryCount == 2) {
                //清除缓存
                VideoPlayer.clearCache()
            }
            // The new player is prepared and started only when playback had been requested, so a
            // paused track stays paused after a reload.
            if (currentMusic != null && playRequested) {
                player?.prepare()
                player?.play()
            }
        }
    }

    /**
     * 是否可以播放
     */
    val isReady: Boolean
        get() = player?.run {
            // False when no player exists yet.
            Player.STATE_READY == playbackState
        } ?: false

    /**
     * 是否正在播放
     */
    @Synchronized
    fun isPlaying(): Boolean = player?.isPlaying ?: false

    /**
     * 音乐总时长
     */
    @get:Synchronized
    val duration: Long
        get() = player?.duration ?: 0

    /**
     * 当前播放进度
     */
    @get:Synchronized
    val currentPosition: Long
        get() = player?.currentPosition ?: 0

    /**
     * 加载 music
     */
    fun load(context: Context, music: MusicData) {
        // Loading the same track again changes nothing, not even the retry count; equality is the
        // data class's field-by-field comparison.
        if (music == currentMusic) return
        if (player == null) {
            player = VideoPlayer.create(context.applicationContext)
        }
        if (music != currentMusic) {
            currentMusic = music
            retryCount = 0
            player?.setDataSource("${music.musicUrl}")
        }

        //准备播放
        if (!isReady) {
            // This only prepares the track; playback begins when play is called.
            player?.prepare()
        }

    }

    var playMode = MusicPlayMode.Default
        set(value) {
            when (value) {
                MusicPlayMode.PlayOnce, MusicPlayMode.Default -> {
                    player?.repeatMode = Player.REPEAT_MODE_OFF
                }
                MusicPlayMode.Loop, MusicPlayMode.Play30Min, MusicPlayMode.Play60Min, MusicPlayMode.Play90Min -> {
                    player?.repeatMode = Player.REPEAT_MODE_ONE
                }
            }
            // 清空自定义标记
            customDurationMs = 0L
            sleepTimer?.cancel()
            sleepTimer = null

            // field is assigned before onIsPlayingChanged because that method reads playMode to
            // pick the timer length. With the old value, switching from Loop to Play60Min while
            // playing would start no timer.
            field = value
            onIsPlayingChanged(isPlaying())
            playModeLiveData.value = field
        }

    private val isPlayingLiveData = MutableLiveData(false)
    val isPlayingData: LiveData<Boolean> = isPlayingLiveData

    /**
     * Gives the timer length in milliseconds for the timed modes, e.g. Play30Min gives 30 × 60 ×
     * 1000 = 1,800,000. Every other mode gives 0, which means no timer.
     */
    private fun getModeDuration() = when (playMode) {
        MusicPlayMode.Play30Min -> 30 * 60 * 1000L
        MusicPlayMode.Play60Min -> 60 * 60 * 1000L
        MusicPlayMode.Play90Min -> 90 * 60 * 1000L
        else -> 0L
    }

    /**
     * 定时播放
     */
    private var sleepTimer: CountDownTimer? = null
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        val duration = getModeDuration()
        if (isPlaying && duration > 0) {
            // 有剩余的自定义时长时，按剩余时长继续计时
            val finalDuration = when {
                customDurationMs > 0L -> customDurationMs
                else -> duration
            }
            sleepTimer =
                CountDownTimer(finalDuration, 1000L).apply {
                    setOnTick { total, current ->
                        setCustomDuration(total - current)
                    }
                    setOnFinish {
                        // Music stops only when the finish callback reports 1. Setting playMode to
                        // Default then clears the remainder and the timer and turns off repeat.
                        if (it == 1) {
                            // 播放停止后 清空自定义标记
                            pause()
                            playMode = MusicPlayMode.Default
                        }
                    }
                }
            sleepTimer?.start()
        } else {
            // Stopping, or playing in a non-timed mode, cancels the timer but keeps
            // customDurationMs, which the next timed start uses.
            sleepTimer?.cancel()
        }
        isPlayingLiveData.value = isPlaying
    }

    private val isFinishedLiveData = MutableLiveData(false)
    val isFinishedData: LiveData<Boolean> = isFinishedLiveData

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_ENDED -> {
                // 播放完成，可以执行相应的处理
                if (!isLoopMode()) {
                    pause()
                    isFinishedLiveData.value = true
                } else {
                    player?.play()
                }
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        // Every player error triggers a reload of the current track.
        reload()
    }

    /**
     * 自定义播放时长
     */
    fun setCustomDuration(currentTimeMs: Long) {
        this.customDurationMs = currentTimeMs
    }

    fun seekTo(millisecond: Long) {
        player?.seekTo(millisecond)
    }

    /**
     * Starts with playMode's initial Default, since the setter does not run for the initial value.
     */
    private val playModeLiveData = MutableLiveData(playMode)
    /**
     * 循环播放
     */
    fun isLoopMode() = playMode != MusicPlayMode.Default && playMode != MusicPlayMode.PlayOnce

    /**
     * 暂停播放
     */
    fun pause() {
        player?.pause()
        playRequested = false
    }

    /**
     * 播放
     */
    fun play() {
        // 避免异常解码失败，重新准备解码
        if (!isReady) player?.prepare()
        player?.play()
        playRequested = true
    }

    /**
     * Each mode carries a label string. isLoopMode treats every mode except Default and PlayOnce
     * as looping.
     */
    enum class MusicPlayMode(val value: String) {
        Default("默认"),
        PlayOnce("播放一次"),
        Loop("循环播放"),
        Play30Min("30分钟"),
        Play60Min("60分钟"),
        Play90Min("90分钟"),
    }
}
