/*
 * Serves the recharge screen. It binds a RechargeModel, fills the labels, and checks the amount
 * field as the user types. An input filter rejects keystrokes that would add a second point or a
 * third decimal digit. A TextWatcher then normalises the text and compares the amount, times 100,
 * against the configured limits. The configured limits are in hundredths of the displayed unit.
 */
package com.welmebex.wepay.ui.activity

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.valdelor.module_base.app.BaseApplication
import com.welmebex.wepay.R
import com.welmebex.wepay.databinding.ActivityWeiRechargeBinding
import com.welmebex.wepay.ui.viewModel.RechargeModel
import java.math.BigDecimal
import java.text.DecimalFormat

class WeiRechargeActivity : MyBaseActivity<ActivityWeiRechargeBinding>() {
    override fun bindingVM() {
        binding.data = RechargeModel(this,"充值")
    }

    override fun releaseVM() {
        binding.data!!.release()
    }
    override fun getLayoutId(): Int
        = R.layout.activity_wei_recharge
    override fun initView() {
        binding.tv.text = "充值金额"
        binding.tvSymbol.text = "¥"
        binding.add.text = "充值"
        binding.descriptionTv.text = "充值说明 \n" +
                " ·充值成功后,资金将在30分钟内到账\n" +
                " ·如充值失败,资金会按原路径返回你的充值账号\n" +
                " ·充值会额根据绑定的银行卡限额情况而限制\n" +
                " ·充值成功后,支付小助手会发出通知提醒\n" +
                " ·如充值遇到问题,请联系客服"
        // The config limits are divided by 100 and formatted with two decimals; for example, a
        // rechargeMin of 100 shows as "1.00".
        val rechegMin = DecimalFormat("0.00").format(BigDecimal(BaseApplication.getInstance().config.weiboxConfig.rechargeMin.toDouble() / 100))
        val rechegMax =
            DecimalFormat("0.00").format(BigDecimal(BaseApplication.getInstance().config.weiboxConfig.rechargeMax.toDouble() / 100))
        binding.tvRechargeHint.text = "充值金额只能在$rechegMin～$rechegMax"+"元之间"
        // LengthFilter(10) caps the field at ten characters. The second filter then checks each
        // insertion against the current text (dest).
        findViewById<AppCompatEditText>(R.id.amount).filters = arrayOf(InputFilter.LengthFilter(10), object : InputFilter {
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                if (source.toString() == ".") {
                    // A point typed at the very start rewrites the field as "0", the point, then
                    // the old text, and puts the cursor after the point.
                    if (dstart == 0 && dend == 0) {
                        findViewById<AppCompatEditText>(R.id.amount).setText("0$source$dest")
                        findViewById<AppCompatEditText>(R.id.amount).setSelection(2)
                    }
                }
                if (dest.toString().indexOf(".") != -1) {
                    // Example: with dest "1.23", 4 - 1 = 3 > 2. Inserting at dstart 4 or 2 gives 4
                    // - dstart < 3 and is rejected. Inserting at dstart 1 or 0, before the point,
                    // is allowed.
                    if ((dest!!.length - dest.toString().indexOf(".")) > 2) {
                        if (dest.length - dstart < 3) {
                            return ""
                        }
                    }
                }
                if (dest.toString().indexOf(".") != -1 && source.toString() == ".") {
                    return ""
                }
                return null
            }
        })
        findViewById<AppCompatEditText>(R.id.amount).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            override fun afterTextChanged(s: Editable?) {
                //去除特殊情况下的多个小数点的情况
                if (s.toString().contains(".")) {
                    // When two points are present, everything from the last point onward is
                    // dropped; for example, "1.2.3" becomes "1.2".
                    if (s.toString().indexOf(".") != s.toString().lastIndexOf(".")) {
                        s!!.delete(
                            s.toString().lastIndexOf("."),
                            s.toString().length
                        )
                    }

                    // Cuts to two digits after the point once more than two follow it, e.g.
                    // "1.234" becomes "1.23".
                    if (((s.toString().length - 1) - s.toString().indexOf(".")) > 2) {
                        s!!.delete(
                            s.toString().indexOf(".") + 3,
                            s.toString().length
                        )
                    }
                }
                //去除首字符串小数点的情况
                if (s.toString().trim().startsWith(".")) {
                    // A leading point gets a zero in front, so ".5" becomes "0.5".
                    s!!.insert(0, "0")
                }

                //如果第一个是零去点后面的数字把零吐出来
                if (s.toString().trim().startsWith("0")) {
                    if (s.toString().trim().contains(".")) {

                    } else {
                        // A leading zero with no point keeps only that zero, so "05" becomes "0".
                        s!!.delete(1, s.toString().length)
                    }
                }
                var str = s.toString().trim()
                // An empty field counts as 0, so the BigDecimal below always gets a number.
                if (TextUtils.isEmpty(str)) {
                    str = "0"
                }
                // Converts to hundredths; for example, "12.5" gives 1250. That value is compared
                // with rechargeMin and rechargeMax, so "0.5" with a rechargeMin of 100 gives 50
                // and shows the hint.
                val pennyString = BigDecimal(str).multiply(BigDecimal(100))
                if (pennyString.longValueExact() > BaseApplication.getInstance().config.weiboxConfig.rechargeMax
                    || pennyString.longValueExact() < BaseApplication.getInstance().config.weiboxConfig.rechargeMin
                ) {
                    binding.tvRechargeHint.visibility = View.VISIBLE
                } else {
                    binding.tvRechargeHint.visibility = View.GONE
                }
            }

        })
    }
}
