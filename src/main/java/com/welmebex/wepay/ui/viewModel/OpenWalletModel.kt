/*
 * Collects the real name, mobile number and ID card number from bound form fields and sends them,
 * with the device MAC address and the logged-in user's uid, as one request. When the response
 * carries account data, it opens the wallet main screen. sure builds the parameter map, shows a
 * loading dialog and subscribes, and both callbacks hide that dialog. On success the wallet id
 * goes into Constants and shared preferences, the name is masked for display, WeiPayManager is
 * updated and the activity finishes.
 */
package com.welmebex.wepay.ui.viewModel

import android.content.Intent
import android.view.View

import androidx.databinding.ObservableField

import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.utlis.SharedPreferencesUtil
import com.valdelor.module_base.app.BaseApplication
import com.valdelor.module_base.net_utils.BaseNetCallback
import com.valdelor.module_base.net_utils.NewBaseData
import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.net.bean.OpenAccountInfo
import com.welmebex.wepay.ui.activity.OpenWalletActivity
import com.welmebex.wepay.ui.activity.WeiWalletMainActivity
import com.welmebex.wepay.utlis.NetUtils
import com.welmebex.wepay.utlis.WeiPayManager

import app.net.ApiClient
import app.net.ToastUtils

class OpenWalletModel constructor(
    private val mActivity: OpenWalletActivity,
    title: String
) : BaseVM(title) {
    /**
     * Form fields written through data binding; each starts as an empty string.
     */
    val name = ObservableField("")
    val mobile = ObservableField("")
    val idCardNo = ObservableField("")
    override fun back(v: View) {
        mActivity.finish()
    }

    fun sure(v: View) {
        val map = hashMapOf<String, String>()
        // ID number and real name are trimmed before sending; the mobile number is sent as
        // entered.
        map.set("idCardNo", idCardNo.get().toString().trim())
        map.set("macAddr", NetUtils.getMacAddress(mActivity.applicationContext))
        map.set("mobile", mobile.get().toString())
        map.set("userUid", BaseApplication.getInstance().userInfoBean.user_uid)
        map.set("userRealName", name.get().toString().trim())
        mActivity.showLoadingDialog()
        // The subscription is registered through addDisposable from BaseVM; the loading dialog
        // shown above is hidden in both onError and onSuccess.
        addDisposable(ApiClient.getInstance().request(map, false).subscribeWith(object :
            BaseNetCallback<OpenAccountInfo>(OpenAccountInfo::class.java) {
            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                mActivity.hideLoadingDialog()
            }

            override fun onSuccess(data: NewBaseData<OpenAccountInfo>?) {
                mActivity.hideLoadingDialog()
                data?.let {
                    // A response without data only shows a failure toast, and the screen stays
                    // open for another attempt.
                    if (data.data != null) {
                        // The wallet id is kept in Constants and saved under the key walletId, so
                        // later code can read it after this screen closes.
                        Constants.walletId = data.data.walletId
                        SharedPreferencesUtil.savePreference(
                            mActivity.applicationContext,
                            "walletId",
                            "walletId",
                            Constants.walletId
                        )
                        // Mask the real name: keep the first and (for longer names) the last character
                        val s = name.get().toString()
                        // For "ABC" this gives "A*C"; a two-character name "AB" gives "A*", so the
                        // last character is dropped.
                        val s1 = if (s.length > 2) {
                            s.subSequence(0, 1) as String +
                                    "*" + s.subSequence(
                                s.length - 1,
                                s.length
                            ) as String
                        } else {
                            (s.subSequence(0, 1) as String) + "*"
                        }
                        mActivity.startActivity(
                            Intent(
                                mActivity.applicationContext,
                                WeiWalletMainActivity::class.java
                            )
                                .putExtra("name", s1)
                                .putExtra("walletId", Constants.walletId)
                        )
                        // These steps run after the main screen has been started. WalletPay is
                        // destroyed, then WeiPayManager marks this uid as opened and stores the
                        // returned account info. This screen finishes last.
                        WalletPay.getInstance().destroy()
                        WeiPayManager.getInstance()
                            .refreshOpenAccountStatus(BaseApplication.getInstance().userInfoBean.user_uid, true)
                        WeiPayManager.getInstance().refreshOpenAccountInfo(data.data);
                        mActivity.finish()
                    } else {
                        ToastUtils.showToast("认证失败")
                    }
                }
                    ?: kotlin.run {
                        throw NullPointerException()
                    }
            }

        }))
    }
}
