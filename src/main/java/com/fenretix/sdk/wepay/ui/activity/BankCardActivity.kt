/*
 * fetchData loads the bound cards. BaseActivity calls it once after the layout is set, and
 * onRefresh calls it again when an ActivityRefreshEvent names this class. addCard checks the typed
 * number and phone and submits the binding. On a SUCCESS status it hands the bindCardId, phone and
 * card type to AuthenticationPhoneActivity for the SMS step. EventBus registration in
 * setContentView is undone in onDestroy, so events arrive only while the screen exists.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.CardType
import com.fenretix.sdk.wepay.net.bean.PayAuthType
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.adapter.CardRlAdapter
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.utlis.RequestIdUtils
import com.fenretix.sdk.wepay.utlis.SystemUtils
import com.fenretix.sdk.wepay.utlis.isMobile
import com.fenretix.sdk.wepay.utlis.showToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * My bank cards: the bound cards, and a new card (number and phone) that is bound after an SMS
 * check in AuthenticationPhoneActivity.
 */
class BankCardActivity : BaseActivity() {
    /**
     * A getter, so each use builds a new Retrofit service through RetrofitClient.create.
     */
    private val api get() = RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)

    override fun setContentView() {
        setContentView(R.layout.webox_activity_bank_card)
        // Registered here, before fetchData runs, and paired with unregister in onDestroy.
        // EventBus throws on register when a class has no @Subscribe method; onRefresh provides
        // one.
        EventBus.getDefault().register(this)
        findViewById<RecyclerView>(R.id.webox_rl_cards).layoutManager = LinearLayoutManager(this)
        findViewById<Button>(R.id.webox_btn_add_card).setOnClickListener { addCard() }
    }

    override fun fetchData() {
        showLoadingDialog()
        // The token comes from the launching intent and is an empty string when absent. Each
        // success replaces the adapter with a new one over the reply's cardList.
        api.allCardList(RequestBean.AllCardList(intent.getStringExtra(Constants.tokenId) ?: "", PayAuthType.PASSWORD.name))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                hideLoadingDialog()
                findViewById<RecyclerView>(R.id.webox_rl_cards).adapter = CardRlAdapter(this, it.cardList)
            }, FailedFlowable(this))
    }

    private fun addCard() {
        // Spaces are removed before the length check. For example, "6222 0202 0000 1" becomes 13
        // digits and passes the 12-digit minimum. The phone is only trimmed.
        val cardNo = findViewById<EditText>(R.id.webox_edit_card_number).text.toString().replace(" ", "")
        val phone = findViewById<EditText>(R.id.webox_edit_card_phone).text.toString().trim()
        if (cardNo.length < 12) {
            showToast(this, "请输入正确的银行卡号")
            return
        }
        if (!isMobile(phone)) {
            showToast(this, "请输入正确的手机号")
            return
        }
        showLoadingDialog()
        // The request id and Android id go with the call. The reply's status picks the next step,
        // while transport and HTTP errors go to FailedFlowable.
        api.bindCardSubmit(RequestBean.BindCardSubmit(phone, cardNo, RequestIdUtils.requestId, SystemUtils.getAndroidId(this)))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                hideLoadingDialog()
                if (it.status == "SUCCESS") {
                    // The extras carry the typed card number under bankName and credit as the
                    // string "false". isShowCvv is true only when the reply's cardType equals
                    // "CREDIT_CARD".
                    startActivity(Intent(this, AuthenticationPhoneActivity::class.java).putExtra("isAdd", true)
                        .putExtra("isBankCardActivity", true).putExtra("bindCardId", it.bindCardId)
                        .putExtra("phoneNumber", phone).putExtra("bankName", cardNo).putExtra("allowCredit", "false")
                        .putExtra("isShowCvv", it.cardType == CardType.CREDIT_CARD.name))
                } else {
                    showToast(this, it.cause ?: "绑卡失败")
                }
            }, FailedFlowable(this))
    }

    override fun initActionBar() {
        super.initActionBar()
        findViewById<TextView>(R.id.webox_toolbar_name).text = "我的银行卡"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: ActivityRefreshEvent) {
        // Both the class and the refresh flag must match; an event for another screen, or with
        // refresh false, leaves the list unchanged.
        if (event.activity == BankCardActivity::class.java && event.refresh) fetchData()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
