/*
 * Shows a list of sounds for one charging event (connect, disconnect or full charge) and lets the
 * user play, pick, reset, share or collect them. The event type comes from the fragment arguments.
 * It picks which SoundPrefs key is read and written and which list the view model loads. Tapping
 * rows drives the shared MusicManager through soundProvider, which moves the selection as the
 * player asks for neighbouring sounds. Observers then keep the rows' play and select flags in step
 * with the player and the view model.
 */
package com.garrilix.ddsd.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.common.app.App
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.ddsd.R
import com.garrilix.ddsd.databinding.ToolFragmentBatteryVoiceSettingDetailBinding
import com.garrilix.ddsd.player.music.MusicManager
import com.garrilix.ddsd.ui.adapter.ToolNewMusicAdapter
import com.garrilix.ddsd.ui.dialog.MusicChargeSettingDialog
import com.garrilix.ddsd.ui.dialog.MusicDetailMoreDialog
import com.garrilix.ddsd.viewmodel.ToolBatteryVoiceSettingDetailViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setup
import com.lxj.xpopup.XPopup
import unnamed.SoundPrefs

class ToolBatteryVoiceSettingDetailFragment : BaseDbFragment<ToolBatteryVoiceSettingDetailViewModel, ToolFragmentBatteryVoiceSettingDetailBinding>(){
    //铃声类型 1 充电连接提示音 2 充电断开提示音 3 充满电提示音

    //充电连接提示音
    private var soundType = 1

    private val soundAdapter by lazy { ToolNewMusicAdapter() }
    private val player = MusicManager

    /**
     * Row whose play flag was last changed, either by a tap or by the provider handing over to a
     * neighbouring row.
     */
    private var playingPosition = -1

    /**
     * Index of the highlighted row, or -1 when none is highlighted; the playing-state observer
     * resets it to -1 when another provider takes over the player.
     */
    private var selectedIndex = -1

    private val soundProvider: MusicManager.SoundProvider by lazy {
        object : MusicManager.SoundProvider {
            override fun getCurrentSound(): SoundTypeListBean.Result.Data.Data_2?
                {
                    // Calling this has side effects. It returns the row after the
                    // selection, clears that selection's play flag and moves the selection down
                    // one. For example, selectedIndex 2 returns data[3] and leaves selectedIndex
                    // at 3. At the last row getOrNull gives null and nothing changes.
                    return soundAdapter.data.getOrNull(selectedIndex + 1)?.also {

                        playingPosition = selectedIndex
                        soundAdapter.data[playingPosition].isPlay = false
                        selectedIndex++
                        if (!isViewGone()) {
                            selectItem(selectedIndex)
                        }
                    }
                }

            /**
             * Mirrors getCurrentSound in the other direction. For example, selectedIndex 2 returns
             * data[1] and leaves selectedIndex at 1; at the first row getOrNull(-1) gives null and
             * nothing changes.
             */
            override fun getNextSound(): SoundTypeListBean.Result.Data.Data_2?
                = soundAdapter.data.getOrNull(selectedIndex - 1)?.also {
                    playingPosition = selectedIndex
                    soundAdapter.data[playingPosition].isPlay = false
                    selectedIndex--
                    if (!isViewGone()) {
                        selectItem(selectedIndex)
                    }
                }
        }
    }

    //获取关联全局配置key
    private fun getCurrentSoundKey() = when (soundType) {
        1 -> {
            SoundPrefs.getString("BATTERY_CHARGING_CONNECT_VOICE")
        }
        2 -> {
            SoundPrefs.getString("BATTERY_CHARGING_DISCONNECT_VOICE")
        }
        else -> {
            // Any type other than 1 or 2 reads the full-charge key, whereas saveCurrentSoundKey
            // writes nothing for such a type.
            SoundPrefs.getString("BATTERY_CHARGING_FULL_VOICE")
        }
    }

