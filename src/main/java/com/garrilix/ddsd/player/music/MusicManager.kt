/*
 * A process-wide entry point for background music that owns a single ExoMusicPlayer and an
 * optional SoundProvider supplying the current and next sounds. playSound maps a provider bean
 * into MusicData and loads it. Callers then start it through setLoop, which also sets the play
 * mode. After bindPlayer, each completion reported by the player calls resumeCurrent, which
 * replays the provider's current sound.
 */
package com.garrilix.ddsd.player.music

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.Observer
import com.garrilix.common.app.App
import com.garrilix.common.model.callshow.SoundTypeListBean

/**
 * 音乐管理
 */
@SuppressLint("StaticFieldLeak")
object MusicManager {
    val musicPlayer = ExoMusicPlayer()
    val isMusicPlaying: Boolean
        @Synchronized
        get() = musicPlayer.isPlaying()


    private var provider: SoundProvider? = null
    /**
     * Set only by playSound.
     */
    private var currentSound: SoundTypeListBean.Result.Data.Data_2 ?= null

    interface SoundProvider {
        fun getCurrentSound(): SoundTypeListBean.Result.Data.Data_2?
        fun getNextSound(): SoundTypeListBean.Result.Data.Data_2?
        fun hasNextSound(): Boolean = false
    }

    fun setProvider(provider: SoundProvider?) {
        MusicManager.provider = provider
    }

    fun getProvider() = provider

    /**
     * Plays the provider's current sound and returns true; with no sound, returns whether the
     * provider has more to come, and false with no provider.
     */
    fun resumeCurrent(): Boolean {
        provider?.getCurrentSound()?.let { sound ->
            playSound(App.mApp, sound)
            setLoop()
            return true
        } ?: provider?.let {
            return it.hasNextSound()
        }
        return false
    }

    /**
     * 播放指定音乐
     */
    fun playSound(context: Context, sound: SoundTypeListBean.Result.Data.Data_2) {
        // Loading alone does not play; resumeCurrent and playFallback call setLoop afterwards to
        // start playback.
        val musicData = MusicData(sound.title, sound.audiourl, sound.imgurl)
        currentSound = sound
        musicPlayer.load(context, musicData)
    }

    fun getCurrentSound() = currentSound

    fun playFallback(): Boolean {
        // Returns false when there is no provider or it has no next sound.
        provider?.getNextSound()?.let { sound ->
            playSound(App.mApp, sound)
            setLoop()
            return true
        }
        return false
    }

    fun seekTo(millisecond: Long) {
        // Clamps the position to the range 0..duration. With a 180,000 ms track, a request for
        // 200,000 seeks to 180,000 and a request for -500 seeks to 0.
        var newPosition = millisecond
        val total = duration
        if (newPosition > total) newPosition = total
        if (newPosition < 0) newPosition = 0
        musicPlayer.seekTo(newPosition)
    }

    private val onFinished = Observer<Boolean> { resumeCurrent() }

    fun bindPlayer(activity: Activity) {
        musicPlayer.apply {
            // Binding sets play-once, so tracks end and report completion instead of repeating.
            // observeForever keeps both observers active regardless of any lifecycle.
            playMode = ExoMusicPlayer.MusicPlayMode.PlayOnce
            isPlayingData.observeForever(::onPlayingChanged)
            isFinishedData.observeForever(onFinished)
        }
    }

    private fun onPlayingChanged(playing: Boolean) {
    }

    val position: Long
        @Synchronized
        get() = musicPlayer.currentPosition

    /**
     * 设置是否循环播放音乐
     */
    fun setLoop(isLoop: Boolean = false) {
        // The mode is reassigned only when its looping status differs, because each assignment
        // resets the sleep timer. setLoop() from Play30Min switches to PlayOnce, while from
        // Default it leaves Default in place.
        if (isLoop != musicPlayer.isLoopMode()) {
            if (isLoop) {
                musicPlayer.playMode = ExoMusicPlayer.MusicPlayMode.Loop
            } else {
                musicPlayer.playMode = ExoMusicPlayer.MusicPlayMode.PlayOnce
            }
        }
        // Positions are compared in whole seconds, e.g. 179,400 ms and 179,900 ms both give 179,
        // so a track at its end restarts from 0.
        if ((position / 1000) == (duration / 1000)) {
            // 播放完毕后 重置进度，避免在播放啊完毕后的时刻，重新调用 play 导致播放完毕后的状态性错误
            musicPlayer.seekTo(0)
        }
        musicPlayer.play()
    }

    val duration: Long
        @Synchronized
        get() = musicPlayer.duration

    fun pause() = musicPlayer.pause()
}
