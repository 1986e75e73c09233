/*
 * A centered popup that shows the daily sign-in rewards in a grid, a reminder switch and a sign-in
 * button. initViews finds the entry flagged as today, copies its day number onto every entry,
 * gives the last entry itemType 1 and hands the list to the adapter. The chosen today entry is
 * kept in currentGold, which sets the button image and decides whether a tap passes that entry to
 * callback and dismisses. The close icon calls cancelCallback before dismissing.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.App
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.widget.GridSpacingItemDecoration
import com.garrilix.walk.R
import com.garrilix.walk.home.adapter.SignInTaskNewAdapter
import com.garrilix.walk.utils.ReminderSettings
import com.garrilix.walk.widget.SmallTrackSwitch
import unnamed.Analytics
import unnamed.DensityUtils

@SuppressLint("ViewConstructor")
class KNewSignInTaskDialog(
    private val activity: Activity,
    private val item: SignInDataHomeBean,
    private val callback: (SignInDataHomeBean.DailyGold?) -> Unit,
    private val cancelCallback: () -> Unit
) :
    BaseCenterPopupView(activity) {

    /**
     * Created lazily, so the adapter first exists when initViews attaches it to the list.
     */
    private val itemAdapter by lazy { SignInTaskNewAdapter() }

    /**
     * Holds the last entry with is_today set. It stays null when no entry is today, and then the
     * sign-in button ignores taps.
     */
    private var currentGold: SignInDataHomeBean.DailyGold? = null

    override fun getImplLayoutId() = R.layout.dialog_new_sign_in_task_k

    override fun initViews() {
        super.initViews()

        val sts = findViewById<SmallTrackSwitch>(R.id.reminder_sign_switch)
        sts?.apply {

            setShowText(false)

            // The initial state is set before the listener is attached, so loading the stored
            // setting does not run the handler.
            isChecked = ReminderSettings.isEnabled(activity)
            // The guard ignores callbacks whose state already equals the stored setting; the
            // handler writes the setting and then shows the stored state on the switch.
            setOnCheckedChangeListener { button, isChecked ->
                if (isChecked == ReminderSettings.isEnabled(activity)) {
                    return@setOnCheckedChangeListener
                }
                if (isChecked) {
                    // The event is logged only when the switch is turned on.
                    Analytics.getInstance().onEvent(App.instance, "homepg_signbegin_click")
                }
                ReminderSettings().setEnabled(39321, activity, isChecked)
                setChecked(ReminderSettings.isEnabled(activity))
            }
        }

        val rv = findViewById<RecyclerView>(R.id.signInRv)
        rv?.apply {
            addItemDecoration(
                GridSpacingItemDecoration(
                    4,
                    DensityUtils.dp2px(4),
                    DensityUtils.dp2px(10),
                    false
                )
            )
            adapter = itemAdapter
        }


        // With an empty list the adapter gets no data and currentGold stays null, so the plain
        // button image shows and taps do nothing.
        if (item.daily_gold.isNotEmpty()) {
            var today = 0
            // If more than one entry is flagged as today, the last one wins both today and
            // currentGold.
            item.daily_gold.forEach {
                if (it.is_today) {
                    today = it.day
                    currentGold = it
                }
            }
            // Every entry gets the same value, or 0 if no entry is today. For example, with days 1
            // to 7 and day 3 flagged, all seven entries get today = 3.
            item.daily_gold.forEach {
                it.today = today
            }

            // Only the final entry is marked this way. Indexing size - 1 is in range because of
            // the non-empty check above.
            item.daily_gold[item.daily_gold.size - 1].itemType = 1
            itemAdapter.setList(item.daily_gold) // 设置数据
        }

        findViewById<ImageView>(R.id.closeIv)?.apply {
            setOnClickListener {
                cancelCallback.invoke()
                dismiss()
            }
        }

        findViewById<ImageView>(R.id.signInBtn)?.apply {

            setAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.dialog_double_btn_anim
                )
            )
            // The ad-style image shows only when today's jlsp_num is positive. A missing entry
            // counts as 0.
            if ((currentGold?.jlsp_num ?: 0) > 0) {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn_ad)
            } else {
                setImageResource(R.mipmap.sign_in_dialog_pic_btn)

            }

            setOnClickListener {
                // The callback receives today's entry and runs before dismiss.
                if (currentGold?.is_today == true) {
                    Analytics.getInstance().onEvent(
                        activity,
                        "homepage_sign_click"
                    )
                    callback(currentGold)
                    dismiss()
                }
            }
        }

    }
}
