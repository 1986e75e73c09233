/*
 * Shows one category of sounds as a pull-to-refresh, paged list and plays them through the shared
 * MusicManager. Tapping an item installs this page's soundProvider on the player, which then moves
 * selectedIndex through the list. When the provider runs out of items, it sets playNextPending and
 * loads another page, and the data observer settles that request. selectedIndex tracks the
 * highlighted item and playingIndex the item whose isPlay flag may need clearing; -1 means none
 * for both. A refresh or a battery event with status 4 can stop playback, and destroying the view
 * pauses it.
 */
package com.garrilix.ddsd.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.app.App
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.ddsd.R
import com.garrilix.ddsd.databinding.ToolFragmentSoundTypeListBinding
import com.garrilix.ddsd.player.music.MusicManager
import com.garrilix.ddsd.ui.adapter.ToolNewMusicAdapter
import com.garrilix.ddsd.ui.dialog.MusicChargeSettingDialog
import com.garrilix.ddsd.ui.dialog.MusicDetailMoreDialog
import com.garrilix.ddsd.viewmodel.SoundTypeListViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.handleListResult
import com.garrilix.mvvm.ext.setup
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ListResult

class ToolSoundTypeListFragment : BaseDbFragment<SoundTypeListViewModel, ToolFragmentSoundTypeListBinding>() {

