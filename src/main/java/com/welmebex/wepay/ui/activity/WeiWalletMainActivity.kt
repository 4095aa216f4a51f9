/*
 * Shows the wallet home screen. It builds a MainModel from the walletId and name intent extras,
 * picks its init mode from the authType extra, fills the labels, and asks the model to query the
 * wallet on every resume.
 */
package com.welmebex.wepay.ui.activity

import com.welmebex.wepay.R
import com.welmebex.wepay.databinding.ActivityWeiWalletMainBinding
import com.welmebex.wepay.ui.viewModel.MainModel

class WeiWalletMainActivity : MyBaseActivity<ActivityWeiWalletMainBinding>() {
    override fun bindingVM() {
        val walletId =intent.getStringExtra("walletId")
        val name =intent.getStringExtra("name")
        binding.data = MainModel(this,"我的钱包",walletId,name)
        // An authType extra of exactly "0" gives init(0). Any other value, or a missing extra,
        // gives init(1).
        if("0" == intent.getStringExtra("authType")){
            binding.data?.init(0)
        }else{
            binding.data?.init(1)
        }
        binding.text1.text = "可用余额"
        binding.text2.text = "充值"
        binding.text3.text = "余额充值"
        binding.text4.text = "提现"
        binding.text5.text = "快速到账"
        binding.text6.text = "账单明细"
        binding.text7.text = "红包明细"
        binding.text8.text = "我的银行卡"

        binding.text9.text = "账户信息"
        binding.text10.text = "安全设置"
        binding.text11.text = "账户资金安全"

    }

    override fun releaseVM() {
        binding.data!!.release()
    }
    override fun getLayoutId(): Int
        = R.layout.activity_wei_wallet_main

    override fun onResume() {
        super.onResume()
        // Runs every time the activity comes to the foreground, not only on first start.
        binding.data?.walletQuery()
    }
    override fun initView() {
    }

}
