/*
 * Plays a stored charging-animation video over the lock screen, and closes the page when playback
 * ends, fails, or a battery event reports status 5. initView sets the window flags, starts the
 * video, then records and pauses the shared background music. onDestroy releases the video player
 * and restarts that music only if it had been requested. The fragment is its own Player.Listener,
 * so player state changes decide when the video view is shown and when the page finishes. EventBus
 * registration in onCreate is paired with unregistration in onDestroy, and battery events arrive
 * on the main thread in posting order.
 */
package com.garrilix.ddsd.charge

import android.os.BatteryManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.garrilix.common.app.App
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.ddsd.databinding.FragmentToolChargeAnimBinding
import com.garrilix.ddsd.player.music.MusicManager
import com.garrilix.ddsd.player.video.PlayerConfig
import com.garrilix.ddsd.player.video.VideoPlayer
import com.garrilix.ddsd.viewmodel.ToolMainViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.walk.utils.PowerUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Logger
import unnamed.SoundPrefs
import unnamed.StatusBarUtils

/**
 * 电池充电动画
 */
class ToolChargeAnimFragment : BaseDbFragment<ToolMainViewModel, FragmentToolChargeAnimBinding>(),
    Player.Listener {
    /**
     * Whether music had a play request when this page opened; it must be read before the pause
     * below, because MusicManager.pause clears playRequested.
     */
    private var musicWasPlaying = false


    override fun initView(savedInstanceState: Bundle?) {
        // These flags let the page appear over the keyguard and dismiss it, so the animation can
        // be seen without unlocking.
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        mActivity.window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        StatusBarUtils.setTransparent(mActivity)
        startVideo()
        musicWasPlaying = MusicManager.musicPlayer.playRequested
        MusicManager.pause()
    }

    /**
     * 开始播放视频
     */
    private fun startVideo() {
        // Playback starts only when a video path is stored. The looping flag defaults to true, so
        // without a setting the clip repeats and STATE_ENDED is not reached.
        val path = SoundPrefs.getString("KEY_BATTERY_CHARGE_ANIM_FILE", "")
        val music = SoundPrefs.getString("BATTERY_CHARGING_CONNECT_VOICE", "")
        val isLoop = SoundPrefs.getBoolean("KEY_BATTERY_VIDEO_ISLOOP", true)
        if (!TextUtils.isEmpty(path)) {
            videoPlayer.setVideoSurfaceView(mDatabind.videoView)
            videoPlayer.repeatMode = if (isLoop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
            videoPlayer.addListener(this)
            videoPlayer.setDataSource(path)
            videoPlayer.prepare()
            videoPlayer.play()
        }
        // The volume is set whether or not a video started: full when no connect voice is stored,
        // muted when one is.
        videoPlayer.setVolume(if (TextUtils.isEmpty(music)) 1f else 0f)
    }

    override fun onResume() {
        super.onResume()
        // Keep-screen-on is added on resume and cleared in onPause, so it holds only while the
        // page is in the foreground.
        mActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private var videoPlayer: VideoPlayer

    /**
     * The player is built at construction, before any view exists, using the application context
     * rather than the activity. The two size arguments evaluate to 1 GiB and 120 MiB, and the L
     * suffix keeps the products in Long.
     */
    init {
        videoPlayer =
            VideoPlayer.create(App.mApp).apply {
                setConfig(
                    PlayerConfig(
                        App.mApp,
                        1024 * 1024 * 1024L,
                        1024 * 1024 * 120L,
                        PlayerConfig.createCache(App.mApp)
                    )
                )
            }
    }

    override fun onPause() {
        super.onPause()
        mActivity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        // Only READY and ENDED act; buffering and idle leave the screen as it is.
        when (playbackState) {
            Player.STATE_READY -> {
                mDatabind.videoView.visibility = View.VISIBLE
            }
            Player.STATE_BUFFERING -> {

            }
            Player.STATE_IDLE -> {

            }
            Player.STATE_ENDED -> {
                // 播放完成，可以执行相应的处理
                mActivity.finish()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // When the activity is leaving, the player is released at stop rather than waiting for
        // onDestroy.
        if (mActivity.isFinishing || mActivity.isDestroyed) videoPlayer.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // A recreated page builds its own player, so this one goes with this fragment.
        videoPlayer.release()
        // Music restarts only if it was requested on entry. setLoop() switches a looping mode to
        // PlayOnce, leaves a non-looping mode as it is, and then plays.
        if (musicWasPlaying) {
            MusicManager.setLoop()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * 收到电量改变广播，刷新当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBatteryChangeEvent(message: BatteryChangeEvent?) {
        //充电状态下
        Logger.d("BatteryChanging", "onBatteryChangeEvent ---- ")
        message?.let {
            // Events that arrive after the view is gone are dropped, so mActivity is not touched
            // then.
            if (isViewGone()) return
            // Only events flagged isBatteryChanging are handled, and the CHARGING status leaves
            // the page running.
            if (it.isBatteryChanging) {
                Logger.i(
                    "BatteryChanging",
                    "getStatus==${it.status}PowerUtil.getLevel==${PowerUtil.getLevel(mActivity)}"
                )
                //充电动画页面刷新
                when (it.status) {
                    BatteryManager.BATTERY_STATUS_CHARGING -> {

                    }
                    // 5 (disconnected) closes the page; the guard avoids finishing it twice.
                    5 -> {
                        if (!mActivity.isDestroyed && !mActivity.isFinishing) {
                            mActivity.finish()
                        }
                    }
                }
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {
        super.onPlayerError(error)
        // Any playback error closes the page without retrying.
        mActivity.finish()
    }
}
