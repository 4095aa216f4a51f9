/*
 * Order payment screen. setContentView stores the binding, and fetchData attaches an
 * OrderPayModel. fetchData also limits the amount field to two decimals and links the pay-mode
 * spinner to the model. The spinner choice sets the model's source and shows or hides the remark
 * row.
 */
package com.welmebex.wepay.ui.activity

import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.welmebex.wepay.R
import com.welmebex.wepay.databinding.ActivityOrderPayBinding
import com.welmebex.wepay.ui.viewModel.OrderPayModel
import kotlinx.android.synthetic.main.activity_order_pay.*

/**
 * 消费支付activity
 */
class OrderPayActivity : BaseActivity() {


    var binding : ActivityOrderPayBinding? = null

    override fun fetchData() {
        binding?.data = OrderPayModel(this)

        // Returning "" drops the typed text; returning null keeps it unchanged.
        amount.filters = arrayOf(object : InputFilter {
            override fun filter(
                source: CharSequence?, start: Int, end: Int, dest: Spanned?,
                dStart: Int, dEnd: Int
            ): CharSequence? {
                // A dot typed at position 0 rewrites the field as "0." plus the old text and puts
                // the cursor after "0.", so "5" becomes "0.5".
                if (source.toString() == "." && dStart == 0 && dEnd == 0) {
                    amount.setText(
                        "0"
                                + source.toString() + dest.toString()
                    )
                    amount.setSelection(2)
                }
                if (dest.toString().indexOf(".") != -1) {
                    // n counts the dot and the characters after it. For "12.34" it is 5 - 2 = 3,
                    // which means two decimals already exist.
                    val n = dest?.length!! - dest.toString()
                        .indexOf(".")

                    //小数点后已有两位时,光标在小数部分则不再允许输入
                    if (n > 2) {
                        //判断光标位置
                        val m = dest?.length!! - dStart
                        // m is the number of characters to the right of the cursor. In "12.34", a
                        // cursor after the dot gives m ≤ 2 and the input is blocked. A cursor
                        // before the dot gives m ≥ 3 and the input is allowed.
                        if (m < 3) {
                            return ""
                        }
                    }
                }

                //禁止输入第二个小数点
                if (dest.toString().indexOf(".") != -1 && source.toString() == ".") {
                    return ""
                }
                return null
            }

        })


        spinner_payMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {

                // Nothing happens while binding or its data is null. Position 0 is online pay, and
                // every other position is app pay.
                binding?.data?.let {
                    if (position == 0){//在线支付
                        rl_remark.visibility = View.GONE
                        it.source = AuthType.ONLINEPAY.name
                    }else{//APP支付
                        rl_remark.visibility = View.VISIBLE
                        it.source = AuthType.APP_PAY.name
                    }
                }

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }


    }

    override fun initActionBar() {
        toolbar.title = "订单支付"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_order_pay)
    }

}
