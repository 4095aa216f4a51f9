/*
 * Backs the start screen. It restores the last wallet id, lets the user open a new wallet, and on
 * confirmation queries that wallet before moving to the wallet main screen. The observable fields
 * are bound to the layout. sure copies the entered wallet id and the title color into the shared
 * Constants before it builds the request, so the query and the later preference saves read the
 * value just typed. A successful query stores the ids and environment, then starts
 * WeiWalletMainActivity with the returned nameDesc and the three option fields. Failures are
 * handed to FailedFlowable.
 */
package com.welmebex.wepay.ui.viewModel

import android.content.Intent
import android.text.TextUtils
import android.view.View

import androidx.databinding.ObservableField

import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.utlis.SharedPreferencesUtil
import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.net.api.WepayApi
import com.welmebex.wepay.net.bean.ResponseBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.welmebex.wepay.ui.activity.OpenWalletActivity
import com.welmebex.wepay.ui.activity.StartActivity
import com.welmebex.wepay.ui.activity.WeiWalletMainActivity

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class StartModel(private val mActivity: StartActivity) {
    val walletId = ObservableField("")
    val authType = ObservableField("")
    /**
     * The option fields hold text rather than booleans and are forwarded unchanged as string
     * extras, so by default the main screen receives "true" for the random keyboard and "false"
     * for balance-only.
     */
    val isRandomKeyboard = ObservableField("true")
    val isOnlySupportBalance = ObservableField("false")
    val titleColor = ObservableField("#f3f4f6")


    init {
        // Reads the preference file and key that are both named walletId, which are written only
        // after a successful query, so the field starts with the last accepted wallet id or stays
        // empty.
        val walletId = SharedPreferencesUtil.getPreference(mActivity.applicationContext, "walletId", "walletId")
        if (!TextUtils.isEmpty(walletId)) {
            this.walletId.set(walletId)
        } else {
            this.walletId.set("")
        }
    }

    private val map = HashMap<String, String>()

    fun open(view: View) {
        mActivity.startActivity(Intent(mActivity.applicationContext, OpenWalletActivity::class.java))
    }

    fun sure(view: View) {
        mActivity.showLoadingDialog()
        // This must run before the request map is built, because the map and the success handler
        // read Constants.walletId rather than the bound field.
        Constants.walletId = "${this.walletId.get()}"
        Constants.toolBarColor = titleColor.get().toString()
        RetrofitClient.getInstance().create(mActivity.applicationContext, WepayApi::class.java)
            .walletQuery(HashMap<String, String>().apply {
                // The query is sent with version 3.0 and the merchant and wallet ids held in
                // Constants.
                this["version"] = "3.0"
                put("merchantId", Constants.merchantId)
                put("walletId", Constants.walletId)
            }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ResponseBean.WalletQuery> {
                override fun accept(t: ResponseBean.WalletQuery) {
                    // The dialog is hidden only here on success; the error path is left to
                    // FailedFlowable, which receives the activity.
                    mActivity.hideLoadingDialog()
                    // The values are saved only after the query succeeds, so a wallet id the
                    // server rejects is not restored next time. The memberId entry stores the
                    // merchant id.
                    SharedPreferencesUtil.savePreference(mActivity.applicationContext,"walletId","walletId",Constants.walletId)
                    SharedPreferencesUtil.savePreference(mActivity.applicationContext,"memberId","memberId",Constants.merchantId)
                    SharedPreferencesUtil.savePreference(mActivity.applicationContext,"environment","environment",Constants.environment)
                    WalletPay.getInstance().destroy()
                     mActivity.startActivity(
                        Intent(
                            mActivity.applicationContext,
                            WeiWalletMainActivity::class.java
                        ).putExtra("name", t.nameDesc)
                            .putExtra("authType", "${authType.get()}")
                            .putExtra("isOnlySupportBalance", "${isOnlySupportBalance.get()}")
                            .putExtra("isRandomKeyboard", "${isRandomKeyboard.get()}")
                    )
                }
            }, FailedFlowable(mActivity))
    }

}
