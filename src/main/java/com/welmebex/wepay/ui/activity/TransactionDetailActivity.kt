/*
 * Displays one transaction passed in the Intent under the key "transaction", filling its labels, a
 * signed amount and a title chosen by its direction. onCreate must build the binding before
 * calling initActionBar, because that method assigns the transaction to binding.data and writes
 * through the binding's views.
 */
package com.welmebex.wepay.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.welmebex.wepay.R
import com.welmebex.wepay.databinding.ActivityTransactionDetailBinding
import com.welmebex.wepay.net.bean.ResponseBean
import java.math.BigDecimal
import java.text.DecimalFormat

class TransactionDetailActivity : AppCompatActivity() {
    var binding: ActivityTransactionDetailBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView()
        initActionBar()
    }

    fun initActionBar() {
        val ivLeftBack = findViewById<ImageView>(R.id.iv_left_back)
        val tvCenterTitle = findViewById<TextView>(R.id.tv_center_title)
        // The cast to a non-null type throws if the extra is absent or is of another type.
        val transaction = intent.getSerializableExtra("transaction") as ResponseBean.Transaction
        binding?.data = transaction
        findViewById<TextView>(R.id.type).text = transaction.paymentTypeText
        binding?.textView1?.text = "交易金额"
        binding?.textView1?.text = "交易金额"
        findViewById<TextView>(R.id.tv_type_tips).text = "交易类型"
        binding?.timeTv?.text = "交易时间"
        binding?.codeTv?.text = "订单号"
        binding?.runningTv?.text = "交易流水号"
        binding?.remarksTv?.text = "备注"
        // 金额以分为单位，显示时换算为元
        if ("INCREASE" == transaction.direction) {
            findViewById<TextView>(R.id.amount).text =
                "+" + DecimalFormat("0.00").format(BigDecimal(transaction.amount).divide(BigDecimal(100)))
            findViewById<TextView>(R.id.amount).setTextColor(Color.parseColor("#fe584c"))
            tvCenterTitle.text = "收入详情"
        } else {
            findViewById<TextView>(R.id.amount).setTextColor(Color.parseColor("#333333"))
            findViewById<TextView>(R.id.amount).text =
                "-" + DecimalFormat("0.00").format(BigDecimal(transaction.amount).divide(BigDecimal(100)))
            tvCenterTitle.text = "支出详情"
        }
        // This runs after the generic type label is set, so for these two trade types it replaces
        // that label.
        if ("WEBOX_ONLINEPAY" == transaction.tradeType || "WEBOX_ONLINEPAY_REFUND" == transaction.tradeType) {
            findViewById<TextView>(R.id.tv_type_tips).text = "商品说明"
        }
        ivLeftBack.setOnClickListener {
            finish()
        }
    }

    fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_detail)
    }
}
