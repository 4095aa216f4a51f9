/*
 * Collects a name, an ID number and a phone number and hands them to OpenWalletPresenter to open a
 * wallet. One TextWatcher is shared by all three fields and re-runs isInputValid after every edit,
 * so the submit button's enabled state follows the latest check of all three. The presenter
 * reaches back through the OpenWalletView callback navigateToWallet, which closes this screen.
 */
package com.valdelor.lite.view.personal_info

import android.text.Editable
import android.text.TextWatcher
import app.net.OpenWalletView
import com.valdelor.lite.R
import com.valdelor.lite.databinding.ActivityOpenWalletXinShengBinding
import com.valdelor.lite.presenter.OpenWalletPresenter
import com.valdelor.module_base.base_view.BaseActivity

open class OpenWalletActivity : BaseActivity<OpenWalletPresenter, ActivityOpenWalletXinShengBinding>(), OpenWalletView {

    override fun createPresenter(): OpenWalletPresenter{
        return OpenWalletPresenter()
    }

    override fun initListeners() {        //检查所有输入框的内容
        // A single watcher instance can serve all three EditTexts because only afterTextChanged
        // does work, and it rereads every field rather than just the one that changed.
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                //前调用
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                //实时变化
            }
            override fun afterTextChanged(s: Editable?) {
                // 检查按钮的可用性
                binding.add.isEnabled = isInputValid()
            }
        }
        binding.etInputName.addTextChangedListener(textWatcher)
        binding.etInputCardName.addTextChangedListener(textWatcher)
        binding.etInputPhone.addTextChangedListener(textWatcher)
        // The fields are read and trimmed again at click time, so the values sent are trimmed the
        // same way isInputValid trimmed them.
        binding.add.setOnClickListener {
            val cardNumber = binding.etInputCardName.text.toString().trim()
            val xspw = binding.etInputPhone.text.toString().trim()
            val name = binding.etInputName.text.toString().trim()
            // The field read as cardNumber comes from etInputCardName, and xspw comes from
            // etInputPhone; the presenter takes name, ID number, phone.
            presenter.openWallet(name, cardNumber, xspw)
        }
    }

    /**
     * Works on trimmed values, so surrounding spaces neither count toward a length nor block a
     * match. Only lengths are tested: any 18 characters pass as the ID and any 11 as the phone.
     * For example, a 17-character ID or a 10-digit phone makes this return false.
     */
    fun isInputValid(): Boolean {
        val name = binding.etInputName.text.toString().trim()
        val cardNumber = binding.etInputCardName.text.toString().trim()
        val xspw = binding.etInputPhone.text.toString().trim()
        if (name.isEmpty()) {
            return false
        }
        if (cardNumber.isEmpty() || cardNumber.length != 18) {
            return false
        }
        return !(xspw.isEmpty() || xspw.length != 11)
    }

    override fun initViews() {
        binding.tvTitle.text = getFormattedString(R.string.verified)
        binding.tvSubtitle.text = getFormattedString(R.string.open_wei_wallet_hint2)
        binding.tvNameHint.text = getFormattedString(R.string.full_name)
        binding.tvIdCard.text = getFormattedString(R.string.id_number)
        binding.etInputCardName.hint = getFormattedString(R.string.please_enter_the_id_number)
        binding.tvPhone.text = getFormattedString(R.string.phone_number)
        binding.etInputPhone.hint = getFormattedString(R.string.please_enter_phone_number)
        binding.add.text = getFormattedString(R.string.open)
        binding.tvHint.text = getFormattedString(R.string.only_one_number_can_be_bound_to_each_account)
    }

    /**
     * The only OpenWalletView callback implemented here; it just closes this screen.
     */
    override fun navigateToWallet() {
        finish()
    }


    override fun getLayoutId(): Int = R.layout.activity_open_wallet_xin_sheng
}
