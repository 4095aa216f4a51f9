/*
 * Shows the wallet security settings screen. It reads a WalletSafety bean from the launching
 * intent, links each row to its screen, and shows a face-scan switch only when the bean reports
 * one. Toggling that switch sends the request to the WalletPay singleton and reverts the switch at
 * once. The real state arrives later through mSwitchFaceCallBack. Each change the code makes to
 * the switch detaches the listener first and reattaches it through setOnFaceCheck, so it starts no
 * further request.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.view.View
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.AuthTypeName
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.LogUtil
import kotlinx.android.synthetic.main.webox_activity_webox_setting.*

class SettingActivity : BaseActivity() {
    // Stays null when no "bean" extra is passed; the face row then keeps its layout visibility.
    var walletSafety: Beans.WalletSafety? = null

    interface SwitchFaceCallBack {
        fun onCloseResult(isCheck: Boolean)
        fun onOpenResult(isCheck: Boolean)
    }

    // onCloseResult inverts its argument, so isCheck true leaves the switch off, while
    // onOpenResult applies it unchanged.
    var mSwitchFaceCallBack: SwitchFaceCallBack = object : SwitchFaceCallBack {
        override fun onCloseResult(isCheck: Boolean) {
            switch_face.setOnCheckedChangeListener(null)
            switch_face.isChecked = !isCheck
            setOnFaceCheck()
        }

        override fun onOpenResult(isCheck: Boolean) {
            switch_face.setOnCheckedChangeListener(null)
            switch_face.isChecked = isCheck
            setOnFaceCheck()
        }

    }

    override fun initActionBar() {
        super.initActionBar()
        webox_toolbar_name.text = getString(R.string.title_security_settings)
    }

    // The host callback, if set, gets a CANCEL for ACCESS_SAFETY before the screen closes.
    override fun onBackPressed() {
        WalletPay.getInstance().walletPayCallback?.run {
            callback(AuthType.ACCESS_SAFETY.name, Status.CANCEL.name, "用户取消")
        }
        super.onBackPressed()
    }

    override fun setContentView() {
        setContentView(R.layout.webox_activity_webox_setting)

        intent?.run {
            extras?.run {
                walletSafety = getParcelable("bean")
            }
        }

        rl_certificate.setOnClickListener {
            startActivity(
                Intent(applicationContext, CertificateActivity::class.java)
                    .putExtra("updateCertificate", true)
            )
        }

        rl_find.setOnClickListener {
            startActivity(Intent(applicationContext, FindPasswordActivity::class.java))
        }

        rl_update.setOnClickListener {
            startActivity(
                Intent(
                    applicationContext,
                    CheckPwdActivity::class.java
                ).putExtra("sourceType", 2)
            )
        }

        rl_user_info.setOnClickListener {
            startActivity(
                Intent(this, UserInfoActivity::class.java)
                    .putExtra(
                        "currentBusinessCode",
                        AuthType.ACCESS_SAFETY.name
                    )
                    .putExtra(
                        "businessCode",
                        AuthType.ACCESS_SAFETY.name
                    )
            )
        }

        // A startTime of 0 means none was supplied, so elapsed time is logged only when the
        // launcher passed one.
        if (intent.getLongExtra("startTime", 0) != 0L)
            LogUtil.d(
                "SDK" + AuthTypeName.valueOf(AuthType.ACCESS_SAFETY.name).code + "业务的总时间:" + (System.currentTimeMillis() - intent.getLongExtra(
                    "startTime",
                    0
                ))
            )

        walletSafety?.run {
            // Both fields are compared as strings: only "true" shows the row and only "OPEN"
            // checks the switch. This runs before setOnFaceCheck attaches the listener, so it
            // sends no request.
            if (hasFaceScan == "true") {
                rl_face_switch.visibility = View.VISIBLE
                switch_face.isChecked = faceScanSwitch == "OPEN"
            } else {
                rl_face_switch.visibility = View.GONE
            }
        }

        setOnFaceCheck()
    }

    fun setOnFaceCheck() {
        switch_face.setOnCheckedChangeListener { button, isChecked ->
            WalletPay.getInstance().mSettingFaceCallback = mSwitchFaceCallBack
            // The switch is reset here; the face callback sets the final state once the operation completes
            if (isChecked) {
                WalletPay.getInstance().getFacePermission(
                    this,
                    AuthType.ACCESS_SAFETY_OPEN_FACE.name,null)
                // The switch returns to off until the open result arrives; the listener is
                // detached first so this revert does not call closeFace.
                switch_face.setOnCheckedChangeListener(null)
                switch_face.isChecked = false
            } else {
                WalletPay.getInstance().closeFace(this)
                switch_face.setOnCheckedChangeListener(null)
                switch_face.isChecked = true
            }
            // Reattaching after the revert keeps later user taps handled.
            setOnFaceCheck()
        }
    }

}
