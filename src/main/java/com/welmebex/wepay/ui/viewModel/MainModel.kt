/*
 * Backs the wallet home screen. It holds the displayed balance and a shared WalletPay instance,
 * and routes taps to other screens. Card management and security settings both follow the same
 * flow: request a token for a business type, then pass that token and the matching auth type name
 * to walletPay.evoke. walletQuery refreshes the cached account info in WeiPayManager, then formats
 * the balance into amount. withdraw reads amount later, so its value depends on whether
 * walletQuery has already finished.
 */
package com.welmebex.wepay.ui.viewModel

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import app.net.ApiClient
import app.net.StringUtils3
import app.net.ToastUtils
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.valdelor.module_base.app.BaseApplication
import com.valdelor.module_base.net_utils.BaseNetCallback
import com.valdelor.module_base.net_utils.NewBaseData
import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.net.bean.OpenAccountInfo
import com.welmebex.wepay.net.bean.TokenInfo
import com.welmebex.wepay.ui.activity.AccountActivity
import com.welmebex.wepay.ui.activity.BillActivity
import com.welmebex.wepay.ui.activity.RedPacketsActivity
import com.welmebex.wepay.ui.activity.WeiRechargeActivity
import com.welmebex.wepay.ui.activity.WeiWalletMainActivity
import com.welmebex.wepay.ui.activity.WeiWithdrawActivity
import com.welmebex.wepay.utlis.WeiPayManager
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.HashMap

/**
 * Only title is passed to BaseVM; mActivity is kept for dialogs, navigation and SDK calls.
 */
