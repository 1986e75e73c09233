/*
 * Shows the user's wallet balance and a list of withdrawal rules, and drives a multi-step
 * withdrawal for the rule whose button is tapped. Tapping a rule with status 2 runs withdraw(),
 * which checks the balance and then routes to account binding, phone verification or
 * requestWithdraw(). requestWithdraw() sends step "1" first; the check result may lead to an ad or
 * a captcha before the step "2" call. Each later step arrives through a LiveData observer, an
 * EventBus subscriber, the WithdrawCallback methods or the permission result, and each one resumes
 * the chain. The fields selectedRule, selectedIndex, pendingWithdraw and withdrawType carry the
 * progress between those callbacks, so a rule must be selected before any of them runs.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.adapter.WithdrawTaskAdapter
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.WithdrawAccountDialog
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.app.App
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.event.EventConstants
import com.garrilix.common.event.WithdrawEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Status
import com.garrilix.common.network.BaseWithdrawListener
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.RouterUtils
import com.garrilix.common.utils.ScreenUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView
import com.netease.nis.captcha.Captcha
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.nis.captcha.CaptchaListener

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DensityUtils
import unnamed.Logger
import unnamed.StatusBarUtils
import unnamed.VerifyHelper
import unnamed.ViewUtils
import unnamed.WithdrawCallback
import unnamed.YiDunHelper
import unnamed.click

/**
 * 刷题-提现
 */
class UserWalletFragment : BaseVmDbFragment<UserWalletViewModel, FragmentUserWalletBinding>(), BaseWithdrawListener, WithdrawCallback {

    /**
     * The rule being withdrawn. It is set only by a status-2 click in the list, and every later
     * step (captcha id, ad count, phone flag, withdraw_id) reads it.
     */
    private var selectedRule: AnswerWithdrawBean.Result.Rule_list? = null //当前选中的规则
    /**
     * Cleared on each new withdrawal click. It becomes true once the step "1" check returns a
     * non-null result, which switches requestWithdraw to step "2" and the check observer to its
     * completion branch.
     */
    private var pendingWithdraw = false //是否已通过提现检查
    /**
     * Set before leaving the screen (for answering or after a withdrawal) so that onResume reloads
     * the data once on return.
     */
    private var needRefresh: Boolean = false
    /**
     * List position of selectedRule. It stays -1 until a rule is clicked, and it is used to update
     * the adapter item alongside selectedRule.
     */
    private var selectedIndex: Int = -1
    private val withdrawTaskAdapter by lazy { WithdrawTaskAdapter() }
    /**
     * Latest wallet data. It holds the balance, bind flags, lives and the status read by
     * navigateAnswer. It is replaced on every load result, including non-success results.
     */
    private var withdrawResult: AnswerWithdrawBean.Result? = null
    /**
     * Both popups are built lazily and reused, so their listeners read the fields' current values
     * when clicked.
     */
    private var energyOverPopup: BasePopupView? = null
    private var limitedActivityPopup: BasePopupView? = null
    private var verifyHelper: VerifyHelper? = null
    /**
     * Set by withdraw() to 1 when the amount is at least 0.3 and Alipay is unbound, or to 2 when
     * the amount is below 0.3 or Alipay is bound. It is sent as a string to the withdraw call and
     * passed to the account dialog.
     */
    private var withdrawType = -1

    companion object {
        /**
         * Log tag used by the captcha listener.
         */
        val TAG: String = UserWalletFragment::class.java.simpleName
    }

    private var adHelper: AdPresenter? = null
    /**
     * 激励广告
     */
    private fun showAdPopup() {
        // Creates the presenter on first use and then reuses it for later withdrawals.
        if (null == adHelper) {
            adHelper = AdPresenter.create(activity)
        }
        adHelper?.apply {
            // Passes EventConstants.WITHDRAW_EVENT, the same type that onUserWalletWithdrawEvent
            // checks before it resumes the withdrawal.
            requestAd(EventConstants.WITHDRAW_EVENT, "", "")
            setListener(null)
            show(1014, activity)
        }
    }

