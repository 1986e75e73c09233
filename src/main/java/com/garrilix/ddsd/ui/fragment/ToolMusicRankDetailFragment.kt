/*
 * Shows one sound ranking list, plays items through the shared MusicManager singleton, and opens
 * dialogs for charge settings, more actions and the rank rules. The type and title arguments pick
 * the type id, background and rule text; initData asks the view model for sounds with that type
 * id, and the soundList observer fills the adapter. Item clicks start, pause or resume playback
 * and set the isPlay and isSelect flags through selectedPosition, while the player's isPlayingData
 * feeds onPlayStateChanged so those flags follow the real player state. soundProvider is
 * registered with MusicManager so the player's step requests move the list selection, and
 * onDestroyView unregisters it.
 */
package com.garrilix.ddsd.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.garrilix.common.app.App
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.ddsd.R
import com.garrilix.ddsd.databinding.ToolFragmentMusicRankDetailBinding
import com.garrilix.ddsd.player.music.MusicManager
import com.garrilix.ddsd.ui.adapter.ToolNewMusicAdapter
import com.garrilix.ddsd.ui.dialog.MusicChargeSettingDialog
import com.garrilix.ddsd.ui.dialog.MusicDetailMoreDialog
import com.garrilix.ddsd.ui.dialog.MusicRankDetailDialog
import com.garrilix.ddsd.viewmodel.ToolMainBannerDetailViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.lxj.xpopup.XPopup
import unnamed.ImageLoader
import unnamed.StatusBarUtils
import unnamed.ViewUtils

/**
 * 名字：排行榜详情
 */
class ToolMusicRankDetailFragment : BaseDbFragment<ToolMainBannerDetailViewModel, ToolFragmentMusicRankDetailBinding>() {


