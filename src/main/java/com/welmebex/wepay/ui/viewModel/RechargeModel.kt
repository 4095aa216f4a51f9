/*
 * Backs the recharge screen. The constructor fills balance from the wallet account, and sure runs
 * the recharge in two steps. First, requestRecharge is sent with the amount scaled by 100. Then
 * the returned token is passed to WalletPay.evoke, whose callback decides the outcome. The
 * callback is registered before the request, so it is in place when evoke reports. The loading
 * dialog covers only the server request.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import androidx.databinding.ObservableField
import app.net.ApiClient
import app.net.AppLogger2
import io.reactivex.disposables.Disposable
import app.net.ToastUtils
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.valdelor.module_base.app.BaseApplication
import com.valdelor.module_base.net_utils.BaseNetCallback
import com.valdelor.module_base.net_utils.NewBaseData
import com.welmebex.wepay.net.api.WepayApi
import com.welmebex.wepay.net.bean.RechargeInfo
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.welmebex.wepay.ui.activity.WeiRechargeActivity
import com.welmebex.wepay.utlis.WeiPayManager
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.HashMap

class RechargeModel(private val mActivity: WeiRechargeActivity, title: String) : BaseVM(title) {
    /**
     * Holds the typed amount as text, which sure parses directly.
     */
    val amount: ObservableField<String> = ObservableField("")
    val isClick: ObservableField<Boolean> = ObservableField(false)
    val balance: ObservableField<String> = ObservableField("")

    private fun queryResult(map: HashMap<String, String>) {
        // The service is created but no request is sent
        val mApiService = RetrofitClient.getInstance().create(
            mActivity.applicationContext,
            WepayApi::class.java
        )
    }

    init {
        // The stored balance is a whole number scaled by 100 and shown with two decimals: "12345"
        // shows 123.45, and a missing or non-numeric value falls back to 0 and shows 0.00.
        balance.set("当前余额:" + DecimalFormat("0.00").format(
            BigDecimal(
                ((WeiPayManager.getInstance().getWeiWalletAccountInfo().balance.toLongOrNull() ?: 0L) / 100.0)
            )
        ) + "元")
    }

    override fun back(view: View) {
        mActivity.finish()
    }

    fun sure(view: View) {
        mActivity.showLoadingDialog()
        val walletPay = WalletPay.getInstance()
        // WalletPay is a shared instance. It is initialised with this activity on every tap and
        // released only after a successful result.
        walletPay.init(mActivity)
        walletPay.setWalletPayCallback(object : WalletPay.WalletPayCallback {
            override fun callback(source: String?, status: String?, errorMessage: String?) {
                // PROCESS counts as success alongside SUCCESS, so a pending payment also closes
                // the screen. Any other status, including null, keeps the screen open.
                if (status != null && (status == "SUCCESS" || status == "PROCESS")) {
                    mActivity.finish()
                    ToastUtils.showToast("充值成功")
                    walletPay.releaseActivity()
                } else {
                    if (errorMessage != null) {
                        ToastUtils.showToast(errorMessage)
                    } else {
                        ToastUtils.showToast("充值失败")
                    }
                    AppLogger2.logDebug("充值失败：$status,msg:$errorMessage")
                }
            }
        })
        val map = HashMap<String, String>()
        // The amount is scaled by 100 and truncated: "12.34" sends 1234 and "12.345" also sends
        // 1234. An empty or non-numeric amount throws here, before any request.
        map["money"] = "" + amount.get().toString().toBigDecimal().multiply(BigDecimal(100)).toInt()
        map["userUid"] = BaseApplication.getInstance().getUserInfoBean().user_uid
        map["walletId"] = WeiPayManager.getInstance().getWeiWalletAccountInfo().walletId
        addDisposable(ApiClient.getInstance().requestRecharge(map)
            .subscribeWith(object : BaseNetCallback<RechargeInfo>(RechargeInfo::class.java) {
                override fun onSuccess(t: NewBaseData<RechargeInfo>?) {
                    mActivity.hideLoadingDialog()
                    if (t == null) {
                        throw NullPointerException()
                    }
                    // Without data there is no token for evoke, so the flow ends with a failure
                    // toast.
                    if (t.data != null) {
                        walletPay.evoke(
                            WeiPayManager.getInstance()
                                .getWeiWalletAccountInfo().merchantId, WeiPayManager.getInstance()
                                .getWeiWalletAccountInfo().walletId, t.data!!.token,
                            AuthType.RECHARGE.name
                        )
                    } else {
                        ToastUtils.showToast("充值失败")
                    }
                }

                override fun onError(code: Int, message: String?) {
                    super.onError(code, message)
                    mActivity.hideLoadingDialog()
                }
            }) as Disposable)
    }
}
