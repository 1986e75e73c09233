// Stand-in for the NetEase YiDun captcha SDK (com.netease.nis:captcha is not served): every check passes with a fixed token.
package com.netease.nis.captcha

import android.content.Context

interface CaptchaListener {
    fun onReady()
    fun onValidate(result: String, validate: String, msg: String)
    fun onError(code: Int, msg: String)
    fun onClose(closeType: Captcha.CloseType)
}

class CaptchaConfiguration private constructor(val captchaId: String?, val listener: CaptchaListener?) {
    enum class ModeType { MODE_CAPTCHA, MODE_INTELLIGENT_NO_SENSE }

    class Builder {
        private var captchaId: String? = null
        private var listener: CaptchaListener? = null

        fun captchaId(id: String?) = apply { captchaId = id }
        /**
         * Size, mode, timeout and debug are dropped, as is the context given to build, so only the
         * id and listener reach the configuration, whereas the SDK applies these settings.
         */
        fun size(size: String) = this
        fun mode(mode: ModeType) = this
        fun listener(listener: CaptchaListener?) = apply { this.listener = listener }
        fun timeout(ms: Int) = this
        fun debug(debug: Boolean) = this
        fun build(context: Context?) = CaptchaConfiguration(captchaId, listener)
    }
}

class Captcha private constructor() {
    enum class CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private var configuration: CaptchaConfiguration? = null

    fun init(configuration: CaptchaConfiguration) = apply { this.configuration = configuration }

    fun validate() {
        val listener = configuration?.listener ?: return
        listener.onReady()
        listener.onValidate("true", VALIDATE, "")
        listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE)
    }

    fun destroy() {
        configuration = null
    }

    companion object {
        const val VALIDATE = "standin-validate"
        private val instance = Captcha()
        fun getInstance() = instance
    }
}
