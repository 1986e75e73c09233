package com.garrilix.mvvm.music

import android.app.Activity
import android.content.Context
import com.garrilix.ddsd.player.video.VideoPlayer

/** Holds the app's voice player, which plays the charger-event sounds stored as audio URLs. */
object MusicServiceHelper {
    var player: VoicePlayer? = null
        private set

    fun bindService(activity: Activity) {
        if (player == null) player = VoicePlayer(activity.applicationContext)
    }

    class VoicePlayer(context: Context) {
        internal val voice = VideoPlayer.create(context)

        fun speak(url: String?) {
            voice.setDataSource(url)
            voice.prepare()
            voice.play()
        }

        fun stop() = voice.pause()
    }
}
