/*
 * A process-wide singleton holds the host Activity and the current merchant, wallet and token.
 * evoke stores the ids and checks the token with the wallet API on an IO thread. Back on the main
 * thread, it starts either the face check or the business's screen, and goAuth and getAllCardList
 * later resume from that stored state. init must come first, because every path returns silently
 * while no Activity is held.
 */
package com.fenretix.sdk.wepay.interfaces

import android.app.Activity
import android.content.Intent
import com.fenretix.sdk.wepay.constant.ConfigConstants
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.ui.activity.BankCardActivity
import com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity
import com.fenretix.sdk.wepay.ui.activity.HtcjActivity
import com.fenretix.sdk.wepay.ui.activity.SettingActivity
import com.fenretix.sdk.wepay.utlis.showToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * Entry of the wallet SDK. The host app sets it up (init, colours, callback), then evokes a
 * business with a token that its server got from the wallet API: the card list, the security
 * settings, or a payment (recharge, withdraw, transfer, red packet, order) that the user confirms
 * with the pay password. The result comes back through the WalletPayCallback.
 */
class WalletPay private constructor() {
    fun interface WalletPayCallback {
        fun callback(source: String?, status: String?, errorMessage: String?)
    }

    companion object {
        /**
         * A var so that destroy can replace it; getInstance always returns the current one.
         */
        private var instance = WalletPay()

        @JvmStatic
        fun getInstance() = instance
    }

    var walletPayCallback: WalletPayCallback? = null
        private set
    /**
     * Set by the settings screen; switchFace reports the API's answer to it, and while it is null
     * the answer is dropped.
     */
    var mSettingFaceCallback: SettingActivity.SwitchFaceCallBack? = null
    var merchantId = ""
    var walletId = ""
    var token = ""
    private var activity: Activity? = null
    private var environment = ""
    private var isRandomKeyboard = true
    /**
     * Business codes that may be paid from balance only; open turns membership into a per-screen
     * flag.
     */
    private var onlySupportBalance = ArrayList<String>()
    /**
     * Last answer from validateToken, which goAuth reuses so that the screen opened after a face
     * check gets the same data.
     */
    private var validatedSafety: Beans.WalletSafety? = null

    fun init(activity: Activity) {
        this.activity = activity
        ConfigConstants.weboxFilePath = activity.filesDir.absolutePath + File.separator + "webox" + File.separator
    }

    fun setEnvironment(environment: String) {
        this.environment = environment
    }

    fun setIsRandomKeyboard(isRandomKeyboard: Boolean) {
        this.isRandomKeyboard = isRandomKeyboard
    }

    //这些业务只能用余额支付
    fun setOnlySupportBalance(only: Boolean, authTypes: ArrayList<String>) {
        // Replaces rather than merges: false clears the list, and true keeps the caller's list by
        // reference, so later changes to that list still count.
        onlySupportBalance = if (only) authTypes else ArrayList()
    }

    fun setWalletPayCallback(callback: WalletPayCallback) {
        walletPayCallback = callback
    }

    fun setColor(buttonColor: String, toolBarColor: String) {
        Constants.buttonColor = buttonColor
        Constants.toolBarColor = toolBarColor
    }

    /**
     * Opens the business authType for the order or access that token stands for, once the wallet
     * API has told how it is confirmed: a business the merchant asked to confirm by face
     * (PayAuthType.FACE_SCAN) runs the face check first.
     */
    fun evoke(merchantId: String, walletId: String, token: String, authType: String) {
        // Stored before the Activity check, so a call that returns early still leaves these values
        // for goAuth and getAllCardList.
        this.merchantId = merchantId
        this.walletId = walletId
        this.token = token
        val context = activity ?: return
        // The request runs on an IO thread and the answer is handled on the main thread, where
        // starting activities and showing toasts must happen.
        RetrofitClient.getInstance().create(context, WepayApi::class.java).validateToken(RequestBean.ValidateToken(token))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                validatedSafety = it
                // Compared by enum name, so any other value, null included, opens the business
                // directly without a face check.
                if (it.payAuthType == PayAuthType.FACE_SCAN.name) getFacePermission(context, authType, token) else open(context, authType, it)
            }, Consumer { showToast(context, "网络异常,请稍后重试") })
    }

    /** The business's screen; the security settings get the wallet's face-pay state as "bean". */
    private fun open(context: Activity, authType: String, safety: Beans.WalletSafety?) {
        val target = when (authType) {
            AuthType.ACCESS_CARDlIST.name -> BankCardActivity::class.java
            AuthType.ACCESS_SAFETY.name -> SettingActivity::class.java
            else -> CheckPwdActivity::class.java
        }
        // Both code extras carry authType; onlySupportBalance is true only if authType is in the
        // list, and startTime is the wall-clock millis of this call.
        context.startActivity(Intent(context, target).putExtra(Constants.tokenId, token)
            .putExtra(Constants.businessCode, authType).putExtra(Constants.currentBusinessCode, authType).putExtra("bean", safety)
            .putExtra("onlySupportBalance", authType in onlySupportBalance).putExtra("startTime", System.currentTimeMillis()))
    }

    /**
     * Goes on with a business after the user proved who they are (face check, ID card): to its
     * confirmation, or, for turning face pay on, to the wallet API.
     */
    fun goAuth(tokenId: String?, currentBusinessCode: String?, businessCode: String?, isPassword: Boolean) {
        val context = activity ?: return
        // Turning face pay on ends here: the proof only unlocks the API call and no screen opens.
        if (AuthType.ACCESS_SAFETY_OPEN_FACE.name == currentBusinessCode) {
            switchFace(context, true)
            return
        }
        // A null tokenId keeps the token evoke stored; a null businessCode returns before anything
        // opens.
        token = tokenId ?: token
        open(context, businessCode ?: return, validatedSafety)
    }

    //绑卡后回到业务
    fun getAllCardList(businessCode: String?, cashierDeskBindingCard: Boolean = false) {
        // Does nothing when the card list itself is the business, unless the card was bound from
        // the cashier desk. For example, a payment code re-runs evoke, which validates the stored
        // token again.
        if (cashierDeskBindingCard || AuthType.ACCESS_CARDlIST.name != businessCode) {
            evoke(merchantId, walletId, token, businessCode ?: return)
        }
    }

    //开通刷脸: 先做活体检测
    fun getFacePermission(activity: Activity, authType: String, tokenId: String?) {
        activity.startActivity(Intent(activity, HtcjActivity::class.java).putExtra(Constants.tokenId, tokenId ?: token)
            .putExtra(Constants.currentBusinessCode, authType).putExtra(Constants.businessCode, authType))
    }

    fun closeFace(activity: Activity) {
        switchFace(activity, false)
    }

    //开关刷脸: the wallet API keeps the choice, and the settings' switch follows its answer
    private fun switchFace(context: Activity, open: Boolean) {
        val api = RetrofitClient.getInstance().create(context, WepayApi::class.java)
        (if (open) api.openFace(RequestBean.FaceSwitch()) else api.closeFace(RequestBean.FaceSwitch()))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Any status other than SUCCESS, null included, is reported as false.
                val done = it.status == Status.SUCCESS.name
                if (open) mSettingFaceCallback?.onOpenResult(done) else mSettingFaceCallback?.onCloseResult(done)
            }, Consumer { showToast(context, "网络异常,请稍后重试") })
    }

    fun releaseActivity() {
        activity = null
    }

    fun destroy() {
        // References taken earlier keep the old state, and values already written to Constants and
        // ConfigConstants stay, because they live outside the instance.
        instance = WalletPay()
    }
}
