/*
 * Plays generated WAV tones under Robolectric and checks the music code: play, pause, seek limits,
 * end of track, the 30-minute mode, the failure path and the voice player. Each test writes its
 * media through Media, starts playback, then polls with waitFor. waitFor advances the main looper
 * in steps, so posted player callbacks and LiveData updates can run.
 */
package com.garrilix.ddsd.player.music

import android.app.Activity
import android.os.Looper
import com.garrilix.common.app.App
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.ddsd.player.music.ExoMusicPlayer.MusicPlayMode
import com.garrilix.ddsd.player.video.PlayerConfig
import com.garrilix.mvvm.music.MusicServiceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SoundPrefs
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class MusicPlayerTest {
    /**
     * This is a getter, so App.mApp is read on each access rather than once when the test instance
     * is built.
     */
    private val app get() = App.mApp

    /** Test media: a tone as a 16-bit PCM mono WAV file (swap for the stand-in server's URLs). */
    private object Media {
        /**
         * Writes a 44-byte WAV header plus 16-bit samples at 8000 Hz and returns the path. For 3.0
         * seconds, n is 24000 samples and the buffer is 44 + 48000 = 48044 bytes.
         */
        fun tone(name: String, seconds: Double): String {
            val rate = 8000
            val n = (seconds * rate).toInt()
            // WAV header fields and PCM samples are little-endian, so the buffer's byte order has
            // to match.
            val b = ByteBuffer.allocate(44 + n * 2).order(ByteOrder.LITTLE_ENDIAN)
            // RIFF size counts the bytes after its own 8 (36 plus the data). The fmt chunk is 16
            // bytes: PCM format 1, one channel, the rate, byte rate rate*2, block align 2 and 16
            // bits.
            b.put("RIFF".toByteArray()).putInt(36 + n * 2).put("WAVEfmt ".toByteArray()).putInt(16)
                .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(n * 2)
            // Samples stay within ±8000, inside the 16-bit range, so toShort never wraps.
            for (i in 0 until n) b.putShort((sin(i * 0.35) * 8000).toInt().toShort())
            return File(App.mApp.filesDir, name).apply { writeBytes(b.array()) }.path
        }

        /**
         * Only the path is built and no file is written, so loading it fails unless something else
         * creates missing.wav.
         */
        fun failing() = File(App.mApp.filesDir, "missing.wav").path
    }

    /**
     * Checks what every stepMs of virtual looper time, with a 2 ms real sleep each round, for up
     * to 20 real seconds.
     */
    private fun waitFor(stepMs: Long = 10, what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            Thread.sleep(2)
        }
        // Re-checked after the loop, so a timeout fails the test instead of returning quietly.
        assertTrue(what())
    }

    private fun sound(url: String) = Data_2().apply { id = url; title = "t"; audiourl = url }

    @Test
    fun playSoundThenSetLoopPlaysPausesAndClampsSeeks() {
        MusicManager.playSound(app, sound(Media.tone("a.wav", 3.0)))
        MusicManager.setLoop()
        waitFor { MusicManager.musicPlayer.isPlayingData.value == true }
        assertEquals(3000L, MusicManager.duration)
        MusicManager.pause()
        assertFalse(MusicManager.musicPlayer.isPlayingData.value!!)
        // Seeks past the 3000 ms end and below zero must be clamped to 3000 and 0.
        MusicManager.seekTo(90_000)
        assertEquals(3000L, MusicManager.position)
        MusicManager.seekTo(-5)
        assertEquals(0L, MusicManager.position)
    }

    @Test
    fun trackEndInPlayOnceSetsFinished() {
        val player = ExoMusicPlayer().apply { playMode = MusicPlayMode.PlayOnce }
        player.load(app, MusicData("t", Media.tone("b.wav", 0.3), ""))
        player.play()
        waitFor { player.isFinishedData.value == true }
        assertFalse(player.isPlaying())
    }

    @Test
    fun play30MinPausesAndResetsModeWhenTheTimerRunsOut() {
        val player = ExoMusicPlayer().apply { playMode = MusicPlayMode.Play30Min }
        player.load(app, MusicData("t", Media.tone("c.wav", 0.5), ""))
        player.play()
        waitFor { player.isPlaying() }
        // After 29 virtual minutes the mode must still be Play30Min. Polling in 1 s steps then
        // crosses 30 minutes, where the mode must be Default and playback paused.
        repeat(29) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)) }
        assertEquals(MusicPlayMode.Play30Min, player.playMode)
        waitFor(1000) { player.playMode == MusicPlayMode.Default }
        assertFalse(player.isPlayingData.value!!)
    }

    @Test
    fun failingUrlReloadsClearsCacheAndStopsAfterTheFifth() {
        // This player only fills the cache, so the later check that the cache was cleared has .exo
        // files to remove.
        val cached = ExoMusicPlayer()
        cached.load(app, MusicData("t", Media.tone("d.wav", 0.3), ""))
        waitFor { cached.isReady }
        val cacheDir = PlayerConfig.createCache(app)
        fun cacheFiles() = cacheDir.walk().count { it.name.endsWith(".exo") }
        assertTrue(cacheFiles() > 0)

        val player = ExoMusicPlayer()
        player.load(app, MusicData("t", Media.failing(), ""))
        player.play()
        waitFor(100) { ShadowToast.shownToastCount() == 1 }
        assertEquals("音乐播放失败", ShadowToast.getTextOfLatestToast())
        assertEquals(0, cacheFiles())
        // Within 30 more virtual seconds there must be no second toast, so the later reload
        // attempts end without repeating the message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun voicePlayerPlaysStoredUrlAndStops() {
        MusicServiceHelper.bindService(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The tone path is stored under the connect-voice key, and speak gets it back through
        // SoundPrefs.
        SoundPrefs.putString("BATTERY_CHARGING_CONNECT_VOICE", Media.tone("e.wav", 3.0))
        val player = MusicServiceHelper.player!!
        player.speak(SoundPrefs.getString("BATTERY_CHARGING_CONNECT_VOICE"))
        waitFor { player.voice.isPlaying }
        player.stop()
        assertFalse(player.voice.isPlaying)
    }
}
