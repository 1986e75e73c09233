/*
 * Builds a tabbed pager of sound categories and speaks a stored voice clip on battery events.
 * initData asks the view model for sound types. The observer turns each returned column with a
 * non-empty targetid into a tab title and a ToolSoundTypeListFragment. The same titles and
 * fragments lists are given to the pager and indicator setup in initView, so the observer refills
 * them and then calls notifyDataSetChanged on both. The fragment is registered with EventBus only
 * while its view exists, and initView also binds MusicManager and the music service to the host
 * activity.
 */
package com.garrilix.ddsd.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.walk.BatteryChangeEvent
import com.garrilix.ddsd.databinding.ToolFragmentSoundTypeBinding
import com.garrilix.ddsd.player.music.MusicManager
import com.garrilix.ddsd.viewmodel.SoundTypeViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.bindMagicIndicator
import com.garrilix.mvvm.ext.initFragmentPager
import com.garrilix.mvvm.music.MusicServiceHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.SoundPrefs

class ToolSoundTypeFragment : BaseDbFragment<SoundTypeViewModel, ToolFragmentSoundTypeBinding>() {
    private var currentPage = 0
    /**
     * Kept index-aligned with titles: each accepted column adds one entry to both lists, so title
     * i labels page i.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String?>()

    companion object

    @SuppressLint("NotifyDataSetChanged")
    public override fun createObserver() {
        mViewModel.soundTypeResult.observe(viewLifecycleOwner) { result ->
            val cols = result.data.data.cols
            // An empty result leaves whatever tabs are already shown untouched.
            if (cols.size > 0) {
                // A recreated view gets the last result again, so the lists start empty.
                titles.clear()
                fragments.clear()
                var i = 0
                while (i < cols.size) {
                    // TextUtils.isEmpty is true for both null and "", so such columns get no tab.
                    // For example, targetids "a", "", "b" give two tabs, titled from columns 0 and
                    // 2.
                    if (!TextUtils.isEmpty(cols[i].targetid)) {
                        titles.add(cols[i].name)
                        fragments.add(
                            ToolSoundTypeListFragment.newInstance(
                                cols[i].targetid
                            )
                        )
                    }
                    i++
                }
                mDatabind.magicIndicator.navigator.notifyDataSetChanged()
                mDatabind.vpNews.adapter?.notifyDataSetChanged()
                // Keeps up to two pages on each side of the current one alive.
                mDatabind.vpNews.setOffscreenPageLimit(2)
            }
        }
    }

    override fun initData() {
        mViewModel.loadSoundTypes("0", "12")
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ClickProxy()
        // EventBus throws if the same subscriber registers twice, so this check lets initView run
        // again safely. It is paired with the unregister in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mDatabind.vpNews.initFragmentPager(
            this,
            fragments
        )
        mDatabind.magicIndicator.bindMagicIndicator(
            mDatabind.vpNews,
            titles,
            false,
            5
        ) { newState -> currentPage = newState }
        MusicManager.bindPlayer(mActivity)
        MusicServiceHelper.bindService(mActivity)
    }

    inner class ClickProxy

    /**
     * MAIN_ORDERED runs the handler on the main thread and queues it, so the posting thread is not
     * blocked by the call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBatteryChangeEvent(batteryChangeEvent: BatteryChangeEvent?) {
        // A null event is ignored, and statuses other than 2, 4 and 5 do nothing. In each handled
        // case the service player is stopped first, even if no voice is stored.
        batteryChangeEvent?.let {
            when(it.status){
                2->{
                    //充电完成的状态
                    MusicServiceHelper.player?.stop()
                    //用户数据
                    val voiceUrl =SoundPrefs.getString("BATTERY_CHARGING_FULL_VOICE")
                    // Music is paused only when a voice URL is stored, so it is never paused for a
                    // sound that is not played.
                    if (!TextUtils.isEmpty(voiceUrl)) {
                        MusicServiceHelper.player?.speak(voiceUrl)
                        MusicManager.pause()
                    }
                }
                4->{
                    //充电插上的状态
                    MusicServiceHelper.player?.stop()
                    //用户数据
                    val voiceUrl =SoundPrefs.getString("BATTERY_CHARGING_CONNECT_VOICE")
                    if (!TextUtils.isEmpty(voiceUrl)) {
                        MusicServiceHelper.player?.speak(voiceUrl)
                        MusicManager.pause()
                    }
                }
                5->{
                    //充电拔出的状态
                    MusicServiceHelper.player?.stop()
                    //用户数据
                    val voiceUrl =SoundPrefs.getString("BATTERY_CHARGING_DISCONNECT_VOICE")
                    if (!TextUtils.isEmpty(voiceUrl)) {
                        MusicServiceHelper.player?.speak(voiceUrl)
                        MusicManager.pause()
                    }
                }
            }
        }
    }

    /**
     * After this, battery events stop until a recreated view registers again in initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
