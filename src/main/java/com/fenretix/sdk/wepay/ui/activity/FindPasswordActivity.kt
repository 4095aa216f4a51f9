/*
 * Checks the phone with isMobile and opens AuthenticationPhoneActivity with only phoneNumber set,
 * while this screen stays open below it. The screen ends when an ActivityRefreshEvent arrives that
 * names this class with refresh true. EventBus registration in setContentView is paired with
 * unregister in onDestroy, so a finished screen no longer receives events.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.utlis.isMobile
import com.fenretix.sdk.wepay.utlis.showToast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Forgotten pay password: the wallet's phone number gets an SMS code (AuthenticationPhoneActivity),
 * then a new password is set; the flow's result page closes this screen.
 */
class FindPasswordActivity : BaseActivity() {
    override fun setContentView() {
        setContentView(R.layout.webox_activity_find_password)
        EventBus.getDefault().register(this)
        findViewById<Button>(R.id.webox_btn_find_next).setOnClickListener {
            val phone = findViewById<EditText>(R.id.webox_edit_find_phone).text.toString().trim()
            if (!isMobile(phone)) {
                showToast(this, "请输入正确的手机号")
                return@setOnClickListener
            }
            startActivity(Intent(this, AuthenticationPhoneActivity::class.java).putExtra("phoneNumber", phone))
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        findViewById<TextView>(R.id.webox_toolbar_name).text = "找回支付密码"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: ActivityRefreshEvent) {
        // An event with refresh false, or for another class, is ignored, and this screen stays on
        // the back stack.
        if (event.activity == FindPasswordActivity::class.java && event.refresh) finish()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
