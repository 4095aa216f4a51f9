/*
 * Holds the logged-in user's account-opening details, masked for display, in observable fields
 * that the account screen binds to. walletQuery shows a loading dialog and fetches the details
 * through WeiPayManager, passing the user's uid and this model's lazily created disposable
 * container. On success it hands the raw info back to WeiPayManager. It then masks the name, ID
 * number and mobile and sets the fields. back closes the activity.
 */
package com.welmebex.wepay.ui.viewModel

import android.view.View
import androidx.databinding.ObservableField
import com.valdelor.module_base.app.BaseApplication
import com.valdelor.module_base.net_utils.BaseNetCallback
import com.valdelor.module_base.net_utils.NewBaseData
import com.welmebex.wepay.net.bean.OpenAccountInfo
import com.welmebex.wepay.ui.activity.AccountActivity
import com.welmebex.wepay.utlis.WeiPayManager

class AccountModel(private val mActivity: AccountActivity, title: String) : BaseVM(title) {
    val name = ObservableField<String>("")
    val idCard = ObservableField<String>("")
    val mobile = ObservableField<String>("")
    val idCardRzStatus = ObservableField<Boolean>(false)

    override fun back(view: View) {
        mActivity.finish()
    }

    /**
     * 开户资料查询接口
     */
    fun walletQuery() {
        mActivity.showLoadingDialog()
        val userUid = BaseApplication.getInstance().userInfoBean.user_uid
        // The callback is created with the bean class so it can parse the response data into
        // OpenAccountInfo.
        WeiPayManager.getInstance().loadWeiWalletOpenAccountInfo(getCompositeDisposable(), object : BaseNetCallback<OpenAccountInfo>(OpenAccountInfo::class.java) {

            override fun onError(code: Int, message: String?) {
                super.onError(code, message)
                // The dialog is hidden on the error path as well, so it does not stay on screen
                // after a failed request.
                mActivity.hideLoadingDialog()
            }

            override fun onSuccess(t: NewBaseData<OpenAccountInfo>?) {
                mActivity.hideLoadingDialog()
                // A null response throws, while a response with null data leaves all fields
                // unchanged.
                if (t == null) {
                    throw NullPointerException()
                }
                val info = t.data
                if (info != null) {
                    WeiPayManager.getInstance().refreshOpenAccountInfo(info)
                    var name: String
                    // Names of three or more characters become "A**", two characters become "A*",
                    // and a single "A" becomes "A*". An empty name shows only "*".
                    if (info.userRealName.length > 2) {
                        name = "${info.userRealName.substring(0, 1)}**"
                    } else if (info.userRealName.length > 1) {
                        name = "${info.userRealName.substring(0, 1)}*"
                    } else {
                        name = "${info.userRealName}*"
                    }

                    var idCard: String
                    // An 18-character ID keeps its first three characters and the characters at
                    // indexes 15 to 17, with stars between them. Other IDs longer than one
                    // character keep only the first character. Shorter IDs show the placeholder
                    // text.
                    if (info.idCardNo.length == 18) {
                        idCard = "${info.idCardNo.substring(0, 3)}***********${info.idCardNo.substring(15, 18)}"
                    } else if (info.idCardNo.length > 1) {
                        idCard = "${info.idCardNo.substring(0, 1)}*****************"
                    } else {
                        idCard = "无法显示"
                    }

                    var mobile = "无法显示"
                    // Mobiles longer than three characters keep their first three digits.
                    // Otherwise the placeholder text stays.
                    if (info.mobile.length > 3) {
                        mobile = "${info.mobile.substring(0, 3)}*******"
                    }

                    this@AccountModel.idCard.set(idCard)
                    this@AccountModel.name.set(name)
                    this@AccountModel.mobile.set(mobile)
                }
            }
        }, false, userUid)
    }
}
