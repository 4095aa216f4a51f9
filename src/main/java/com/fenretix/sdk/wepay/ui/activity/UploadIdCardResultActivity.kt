/*
 * Shows the completion screen after an ID card upload. It styles the complete button with the
 * configured colours and sets the toolbar title. Tapping the button closes the screen.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.graphics.Color
import android.widget.Button
import android.widget.TextView
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.ui.base.BaseActivity

/**
 * 身份证上传结果
 */
class UploadIdCardResultActivity : BaseActivity() {
    var name = ""
    var isClick = false
    override fun setContentView() {
        setContentView(R.layout.webox_activity_upload_id_card_result)

        name = Constants.REALNAME

        findViewById<Button>(R.id.upload_id_card_result_complete).setBackgroundColor(Color.parseColor(Constants.buttonColor))
        findViewById<Button>(R.id.upload_id_card_result_complete).setTextColor(Color.parseColor(Constants.buttonTextColor))

        // Finishing is the only action and no result is set, so a caller waiting for a result gets
        // RESULT_CANCELED.
        findViewById<Button>(R.id.upload_id_card_result_complete).setOnClickListener {
            finish()
        }
    }

    override fun initActionBar() {
        super.initActionBar()
        findViewById<TextView>(R.id.webox_toolbar_name).text = "上传身份证"
    }
}