class MainModel(
    private val mActivity: WeiWalletMainActivity //上下文
    ,
    title: String,
    walletId: String?,
    name: String?
) : BaseVM(title) {
    //余额
    val amount = ObservableField("")
    /**
     * Assigned in the init block at the end of the class, which runs during construction, before
     * any method can use it.
     */
    private val walletPay: WalletPay

    //账户
    fun account(view: View) {
        mActivity.startActivity(Intent(mActivity.applicationContext, AccountActivity::class.java))
    }

    override fun back(view: View) {
        mActivity.finish()
    }

    //账单
    fun bill(view: View) {
        mActivity.startActivity(Intent(mActivity.applicationContext, BillActivity::class.java))
    }

    //初始化wrapSdk
    fun init(authType: Int) {
        // Configures the SDK on the activity: environment, a keyboard that is not randomised, the
        // balance-only flag with three auth type names, a no-op callback, and the button and
        // toolbar colours from Constants.
        walletPay.init(mActivity)
        val environment = Constants.environment
        walletPay.setEnvironment(environment)
        walletPay.setIsRandomKeyboard(false)
        walletPay.setOnlySupportBalance(
            true,
            arrayListOf(
                AuthType.TRANSFER.name,
                AuthType.REDPACKET.name,
                AuthType.ONLINEPAY.name
            )
        )
        walletPay.setWalletPayCallback(object : WalletPay.WalletPayCallback {
            override fun callback(source: String?, status: String?, errorMessage: String?) {}
        })
        val buttonColor = Constants.buttonColor
        val toolBarColor = Constants.toolBarColor
        walletPay.setColor(buttonColor, toolBarColor)
    }

    //我的银行卡
    fun myCard(view: View) {
        // The dialog is shown before the token request, and each callback hides it again.
        mActivity.showLoadingDialog()
        // The callback set here is empty, so results the SDK reports through it are not acted on
        // by this model.
        walletPay.setWalletPayCallback(object : WalletPay.WalletPayCallback {
            override fun callback(source: String?, status: String?, errorMessage: String?) {}
        })
        val map: MutableMap<String, String?> = HashMap()
        map["userUid"] = BaseApplication.getInstance().userInfoBean.user_uid
        map["walletId"] = WeiPayManager.getInstance().weiWalletAccountInfo.walletId
        // The business type sent here is paired with the ACCESS_CARDlIST auth type name in evoke
        // below. The two are kept as written and must stay matched.
        map["businessType"] = "ACCESS_CARDlIST"
        addDisposable(
            ApiClient.getInstance().requestToken(map)
                .subscribeWith(object : BaseNetCallback<TokenInfo>(
                    TokenInfo::class.java
                ) {
                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        mActivity.hideLoadingDialog()
                    }

                    override fun onSuccess(t: NewBaseData<TokenInfo>?) {
                        mActivity.hideLoadingDialog()
                        when {
                            t == null -> throw NullPointerException()
                            // A token is used only when data is present and status is SUCCESS. Any
                            // other reply shows a "load failed" toast and opens nothing.
                            t.data != null && t.data.status == "SUCCESS" -> {
                                // init is called again with the activity right before evoke, so
                                // the SDK is set up even if this model's init was not called
                                // first.
                                walletPay.init(mActivity)
                                walletPay.evoke(
                                    WeiPayManager.getInstance().weiWalletAccountInfo.merchantId,
                                    WeiPayManager.getInstance().weiWalletAccountInfo.walletId,
                                    t.data.token,
                                    AuthType.ACCESS_CARDlIST.name
                                )
                            }
                            else -> {
                                ToastUtils.showToast("加载失败")
                            }
                        }
                    }
                })
        )
    }

    //充值
    fun recharge(view: View) {
        val config = BaseApplication.getInstance().config
        // Recharge opens only when the app config reports rechargeStatus 1. Any other value shows
        // a toast asking the user to contact customer service.
        if (config.weiboxConfig.rechargeStatus == 1) {
            mActivity.startActivity(Intent(mActivity.applicationContext, WeiRechargeActivity::class.java))
        } else {
            ToastUtils.showToast("请联系客服")
        }
    }

    //红包
    fun redPacket(view: View) {
        // Forwards the name extra from this activity's own intent; it is null if that intent has
        // none.
        mActivity.startActivity(
            Intent(mActivity.applicationContext, RedPacketsActivity::class.java).putExtra(
                "name",
                mActivity.intent.getStringExtra("name")
            )
        )
    }

    //设置
    fun settings(view: View) {
        mActivity.showLoadingDialog()
        val map: MutableMap<String, String?> = HashMap()
        map["userUid"] = BaseApplication.getInstance().userInfoBean.user_uid
        map["walletId"] = WeiPayManager.getInstance().weiWalletAccountInfo.walletId
        // The settings flow repeats myCard with ACCESS_SAFETY as both the business type and the
        // auth type name.
        map["businessType"] = "ACCESS_SAFETY"
        walletPay.setWalletPayCallback(object : WalletPay.WalletPayCallback {
            override fun callback(source: String?, status: String?, errorMessage: String?) {}
        })
        addDisposable(
            ApiClient.getInstance().requestToken(map)
                .subscribeWith(object : BaseNetCallback<TokenInfo>(
                    TokenInfo::class.java
                ) {
                    override fun onError(code: Int, message: String?) {
                        super.onError(code, message)
                        mActivity.hideLoadingDialog()
                    }

                    override fun onSuccess(t: NewBaseData<TokenInfo>?) {
                        mActivity.hideLoadingDialog()
                        when {
                            t == null -> throw NullPointerException()
                            t.data != null && t.data.status == "SUCCESS" -> {
                                walletPay.init(mActivity)
                                walletPay.evoke(
                                    WeiPayManager.getInstance().weiWalletAccountInfo.merchantId,
                                    WeiPayManager.getInstance().weiWalletAccountInfo.walletId,
                                    t.data.token,
                                    AuthType.ACCESS_SAFETY.name
                                )
                            }
                            else -> {
                                ToastUtils.showToast("加载失败")
                            }
                        }
                    }
                })
        )
    }

    /**
     * Results come through the same BaseNetCallback pattern, with this model's composite
     * disposable passed in so the request is cleared with the model.
     */
    fun walletQuery() {
        WeiPayManager.getInstance().loadWeiWalletOpenAccountInfo(
            getCompositeDisposable(),
            object : BaseNetCallback<OpenAccountInfo>(
                OpenAccountInfo::class.java
            ) {
                override fun onSuccess(t: NewBaseData<OpenAccountInfo>?) {
                    when {
                        t == null -> throw NullPointerException()
                        t.data != null -> {
                            // The shared cached account info is refreshed before the balance is
                            // formatted, so other screens that read WeiPayManager see the new
                            // data.
                            WeiPayManager.getInstance().refreshOpenAccountInfo(t.data)
                            // An empty or missing balance shows "--" instead of a number.
                            if (TextUtils.isEmpty(t.data.balance)) {
                                amount.set("--")
                            } else {
                                // The balance is taken as a whole number of minor units and
                                // divided by 100. For example, "12345" becomes 123.45 and shows
                                // "123.45", and "5" becomes 0.05 and shows "0.05".
                                amount.set(
                                    StringUtils3.newBuilder("").append(
                                        DecimalFormat("0.00").format(
                                            BigDecimal(
                                                t.data.balance
                                                    .toLong() / 100.0
                                            )
                                        )
                                    ).toString())
                            }
                        }
                    }
                }
            },
            false,
            BaseApplication.getInstance().userInfoBean.user_uid
        )
    }

    //提现
    fun withdraw(view: View) {
        val config = BaseApplication.getInstance().config
        // Withdraw passes amount's current text as an extra. That is "" before walletQuery has
        // finished, "--" for an empty balance, or the two-decimal figure.
        if (config.weiboxConfig.withdrawStatus == 1) {
            mActivity.startActivity(
                Intent(
                    mActivity.applicationContext,
                    WeiWithdrawActivity::class.java
                ).putExtra("amount", amount.get().toString())
            )
        } else {
            ToastUtils.showToast("请联系客服")
        }
    }

    /**
     * Runs at construction in declaration order, after amount is created.
     */
    init {
        walletPay = WalletPay.getInstance()
    }
}
