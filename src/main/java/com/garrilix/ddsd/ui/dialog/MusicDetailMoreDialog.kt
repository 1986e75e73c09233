/*
 * Bottom sheet of actions for one sound. It shows the title, a singer-title line and the cover
 * image, and it marks the favorite row as liked when is_store is "1". Each of the three rows
 * reports a fixed code to confirmCallback and then dismisses: 1 for llSetSound, 2 for llSetRing
 * and 3 for llSetFavorite.
 */
package com.garrilix.ddsd.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.ddsd.R
import com.lxj.xpopup.core.BottomPopupView
import unnamed.ImageLoader

@SuppressLint("ViewConstructor")
class MusicDetailMoreDialog(
    context: Context,
    private val soundData: SoundTypeListBean.Result.Data.Data_2,
    private val confirmCallback: Function1<Int, Unit>
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_music_detail_more

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = soundData.title
        findViewById<TextView>(
            R.id.tvContent
        ).text = "${soundData.singer}-${soundData.title}"
        ImageLoader.load(
            context, soundData.imgurl, findViewById(R.id.ivPic)
        )

        // Any other is_store value leaves the favorite icon and text as the layout defines them.
        if (soundData.is_store == "1") {
            ImageLoader.load(
                context, R.drawable.ic_icon_yxh_selected, findViewById(R.id.ivFavorite)
            )
            findViewById<TextView>(R.id.tvFavorite).text = "已喜欢"
        }

        findViewById<LinearLayout>(R.id.llSetSound).setOnClickListener {
            onSetSoundClicked(it)
        }

        findViewById<LinearLayout>(R.id.llSetRing).setOnClickListener {
            onSetRingClicked(it)
        }

        findViewById<LinearLayout>(R.id.llSetFavorite).setOnClickListener {
            onSetFavoriteClicked(it)
        }
    }

    /**
     * The callback runs before dismiss, so the caller acts on the code while the sheet is still
     * showing.
     */
    private fun onSetFavoriteClicked(it: View) {
        confirmCallback.invoke(3)
        dismiss()
    }

    private fun onSetRingClicked(it: View) {
        confirmCallback.invoke(2)
        dismiss()
    }

    private fun onSetSoundClicked(it: View) {
        confirmCallback.invoke(1)
        dismiss()
    }


}
