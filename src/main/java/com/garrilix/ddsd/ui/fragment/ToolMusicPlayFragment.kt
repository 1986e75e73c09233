/*
 * Shows a music player screen for the sound reported by MusicManager, and mirrors its playing
 * state, elapsed time, total time and progress into the view model's LiveData fields. Changes to
 * MusicManager's isPlayingData drive onPlayingChanged, which keeps currentSound in step and starts
 * or stops a once-a-second refresh loop. Changes to currentSound drive onSoundChanged, which
 * updates the title, singer, times and artwork. The seek bar previews times while it is dragged
 * and only seeks when it is released. ProxyClick forwards button taps to MusicManager or opens
 * other screens.
 */
package com.garrilix.ddsd.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.SeekBar
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.app.App
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.ddsd.R
import com.garrilix.ddsd.databinding.ToolFragmentMusicPlayBinding
import com.garrilix.ddsd.player.music.MusicManager
import com.garrilix.ddsd.ui.dialog.MusicChargeSettingDialog
import com.garrilix.ddsd.viewmodel.ToolMusicPlayViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ImageLoader
import unnamed.StatusBarUtils
import unnamed.ViewUtils

class ToolMusicPlayFragment: BaseDbFragment<ToolMusicPlayViewModel, ToolFragmentMusicPlayBinding>() {

    /**
     * True between the start and stop of a seek bar drag; while it is set, the refresh loop skips
     * updateProgress so it does not overwrite the time being previewed.
     */
    private var seeking = false
    /**
     * At most one refresh loop is kept here: it starts when playing turns true and is cancelled
     * and cleared on any other value.
     */
    private var progressJob: Job? = null
    private val strBuilder by lazy { StringBuilder() }
    /**
     * Holds the sound being shown; onSoundChanged observes it, and it is set from initData and
     * from onPlayingChanged.
     */
    private val currentSound = MutableLiveData<SoundTypeListBean.Result.Data.Data_2?>(null)

    /**
     * Turns milliseconds into "HH:MM:SS" if at least an hour, else "MM:SS", e.g. 3,725,000 →
     * "01:02:05" and 125,000 → "02:05"; the shared builder is cleared at each call.
     */
    private fun formatTime(time: Long): String {
        strBuilder.delete(0, strBuilder.length)
        val hour = time / 3600 / 1000
        if (hour > 0) {
            strBuilder.append(String.format("%02d", hour.toInt())).append(":")
        }
        var min = time / (60 * 1000) % 60
        strBuilder.append(String.format("%02d", min)).append(":")
        var sec = (time / 1000 % 60)
        strBuilder.append(String.format("%02d", sec))
        return strBuilder.toString()
    }

    private fun updateProgress() {
        val position = MusicManager.position
        val duration = MusicManager.duration
        mViewModel.currentTime.value = formatTime(position)
        mViewModel.totalTime.value = formatTime(duration)
        // Percent from 0 to 100, e.g. 30,000 of 120,000 → 25; coerceAtLeast(1) keeps a zero
        // duration from dividing by zero.
        mViewModel.progress.value = (position * 100 / duration.coerceAtLeast(1)).toInt()
    }

    private fun onSoundChanged(sound: SoundTypeListBean.Result.Data.Data_2?) {
        // Also skips the initial null that currentSound starts with.
        if (sound == null) {
            return
        }
        mViewModel.singer.value = sound.singer
        mViewModel.title.value = sound.title

        // Refreshes the times at once so they match the new sound before the next loop tick.
        val position = MusicManager.position
        val duration = MusicManager.duration
        mViewModel.currentTime.value = formatTime(position)
        mViewModel.totalTime.value = formatTime(duration)
        mViewModel.progress.value = (position * 100 / duration.coerceAtLeast(1)).toInt()
        ImageLoader.load(App.instance, sound.imgurl, mDatabind.iconIv)
    }