    companion object {
        /**
         * Keys "TYPE" and "TITLE" must match the ones read in initView, which falls back to
         * defaults when a key is absent.
         */
        fun newInstance(type: String, title: String): ToolMusicRankDetailFragment {
            val args = Bundle()
            val fragment = ToolMusicRankDetailFragment()
            args.putString("TYPE", type)
            args.putString("TITLE", title)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Used as is only when the fragment has no arguments; otherwise initView replaces it before
     * loading.
     */
    private var typeId = "113903"

    //使用铃声的adapter
    private val soundAdapter: ToolNewMusicAdapter by lazy { ToolNewMusicAdapter() }
    private val musicPlayer: MusicManager = MusicManager

    /**
     * Index last clicked or last left by a provider step; it is written here but the shown code
     * never reads it.
     */
    private var playingPosition = -1

    /**
     * Index into soundAdapter.data of the highlighted item, or -1 for none; each of the click
     * handler, provider steps and onPlayStateChanged reads or moves it.
     */
    private var selectedPosition = -1

    /**
     * Stays empty when the title matches none of the four known ranks, so the rules dialog then
     * shows empty text.
     */
    private var rankDescription = ""

    //播放器切换上一首/下一首时，同步列表的选中项
    private val soundProvider: MusicManager.SoundProvider by lazy {
        object : MusicManager.SoundProvider {
            override fun getCurrentSound(): SoundTypeListBean.Result.Data.Data_2? {
                // Moves forward one item: with selectedPosition 3 it returns item 4, clears isPlay
                // on item 3 and sets selectedPosition to 4; on the last item getOrNull gives null
                // and nothing changes.
                val nextSound = soundAdapter.data.getOrNull(selectedPosition + 1)
                nextSound?.let {
                    playingPosition = selectedPosition
                    soundAdapter.data[playingPosition].isPlay = false
                    selectedPosition += 1
                    // The highlight is redrawn here only while the view is still there.
                    if (!isViewGone()) {
                        selectItem(selectedPosition)
                    }
                    return it
                }
                return nextSound
            }

            override fun getNextSound(): SoundTypeListBean.Result.Data.Data_2? {
                // Moves backward one item: with selectedPosition 3 it returns item 2 and sets
                // selectedPosition to 2; at index 0 it returns null and leaves the state
                // unchanged.
                val lastSound = soundAdapter.data.getOrNull(selectedPosition - 1)
                lastSound?.let {
                    playingPosition = selectedPosition
                    soundAdapter.data[playingPosition].isPlay = false
                    selectedPosition -= 1
                    if (!isViewGone()) {
                        selectItem(selectedPosition)
                    }
                    return it
                }
                return lastSound
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        mDatabind.rvMusic.setup(
            LinearLayoutManager(context), soundAdapter, false
        )
        //播放
        soundAdapter.setOnItemClickListener { _, view, position ->
            //播放铃声
            val music = soundAdapter.data[position]
            // Compared by reference, so the provider is set again only when another screen has
            // replaced it in the singleton.
            if (soundProvider != MusicManager.getProvider()) {
                MusicManager.setProvider(soundProvider)
            }
            // Clicking the highlighted item toggles it: a playing sound is paused, a paused one is
            // resumed through setLoop without calling playSound again.
            if (selectedPosition == position) {
                if (musicPlayer.isMusicPlaying) {
                    musicPlayer.pause()
                    soundAdapter.data[position].isPlay = false
                } else {
                    musicPlayer.setLoop()
                    soundAdapter.data[position].isPlay = true
                }
                soundAdapter.notifyItemChanged(position)
            } else {
                // A different item loads and plays its sound with the application context, then
                // becomes the only selected item.
                musicPlayer.playSound(App.mApp, music)
                musicPlayer.setLoop()

                soundAdapter.data[position].isPlay = true
                selectedPosition = position
                selectItem(selectedPosition)
            }
            playingPosition = position
        }
        //铃声详情
        soundAdapter.setOnItemChildClickListener { _, view, position ->
            val music = soundAdapter.data[position]
            // Child views are told apart by id; clicks on any other child view do nothing.
            when (view.id) {

                //更多
                R.id.ivMore -> {
                    XPopup.Builder(mActivity).asCustom(
                        MusicDetailMoreDialog(mActivity, music,
                            confirmCallback = {
                                when (it) {
                                    //设置资费
                                    1 -> {
                                        XPopup.Builder(mActivity).asCustom(
                                            MusicChargeSettingDialog(
                                                mActivity, music
                                            ) {
                                            }
                                        ).show()
                                    }
                                    //打开网页
                                    2 -> {
                                        // Returns only from the dialog callback, dropping rapid
                                        // repeat clicks before the web page opens.
                                        if (!ClickUtils.isNotFastClick()) return@MusicDetailMoreDialog
                                        ProxyClick().openWebView(music.ringUl)
                                    }
                                    //收藏
                                    3 -> {
                                        // Uses its own guard key with a 1200 ms window, so collect
                                        // requests are throttled apart from other clicks.
                                        if (!ClickUtils.isNotFastClick("收藏按钮", 1200)) return@MusicDetailMoreDialog
                                        // An is_store of "1" sends an uncollect request, any other
                                        // value a collect request; the outcome arrives through
                                        // collectResult.
                                        if (music.is_store == "1") {
                                            mViewModel.unCollect(music)
                                        } else {
                                            mViewModel.collect(music)
                                        }
                                    }
                                }
                            })
                    ).show()

                }
                //设置铃声
                R.id.ivSetSound -> {
                    XPopup.Builder(mActivity).asCustom(MusicChargeSettingDialog(mActivity, music) {
                    }).show()
                }
                else -> {}
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        MusicManager.musicPlayer.isPlayingData.observe(this) { isPlaying ->
            onPlayStateChanged(isPlaying)
        }
        // True shows the collected toast, false the uncollected toast; null, or a result after the
        // view is gone, is ignored.
        mViewModel.collectResult().observe(this) { result ->
            if (!isViewGone() && result != null) {
                if (result) {
                    ToastUtils.show("收藏成功")
                } else {
                    ToastUtils.show("取消收藏成功")
                }
                soundAdapter.notifyDataSetChanged()
            }
        }
        // Replaces the whole list; selectedPosition is not reset here.
        mViewModel.soundList().observe(viewLifecycleOwner) { soundList ->
            soundAdapter.setList(soundList)
        }
    }

    private fun onPlayStateChanged(isPlaying: Boolean?) {
        // Does nothing when no item is selected, since getOrNull(-1) is null.
        val playingSound = soundAdapter.data.getOrNull(selectedPosition)
        playingSound?.let {
            // While this list's provider is active and the selected item is the sound the player
            // holds, the item mirrors the player, with a null state counting as not playing.
            if (soundProvider == MusicManager.getProvider() && playingSound == MusicManager.getCurrentSound()) {
                playingSound.isPlay = isPlaying == true
                soundAdapter.notifyDataSetChanged()
            } else {
                // Otherwise another screen has taken the player, so the stale highlight is cleared
                // and the selection is reset to -1.
                if (playingSound.isSelect || playingSound.isPlay) {
                    playingSound.isPlay = false
                    selectItem(-1)
                    selectedPosition = -1
                }
            }
        }
    }


    override fun initData() {
        // Loads with whatever typeId holds when this runs, plus a fixed second argument.
        mViewModel.loadSounds(typeId, "12")
    }


    override fun initView(savedInstanceState: Bundle?) {
        //绑定
        mDatabind.viewModel = mViewModel
        mDatabind.proxy = ProxyClick()

        arguments?.let {
            typeId = it.getString("TYPE", "315873")
            val title = it.getString("TITLE", "最热榜")
            // Each known title picks its own background image and rule text; any other title
            // leaves both unchanged.
            when (title) {
                "最热榜" -> {
                    ImageLoader.load(mActivity, R.drawable.bg_zrb, mDatabind.ivRankBg)
                    rankDescription = "综合用户所有的操作行为自动生成每周的超热铃声，每周更新！"
                }
                "人气榜" -> {
                    ImageLoader.load(mActivity, R.drawable.bg_rqb, mDatabind.ivRankBg)
                    rankDescription = "根据用户播放铃声的统计情况进行排序，每周更新！"
                }
                "最新榜" -> {
                    ImageLoader.load(mActivity, R.drawable.bg_zxb, mDatabind.ivRankBg)
                    rankDescription = "网罗当下最潮流的新歌，每周更新！"
                }
                "飙升榜" -> {
                    ImageLoader.load(mActivity, R.drawable.bg_bsb, mDatabind.ivRankBg)
                    rankDescription = "每周根据铃声火力值的涨幅进行排序，每周更新！"
                }
            }


        }

        StatusBarUtils.setTransparent(mActivity)
        // Pads the top container by the status bar height so its content is not drawn under the
        // now transparent status bar.
        ViewUtils.setTopPadding(mDatabind.flTranslucent, StatusBarUtils.getStatusBarHeight(mActivity))

        //标题栏监听
        mDatabind.titleBar.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                activity?.finish()
            }
        })

        initAdapter()

    }

    /**
     * Set as the layout's proxy variable, so its methods can be reached from data binding
     * expressions.
     */
    inner class ProxyClick {
        fun openWebView(url: String) {
            WebViewActivity.start(mActivity, url, "设置铃声", true)
        }

        fun toRuler() {
            XPopup.Builder(mActivity).asCustom(MusicRankDetailDialog(mActivity, rankDescription) {
            }).show()
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(position: Int) {
        // Clears every flag first so at most one item is selected; a position of -1 or out of
        // range leaves none selected, then the whole list is redrawn.
        soundAdapter.data.forEach { it.isSelect = false }
        soundAdapter.data.getOrNull(position)?.isSelect = true
        soundAdapter.notifyDataSetChanged()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the provider only if it is still this fragment's, so a provider set by another
        // screen stays in place and the player stops calling back into a destroyed view.
        if (MusicManager.getProvider() == soundProvider) MusicManager.setProvider(null)
    }

}
