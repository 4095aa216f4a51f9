/*
 * Runs a payment-password check. A spinner picks the auth type, and the confirm button calls
 * getToken. getToken registers a result callback on the WalletPay instance and shows a loading
 * dialog. It then requests a token on an IO thread. Back on the main thread it dismisses the
 * dialog and hands the token to walletPay.evoke. The SDK later reports SUCCESS, FAIL or CANCEL
 * through the callback, which shows a toast for each.
 */
package com.welmebex.wepay.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.AuthTypeName
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.welmebex.wepay.R
import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.net.api.WepayApi
import com.welmebex.wepay.net.bean.ResponseBean
import com.welmebex.wepay.net.bean.ServiceBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.welmebex.wepay.ui.view.adapter.ServiceRVAdapter
import com.welmebex.wepay.ui.view.dialog.LoadingDialog
import com.fenretix.sdk.wepay.utlis.showToast
import io.reactivex.android.schedulers.AndroidSchedulers

class ValidatePwdSettingActivity: BaseActivity() {

    private var mAdapter: ServiceRVAdapter? = null
    private var mData = mutableListOf<ServiceBean>()
    private val walletPay: WalletPay = WalletPay.getInstance()
    /**
     * Holds the auth type sent as the "authType" request parameter. It stays an empty string until
     * the spinner picks position 1.
     */
    private var authType = ""
    override fun initActionBar() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor(Constants.toolBarColor))
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun initView() {
        findViewById<Spinner>(R.id.spinner_face).onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Only position 1 maps to FACE_SCAN. Every other position, including 0, sets it
                // back to empty, so the request carries an empty authType.
                authType =if(position ==1){
                    PayAuthType.FACE_SCAN.name
                }else{
                    ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // Each tap runs a full getToken, with a new dialog, request and callback registration.
        findViewById<Button>(R.id.confirm).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                    getToken()
            }
        })
    }

    /**
     * Registers the result callback first, then creates the server-side order, and only calls
     * evoke once a token comes back. Evoke needs that token, so the SDK flow can't start before
     * the request succeeds.
     */
    private fun getToken() {
        walletPay.setWalletPayCallback(object : WalletPay.WalletPayCallback {
            override fun callback(source: String?, status: String?, errorMessage: String?) {
                LogUtil.i("来源:${source}处理结果:${status}错误原因:$errorMessage")
                // Status is matched against enum names as strings. Null or any other value falls
                // through all branches and shows nothing.
                when (status) {
                    Status.SUCCESS.name -> {
                        showToast(this@ValidatePwdSettingActivity, "确认密码成功")
                    }
                    Status.FAIL.name -> {
                        showToast(this@ValidatePwdSettingActivity, "确认密码失败，原因$errorMessage")
                    }
                    Status.CANCEL.name -> {
                        showToast(this@ValidatePwdSettingActivity, "取消确认密码")
                    }
                }
            }
        })
        val time = System.currentTimeMillis()
        val bizType = AuthType.VALIDATE_PASSWORD
        // AuthTypeName is looked up by the same constant name as bizType. Both enums must share
        // that name, or valueOf throws IllegalArgumentException.
        LogUtil.d("${AuthTypeName.valueOf(bizType.name).code}的页面业务开始时间:$time")
        // The dialog is dismissed on both the success and the failure path, so it never stays up
        // after the request ends.
        val loading = LoadingDialog(this@ValidatePwdSettingActivity)
        loading.show()
        val api = RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
        val params = HashMap<String, String>()
        params["version"] = "3.0"
        params["merchantId"] = Constants.merchantId
        params["walletId"] = Constants.walletId
        params["notifyUrl"] = Constants.PASSWORD_VALIDATE_NOTIFY_SERVLET
        params["requestId"] = System.currentTimeMillis().toString()
        params["authType"] =authType
        // The request runs on Schedulers.io(). Results are observed on the main thread because the
        // dialog and the SDK call touch the UI.
        api.payPasswordValidateCreate(params)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ResponseBean.Token> {
                override fun accept(result: ResponseBean.Token) {
                    loading.dismiss()
                    // init is called on every success, just before evoke, with this activity.
                    walletPay.init(this@ValidatePwdSettingActivity)
                    LogUtil.d("${AuthTypeName.valueOf(bizType.name).code}的业务预下单的总时间:${System.currentTimeMillis() - time}")
                    // bizType.name passes the string "VALIDATE_PASSWORD" as the business type.
                    walletPay.evoke(
                        Constants.merchantId,
                        Constants.walletId,
                        result.token,
                        bizType.name
                    )
                }
            }, object : FailedFlowable(this@ValidatePwdSettingActivity) {
                override fun accept(t: Throwable) {
                    // The base failure handling runs first, and then the dialog is closed.
                    super.accept(t)
                    loading.dismiss()
                }
            })
    }
    override fun setContentView() {
        setContentView(R.layout.activity_validate_pwd_setting)
    }

    override fun fetchData() {

    }

}
