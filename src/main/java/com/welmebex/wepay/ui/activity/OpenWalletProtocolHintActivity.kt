/*
 * Consent screen shown before a wallet is opened. bindingVM attaches OpenWeiWalletProtocolVM, then
 * initView gets the protocol text from it, shows that text in tv_protocol and sets the title,
 * explanation and agree-button labels.
 */
package com.welmebex.wepay.ui.activity

import android.text.method.LinkMovementMethod
import com.welmebex.wepay.R
import com.welmebex.wepay.databinding.ActivityOpenWalletProtocolHintBinding
import com.welmebex.wepay.ui.viewModel.OpenWeiWalletProtocolVM
import kotlinx.android.synthetic.main.activity_open_wallet_protocol_hint.*

class OpenWalletProtocolHintActivity:MyBaseActivity<ActivityOpenWalletProtocolHintBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_open_wallet_protocol_hint
    }

    override fun initView() {
        // LinkMovementMethod lets clickable spans in the protocol text respond to taps.
        tv_protocol.movementMethod=LinkMovementMethod.getInstance()
        // This works only because the base onCreate calls bindingVM before initView.
        val builder = binding.data!!.createProtocolText()
        tv_protocol.text=builder
        binding.titleTv.text="云钱包账号开通说明"
        binding.conentTv.text="云钱包由首信易提供，我们将向首信易提供您的个人身份信息，用户开通云钱包账号，如您同意开通，请点击【同意授权】按钮，如您不同意，请不要进行同意授权操作。"
        binding.okBt.text="同意授权"
    }

    override fun bindingVM() {
        binding.data=OpenWeiWalletProtocolVM(this,"");
    }

    override fun releaseVM() {
        binding.data!!.release()
    }
}
