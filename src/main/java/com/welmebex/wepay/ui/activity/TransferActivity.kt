/*
 * Transfer screen that binds a TransferModel and restricts the amount field to money-style input
 * through a single InputFilter. A leading dot gets a 0 prefix, a second dot is refused, and digits
 * beyond two decimals are refused.
 */
package com.welmebex.wepay.ui.activity

import android.text.InputFilter
import android.text.Spanned
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.welmebex.wepay.R
import com.welmebex.wepay.databinding.ActivityTransferBinding
import com.welmebex.wepay.ui.viewModel.TransferModel

class TransferActivity : BaseActivity() {

    var binding: ActivityTransferBinding? = null


    override fun initActionBar() {
        findViewById<Toolbar>(R.id.toolbar).title = "转账"
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
    }

    override fun setContentView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer)
    }

    override fun fetchData() {
        binding?.data = TransferModel(this)
        findViewById<AppCompatEditText>(R.id.amount).filters = arrayOf(
            object : InputFilter {
                override fun filter(
                        source: CharSequence?,
                        start: Int,
                        end: Int,
                        dest: Spanned?,
                        dstart: Int,
                        dend: Int
                ): CharSequence? {

                    //如果一开始就输入小数点，则在前面补0
                    if (source.toString() == "." && dstart == 0 && dend == 0) {
                        findViewById<AppCompatEditText>(R.id.amount).setText("0" + source + dest)
                        //保证光标的位置
                        findViewById<AppCompatEditText>(R.id.amount).setSelection(2)
                    }

                    //如果小数点后已有两位，则不允许在小数部分继续输入
                    if (dest.toString().indexOf(".") != -1 && dest!!.length - dest.toString()
                            .indexOf(".") > 2 && dest.length - dstart < 3
                    ) {
                        // Returning an empty string drops the typed text, while the null returned
                        // at the end accepts it unchanged.
                        return ""
                    }
                    //如果之前存在小数点， 则不允许输入小数点
                    if (dest.toString().indexOf(".") != -1 && source.toString() == ".") {
                        return ""
                    }
                    return null
                }
            }
        )
    }
}
