/*
 * On click, validates the ID number with isIdCard, then calls generateCert through sendApiRequest
 * with the device model and that number. On success it hides the loading dialog, shows a toast and
 * closes.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.os.Build
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.isIdCard
import com.fenretix.sdk.wepay.utlis.sendApiRequest
import com.fenretix.sdk.wepay.utlis.showToast

/**
 * Installs (or renews) the wallet's certificate on this device after the holder's ID number is
 * checked.
 */
class CertificateActivity : BaseActivity() {
    override fun setContentView() {
        setContentView(R.layout.webox_activity_certificate)
        findViewById<Button>(R.id.webox_btn_certificate).setOnClickListener {
            val idCardNo = findViewById<EditText>(R.id.webox_edit_certificate_id).text.toString().trim()
            if (!isIdCard(idCardNo)) {
                showToast(this, "请输入正确的身份证号")
                return@setOnClickListener
            }
            showLoadingDialog()
            // Build.MODEL is a platform field, and the elvis sends an empty string if it is null.
            // The last two GenerateCert arguments are passed as null.
            sendApiRequest(this, { it.generateCert(RequestBean.GenerateCert(Build.MODEL ?: "", idCardNo, null, null)) }, {
                hideLoadingDialog()
                showToast(this, "证书安装成功")
                finish()
            })
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        findViewById<TextView>(R.id.webox_toolbar_name).text = "数字证书"
    }
}
