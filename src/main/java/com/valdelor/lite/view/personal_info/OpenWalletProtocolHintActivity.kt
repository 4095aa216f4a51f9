/*
 * Shows the wallet-opening notice and the clickable agreement line, and gates the agree button on
 * a checkbox image the user toggles. Agreement starts as true, so the button is enabled on entry.
 * Tapping agree closes this screen and starts ShellOpenWalletA.
 */
package com.valdelor.lite.view.personal_info

import android.content.Intent
import android.text.method.LinkMovementMethod
import com.valdelor.lite.R
import com.valdelor.lite.databinding.ActivityOpenWalletProtocolHintXinShengBinding
import com.valdelor.lite.presenter.OpenWalletProtocolHintPresenter
import com.valdelor.lite.shell.ShellOpenWalletA
import com.valdelor.module_base.base_view.BaseActivity

open class OpenWalletProtocolHintActivity :
    BaseActivity<OpenWalletProtocolHintPresenter, ActivityOpenWalletProtocolHintXinShengBinding>() {
    var isAgreed=true
    override fun createPresenter(): OpenWalletProtocolHintPresenter {
        return OpenWalletProtocolHintPresenter()
    }
    override fun initListeners() {
        binding.ivCheck.setOnClickListener {
            // The flag, the checkbox icon and the button state change together in one tap, so they
            // stay in step.
            isAgreed = !isAgreed
            binding.ivCheck.setImageResource(if (isAgreed) R.drawable.icon_emoji_check else R.drawable.icon_emoji_un_check)
            binding.bAgree.isEnabled=isAgreed
        }
        binding.bAgree.setOnClickListener {
            // finish() only schedules closing, so the startActivity call below still runs; this
            // screen leaves the back stack and Back from the new one will not return here.
            finish()
            val intent = Intent(this, ShellOpenWalletA::class.java)
            startActivity(intent)
        }
    }

    override fun initViews() {
        binding.title.text=getFormattedString(R.string.wei_wallet_opem_hint_title_xin_sheng)
        binding.tvContent.text=getFormattedString(R.string.wei_walle_open_hint_content_xin_sheng)
        binding.bAgree.text=getFormattedString(R.string.agree_to_authorize)
        // Without LinkMovementMethod, the ClickableSpans from buildProtocolText would be drawn but
        // would never receive taps.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        val protocolText=OpenWalletProtocolHintPresenter.buildProtocolText(this)
        binding.tvProtocol.text=protocolText
        // Sets the button from the initial isAgreed value, since the click listener only updates
        // it when the checkbox is toggled.
        binding.bAgree.isEnabled=isAgreed
    }


    override fun getLayoutId(): Int = R.layout.activity_open_wallet_protocol_hint_xin_sheng
}
