/*
 * Withdrawal screen: it shows the wallet balance, then checks each edit of the amount field
 * against the configured minimum, the configured maximum and that balance. The balance and both
 * limits are whole numbers, divided by 100 and shown with two decimals. An input filter blocks
 * keystrokes that would give a second dot or a third decimal. A text watcher then cleans the text,
 * multiplies it by 100 and sets the hint and the withdraw button. bindingVM attaches a
 * WithdrawModel and releaseVM releases it.
 */
package com.welmebex.wepay.ui.activity

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.valdelor.module_base.app.BaseApplication
import com.welmebex.wepay.R
import com.welmebex.wepay.databinding.ActivityWeiWithdrawBinding
import com.welmebex.wepay.ui.viewModel.WithdrawModel
import com.welmebex.wepay.utlis.WeiPayManager

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 名称：提现
 */
class WeiWithdrawActivity : MyBaseActivity<ActivityWeiWithdrawBinding>() {

    override fun initView() {
        binding.tv.text = "提现金额"
        binding.tvSymbol.text="¥"
        binding.tvAllBalance.text="全部提现"
        binding.withdraw.text="提现"
        //当前余额
        val balance = WeiPayManager.getInstance().weiWalletAccountInfo.balance
        // An empty balance string counts as 0. For example "12345" is shown as 123.45.
        val myMoney = (if (balance.isEmpty()) "0" else balance).toLong()
        val myMoneyFormat = DecimalFormat("0.00").format(BigDecimal(java.lang.Double.valueOf((myMoney / 100.0)))
        )
        binding.balance.text = "当前余额：" + myMoneyFormat + " 元"
        //范围
        val min = DecimalFormat("0.00").format(BigDecimal(java.lang.Double.valueOf((BaseApplication.getInstance().getConfig().weiboxConfig.withholdMin / 100.0)))
        )
        val max = DecimalFormat("0.00").format(BigDecimal(java.lang.Double.valueOf((BaseApplication.getInstance().getConfig().weiboxConfig.withholdMax / 100.0)))
        )
        // Builds the out-of-range hint text once. The watcher reuses it on every edit.
        val builder = StringBuilder().append("提现金额只能在").append(min).append("")
            .append("～")
            .append(max)
            .append("元之间").toString()
        // Runs before each edit reaches the field, together with a 10-character length limit.
        findViewById<AppCompatEditText>(R.id.amount).filters = arrayOf<InputFilter>(object: InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // A dot typed at the very start of the field makes the filter rewrite the field as
                // "0", then the dot, then the existing text, with the cursor after "0.".
                if (source.toString() == "." && dstart == 0 && dend == 0) {
                    findViewById<AppCompatEditText>(R.id.amount).setText(StringBuilder().append('0').append(source).append(dest).toString())
                    findViewById<AppCompatEditText>(R.id.amount).setSelection(2)
                }
                if (dest.toString().indexOf(".") != -1) {
                    val length = dest!!.length
                    // Refuses the edit when the text already has at least two digits after the dot
                    // and the edit falls within its last two positions. For example, typing at the
                    // end of "1.23" is refused.
                    if (length - dest.toString().indexOf(".") > 2 && dest.length - dstart < 3) {
                        return ""
                    }
                }
                // Refuses a second dot. Returning null keeps the edit unchanged.
                return if (dest.toString().indexOf(".") != -1 && source.toString() == ".") "" else null
            }
        }, InputFilter.LengthFilter(10))
        findViewById<AppCompatEditText>(R.id.amount).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable.toString().contains(".")) {
                    // If a second dot got in, for example by paste, that dot and everything after
                    // it are removed.
                    if (editable.toString().indexOf(".") != editable.toString().lastIndexOf(".")) {
                        editable!!.delete(editable.toString().lastIndexOf("."), editable.toString().length)
                    }
                    // Keeps at most two digits after the dot, so "3.456" becomes "3.45".
                    if (editable.toString().length - 1 - editable.toString().indexOf(".") > 2) {
                        editable!!.delete(editable.toString().indexOf(".") + 3, editable.toString().length)
                    }
                }
                if (editable.toString().trim().startsWith(".")) {
                    editable!!.insert(0, "0")
                }
                // A leading zero without a dot is cut down to just "0", so "05" becomes "0".
                if (editable.toString().trim().startsWith("0") && !editable.toString().trim().contains(".")) {
                    editable!!.delete(1, editable.toString().length)
                }
                val s = editable.toString().trim()
                val amount = if (!TextUtils.isEmpty(s)) s else "0"
                // Converts the text to the same units as the limits. For example "12.5" becomes
                // 1250, and empty text counts as 0.
                val bigDecimal = BigDecimal(amount).multiply(BigDecimal(100))
                if (bigDecimal.longValueExact() <= BaseApplication.getInstance().getConfig().weiboxConfig.withholdMax && bigDecimal.longValueExact() >= BaseApplication.getInstance().getConfig().weiboxConfig.withholdMin) {
                    (findViewById<View>(R.id.tv_hint) as TextView).visibility = View.GONE
                    binding.withdraw.isEnabled = true
                    // The balance is checked only when the amount is inside the configured range.
                    if (bigDecimal.longValueExact() > myMoney) {
                        (findViewById<View>(R.id.tv_hint) as TextView).visibility = View.VISIBLE
                        (findViewById<View>(R.id.tv_hint) as TextView).text = "余额不足"
                        binding.withdraw.isEnabled = false
                    }
                } else {
                    (findViewById<View>(R.id.tv_hint) as TextView).visibility = View.VISIBLE
                    (findViewById<View>(R.id.tv_hint) as TextView).text = builder
                    binding.withdraw.isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_wei_withdraw

    override fun bindingVM() {
        // Creates a new model for this screen and binds it to the layout.
        binding.data = WithdrawModel(this, "提现")
    }

    override fun releaseVM() {
        // Releases the model set in bindingVM. It must have been bound first.
        binding.data!!.release()
    }
}
