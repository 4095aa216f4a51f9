/*
 * Reuses the check-password layout, so the field and button ids match CheckPwdActivity. A password
 * must be 6 characters and pass isEasyPassword before any request is made. The launching intent's
 * extras then pick the call. On success the screen forwards to ResultActivity and closes.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.isEasyPassword
import com.fenretix.sdk.wepay.utlis.sendApiRequest
import com.fenretix.sdk.wepay.utlis.showToast

/**
 * Sets the pay password: after a forgotten password (with its token), after a check of the old one,
 * or for the first time.
 */
class SetPwdActivity : BaseActivity() {
    override fun setContentView() {
        setContentView(R.layout.webox_activity_check_pwd)
        findViewById<Button>(R.id.webox_btn_pwd_next).setOnClickListener {
            val pwd = findViewById<EditText>(R.id.webox_edit_pwd).text.toString()
            if (pwd.length != 6) {
                showToast(this, "请输入6位支付密码")
                return@setOnClickListener
            }
            if (isEasyPassword(pwd)) {
                showToast(this, "支付密码过于简单")
                return@setOnClickListener
            }
            showLoadingDialog()
            val forgetToken = intent.getStringExtra(Constants.forgetPasswordToken)
            val original = intent.getStringExtra("originalPayPassWord")
            // The forget token wins over an original password, and with neither the password is
            // set fresh. For example, an intent from CheckPwdActivity carries only
            // originalPayPassWord and so calls updatePassword.
            sendApiRequest(this, {
                when {
                    forgetToken != null -> it.forgetPassword(RequestBean.PayPassWordForForgetPassword(forgetToken, pwd))
                    original != null -> it.updatePassword(RequestBean.PayPassWordValidOriginal(original, pwd))
                    else -> it.setPassword(RequestBean.SetTradePasswordRequest(pwd))
                }
            }, {
                hideLoadingDialog()
                // Intent(intent) copies the incoming extras, so the result screen receives them
                // too. It also gets source "forgetPassword" when the forget token was present, and
                // an empty source otherwise.
                startActivity(Intent(intent).setClass(this, ResultActivity::class.java)
                    .putExtra("source", if (forgetToken != null) "forgetPassword" else "")
                    .putExtra(Constants.contentText, "支付密码设置成功"))
                finish()
            })
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        findViewById<TextView>(R.id.webox_toolbar_name).text = "设置支付密码"
    }
}
