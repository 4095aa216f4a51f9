/*
 * Takes a 6-character password and picks its request by the sourceType extra. A value of 2 runs
 * checkPassword and, on success, opens SetPwdActivity with the checked password, so that screen
 * updates rather than sets. Any other value calls pay with the intent's token and reports SUCCESS
 * for businessCode to WalletPay's callback. Going back, including the toolbar home button routed
 * through BaseActivity, reports CANCEL when a business code is present.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthTypeName
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.sendApiRequest
import com.fenretix.sdk.wepay.utlis.showToast

/**
 * Asks for the pay password: sourceType 2 checks it before a new one is set, otherwise it confirms
 * the business that WalletPay.evoke opened, and the result goes to the WalletPayCallback.
 */
class CheckPwdActivity : BaseActivity() {
    /**
     * Read from the intent on every access. It is empty when the extra is missing, which turns off
     * both the cancel report and the business title.
     */
    private val businessCode get() = intent.getStringExtra(Constants.businessCode) ?: ""

    override fun setContentView() {
        setContentView(R.layout.webox_activity_check_pwd)
        findViewById<Button>(R.id.webox_btn_pwd_next).setOnClickListener {
            val pwd = findViewById<EditText>(R.id.webox_edit_pwd).text.toString()
            if (pwd.length != 6) {
                showToast(this, "请输入6位支付密码")
                return@setOnClickListener
            }
            showLoadingDialog()
            // Only the exact value 2 takes this branch; a missing extra reads as 0 and goes to
            // pay.
            if (intent.getIntExtra("sourceType", 0) == 2) {
                sendApiRequest(this, { it.checkPassword(RequestBean.CheckTradePasswordRequest(pwd)) }, {
                    hideLoadingDialog()
                    startActivity(Intent(this, SetPwdActivity::class.java).putExtra("originalPayPassWord", pwd))
                    finish()
                })
            } else {
                val token = intent.getStringExtra(Constants.tokenId)
                sendApiRequest(this, { it.pay(RequestBean.ValidatePassword(token, pwd, PayAuthType.PASSWORD.name, "")) }, {
                    hideLoadingDialog()
                    WalletPay.getInstance().walletPayCallback?.callback(businessCode, Status.SUCCESS.name, "")
                    finish()
                })
            }
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        // A non-empty businessCode must be an AuthTypeName constant name such as "APP_PAY",
        // because valueOf throws IllegalArgumentException otherwise.
        findViewById<TextView>(R.id.webox_toolbar_name).text =
            if (businessCode.isEmpty()) "验证支付密码" else AuthTypeName.valueOf(businessCode).code
    }

    override fun onBackPressed() {
        if (businessCode.isNotEmpty()) {
            WalletPay.getInstance().walletPayCallback?.callback(businessCode, Status.CANCEL.name, "用户取消")
        }
        super.onBackPressed()
    }
}
