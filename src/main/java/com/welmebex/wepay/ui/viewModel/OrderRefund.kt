/*
 * Sends a refund request for an earlier payment, identified by the serial number and amount the
 * user typed. refund shows the loading dialog first, builds the request map and converts the yuan
 * amount to cents. It then posts the request on an IO thread and handles the reply on the main
 * thread.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View

import androidx.databinding.ObservableField

import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.welmebex.wepay.ui.activity.OrderRefundActivity
import com.fenretix.sdk.wepay.utlis.ToastUtil

import io.reactivex.android.schedulers.AndroidSchedulers

import java.math.BigDecimal
import java.util.HashMap

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class OrderRefund(private val mActivity: OrderRefundActivity) {

    /**
     * Has no initial value; if it is never set, get() returns null and the request carries the
     * text "null".
     */
    val oriSerialNumber = ObservableField<String>()
    val amount = ObservableField<String>("")


    fun refund(view: View) {
        // Shown before anything can fail, which is why the amount parse exit below has to hide it
        // itself.
        mActivity.showLoadingDialog()
        val api = RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
        val refundMap = HashMap<String, String>()
        refundMap["version"] = "3.0"
        refundMap["merchantId"] = Constants.merchantId
        refundMap["oriSerialNumber"] = oriSerialNumber.get().toString()
        refundMap["remark"] = ""
        refundMap["requestId"] = "" + System.currentTimeMillis()
        // Yuan text to cents, truncated past two decimals: "5.5" gives 550. Text that is not a
        // number closes the loading dialog and sends no refund.
        try {
            refundMap["amount"] = BigDecimal(amount.get().toString()).multiply(BigDecimal(100)).toInt().toString()
        } catch (e: NumberFormatException) {
            mActivity.hideLoadingDialog()
            ToastUtil.showToast(mActivity.applicationContext, "金额格式错误")
            return
        }
        refundMap["notifyUrl"] = Constants.BASE_URL + Constants.onlinePayRefundNotify
        api.onlinePayRefundOrder(refundMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<Any> {
                    override fun accept(t: Any?) {
                        mActivity.hideLoadingDialog()
                        ToastUtil.showToast(mActivity.applicationContext, "退款成功")
                    }
                },
                FailedFlowable(mActivity)
            )
    }

}
