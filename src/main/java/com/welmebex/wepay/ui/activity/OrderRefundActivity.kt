/*
 * Order refund screen. setContentView stores the binding, and fetchData attaches an OrderRefund
 * model. initActionBar sets the toolbar title and the color from Constants. It also installs on
 * the amount field the same two-decimal money filter that the payment screen uses.
 */
package com.welmebex.wepay.ui.activity

import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import androidx.databinding.DataBindingUtil
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.welmebex.wepay.R
import com.welmebex.wepay.constant.Constants
import com.welmebex.wepay.databinding.ActivityOrderRefundBinding
import com.welmebex.wepay.ui.viewModel.OrderRefund
import kotlinx.android.synthetic.main.activity_order_refund.*

/**
 * 订单退款activity
 */
class OrderRefundActivity : BaseActivity() {

    var binding: ActivityOrderRefundBinding? = null

    override fun fetchData() {
        binding?.data = OrderRefund(this)
    }

    override fun initActionBar() {
        toolbar.title = "订单支付退款"
        toolbar.setBackgroundColor(Color.parseColor(Constants.toolBarColor))
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        amount.filters = arrayOf(object : InputFilter{
           override fun filter(
                source: CharSequence?, start: Int, end: Int, dest: Spanned?,
                dStart: Int, dEnd: Int
            ): CharSequence? {
                // A dot typed at position 0 rewrites the field as "0." plus the old text and moves
                // the cursor after "0.".
                if (source.toString() == "." && dStart == 0 && dEnd == 0) {
                    amount.setText(
                        "0"
                                + source.toString() + dest.toString()
                    )
                    amount.setSelection(2)
                }
                if (dest.toString().indexOf(".") != -1){
                    // n is the length from the dot to the end. For "3.50" it is 4 - 1 = 3, so two
                    // decimals are already present.
                    val n = dest?.length!! - dest.toString()
                        .indexOf(".");

                    //小数点后已有两位时,光标在小数部分则不再允许输入
                    if (n > 2) {
                        //判断光标位置
                        val m = dest?.length!! - dStart;
                        // Input is rejected only when the cursor lies after the dot, at most two
                        // characters from the end. Edits before the dot still pass.
                        if (m < 3) {
                            return "";
                        }

                    }

                }

                //禁止输入第二个小数点
                if (dest.toString().indexOf(".") != -1 && source.toString() == ".") {
                    return ""
                }
               // Returning null keeps the typed text as is.
               return null
            }

        })

    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_refund)
    }
}