    /**
     * 提现
     */
    private fun requestWithdraw(showAd: Boolean) {
        // A captcha rule on a showAd pass stops here. After a successful captcha, the
        // captchaLiveData observer clears the flag and calls back with showAd false.
        if (showAd && selectedRule?.is_verify_captcha() == true) {
            showCaptcha()
            return
        }
        // This sends "1" until a non-null check result has come back and "2" after it.
        val step = if (pendingWithdraw) "2" else "1"
        // Example: a first click with pendingWithdraw false sends "1". After the check observer
        // sets it true, the follow-up call sends "2" with the same withdraw_id and type.
        mViewModel.withdraw(step, selectedRule?.withdraw_id.toString(), withdrawType.toString())
    }

    /**
     * 提现中间页弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showWithdrawAccountDialog(amount: String, title: String, content: String) {
        // The dialog needs a non-null activity, so without one the completed withdrawal shows no
        // dialog.
        if (activity == null) return
        val popupView = createPopupBuilder().maxWidth(ScreenUtils.getScreenWidth(context)).asCustom(
            WithdrawAccountDialog(activity!!, amount, title, content, withdrawType) {
                // Confirming in the dialog opens answering and marks the wallet for reload in
                // onResume.
                this.needRefresh = true
                this.navigateAnswer()
            },
        )
        popupView.show()
    }

    /**
     * 打开认证页面
     */
    private fun openAuthActivity() {
        try {
            // The activity class is loaded by name. If it is not found, the exception is only
            // printed and no screen opens.
            val intent = Intent(activity, Class.forName("com.garrilix.walk.auth.activity.MessageAuthActivity"))
            // Tags the intent with POSITION_WX_AUTH. onBindWxEvent accepts only BindWXEvents
            // carrying this same position.
            intent.putExtra("position", EventConstants.POSITION_WX_AUTH.toString())
            activity?.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 跳转答题
     */
    private fun navigateAnswer() {
        // Status 1 shows the limited-activity popup and stops here.
        if (checkBmStatus()) return
        // Status 2 skips the lives check. Any other status, or no data (counted as 0 lives), goes
        // through it. For example, 0 lives with status 0 shows the energy popup instead of
        // answering.
        val bmCgToStarAnswer = withdrawResult?.getBmCgStatus() == 2
        if (!bmCgToStarAnswer) {
            //检查体力
            val lives = withdrawResult?.getLives() ?: 0
            if (lives <= 0) {
                showEnergyOverDialog()
                return
            }
        }
        val isBmCgSp = withdrawResult?.getBmCgStatus() == 2 //千元百元分场
        // Status 2 opens the separate answer activity; otherwise the idiom quiz fragment is hosted
        // in a replace-fragment activity.
        if (isBmCgSp) {
            startActivity(Intent(activity, AnswerQYActivity::class.java))
        } else {
            BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(), activity) //成语答题
        }
    }

    /**
     * 千元百元分场弹窗
     */
    private fun checkBmStatus(): Boolean {
        // With no data loaded yet, the check passes and navigateAnswer continues.
        if (withdrawResult != null) {
            val bmCgStatus = withdrawResult?.getBmCgStatus() ?: 0
            if (bmCgStatus == 1) {
                showLimitedActivityDialog()
                return true
            }
        }
        return false
    }

    /**
     * 千元百元分场活动弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        // The popup is built once. Later calls only show the cached instance again.
        if (limitedActivityPopup == null && activity != null) {
            val popupView = createPopupBuilder().maxWidth(ScreenUtils.getScreenWidth(context)).asCustom(
                LimitedActivityDialog(
                    activity!!,
                    object :LimitedActivityDialog.LimitedActivityListener{
                        // The result arrives in bmConfirmLiveData. A value of "1" closes this
                        // popup, sets status 2 and calls navigateAnswer again.
                        override fun onPlayClick() {
                            //播放视频
                            mViewModel.playVideo()
                        }
                        override fun onConfirmClick() {

                        }
                        // Reads the link at click time, so it uses the most recently loaded data.
                        // An empty or null link shows a toast instead.
                        override fun onCloseClick() {
                            //规则介绍
                            val link = withdrawResult?.getCtivity_rules_link()
                            if (!TextUtils.isEmpty(link)) {
                                val intent = Intent(context, WebActivity::class.java)
                                intent.putExtras(bundleOf("web_url" to link, "web_titlebar_bg_is_alpha" to true))
                                activity?.startActivity(intent)
                            } else {
                                ToastHelper.show("暂无链接")
                            }
                        }
                    },
                ),
            )
            // Cached so that bmConfirmLiveData can dismiss the same instance.
            limitedActivityPopup = popupView
        }
        limitedActivityPopup?.show()
    }

    /**
     * 体力不足弹窗
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) return
        if (energyOverPopup == null) {
            // The popup is 40dp narrower than the screen. Its button requests lives, and
            // takeLivesLiveData dismisses this cached popup.
            val popupView = createPopupBuilder().maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(40)).asCustom(
                EnergyOverDialog(activity!!) {
                    mViewModel.takeLives()
                },
            )
            energyOverPopup = popupView
        }
        energyOverPopup?.show()
    }

    private fun initStatusBar() {
        // With a transparent status bar, the placeholder view gets the status bar height so the
        // content starts below it.
        StatusBarUtils.setTransparent(activity)
        StatusBarUtils.setLightMode(activity)
        ViewUtils.setHeight(mDatabind.flStatusBar, StatusBarUtils.getStatusBarHeight(activity))
    }

    /**
     * 校验绑定手机
     */
    private fun checkPhoneVerify() {
        // Skips the check when the view is gone, and drops calls that ClickUtils reports as too
        // fast, so repeated triggers do not stack permission requests.
        if (isViewGone()) return
        if (!ClickUtils.isNotFastClick()) {
            return
        }
        requestPhonePermission()
    }

    /**
     * 初始化易盾
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun initYiDunAuth() {
        // Registered when the view is created. Whenever its callback runs while the view is alive,
        // it opens the auth screen.
        if (activity == null) return
        YiDunHelper.getInstance().authenticate(activity!!) {
            if (!this@UserWalletFragment.isViewGone()) {
                this@UserWalletFragment.openAuthActivity()
            }
        }
    }

    //易盾验证码
    private fun showCaptcha() {
        // Marks the app as withdrawing before any check, so the flag is set even when the method
        // returns below without showing a captcha.
        App.setWithdrawing(true)
        // The listener is built once and reused. It reads selectedRule only when validation
        // completes.
        if (captchaListener == null) {
            captchaListener = object : CaptchaListener {
                override fun onClose(closeType: Captcha.CloseType) {
                    if (closeType == Captcha.CloseType.USER_CLOSE) {
                        Logger.d(TAG, "YiDunVerify onClose 用户关闭验证码 ")
                    } else if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                        Logger.d(TAG, "YiDunVerify onClose 校验通过，流程自动关闭 ")
                    } else if (closeType == Captcha.CloseType.TIP_CLOSE) {
                        Logger.d(TAG, "YiDunVerify onClose loading关闭")
                    }
                }

                override fun onError(i: Int, msg: String) {
                    Logger.d(TAG, "YiDunVerify code = $i msg = $msg")
                }

                override fun onReady() {
                    Logger.d(TAG, "YiDunVerify onReady")
                }

                override fun onValidate(result: String, validate: String, msg: String) {
                    Logger.d(TAG, "YiDunVerify result = $result validate = $validate msg = $msg")
                    // A non-empty validate token is sent with the rule's captcha id for server
                    // checking, and the result arrives in captchaLiveData. An empty token reports
                    // failure to the view model.
                    if (!TextUtils.isEmpty(validate)) {
                        Logger.d(TAG, "YiDunVerify 验证成功 ")
                        if (selectedRule != null) {
                            mViewModel.verifyCaptcha(validate, selectedRule?.getCaptcha_id() ?: "")
                        }
                    } else {
                        Logger.d(TAG, "YiDunVerify 验证失败 ")
                        mViewModel.onCaptchaFail()
                    }
                }
            }
        }
        // Without a rule or a captcha id, no captcha is shown and the withdrawal does not continue
        // from here.
        if (selectedRule == null || TextUtils.isEmpty(selectedRule?.getCaptcha_id())) return
        val captchaId = selectedRule?.getCaptcha_id()
        // The rule's verify_mode string is compared with the enum's text. Any other value,
        // including null, selects the no-sense mode.
        val isModeCaptcha = CaptchaConfiguration.ModeType.MODE_CAPTCHA.toString() == selectedRule?.getVerify_mode()
        Logger.d(TAG, "YiDunVerify captchaId = $captchaId isModeCaptcha = $isModeCaptcha")
        val configuration = CaptchaConfiguration.Builder()
            .captchaId(captchaId)
            .size("small")
            .mode(if (isModeCaptcha) CaptchaConfiguration.ModeType.MODE_CAPTCHA else CaptchaConfiguration.ModeType.MODE_INTELLIGENT_NO_SENSE)
            .listener(captchaListener)
            .timeout(10 * 1000)
            .debug(App.isDebug())
            .build(activity)
        // The configuration is rebuilt on every call, so a different rule's captcha id takes
        // effect the next time.
        Captcha.getInstance().init(configuration).validate()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //注册EventBus事件
        EventBus.getDefault().register(this)
        mDatabind.titleBar.root.setBackgroundColor(Color.WHITE)
        // Created before the list handlers can call withdraw(), which uses it for the small-amount
        // tip.
        verifyHelper = VerifyHelper(activity, this)
        initStatusBar()
        initYiDunAuth()
        initRecyclerView()
        initEvent()
    }

    /**
     * 事件
     */
    private fun initEvent() {
        mDatabind.ivBack.click {
            activity?.finish()
        }
        mDatabind.tvWithdrawDetail.click {
            RouterUtils.navigate("/b_walk_feed/NewWithDrawDataActivity")
        }
        mDatabind.tvBtnWithdraw.click {
            RouterUtils.navigate("/b_walk_feed/AtmWithDrawActivity")
        }
        // Loads the data and forces the spinner off after 4000 ms, even if no result arrives. A
        // result also turns it off in the observer.
        mDatabind.refreshLayout.setOnRefreshListener {
            loadWithdrawData()
            mDatabind.root.postDelayed({
                stopRefreshing()
            }, 4000)
        }
    }

    override fun initData() {
        // Lets the binding observe LiveData with this fragment's lifecycle.
        mDatabind.lifecycleOwner = this
        loadWithdrawData()
    }

    /**
     * 加载提现数据
     */
    private fun loadWithdrawData() {
        mViewModel.loadData()
    }

    private fun stopRefreshing() {
        // Guards the delayed call, which can run after the view is gone.
        if (isViewGone()) return
        mDatabind.refreshLayout.isRefreshing = false
    }

    /**
     * 控件绑定监听的LiveData
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun createObserver() {
        //提现数据
        mViewModel.withdrawResultLiveData.observe(this) {
            // Result state and spinner are updated before the guard, so a null or late result
            // still stops the refresh animation.
            mDatabind.setResultState(it)
            mDatabind.refreshLayout.isRefreshing = false
            if (isViewGone() || it == null) return@observe
            withdrawResult = it.data
            mDatabind.tvMoney.text = withdrawResult?.money
            when (it.status) {
                Status.SUCCESS -> {
                    val level = withdrawResult?.level_withdraw
                    mDatabind.tvTitle.text = level?.title
                    mDatabind.tvDesc.text = level?.desc
                    // For an empty or missing rule list, the rule area is hidden and the no-data
                    // text is shown. A non-success status only hides the no-data text.
                    val isRuleListEmpty = level?.rule_list.isNullOrEmpty()
                    mDatabind.flRule.visibility = if (!isRuleListEmpty) View.VISIBLE else View.GONE
                    withdrawTaskAdapter.setList(level?.rule_list)
                    mDatabind.tvNoData.visibility = if (isRuleListEmpty) View.VISIBLE else View.GONE
                }
                else -> mDatabind.tvNoData.gone()
            }
        }

        //检查+提现接口
        mViewModel.withdrawCheckLiveData.observe(this) {
            if (isViewGone()) return@observe
            // On the step "1" result, a null response leaves pendingWithdraw false, so the next
            // click starts over.
            if (!pendingWithdraw) {
                //点击提现
                pendingWithdraw = it != null
                if (it != null) {
                    //验证通过，检查是否需要看广告
                    if (selectedRule?.jlsp_num == 1) {
                        showAdPopup()
                    } else {
                        // With pendingWithdraw now true, this either shows the captcha or sends
                        // step "2".
                        requestWithdraw(true)
                    }
                }
            } else {
                //提现
                if (it != null) {
                    // On the step "2" result, the dialog shows the returned amount and tips, and
                    // the wallet reloads right away and again on resume.
                    needRefresh = true
                    //提现完成
                    showWithdrawAccountDialog(it.money ?: "", it.withdraw_tips_title ?: "", it.withdraw_tips ?: "")
                    loadWithdrawData()
                } else if (!TextUtils.isEmpty(null)) {
                    ToastHelper.show("")
                }
            }
        }


        //千元百元分场
        mViewModel.bmConfirmLiveData.observe(this) {
            // Only the value "1" counts as confirmation. Setting the status to 2 locally makes
            // navigateAnswer open the separate answer activity without reloading.
            if (!isViewGone() && TextUtils.equals(it, "1")) {
                limitedActivityPopup?.dismiss()
                withdrawResult?.setBmCgStatus(2)
                navigateAnswer()
            }
        }

        mViewModel.takeLivesLiveData.observe(this) {
            energyOverPopup?.dismiss()
            // The popup is dismissed even on a null result; only a non-null result shows the
            // success toast.
            if (it != null) ToastHelper.show("免费领能量成功")
        }

        //绑定微信
        mViewModel.bindWxLiveData.observe(this) {
            if (it) {
                ToastHelper.show("绑定微信成功")
                // Marks WeChat as bound in the local data so that a later withdraw() skips the
                // auth step. It then resumes at phone verification or the withdraw request.
                withdrawResult?.setBind_wx(true)
                val needPhone = selectedRule?.is_verify_phone() == 1
                if (needPhone) {
                    checkPhoneVerify()
                } else {
                    requestWithdraw(false)
                }
            } else {
                ToastHelper.show("绑定微信失败")
            }
        }

        //手机号验证
        mViewModel.phoneVerifyLiveData.observe(this) {
            if (isViewGone()) return@observe
            if (it) {
                // Clears the phone flag on both the adapter item and selectedRule, so later passes
                // through withdraw() and the bind callbacks skip phone verification.
                withdrawTaskAdapter.getItem(selectedIndex).set_verify_phone(0)
                selectedRule?.set_verify_phone(0)
                ToastHelper.show("手机号认证成功")
                requestWithdraw(false)
            } else {
                //手机号认证失败，去易盾授权
                YiDunHelper.getInstance().authenticate(activity!!) {
                    if (!this@UserWalletFragment.isViewGone()) {
                        this@UserWalletFragment.openAuthActivity()
                    }
                }
            }
        }

        //验证码
        mViewModel.captchaLiveData.observe(this) {
            if (isViewGone()) return@observe
            // Only an explicit true result continues. The captcha flag is cleared on the item and
            // on the rule, so requestWithdraw no longer shows the captcha for them.
            if (it.result == true) {
                withdrawTaskAdapter.getItem(selectedIndex).set_verify_captcha(false)
                selectedRule?.set_verify_captcha(false)
                val needPhone = selectedRule?.is_verify_phone() == 1
                if (needPhone) {
                    checkPhoneVerify()
                } else {
                    requestWithdraw(false)
                }
            }
        }

        //captchaErrorLiveData
        mViewModel.captchaErrorLiveData.observe(this) {
            if (isViewGone()) return@observe
            if (it != null) {
                // captcha_verify_out tears down the captcha instance; showCaptcha builds a new one
                // on its next call.
                if (it.captcha_verify_out == true) {
                    try {
                        Captcha.getInstance().destroy()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (!TextUtils.isEmpty(it.captcha_verify_out_text)) {
                    ToastHelper.show(it.captcha_verify_out_text.toString())
                }
            }
        }

    }

    override fun layoutId(): Int {
        return R.layout.fragment_user_wallet
    }

    /**
     * 初始化列表
     **/
    private fun initRecyclerView() {
        mDatabind.rvWithdraw.layoutManager = LinearLayoutManager(mDatabind.rvWithdraw.context)
        // Gives 13dp spacing between the rule items.
        mDatabind.rvWithdraw.addItemDecoration(LinearSpacingItemDecoration(DensityUtils.dp2px(13), 0, false))
        mDatabind.rvWithdraw.adapter = withdrawTaskAdapter
        // Only the status button reports clicks. Other child views and whole-row taps are ignored.
        withdrawTaskAdapter.addChildClickViewIds(R.id.stv_status_btn)
        withdrawTaskAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = withdrawTaskAdapter.getItem(position)
            if (view.id == R.id.stv_status_btn) {
                // Status 1 goes to answering and reloads on return. Status 2 starts a withdrawal.
                // Any other status does nothing.
                when (data.getWithdraw_status()) {
                    1 -> {
                        //继续答题
                        needRefresh = true
                        navigateAnswer()
                    }
                    2 -> {
                        //点击提现
                        pendingWithdraw = false
                        selectedRule = data
                        selectedIndex = position
                        withdraw()
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent?) {
        if (isViewGone()) return
        // On successful verification, the wallet reloads and the withdrawal resumes. The step sent
        // still depends on pendingWithdraw.
        if (event?.isSuccess == true) {
            loadWithdrawData()
            requestWithdraw(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserWalletWithdrawEvent(event: WithdrawEvent?) {
        // Only WITHDRAW_EVENT-type events resume the withdrawal. The ad count is cleared on both
        // the rule and the adapter item, so the check observer will not ask for the ad again.
        if (event != null && event.type == EventConstants.WITHDRAW_EVENT) {
            selectedRule?.setJlsp_num(0)
            withdrawTaskAdapter.getItem(selectedIndex).setJlsp_num(0)
            //提现接口
            requestWithdraw(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads at most once per return, then clears the flag.
        if (this.needRefresh) {
            loadWithdrawData()
            this.needRefresh = false
        }
    }

    /**
     * 绑定微信
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWxEvent(event: BindWXEvent?) {
        if (isViewGone()) return
        // The code must be non-empty and the position must equal POSITION_WX_AUTH, the value that
        // openAuthActivity sends. Events from other positions are ignored.
        if (event != null && !TextUtils.isEmpty(event.getCode()) && TextUtils.equals(event.getPosition(), EventConstants.POSITION_WX_AUTH.toString() + "")) {
            mViewModel.bindWx(event.getCode())
        }
    }

    override fun onDestroyView() {
        //注销EventBus事件
        EventBus.getDefault().unregister(this)
        // Unregisters before the base teardown. This matches the register call in initView, so a
        // recreated view can register again.
        super.onDestroyView()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1000 is the request code used in requestPhonePermission. The callback is installed
        // whatever the grant result is.
        if (requestCode == 1000) {
            // Empty imsi or muid sends the user to the auth screen; otherwise both are sent for
            // phone verification, with the answer in phoneVerifyLiveData.
            YiDunHelper.getInstance().setCallback { imsi, muid ->
                if (imsi.isNullOrEmpty() || muid.isNullOrEmpty()) {
                    //手机号认证失败，去易盾授权
                    if (!isViewGone()) {
                        openAuthActivity()
                    }
                } else {
                    if (!isViewGone()) {
                        mViewModel.verifyPhone(imsi, muid)
                    }
                }
            }
        }
    }

    override fun retry() {
        // Reloads the wallet data through the same path as pull-to-refresh.
        loadWithdrawData()
    }

    /**
     * 绑定成功
     */
    override fun onBindAlipaySuccess() {
        if (isViewGone()) return
        ToastHelper.show("绑定支付宝成功")
        // Without a selected rule, only the toast is shown. Otherwise Alipay is marked bound
        // locally and the flow resumes like the WeChat bind.
        if (selectedRule == null) return
        withdrawResult?.setBind_zfb(true)
        val needPhone = selectedRule?.is_verify_phone() == 1
        if (needPhone) {
            checkPhoneVerify()
        } else {
            requestWithdraw(false)
        }
    }

    override fun onBindAlipayFailed(errorMsg: String?) {
        if (isViewGone()) return
        // Only informs the user; the withdrawal state is left as it was.
        ToastHelper.show("绑定支付宝失败，请稍后再试！")
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun requestPhonePermission() {
        val permissionList = mutableListOf<String>()
        if (context == null) return
        var permission = Manifest.permission.READ_PHONE_STATE
        // Asks for READ_PHONE_NUMBERS on API 30 and above, and READ_PHONE_STATE below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permission = Manifest.permission.READ_PHONE_NUMBERS
        }
        try {
            if (ContextCompat.checkSelfPermission(context!!, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // If the check throws, the list stays empty and the code takes the already-granted
                // path below.
                permissionList.add(permission)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 已经全部授权走这里
        if (permissionList.isEmpty()) {
            // Permission already held, so the callback is installed here; the same logic runs in
            // onRequestPermissionsResult after a request.
            YiDunHelper.getInstance().setCallback { imsi, muid ->
                if (imsi.isNullOrEmpty() || muid.isNullOrEmpty()) {
                    //手机号认证失败，去易盾授权
                    if (!isViewGone()) {
                        openAuthActivity()
                    }
                } else {
                    if (!isViewGone()) {
                        mViewModel.verifyPhone(imsi, muid)
                    }
                }
            }
        } else {
            try {
                val permissions = permissionList.toTypedArray()
                // The result comes back in onRequestPermissionsResult under code 1000. If the
                // request throws, the auth screen opens instead.
                requestPermissions(permissions, 1000)
            } catch (e: Exception) {
                e.printStackTrace()
                openAuthActivity()
            }
        }
    }

    /**
     * Created lazily by showCaptcha and shared by every captcha shown afterwards.
     */
    private var captchaListener: CaptchaListener? = null

    /**
     * 提现
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun withdraw() {
        // Null amounts count as "0". For example, a rule of "1.0" against a balance of "0.5" shows
        // the insufficient-balance toast and stops.
        val money = (selectedRule?.getMoney() ?: "0").toFloat()
        val totalMoney = (withdrawResult?.getMoney() ?: "0").toFloat()
        if (money > totalMoney) {
            ToastHelper.show("账户余额不足\n无法提现")
            return
        }
        // These are null when no data is loaded. A null never equals false, so the unbound
        // branches below are skipped.
        val isBindWx = withdrawResult?.getBind_wx()
        val isBindAlipay = withdrawResult?.getBind_zfb()
        val amount = selectedRule?.getMoney()?.toFloat() ?: 0f
        if (activity == null) return
        // With neither account bound: an amount of 0.2 gives type 2 and the tip from verifyHelper,
        // while 0.5 gives type 1 and starts WeChat auth. Either way it returns and waits for a
        // bind callback.
        if (isBindAlipay == false && isBindWx == false) {
            //未绑定微信，未绑定支付宝
            App.setWithdrawing(true)
            if (amount < 0.3) {
                //满0.3元才可领取
                withdrawType = 2
                verifyHelper?.showTip()
            } else {
                withdrawType = 1
                mViewModel.requestWxAuth(activity!!)
            }
            return
        }
        // Alipay unbound with WeChat bound: an amount of 0.5 gives type 1 and falls through to
        // phone verification. Alipay bound gives type 2 and also falls through.
        if (isBindAlipay == false) {
            //未绑定支付宝
            if (amount < 0.3) {
                //满0.3元才可领取
                withdrawType = 2
                App.setWithdrawing(true)
                verifyHelper?.showTip()
                return
            } else {
                withdrawType = 1
                if (isBindWx == false) {
                    App.setWithdrawing(true)
                    mViewModel.requestWxAuth(activity!!)
                    return
                }
            }
        } else {
            withdrawType = 2
        }
        // Rules with is_verify_phone of 1 go through the permission and phone check. Others send
        // the step "1" request directly.
        val needPhone = selectedRule?.is_verify_phone() == 1
        if (needPhone) {
            checkPhoneVerify()
        } else {
            requestWithdraw(false)
        }
    }
}
