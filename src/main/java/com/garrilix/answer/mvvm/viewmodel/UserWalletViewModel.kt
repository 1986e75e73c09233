/*
 * Runs the wallet's calls in viewModelScope and posts each answer to its own LiveData. The private
 * request helper turns a thrown call into an ApiResponse with code -1 and the exception message,
 * so onReply runs on every call. Both withdrawal steps share withdrawCheckLiveData, so observers
 * must track which step they asked for. The phone check and playVideo post at once without
 * touching the network.
 */
package com.garrilix.answer.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.answer.R
import com.garrilix.common.app.App
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.event.EventConstants
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Api
import com.garrilix.common.network.ApiResponse
import com.garrilix.common.network.ResultState
import kotlinx.coroutines.launch
import standin.wechat.WxAuth

/**
 * verifyCaptcha only ever posts true here; failures go to CaptchaError instead.
 */
class CaptchaResult(val result: Boolean?)

/**
 * This class always posts false in captcha_verify_out, with either the server's message or a local
 * string.
 */
class CaptchaError(val captcha_verify_out: Boolean?, val captcha_verify_out_text: String?)

/** The wallet: its page, the withdrawal (check "1", then request "2"), lives, WeChat binding, phone and captcha checks. */
class UserWalletViewModel : ViewModel() {
    val withdrawResultLiveData = MutableLiveData<ResultState<AnswerWithdrawBean.Result>?>()
    /** Both steps of a withdrawal answer here; null when refused. */
    val withdrawCheckLiveData = MutableLiveData<WithdrawResult?>()
    /**
     * Only "1" is ever posted.
     */
    val bmConfirmLiveData = MutableLiveData<String>()
    /**
     * Receives the reply's result, which is null when the call threw.
     */
    val takeLivesLiveData = MutableLiveData<Int?>()
    val bindWxLiveData = MutableLiveData<Boolean>()
    val phoneVerifyLiveData = MutableLiveData<Boolean>()
    val captchaLiveData = MutableLiveData<CaptchaResult>()
    val captchaErrorLiveData = MutableLiveData<CaptchaError?>()

    private fun <T> request(call: suspend () -> ApiResponse<T>, onReply: (ApiResponse<T>) -> Unit) {
        viewModelScope.launch {
            // Code -1 makes isSuccess false, since success means code 0; the message may be null.
            onReply(runCatching { call() }.getOrElse { e -> ApiResponse<T>().apply { code = -1; msg = e.message } })
        }
    }

    fun loadData() {
        viewModelScope.launch {
            val page = runCatching { Api.service.withdrawPage().result }
            // A page whose result is null gives an error with a null message, because no exception
            // was thrown.
            withdrawResultLiveData.value = page.getOrNull()?.let { ResultState.success(it) } ?: ResultState.error(page.exceptionOrNull()?.message)
        }
    }

    fun withdraw(step: String, withdrawId: String, type: String) = request({
        // Only the exact string "1" runs the check; any other step, not just "2", runs the
        // withdrawal with its type.
        if (step == "1") Api.service.withdrawCheck(withdrawId) else Api.service.withdraw(withdrawId, type)
    }) {
        // The toast needs a message, but the result is posted either way, null on a thrown call.
        if (!it.isSuccess) it.msg?.let(ToastHelper::show)
        withdrawCheckLiveData.value = it.result
    }

    /** The reward video is the ad service's (not rebuilt here): watching it opens the thousand-yuan round. */
    fun playVideo() {
        bmConfirmLiveData.value = "1"
    }

    fun takeLives() = request({ Api.service.takeLives() }) {
        if (!it.isSuccess) it.msg?.let(ToastHelper::show)
        takeLivesLiveData.value = it.result
    }

    /**
     * A thrown call arrives with code -1, so observers get false.
     */
    fun bindWx(code: String) = request({ Api.service.bindWx(code) }) { bindWxLiveData.value = it.isSuccess }

    /** The tokens come from the one-click phone sign-in; both present means the number is this phone's. */
    fun verifyPhone(imsi: String, muid: String) {
        // True only when both tokens are non-empty.
        phoneVerifyLiveData.value = imsi.isNotEmpty() && muid.isNotEmpty()
    }

    fun verifyCaptcha(validate: String, captchaId: String) = request({ Api.service.verifyCaptcha(validate, captchaId) }) {
        // Success and failure post to different LiveData, so a screen must observe both.
        if (it.isSuccess) captchaLiveData.value = CaptchaResult(true) else captchaErrorLiveData.value = CaptchaError(false, it.msg)
    }

    fun onCaptchaFail() {
        captchaErrorLiveData.value = CaptchaError(false, App.mApp.getString(R.string.answer_captcha_failed))
    }

    /**
     * The position is passed as the constant's decimal string, "3".
     */
    fun requestWxAuth(activity: Activity) = WxAuth.authorize(activity, EventConstants.POSITION_WX_AUTH.toString())
}
