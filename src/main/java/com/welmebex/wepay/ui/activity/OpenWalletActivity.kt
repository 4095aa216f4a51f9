/*
 * Wallet-opening screen for real-name verification. It shows its layout, attaches an
 * OpenWalletModel as the binding's data, then fills in the name, ID-number and phone labels, the
 * input hints and the submit button text.
 */
package com.welmebex.wepay.ui.activity

import com.welmebex.wepay.R
import com.welmebex.wepay.databinding.ActivityOpenWalletBinding
import com.welmebex.wepay.ui.viewModel.OpenWalletModel

class OpenWalletActivity:MyBaseActivity<ActivityOpenWalletBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_open_wallet
    }

    override fun initView() {
        binding.verifiedTv.text="实名认证"
        binding.openTv.text="根据相关规定,开通云钱包功能需要进行实名认证"
        binding.nameTv.text="姓名"
        binding.nameEt.hint="请输入姓名"
        binding.codeTv.text="身份证号"
        binding.codeEt.hint="请输入身份证号"
        binding.phoneTv.text="手机号"
        binding.etInputPhone.hint="请输入手机号"
        binding.add.text="开通"

    }

    override fun bindingVM() {
        binding.data=OpenWalletModel(this,"")
    }

    override fun releaseVM() {

        // This relies on bindingVM having set data during the base onCreate.
        binding.data!!.release()
    }
}