    companion object {
        /**
         * Stores type under the "TYPE" key, which initView reads back into typeId.
         */
        fun newInstance(type: String): ToolSoundTypeListFragment {
            val arguments = Bundle()
            val fragment = ToolSoundTypeListFragment()
            arguments.putString("TYPE", type)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Kept in a field so onDestroyView can remove it, since it is attached with observeForever and
     * no lifecycle detaches it.
     */
    private var dataObserver: Observer<ListResult<SoundTypeListBean.Result.Data.Data_2>>? = null

    private val musicPlayer = MusicManager

    /**
     * Index whose isPlay flag stopPlayback and the provider clear; at -1 stopPlayback does
     * nothing.
     */
    private var playingIndex = -1

    /**
     * Highlighted item and the base the provider steps from; at -1 the first forward step lands on
     * index 0.
     */
    private var selectedIndex = -1

    /**
     * Set by hasNextSound and consumed by the next data result, so a load requested by the player
     * is handled differently from a user's load.
     */
    private var playNextPending = false

    private val soundAdapter by lazy {
        ToolNewMusicAdapter()
    }

    /**
     * Fallback when no "TYPE" argument is present.
     */
    private var typeId = "315873"

    /**
     * Opens the item's ringUl in WebViewActivity under a fixed title; a null or empty url does
     * nothing.
     */
    private fun openRingtoneSetting(item: SoundTypeListBean.Result.Data.Data_2) {
        val url = item.ringUl
        if (TextUtils.isEmpty(url)) return
        val intent = Intent(mActivity, WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("Url", url)
        bundle.putString("Title", "设置铃声")
        intent.putExtras(bundle)
        mActivity.startActivity(intent)
    }

    // Lets the music player step through this page's list and ask for more items
    private val soundProvider: MusicManager.SoundProvider by lazy {
        object : MusicManager.SoundProvider {
            /**
             * Returns the item after selectedIndex and makes it the selection, clearing the play
             * flag of the item it leaves. Example: with selectedIndex 2 in a list of 5, it returns
             * item 3, sets playingIndex to 2, clears item 2's isPlay and highlights item 3. At the
             * end of the list it returns null and changes nothing.
             */
            override fun getCurrentSound() = soundAdapter.data.getOrNull(selectedIndex + 1)?.also {
                playingIndex = selectedIndex
                soundAdapter.data.getOrNull(playingIndex)?.isPlay = false
                selectedIndex++
                if (!isViewGone()) {
                    selectItem(selectedIndex)
                }
            }

            /**
             * Steps backwards, returning the item at selectedIndex - 1. A non-null result means
             * selectedIndex is at least 1, so the direct index on the next lines stays in range.
             */
            override fun getNextSound() = soundAdapter.data.getOrNull(selectedIndex - 1)?.also {
                playingIndex = selectedIndex
                soundAdapter.data[playingIndex].isPlay = false
                selectedIndex--
                if (!isViewGone()) {
                    selectItem(selectedIndex)
                }
            }

            /**
             * Starts loading the next page and answers true at once. The real outcome is settled
             * later in the data observer through playNextPending.
             */
            override fun hasNextSound(): Boolean {
                if (isViewGone()) {
                    return false
                }
                playNextPending = true
                loadSounds(false)
                return true
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm  = mViewModel
        // A missing or null argument falls back to the same default.
        typeId = arguments?.getString("TYPE", "315873") ?: "315873"
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this@ToolSoundTypeListFragment))
            EventBus.getDefault().register(this@ToolSoundTypeListFragment)
        initAdapter()
        mDatabind.apply {
            refreshLayout.apply {
                // Pull-down requests with isRefresh true, pull-up with false.
                setOnRefreshListener { loadSounds(true) }
                setOnLoadMoreListener { loadSounds(false) }
                val header = MaterialHeader(refreshLayout.context)
                header.setShowBezierWave(true)
                header.setScrollableWhenRefreshing(true)
                header.setPrimaryColors(Color.TRANSPARENT)
                setRefreshHeader(header)
                setRefreshFooter(ClassicsFooter(refreshLayout.context))
            }
        }
    }

    private fun loadSounds(isRefresh: Boolean) {
        if (isRefresh) {
            // Schedules the header to finish, marked unsuccessful, 8000 ms from now, so the
            // spinner stops even if no result comes back.
            mDatabind.refreshLayout.finishRefresh(8000, false, null)
            // A refresh replaces the list, so playingIndex and selectedIndex would point into the
            // old data. Playback is stopped first.
            stopPlayback()
            selectedIndex = -1
        } else {
            // Same 8000 ms limit for the footer, without marking the list as having no more data.
            mDatabind.refreshLayout.finishLoadMore(8000, false, false)
        }
        mViewModel.requestSounds(isRefresh, typeId, "12")
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        mDatabind.rvSound.setup(LinearLayoutManager(context), soundAdapter, false)
        soundAdapter.setOnItemClickListener { _, _, position ->
            val item = soundAdapter.data[position]
            // The player is shared, so another page may own the provider. Taking it here makes
            // later player steps walk this list.
            if (musicPlayer.getProvider() != soundProvider) {
                musicPlayer.setProvider(soundProvider)
            }
            // Tapping the already selected item toggles between pause and setLoop instead of
            // starting the sound again.
            if (selectedIndex == position) {
                if (musicPlayer.isMusicPlaying) {
                    musicPlayer.pause()
                    soundAdapter.data[position].isPlay = false
                } else {
                    musicPlayer.setLoop()
                    soundAdapter.data[position].isPlay = true
                }
                soundAdapter.notifyItemChanged(position)
            } else {
                // A different item is started, then selected so the highlight follows it.
                musicPlayer.playSound(App.mApp,item)
                musicPlayer.setLoop()
                soundAdapter.data[position].isPlay = true
                selectedIndex = position
                selectItem(selectedIndex)
            }
            // Recorded in both branches so that stopPlayback and the provider know which isPlay
            // flag to clear.
            playingIndex = position
        }

        soundAdapter.setOnItemChildClickListener { _, view, position ->
            val item = soundAdapter.data[position]
            when (view.id) {
                R.id.ivMore -> {
                    XPopup.Builder(mActivity).asCustom(MusicDetailMoreDialog(mActivity, item) {
                        when (it) {
                            1 -> XPopup.Builder(mActivity).asCustom(MusicChargeSettingDialog(mActivity, item) { }).show()
                            2 -> {
                                // Throttled so that a double tap cannot open the web page twice.
                                if (!ClickUtils.isNotFastClick()) {
                                    return@MusicDetailMoreDialog
                                }

                                openRingtoneSetting(item)
                            }

                            3 -> {
                                // Separately keyed throttle with a 1200 ms window for the favorite
                                // toggle.
                                if (!ClickUtils.isNotFastClick("收藏按钮", 1200)) {
                                    return@MusicDetailMoreDialog
                                }
                                // An is_store value of "1" marks the item as already a favorite,
                                // so the tap removes it; any other value adds it.
                                if (item.is_store == "1") {
                                    mViewModel.cancelFavorite(item)
                                }else {
                                    mViewModel.addFavorite(item)
                                }
                            }
                        }

                    }).show()
                }

                R.id.ivSetSound -> {
                    XPopup.Builder(mActivity).asCustom(MusicChargeSettingDialog(mActivity, item) { }).show()
                }
            }
        }
    }

    /**
     * Delivered on the main thread in posting order, so adapter changes here run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBatteryChangeEvent(event: BatteryChangeEvent?) {
        if (event?.isBatteryChanging == true) {
            // Only a charging event with status 4 stops playback.
            if (event.status == 4) {
                stopPlayback()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun stopPlayback() {
        // Without a recorded index there is no flag to clear, so the player is left alone.
        if (playingIndex != -1) {
            musicPlayer.pause()

            soundAdapter.data[playingIndex].isPlay = false

            soundAdapter.notifyDataSetChanged()

            playingIndex = -1
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        // Fires on every play-state change of the shared player, including changes started by
        // other pages.
        musicPlayer.musicPlayer.isPlayingData.observe(this) { playing ->
            soundAdapter.data.getOrNull(selectedIndex)?.let {
                // The item mirrors the play state only when this page drives the player and the
                // selected item is the sound in play.
                if (soundProvider == musicPlayer.getProvider() && it == musicPlayer.getCurrentSound()) {
                    it.isPlay = playing == true
                    soundAdapter.notifyDataSetChanged()
                } else if (it.isSelect || it.isPlay) {
                    //当前播放的声音非此页面声音,清空已选中标志
                    it.isPlay = false
                    selectItem(-1)
                    selectedIndex = -1
                }
            }
        }
        dataObserver = Observer { result ->
            if (isViewGone()) {
                return@Observer
            }
            result.handleListResult(soundAdapter, mDatabind.refreshLayout)
            // A hasNextSound request is resolved here. If nothing is playing and no item follows
            // selectedIndex after loading, the list has no more items.
            if (playNextPending) {
                playNextPending = false
                // Acts only if this page still owns the player and nothing has started playing in
                // the meantime.
                if (soundProvider == musicPlayer.getProvider() && !musicPlayer.isMusicPlaying) {
                    if (soundAdapter.data.getOrNull(selectedIndex + 1) == null) {
                        ToastUtils.show(mActivity, "已经是最后一首了")
                    } else {
                        musicPlayer.resumeCurrent()
                    }
                }
            }
        }
        mViewModel.getDataResult().observeForever(dataObserver!!)

        // true shows the added message, false the removed one, and null is ignored. The whole list
        // is then redrawn.
        mViewModel.getFavoriteResult().observe(this) { status ->
            if (isViewGone() || status == null) return@observe

            if (status) {
                ToastUtils.show("收藏成功")
            } else {
                ToastUtils.show("取消收藏成功")
            }
            soundAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        loadSounds(true)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page whenever the fragment resumes with an empty list.
        if (soundAdapter.data.isEmpty()) {
            loadSounds(true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(index: Int) {
        soundAdapter.data.forEach {
            it.isSelect = false
        }
        soundAdapter.data.getOrNull(index)?.let {
            it.isSelect = true
        }
        soundAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this@ToolSoundTypeListFragment)) {
            EventBus.getDefault().unregister(this@ToolSoundTypeListFragment)
        }
        dataObserver?.let {
            // Removed by hand because it was added with observeForever.
            mViewModel.getDataResult().removeObserver(it)
        }
        // The pause is unconditional, whichever provider currently drives the player.
        musicPlayer.pause()
    }
}
