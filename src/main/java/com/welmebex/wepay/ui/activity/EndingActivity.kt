/*
 * Result screen for a paid order. It shows the Intent extras "description" and "amount", with the
 * amount prefixed by ¥ exactly as given, and the finish button closes it.
 */
package com.welmebex.wepay.ui.activity

import android.widget.Button
import android.widget.TextView
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.welmebex.wepay.R

/**
 * End of a paid order: what was bought and how much was paid.
 */
class EndingActivity : BaseActivity() {
    override fun setContentView() {
        setContentView(R.layout.activity_ending)
        findViewById<TextView>(R.id.description).text = intent.getStringExtra("description")
        findViewById<TextView>(R.id.amount).text = "¥" + intent.getStringExtra("amount")
        findViewById<Button>(R.id.finish).setOnClickListener { finish() }
    }
}
