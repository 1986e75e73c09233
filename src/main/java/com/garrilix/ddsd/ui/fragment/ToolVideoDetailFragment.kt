/*
 * Plays one video as a page of the vertical pager, with its title, cover and favourite label. The
 * page's data arrives through arguments in onCreate, and BaseDbFragment calls initView only after
 * that, so the data is in place when the player is built. The player lives only as long as the
 * view: it is created in initView, plays on resume, pauses on pause and is released in
 * onDestroyView. Favouring goes through ToolVideoPageViewModel, which changes the same data object
 * before it posts, so the label can be redrawn from that object.
 */
package com.garrilix.ddsd.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garrilix.common.model.callshow.VideoTypeListBean.Result.Data.Data_2
import com.garrilix.common.utils.ToastUtils
import com.garrilix.ddsd.R
import com.garrilix.ddsd.databinding.ToolFragmentVideoDetailBinding
import com.garrilix.ddsd.player.video.PlayerConfig
import com.garrilix.ddsd.player.video.VideoPlayer
import com.garrilix.ddsd.viewmodel.ToolVideoPageViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.google.android.exoplayer2.Player
import unnamed.ImageLoader
import unnamed.SoundPrefs

/** One page of the video pager: plays its video, sets it as the charging animation, favours it. */
class ToolVideoDetailFragment : BaseDbFragment<ToolVideoPageViewModel, ToolFragmentVideoDetailBinding>() {

    private var position = 0
    /**
     * This is set in onCreate from the arguments; if it were read before then, Kotlin would throw.
     */
    private lateinit var data: Data_2
    /**
     * newInstance sets this only as a field, so a page that the system rebuilds starts again from
     * a default PlayerConfig.
     */
    private var playerConfig = PlayerConfig()
    private var autoPlay = true
    private var player: VideoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            position = getInt("position")
            // The data was stored as a Serializable by bundleOf in newInstance, so the cast gets
            // back the same type.
            data = getSerializable("data") as Data_2
            autoPlay = getBoolean("autoPlay")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ClickProxy()
        mDatabind.tvTitle.text = data.title
        ImageLoader.load(mActivity, data.imgurl, mDatabind.ivCover)
        showFavorite()
        player = VideoPlayer.create(mActivity).apply {
            // A config without a cache directory, the default one included, is not applied.
            if (playerConfig.cacheDir != null) setConfig(playerConfig)
            // A single video loops for as long as the page keeps playing.
            repeatMode = Player.REPEAT_MODE_ONE
            setVideoSurfaceView(mDatabind.videoView)
            addListener(object : Player.Listener {
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    // The cover hides the surface until playback first starts, and it is never
                    // shown again after that.
                    if (isPlaying) mDatabind.ivCover.visibility = View.GONE
                }
            })
            setDataSource(data.videourl)
            prepare()
        }
        mDatabind.root.setOnClickListener {
            // A tap anywhere on the page toggles between pause and play. After the view has been
            // destroyed, player is null and the tap does nothing.
            player?.let { if (it.isPlaying) it.pause() else it.play() }
        }
    }

    override fun createObserver() {
        mViewModel.favorite.observe(viewLifecycleOwner) {
            // The view model has already changed data.is_store before posting, so showFavorite
            // reads the new state.
            ToastUtils.show(getString(if (it) R.string.tool_favorite_done else R.string.tool_favorite_cancelled))
            showFavorite()
        }
    }

    private fun showFavorite() {
        // An is_store of "1" means favourited, and any other value, null included, shows the plain
        // favourite label.
        mDatabind.tvFavorite.setText(if (data.is_store == "1") R.string.tool_favorited else R.string.tool_favorite)
    }

    override fun onResume() {
        super.onResume()
        // ViewPager2 resumes only the page on screen, so only that page plays. With autoPlay
        // false, nothing plays until the user taps.
        if (autoPlay) player?.play()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is tied to this view's surface, so it is released together with the view.
        // Setting it to null turns any later resume, pause or tap into a no-op.
        player?.release()
        player = null
    }

    inner class ClickProxy {
        fun setChargeAnim() {
            // Stores the video's URL, and ToolChargeVideoFragment treats any non-empty value as an
            // animation that is set.
            SoundPrefs.putString("KEY_BATTERY_CHARGE_ANIM_FILE", data.videourl)
            ToastUtils.show(getString(R.string.tool_charge_anim_set))
        }

        fun toggleFavorite() {
            mViewModel.toggleFavorite(data)
        }
    }

    companion object {
        fun newInstance(position: Int, data: Data_2, playerConfig: PlayerConfig, autoPlay: Boolean): Fragment =
            ToolVideoDetailFragment().apply {
                // Arguments, so that a page the system recreates gets them again in onCreate.
                arguments = bundleOf("position" to position, "data" to data, "autoPlay" to autoPlay)
                // playerConfig is not written into the arguments, unlike the three values above.
                this.playerConfig = playerConfig
            }
    }
}
