/*
 * Creates a transfer order from the typed amount and target wallet, then hands the returned token
 * to the WalletPay SDK, whose callback reports the result. isClick is true while an order or
 * payment is in progress and is cleared on every outcome.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import androidx.databinding.ObservableField
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.utlis.ToastUtil
import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.net.api.WepayApi
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.ui.activity.TransferActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal

/**
 * Transfers the entered amount (yuan) to another wallet: the order is created, then paid in the
 * wallet SDK.
 */
class TransferModel(private val mActivity: TransferActivity) {
    val amount = ObservableField("")
    val targetWalletId = ObservableField("")
    /**
     * Set when the button is tapped; cleared by the SDK callback, by a rejected amount, or by a
     * failed order request.
     */
    val isClick = ObservableField(false)

    fun sure(view: View) {
        val walletPay = WalletPay.getInstance()
        walletPay.init(mActivity)
        // Registered before the order request, so the callback is already in place when evoke
        // runs. The status arrives as a string and is compared with the Status enum names.
        walletPay.setWalletPayCallback { _, status, errorMessage ->
            isClick.set(false)
            when (status) {
                Status.SUCCESS.name -> {
                    ToastUtil.showToast(mActivity.applicationContext, "转账成功")
                    mActivity.finish()
                }
                Status.CANCEL.name -> ToastUtil.showToast(mActivity.applicationContext, "取消转账")
                else -> ToastUtil.showToast(mActivity.applicationContext, "转账失败，原因$errorMessage")
            }
        }
        isClick.set(true)
        mActivity.showLoadingDialog()
        val map = HashMap<String, String>()
        map["version"] = "3.0"
        map["requestId"] = "" + System.currentTimeMillis()
        map["merchantId"] = Constants.merchantId
        map["walletId"] = Constants.walletId
        map["targetWalletId"] = targetWalletId.get().toString()
        try {
            // Converts yuan to hundredths with BigDecimal: "12.34" gives 1234, and toInt drops any
            // further digits, so "12.345" gives 1234. An empty or non-numeric field throws and
            // stops before any request is sent.
            map["amount"] = "" + BigDecimal(amount.get().toString()).multiply(BigDecimal(100)).toInt()
        } catch (e: NumberFormatException) {
            mActivity.hideLoadingDialog()
            isClick.set(false)
            ToastUtil.showToast(mActivity.applicationContext, "金额格式错误")
            return
        }
        // The order is created on an io thread; the token is used on the main thread.
        RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java).transferCreate(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<ResponseBean.Token> {
                mActivity.hideLoadingDialog()
                walletPay.evoke(Constants.merchantId, Constants.walletId, it.token, AuthType.TRANSFER.name)
            }, object : FailedFlowable(mActivity) {
                // evoke is never reached on this path, so isClick has to be cleared here.
                override fun onFlowError() {
                    isClick.set(false)
                }
            })
    }
}
