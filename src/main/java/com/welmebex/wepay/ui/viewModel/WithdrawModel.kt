/*
 * Drives the withdraw screen. The user enters an amount in yuan, and sure checks it, asks the
 * server for a withdrawal token and hands that token to the WalletPay SDK to complete the payment.
 * The SDK callback is registered before the request is sent, so the outcome of evoke arrives there
 * and closes the screen on PROCESS or SUCCESS. The loading dialog is shown before the request and
 * hidden on both network outcomes. withdrawAll fills the amount from the balance held by
 * WeiPayManager, turning it back into yuan.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View

import androidx.databinding.ObservableField

import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.valdelor.module_base.app.BaseApplication
import com.valdelor.module_base.net_utils.BaseNetCallback
import com.valdelor.module_base.net_utils.NewBaseData
import com.welmebex.wepay.net.bean.WithdrawInfo
import com.welmebex.wepay.ui.activity.WeiWithdrawActivity
import com.welmebex.wepay.utlis.WeiPayManager

import java.math.BigDecimal

import app.net.AppLogger2
import app.net.ApiClient
import app.net.StringUtils3
import app.net.ToastUtils

class WithdrawModel(private val mActivity: WeiWithdrawActivity,title:String) : BaseVM(title) {

    val amount = ObservableField("")
    /**
     * 关闭 activity
     */
    override fun back(view: View) {
        mActivity.finish()
    }

    fun sure(view: View) {
        // The BigDecimal constructor throws on blank or non-numeric text, and longValueExact
        // throws when the fen value has a fractional part or does not fit a Long. For example,
        // "0.001" becomes 0.1 fen and stops here, before the dialog or the SDK are touched.
        if (runCatching { BigDecimal("${amount.get()}").multiply(BigDecimal(100)).longValueExact() }.isFailure) {
            ToastUtils.showToast("提现失败")
            return
        }
        mActivity.showLoadingDialog()
        // The shared instance is initialised and given its callback on each tap, and the same
        // instance is used for evoke below.
        val instance = WalletPay.getInstance().also {
            it.init(mActivity)
            it.setWalletPayCallback { source, status, errorMessage ->
                when (status) {
                    "PROCESS","SUCCESS" -> {
                        ToastUtils.showToast("提现成功")
                        mActivity.finish()
                        it.releaseActivity()
                    }
                    else -> {
                        ToastUtils.showToast("提现失败")
                        AppLogger2.logDebug("提现失败：" + status + ",msg:" + errorMessage)
                    }

                }
            }
        }
        addDisposable(
            ApiClient.getInstance().withdraw(
                HashMap<String, String>().apply {
                    // The field text is read as yuan and sent to the server in fen, as a whole
                    // number. For example, "12.34" times 100 gives 1234. A blank or non-numeric
                    // field, or more than two decimals such as "1.234", was refused above.
                    val decimal1 = BigDecimal("${amount.get()}")
                    val decimal2 = BigDecimal(100)
                    val multiply = decimal1.multiply(decimal2)
                    put(
                        "money",StringUtils3.newBuilder("").append(multiply.longValueExact()).toString())
                    put("userUid", BaseApplication.getInstance().userInfoBean.user_uid)
                    put(
                        "walletId", WeiPayManager.getInstance().weiWalletAccountInfo.walletId
                    )
                }).subscribeWith(object : BaseNetCallback<WithdrawInfo>(
                WithdrawInfo::class.java
            ) {
                override fun onSuccess(t: NewBaseData<WithdrawInfo>?) {
                    mActivity.hideLoadingDialog()
                    // evoke needs the token carried in data. A response without data only shows
                    // the failure toast, and the SDK is never invoked.
                    if (t!!.data != null) {
                        // Uses the WITHHOLDING auth type with the current account's merchant and
                        // wallet ids, and the result is reported through the callback set above.
                        instance.evoke(
                            WeiPayManager.getInstance().weiWalletAccountInfo.merchantId,
                            WeiPayManager.getInstance().weiWalletAccountInfo.walletId,
                            t.data.token,
                            AuthType.WITHHOLDING.name,)

                    }else{
                        ToastUtils.showToast("提现失败")
                    }
                }

                override fun onError(code: Int, message: String?) {
                    // Keeps the base error handling, then closes the dialog. The screen stays open
                    // so the user can try again.
                    super.onError(code, message)
                    mActivity.hideLoadingDialog()
                }
            })
        )
    }

    fun withdrawAll(view: View) {
        var balance = WeiPayManager.getInstance().weiWalletAccountInfo.balance
        // An empty balance is treated as zero so that the BigDecimal constructor does not throw.
        if (balance.isEmpty()) {
            balance = "0"
        }
        val decimal1 = BigDecimal(balance)
        val decimal2 = BigDecimal(100)
        // Dividing by 100 always terminates, so no rounding mode is needed. The result is the yuan
        // value that sure multiplies back to fen: for example "1234" becomes 12.34, and "5"
        // becomes 0.05.
        val divide = decimal1.divide(decimal2)
        amount.set(divide.toString())
    }

}