    //保存关联全局配置key
    private fun saveCurrentSoundKey(soundKey: String) {
        when (soundType) {
            1 -> {
                SoundPrefs.putString("BATTERY_CHARGING_CONNECT_VOICE", soundKey)
            }
            2 -> {
                SoundPrefs.putString("BATTERY_CHARGING_DISCONNECT_VOICE", soundKey)
            }
            3 -> {
                SoundPrefs.putString("BATTERY_CHARGING_FULL_VOICE", soundKey)
            }
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        mDatabind.rvBatteryVoice.setup(LinearLayoutManager(context), soundAdapter, false)
        soundAdapter.setOnItemClickListener { adapter, view, position ->
            val model = soundAdapter.data[position]
            // Registers this fragment's provider with the shared manager on the first tap, so that
            // the manager asks this list for neighbouring sounds.
            if (soundProvider != MusicManager.getProvider()) {
                MusicManager.setProvider(soundProvider)
            }
            // A tap on the already selected row only toggles playback and redraws that one row; it
            // does not reload the sound.
            if (selectedIndex == position) {
                if (player.isMusicPlaying) {
                    player.pause()
                    soundAdapter.data[position].isPlay = false
                } else {
                    player.setLoop()
                    soundAdapter.data[position].isPlay = true
                }
                soundAdapter.notifyItemChanged(position)
            } else {
                // A tap on a different row starts its sound looping, then moves the highlight with
                // selectItem, which redraws the whole list.
                player.playSound(App.mApp, model)
                player.setLoop()
                soundAdapter.data[position].isPlay = true
                selectedIndex = position
                selectItem(selectedIndex)
            }
            playingPosition = position
        }

        soundAdapter.setOnItemChildClickListener { adapter, view, pos ->
            val model = soundAdapter.data[pos]
            when (view.id) {
                R.id.ivSetSound -> {
                    val builder = XPopup.Builder(mActivity)
                    val dialog =
                        MusicChargeSettingDialog(
                            mActivity,
                            model
                        ) { shouldSet ->
                        }
                    // The dialog's callback ignores shouldSet, so nothing in this fragment changes
                    // when the dialog closes.
                    builder.asCustom(dialog)
                    dialog.show()
                }
                R.id.ivMore -> {
                    val builder = XPopup.Builder(mActivity)
                    val dialog = MusicDetailMoreDialog(mActivity, model) { action ->
                        when (action) {
                            1 -> {
                                val chargeBuilder = XPopup.Builder(mActivity)
                                val chargeDialog =
                                    MusicChargeSettingDialog(
                                        mActivity,
                                        model
                                    ) { shouldSet ->
                                    }
                                chargeBuilder.asCustom(chargeDialog)
                                chargeDialog.show()
                            }
                            2 -> {
                                if (ClickUtils.isNotFastClick()) {
                                    // ClickHandler is an inner class, so a new instance still
                                    // opens the page from this fragment's activity.
                                    ClickHandler().openUrl(model.ringUl)
                                }
                            }


                            3 -> {
                                // This click throttle uses its own tag, separate from the one used
                                // by the open-page action.
                                if (ClickUtils.isNotFastClick("收藏按钮", 1200)) {
                                    if (model.is_store == "1") {
                                        mViewModel.cancelCollect(model)
                                    } else {
                                        mViewModel.collect(model)
                                    }
                                }
                            }
                        }
                    }
                    builder.asCustom(dialog)
                    dialog.show()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        // This observer is tied to the fragment's lifecycle, not the view's, so it reads
        // soundAdapter and selectedIndex directly.
        MusicManager.musicPlayer.isPlayingData.observe(
            this
        ) { playing ->
            soundAdapter.data.getOrNull(selectedIndex)?.let { model ->
                if (soundProvider == MusicManager.getProvider() && model == MusicManager.getCurrentSound()) {
                    // Reached only while this list owns the player and the selected row is the
                    // manager's current sound; a null value counts as not playing.
                    model.isPlay = playing == true
                    soundAdapter.notifyDataSetChanged()
                } else if (model.isSelect || model.isPlay) {
                    model.isPlay = false
                    selectItem(-1)
                    selectedIndex = -1
                }
            }
        }

        mViewModel.collectResult.observe(this) {
            if (isViewGone()) return@observe
            if (it != null) {
                // True means the sound was collected and false means it was uncollected; a null
                // result shows nothing and skips the redraw.
                if (it) ToastUtils.show("收藏成功") else ToastUtils.show("取消收藏成功");soundAdapter.notifyDataSetChanged()
            }
        }

        mViewModel.soundList.observe(viewLifecycleOwner, Observer {
            // Each sound whose audiourl matches the stored key is marked in use. setList runs only
            // inside the loop, so an empty list leaves the adapter's previous rows in place.
            for (i in 0 until it.size) {
                if (it[i].audiourl == getCurrentSoundKey()) {
                    it[i].setUse(true)
                }
                soundAdapter.setList(it)
            }
        })

    }

    override fun initData() {
        // Loads the list for whatever soundType holds when this runs.
        mViewModel.loadSounds(soundType)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ClickHandler()
        initAdapter()
        arguments?.let {
            soundType = it.getInt("TYPE")
            // TextUtils.isEmpty is true for both null and "", so a missing key also shows the
            // empty state.
            mViewModel.soundEmpty.value = TextUtils.isEmpty(getCurrentSoundKey())
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads when the list has no rows, for example after an empty or failed first load.
        if (soundAdapter.data.size <= 0) {
            mViewModel.loadSounds(soundType)
        }
    }



    inner class ClickHandler {

        @SuppressLint("NotifyDataSetChanged")
        fun resetSounds() {
            // Clears only this type's stored key and the rows' in-use marks; any sound that is
            // playing keeps playing.
            saveCurrentSoundKey("")
            mViewModel.soundEmpty.value = true
            var sounds = soundAdapter.data
            for (i in 0 until sounds.size) {
                sounds[i]?.setUse(false)
            }
            soundAdapter.notifyDataSetChanged()
        }



        fun openUrl(url:String){
            WebViewActivity.start(mActivity,url,"设置铃声",true)
        }



    }

    /**
     * The parameter shadows the field of the same name. An index of -1 or any other index out of
     * range clears every highlight and sets none.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(selectedIndex: Int) {
        val data = soundAdapter.data
        var n = 0
        val size = data.size
        while (n < size) {
            data[n].isSelect = false
            n++
        }

        data.getOrNull(selectedIndex)?.isSelect = true

        soundAdapter.notifyDataSetChanged()
    }
    override fun onDestroyView() {
        super.onDestroyView()

    }


    companion object {
        /**
         * The type travels in the arguments Bundle under "TYPE", which Android restores with the
         * fragment, and initView reads it back from there.
         */
        fun newInstance(soundType: Int): ToolBatteryVoiceSettingDetailFragment {
            val args = Bundle()
            val fragment = ToolBatteryVoiceSettingDetailFragment()
            args.putInt("TYPE", soundType)
            fragment.arguments = args
            return fragment
        }
    }
}
