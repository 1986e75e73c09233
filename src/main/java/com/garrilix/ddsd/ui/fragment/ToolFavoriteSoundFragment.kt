/*
 * Shows the user's favorite sounds in a list and previews them through the shared MusicManager
 * player. initData starts the load, and createObserver watches the view model's soundList and
 * favoriteResult and the player's isPlayingData to fill the list, drop removed rows and mirror the
 * play state. A row click installs soundProvider as the player's source, so the player can step
 * the selection up or down through this list. selectedPosition is the shared cursor read by the
 * provider, the play-state observer and the click handlers.
 */
package com.garrilix.ddsd.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.app.App
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.ddsd.R
import com.garrilix.ddsd.databinding.ToolFargmentFavoriteSoundBinding
import com.garrilix.ddsd.player.music.MusicManager
import com.garrilix.ddsd.ui.adapter.ToolNewMusicAdapter
import com.garrilix.ddsd.ui.dialog.MusicChargeSettingDialog
import com.garrilix.ddsd.ui.dialog.MusicDetailMoreDialog
import com.garrilix.ddsd.viewmodel.ToolFavoriteSoundViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.lxj.xpopup.XPopup

class ToolFavoriteSoundFragment :
    BaseDbFragment<ToolFavoriteSoundViewModel, ToolFargmentFavoriteSoundBinding>() {
    private val soundAdapter by lazy { ToolNewMusicAdapter() }
    private val player = MusicManager
    /**
     * Row that was playing before the last step or click; the provider and the item click set it.
     */
    private var playingIndex = -1
    /**
     * Index of the selected row, or -1 for none. The provider moves it by one, and the play-state
     * observer resets it to -1.
     */
    private var selectedPosition = -1
    /**
     * Row to remove when a cancel-favorite result arrives; it is set just before the view model
     * call.
     */
    private var favoritePosition = 0
    private val soundProvider by lazy {
        object : MusicManager.SoundProvider {
            override fun getCurrentSound(): SoundTypeListBean.Result.Data.Data_2?
                = soundAdapter.data.getOrNull(selectedPosition + 1)?.apply {
                    playingIndex = selectedPosition
                    soundAdapter.data.getOrNull(playingIndex)?.isPlay = false
                    selectedPosition += 1  // 自动前进选中位置
                    // Only the highlight depends on the view existing; the selection index moves
                    // either way.
                    if (!isViewGone()) {
                        highlightSelected(selectedPosition)
                    }
                }

            override fun getNextSound(): SoundTypeListBean.Result.Data.Data_2?
                = soundAdapter.data.getOrNull(selectedPosition - 1)?.apply {
                    playingIndex = selectedPosition
                    soundAdapter.data[playingIndex].isPlay = false
                    selectedPosition -= 1  // 自动后退选中位置
                    // 更新UI的选中状态
                    if (!isViewGone()) {
                        highlightSelected(selectedPosition)
                    }
                }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        player.musicPlayer.isPlayingData.observe(this) { isPlaying ->
            val currentPlayingPosition = selectedPosition // 需在soundProvider中维护
            // With no selection (-1) there is no row, so play-state changes are ignored.
            val currentPlayingSound = soundAdapter.data.getOrNull(currentPlayingPosition) ?: return@observe
            // 仅当音源匹配当前选中的音效时才更新UI，即当前数据源是否赋值给我
            if (soundProvider == player.getProvider() && currentPlayingSound == player.getCurrentSound()) {
                currentPlayingSound.isPlay = isPlaying == true
                soundAdapter.notifyDataSetChanged()
            } else {
                // 预览的音频切换了，当前选中的音频要置为未选中状态
                if (currentPlayingSound.isSelect || currentPlayingSound.isPlay) {
                    currentPlayingSound.isPlay = false
                    highlightSelected(-1)
                    selectedPosition = -1
                }
            }
        }
        mViewModel.favoriteResult.observe(this) { isFavorite ->
            if (isViewGone() || isFavorite == null) return@observe
            if (isFavorite) {
                // 根据按钮状态显示相应提示
                ToastUtils.show("收藏成功")
            } else {
                ToastUtils.show("取消收藏成功")
                // Only a cancel removes a row, and the removed row is the one whose menu made the
                // request.
                soundAdapter.removeAt(favoritePosition)
                // The selection follows its row; with the selected row removed, the next step plays
                // the row that took its place.
                if (favoritePosition <= selectedPosition) selectedPosition--
            }
            // Removing the last favorite falls back to the empty layout.
            if (soundAdapter.data.isEmpty()) {
                soundAdapter.setEmptyView(R.layout.tool_empty_favorite)
            }
            soundAdapter.notifyDataSetChanged()
        }
        mViewModel.soundList.observe(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                // Every loaded sound starts unplayed, unselected and unused, so flags carried by
                // earlier data don't show.
                for ((index, sound) in it.withIndex()) {
                    sound.isPlay = false
                    sound.isSelect = false
                    sound.isUse = false
                }
                soundAdapter.isUseEmpty = false
                soundAdapter.setList(it)
            } else {
                // isUseEmpty is true only for an empty list, so the empty layout never shows
                // alongside rows.
                soundAdapter.isUseEmpty = true
                soundAdapter.setList(null)
                soundAdapter.setEmptyView(R.layout.tool_empty_favorite)
            }
        }
    }

    override fun initData() {
        mViewModel.loadSounds()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        // The binding's click handler is a RingtoneLinkHandler, the same type the menu uses to
        // open links.
        mDatabind.click = RingtoneLinkHandler()
        initRecycler()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRecycler() {
        mDatabind.rvMusic.setup(
            LinearLayoutManager(context), soundAdapter, false
        )
        soundAdapter.setOnItemClickListener { _, _, position ->
            val item = soundAdapter.data[position]
            // The provider is installed before playback, so any later step the player asks for
            // comes from this list.
            if (soundProvider != player.getProvider()) {
                player.setProvider(soundProvider) // 切换数据源
            }
            // A click on the selected row toggles it: it pauses if playing, otherwise calls
            // setLoop and marks it playing. Only that row is redrawn.
            if (selectedPosition == position) {
                if (player.isMusicPlaying) {
                    player.pause()
                    soundAdapter.data[position].isPlay = false
                } else {
                    player.setLoop()
                    soundAdapter.data[position].isPlay = true
                }
                soundAdapter.notifyItemChanged(position)
            } else {
                // A new row starts playing and becomes the selection; highlightSelected clears the
                // mark on the old row.
                player.playSound(App.mApp, item)
                player.setLoop()
                soundAdapter.data[position].isPlay = true
                selectedPosition = position
                highlightSelected(position)
            }
            playingIndex = position
        }

        soundAdapter.setOnItemChildClickListener { adapter, view, position ->
            val favoritesBean = soundAdapter.data[position]
            when (view.id) {
                R.id.ivMore -> {
                    XPopup.Builder(mActivity).asCustom(
                        MusicDetailMoreDialog(
                            mActivity,
                            favoritesBean
                        ) {
                            // Menu callback codes: 1 opens the charge dialog, 2 opens the ring
                            // link and 3 toggles the favorite.
                            when (it) {
                                1 -> { // 设置收费
                                    XPopup.Builder(mActivity).asCustom(
                                        MusicChargeSettingDialog(
                                            mActivity,
                                            favoritesBean
                                        ) {

                                        }
                                    ).show()
                                }

                                2 -> { //进入链接
                                    if (ClickUtils.isNotFastClick()) RingtoneLinkHandler().openRingtoneUrl(
                                        favoritesBean.ringUl
                                    )
                                }

                                3 -> { // 移除收藏
                                    // Throttled under its own key with a 1200 window, so repeated
                                    // taps send one favorite request.
                                    if (ClickUtils.isNotFastClick("收藏按钮", 1200)) {
                                        // Saved before the request so the favoriteResult observer
                                        // knows which row to remove.
                                        favoritePosition = position
                                        if (favoritesBean.is_store == "1") { // 已收藏则移除
                                            mViewModel.cancelFavorite(favoritesBean)
                                        } else { // 未收藏则添加
                                            mViewModel.addFavorite(favoritesBean)
                                        }
                                    }
                                }
                            }
                        }
                    ).show()
                }

                // Opens the same charge dialog as menu code 1, straight from the row.
                R.id.ivSetSound -> { // 设置
                    XPopup.Builder(mActivity).asCustom(
                        MusicChargeSettingDialog(
                            mActivity,
                            favoritesBean
                        ) {

                        }
                    ).show()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun highlightSelected(position: Int) {
        // 重置所有选中状态
        soundAdapter.data.forEachIndexed { index, _ ->
            soundAdapter.data[index].isSelect = false
        }
        // 设置当前选中项
        soundAdapter.data.getOrNull(position)?.apply {
            isSelect = true
        }
        soundAdapter.notifyDataSetChanged()
    }

    inner class RingtoneLinkHandler {
        /**
         * Opens the url in WebViewActivity with a fixed title and a true flag, using the
         * fragment's activity.
         */
        fun openRingtoneUrl(url: String) {
            WebViewActivity.start(
                this@ToolFavoriteSoundFragment.mActivity,
                url,
                "设置铃声",
                true
            )
        }
    }
}
