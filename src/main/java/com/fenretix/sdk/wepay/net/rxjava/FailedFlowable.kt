/*
 * Runs on the observing thread, so its dialog and toast calls depend on the main-thread observeOn
 * that callers use. Subclasses can hook onFlowError, which always runs last.
 */
package com.fenretix.sdk.wepay.net.rxjava

import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.ToastUtil
import io.reactivex.functions.Consumer
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Error consumer of the wallet API calls: hides the screen's loading dialog, shows the error (the
 * cause the wallet API gave, if any) and hands its message on.
 */
open class FailedFlowable(private val activity: BaseActivity, private val onError: ((String?) -> Unit)? = null) : Consumer<Throwable> {

    open fun onFlowError() {}

    override fun accept(t: Throwable) {
        activity.hideLoadingDialog()
        // A refused request carries its cause in the body.
        val cause = (t as? HttpException)?.response()?.errorBody()?.string()?.let { runCatching { JSONObject(it).optString("cause") }.getOrNull() }
        val message = if (cause.isNullOrEmpty()) "网络异常,请稍后重试" else cause
        ToastUtil.showToast(activity, message)
        // The lambda receives the Throwable's message, not the cause shown in the toast.
        onError?.invoke(t.message)
        onFlowError()
    }
}
