/*
 * Shows a confirmation message with a single finish button and, when leaving, posts an EventBus
 * ActivityRefreshEvent so an earlier screen can refresh. The message comes from the
 * Constants.contentText extra or defaults to a password-changed text, and the button takes its
 * colours from Constants. Both the button and the back key go through back(), which picks the
 * event target from the launching intent and then finishes.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.graphics.Color
import android.text.TextUtils
import android.widget.Button
import android.widget.TextView

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent

import org.greenrobot.eventbus.EventBus

class ResultActivity : BaseActivity() {

    /**
     * 返回业务界面
     */
    private fun back() {
        // The checks run in order and only the first match acts: source "forgetPassword" wins over
        // isBankCardActivity, which wins over a non-empty businessCode. When none of them matches,
        // nothing is posted.
        if ("forgetPassword" == intent.getStringExtra("source")) {
            EventBus.getDefault().post(
                ActivityRefreshEvent(
                    FindPasswordActivity::class.java,
                    true
                )
            )
        } else if (intent.getBooleanExtra("isBankCardActivity", false)) {
            EventBus.getDefault().post(
                ActivityRefreshEvent(
                    BankCardActivity::class.java,
                    true
                )
            )
        } else if (!TextUtils.isEmpty(intent.getStringExtra(Constants.businessCode))) {
            // With a business code, FindPasswordActivity is refreshed and WalletPay reloads the
            // card list for that code.
            EventBus.getDefault()
                .post(ActivityRefreshEvent(FindPasswordActivity::class.java, true))
            WalletPay.getInstance().getAllCardList(intent.getStringExtra(Constants.businessCode))
        }
        finish()
    }

    override fun initActionBar() {
        super.initActionBar()
    }

    override fun onBackPressed() {
        back()
        super.onBackPressed()
    }

    override fun setContentView() {
        setContentView(R.layout.webox_activity_result)
        // Color.parseColor throws IllegalArgumentException if Constants.buttonColor or
        // Constants.buttonTextColor is not a parseable colour string.
        findViewById<Button>(R.id.finish).setBackgroundColor(Color.parseColor(Constants.buttonColor))
        findViewById<Button>(R.id.finish).setTextColor(Color.parseColor(Constants.buttonTextColor))
        val contentTxt: String = if (!TextUtils.isEmpty(intent.getStringExtra(Constants.contentText))) {
            intent.getStringExtra(Constants.contentText)
        } else {
            "密码修改成功"
        }
        (findViewById<TextView>(R.id.content)).text = contentTxt
        findViewById<Button>(R.id.finish).setOnClickListener { back() }
    }

}
