/*
 * Drives the protocol hint screen: a checkbox state flipped by check, and a label built from two
 * clickable agreement links. agree opens the wallet-opening form and closes this screen. Each link
 * opens WebViewActivity with type 1 and an agreement page address in the content extra, and draws
 * its text in the color_248CFF resource color.
 */
package com.welmebex.wepay.ui.viewModel

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.databinding.ObservableField

import com.valdelor.module_base.web.WebViewActivity
import com.welmebex.wepay.R
import com.welmebex.wepay.ui.activity.OpenWalletActivity
import com.welmebex.wepay.ui.activity.OpenWalletProtocolHintActivity

class OpenWeiWalletProtocolVM(private val mActivity: OpenWalletProtocolHintActivity, title: String) :
    BaseVM(title) {
    /**
     * Starts false and is only flipped by check, so the non-null assertion there holds while
     * nothing else sets it to null.
     */
    var isCheck = ObservableField(false)
    fun agree(v: View) {
        // agree does not read isCheck; it opens the form whatever the checkbox state is.
        mActivity.startActivity(Intent(mActivity, OpenWalletActivity::class.java))
        mActivity.finish()
    }

    override fun back(v: View) {
        mActivity.finish()
    }


    fun check(v: View) {
        isCheck.set(!isCheck.get()!!)
    }

    fun createProtocolText(): SpannableStringBuilder {
        // The text is built in order: prefix text, first link span, joining word, second link
        // span. Each span covers its whole SpannableString from 0 to its length with
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text appended next to it does not join the link.
        var drawableStart: SpannableStringBuilder = SpannableStringBuilder()
        drawableStart.append("已阅读同意")
        var spannableString = SpannableString("支付用户服务协议")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mActivity.startActivity(Intent(mActivity, WebViewActivity::class.java).putExtra("type", 1)
                    .putExtra("content", "https://merchant.5upay.com/webox/agreement/serviceAgreement.html"))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Calling super first keeps the default link styling, such as the underline, and
                // only the color is replaced.
                ds.color = mActivity.resources.getColor(R.color.color_248CFF)
            }

        }, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        drawableStart.append(spannableString)
        drawableStart.append("和")
        spannableString = SpannableString("支付隐私协议")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                mActivity.startActivity(Intent(mActivity, WebViewActivity::class.java).putExtra("type", 1)
                    .putExtra("content", "https://merchant.5upay.com/webox/agreement/privacyPolicy.html"))
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = mActivity.resources.getColor(R.color.color_248CFF)
            }
        }, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        drawableStart.append(spannableString)

        // The spans react to taps only when the TextView showing this text uses a movement method
        // such as LinkMovementMethod.
        return drawableStart
    }

}
