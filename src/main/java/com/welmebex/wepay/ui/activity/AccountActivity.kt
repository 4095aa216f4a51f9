/*
 * Account screen: binds an AccountModel, asks it to query the wallet once the views are set up,
 * and releases it on teardown. The !! calls require bindingVM to have set data first.
 */
package com.welmebex.wepay.ui.activity

import com.welmebex.wepay.R
import com.welmebex.wepay.databinding.ActivityAccountBinding
import com.welmebex.wepay.ui.viewModel.AccountModel

//账户信息
class AccountActivity : MyBaseActivity<ActivityAccountBinding>() {
    override fun getLayoutId() = R.layout.activity_account

    override fun bindingVM() {
        binding.data = AccountModel(this, "账户信息")
    }

    override fun initView() {
        binding.data!!.walletQuery()
    }

    override fun releaseVM() {
        binding.data!!.release()
    }
}
