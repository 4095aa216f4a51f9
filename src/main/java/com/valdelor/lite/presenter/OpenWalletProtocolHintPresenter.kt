/*
 * Builds the consent sentence for the wallet-opening hint screen: a prefix string, then two
 * clickable agreement titles joined by "和". The builder sits in the companion object so the
 * activity can call it with only a Context, without a presenter instance. Each span keeps that
 * Context, both to start WebViewActivity when tapped and to colour its own text.
 */
package com.valdelor.lite.presenter

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.net.OpenWalletProtocolHintView
import com.valdelor.lite.R
import com.valdelor.module_base.base_presenter.BasePresenter
import com.valdelor.module_base.web.WebViewActivity

class OpenWalletProtocolHintPresenter  : BasePresenter<OpenWalletProtocolHintView>() {
    companion object {
        /**
         * The returned text's clickable ranges respond only if the TextView showing it has a
         * LinkMovementMethod, which the hint activity sets before assigning this text.
         */
        fun buildProtocolText(context: Context): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(context.resources.getString(R.string.have_read_and_agree))
            val userServiceAgreementText =
                SpannableString(context.resources.getString(R.string.payment_user_service_agreement))
            // The span covers the whole title, from 0 to its length. Appending the title to the
            // builder carries the span along, shifted to the title's new position.
            // EXCLUSIVE_EXCLUSIVE keeps the "和" appended right after it outside the clickable
            // range.
            userServiceAgreementText.setSpan(UserServiceSpan(context), 0, userServiceAgreementText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(userServiceAgreementText)
            spannableStringBuilder.append("和")
            val privacyAgreementText =
                SpannableString(context.getString(R.string.payment_privacy_agreement))
            privacyAgreementText.setSpan(PrivacySpan(context), 0, privacyAgreementText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(privacyAgreementText)
            return spannableStringBuilder
        }

        /**
         * Holds the Context passed to buildProtocolText, so that Context must be able to start an
         * activity; a tap opens WebViewActivity with type 1.
         */
        class UserServiceSpan(private val context: Context) : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context,WebViewActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("content", "")
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Calling super first keeps the default link styling, such as the underline, and
                // then only the colour is replaced.
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.color_248CFF)
            }
        }

        class PrivacySpan(private val context: Context) : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context,WebViewActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("content", "")
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = context.resources.getColor(R.color.color_248CFF)
            }
        }
    }
    override fun onDestroy() {

    }

}