    private fun onPlayingChanged(playing: Boolean?) {
        // Returns early when isViewGone reports true, since the steps below touch mDatabind.
        if (isViewGone()) {
            return
        }
        // With no current sound, nothing is updated, not even the icon or the loop.
        val playingSound = MusicManager.getCurrentSound() ?: return
        // Assigning only when the sounds differ by != keeps play/pause toggles from reloading the
        // title and image.
        if (playingSound != currentSound.value) {
            currentSound.value = playingSound
        }
        if (playing == true) {
            mDatabind.ivPlayPause.setImageResource(R.mipmap.icon_music_play_pause)
        } else {
            mDatabind.ivPlayPause.setImageResource(R.mipmap.icon_music_play_play)
        }

        if (playing == true) {
            // Repeated true values must not start a second loop.
            if (progressJob?.isActive != true) {
                // refresh the progress once a second unless the user is dragging the seek bar
                progressJob = lifecycleScope.launch(Dispatchers.Main) {
                    while (true) {
                        if (!seeking) {
                            updateProgress()
                        }
                        delay(1000)
                    }
                }
            }

            progressJob?.isActive
        } else {
            // 收尾处理
            val position = MusicManager.position
            val duration = MusicManager.duration
            // Compares whole seconds, e.g. 179,400 and 179,900 both give 179, so near the end it
            // seeks to the full duration and redraws, leaving the bar full.
            if (position.div(1000) == (duration.div(1000))) {
                MusicManager.seekTo(duration)
                updateProgress()
            }

            progressJob?.cancel()
            progressJob = null
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Both observers use the fragment as owner.
        MusicManager.musicPlayer.isPlayingData.observe(this, ::onPlayingChanged)
        currentSound.observe(this, ::onSoundChanged)
    }

    override fun initData() {
        // Seeds the screen with the current sound before any playing-state change arrives.
        currentSound.value = MusicManager.getCurrentSound()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Makes the status bar transparent and sizes flTranslucent to its height.
        activity?.let {
            StatusBarUtils.setTransparent(it)
            ViewUtils.setHeight(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(it))
        }
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()

        mDatabind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                val maxProgress = mDatabind.seekBar.max
                val duration = MusicManager.duration
                // Maps bar position to milliseconds for the labels only, e.g. progress 50 of max
                // 100 with duration 200,000 → 100,000 → "01:40".
                val currentTime = (progress * 1.0f / maxProgress * duration).toLong()
                mViewModel.currentTime.value = formatTime(currentTime)
                mViewModel.totalTime.value = formatTime(duration)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The seek happens only on release, using the same mapping; seeking is cleared
                // afterwards so the loop resumes.
                MusicManager.seekTo(
                    (mDatabind.seekBar.progress * 1.0f / mDatabind.seekBar.max * MusicManager.duration).toLong()
                )
                seeking = false
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class ProxyClick {
        fun togglePlay() {
            // Each handler returns at once when ClickUtils.isNotFastClick() returns false.
            if (!ClickUtils.isNotFastClick()) {
                return
            }
            if (MusicManager.isMusicPlaying) {
                MusicManager.pause()
            } else {
                // When not playing, setLoop is what this button calls.
                MusicManager.setLoop()
            }
        }

        fun onPrevious() {
            if (!ClickUtils.isNotFastClick()) {
                return
            }
            // Pauses first; a false result from playFallback shows a toast instead.
            MusicManager.pause()
            if (!MusicManager.playFallback()) {
                ToastUtils.show(mActivity, "已经是第一首了")
            }
        }

        fun openRingtoneSetting() {
            if (!ClickUtils.isNotFastClick()) {
                return
            }
            val sound = currentSound.value ?: return
            // Needs both a current sound and a non-null ringUl; the page URL and title go to
            // WebViewActivity as extras under "Url" and "Title".
            val ringUrl = sound.ringUl ?: return
            val intent = Intent(mActivity, WebViewActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", ringUrl)
            bundle.putString("Title", "设置铃声")
            intent.putExtras(bundle)
            mActivity.startActivity(intent)
        }

        fun setChargeMusic() {
            if (!ClickUtils.isNotFastClick()) {
                return
            }
            val sound = currentSound.value ?: return
            // Opens a custom XPopup dialog built from the current sound.
            val pop = XPopup.Builder(mActivity).asCustom(
                MusicChargeSettingDialog(mActivity, sound) {
                }
            )
            pop.show()
        }

        fun onNext() {
            if (!ClickUtils.isNotFastClick()) {
                return
            }
            MusicManager.pause()
            // Pauses first; a false result from resumeCurrent shows a toast instead.
            if (!MusicManager.resumeCurrent()) {
                ToastUtils.show(mActivity, "已经是最后一首了")
            }
        }

        fun onClose() {
            if (!ClickUtils.isNotFastClick()) {
                return
            }
            // Closes the whole host activity.
            mActivity.finish()
        }
    }
}
