package com.fenretix.sdk.wepay.net.rxjava

import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.ToastUtil
import io.reactivex.functions.Consumer

/**
 * Error consumer of the wallet API calls: hides the screen's loading dialog, shows the error and
 * hands its message on.
 */
open class FailedFlowable(private val activity: BaseActivity, private val onError: ((String?) -> Unit)? = null) : Consumer<Throwable> {

    open fun onFlowError() {}

    override fun accept(t: Throwable) {
        activity.hideLoadingDialog()
        val message = if (t is retrofit2.HttpException) "网络异常(" + t.code() + ")" else "网络异常,请稍后重试"
        ToastUtil.showToast(activity, message)
        onError?.invoke(t.message)
        onFlowError()
    }
}
