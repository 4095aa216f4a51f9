/*
 * Runs the phone SMS check step for a wallet SDK. It has two modes, picked by the "isAdd" intent
 * extra: binding a bank card, or authenticating before a password reset. setContentView masks the
 * phone number and shows the expiry and CVV fields when needed, and attaches text watchers that
 * copy each input into a field and re-evaluate the Next button. initActionBar wires two buttons.
 * Send requests a code, stores the returned id in bindId, sets isSend and starts the countdown in
 * handle. Next validates the inputs, sends bindId plus the typed code, and routes to the result or
 * password screen by the response.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.AuthType
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.CardType
import com.fenretix.sdk.wepay.net.bean.ErrorCode
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.events.ActivityRefreshEvent
import com.fenretix.sdk.wepay.ui.textwatcher.DateTextWatcher
import com.fenretix.sdk.wepay.ui.view.ClearEditTextView
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.ActivityManager
import com.fenretix.sdk.wepay.utlis.SystemUtils
import com.fenretix.sdk.wepay.utlis.showToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import io.reactivex.schedulers.Schedulers

/**
 * Reads the intent extras phoneNumber, isAdd, bindCardId, isShowCvv, bankName, allowCredit,
 * isForgetPassword, businessCode and cashierDeskBindingCard. When it moves on to ResultActivity or
 * SetPwdActivity, it forwards its own intent with the class changed, so those extras travel along.
 */
class AuthenticationPhoneActivity : BaseActivity() {

    /**
     * Set inside the extras block and only used, together with isShowCvv, to decide whether the
     * expiry and CVV fields apply. The Send and Next handlers read the "isAdd" extra directly
     * instead.
     */
    private var isAdd: Boolean = false
    /**
     * Becomes true once a code has been requested, or on entry in add mode. checkNextButtonEnabled
     * requires it. No code here sets it back to false, so a running resend countdown does not
     * block Next.
     */
    private var isSend: Boolean = false
    private var isShowCvv: Boolean = false
    /**
     * Re-entrancy guard for formatDate. Its own setText fires the expiry watcher again, and this
     * flag makes that second pass return at once.
     */
    private var shouldStopChange: Boolean = false

    /**
     * In add mode this holds the bindCardId from the intent or from bindCardSubmit. Otherwise it
     * holds the kaptchaId from sendBindCardPhoneSms. It is passed back to the confirm or auth call
     * on Next.
     */
    private var bindId: String = ""
    /**
     * msgCode, mPeriodOfValidity and mSecurityCode mirror their edit texts and are set to "" when
     * the text is emptied.
     */
    private var msgCode: String = ""
    private var mPeriodOfValidity: String = ""
    private var mSecurityCode: String = ""

    companion object {
        //有效期分隔符/
        const val WHITE_SPACE = "/"
    }


    /**
     * Inflates the layout and sets up the initial state from the intent. Example mask: phone
     * "12345678901" shows "123" + "****" + "8901"; a phone of four characters or fewer leaves the
     * label as the layout sets it.
     */
    override fun setContentView() {
        setContentView(R.layout.webox_activity_authentication_phone)

        var phone = intent.getStringExtra("phoneNumber")
        if (!TextUtils.isEmpty(phone) && phone.length > 4) {
            val tv = findViewById<TextView>(R.id.mobile)
            val phone1 = phone!!.substring(0, 3)
            val phone2 = phone!!.substring(phone.length - 4, phone.length)
            tv.text = "接收验证码:$phone1****$phone2"
        }
        btnNextIsClick(false)

        // In add mode the code counts as already sent on entry. Send is locked, the countdown
        // starts, isSend is set, and bindId is taken from the intent.
        if (intent.getBooleanExtra("isAdd", false)) {
            findViewById<Button>(R.id.send).isEnabled = false
            // The message's what value is the seconds remaining; handle shows it after one second
            // and counts down from there.
            handle.sendEmptyMessageDelayed(59, 1000)
            bindId = intent.getStringExtra("bindCardId")
            isSend = true
        } else {
            findViewById<Button>(R.id.send).isEnabled = true
        }
        intent?.extras?.let { extras ->
            isShowCvv = extras.getBoolean("isShowCvv", false)
            isAdd = intent.getBooleanExtra("isAdd", false)
            // The credit card label, expiry and security code rows only appear when both flags are
            // set. checkNextButtonEnabled and the Next handler test the same pair.
            if (isShowCvv && isAdd) {
                findViewById<TextView>(R.id.tv_credit_card).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_period_of_validity).visibility =
                    View.VISIBLE
                findViewById<RelativeLayout>(R.id.layout_security_code).visibility = View.VISIBLE
                initCreditUI()
            }
        }
        // Runs after the optional credit setup, so Next starts disabled whichever layout is shown.
        btnNextIsClick(false)
        findViewById<ClearEditTextView>(R.id.webox_edit_authentication_msg).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // A null sequence leaves msgCode unchanged and skips the button check; an
                    // empty one clears it and re-checks.
                    charSequence?.let {
                        if (it.isNotEmpty()) {
                            msgCode = it.toString()
                        } else {
                            msgCode = ""
                        }
                        checkNextButtonEnabled()
                    }
                }

                override fun afterTextChanged(editable: Editable?) {

                }
            })
        findViewById<ClearEditTextView>(R.id.webox_edit_authentication_period_of_validity).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    charSequence?.let {
                        if (it.isNotEmpty()) {
                            mPeriodOfValidity = it.toString()
                        } else {
                            mPeriodOfValidity = ""
                        }
                        checkNextButtonEnabled()
                    }
                }

                override fun afterTextChanged(editable: Editable?) {
                    editable?.let {
                        val mEditTextValidity =
                            findViewById<ClearEditTextView>(R.id.webox_edit_authentication_period_of_validity)
                        // formatDate rewrites the text, which calls onTextChanged (updating
                        // mPeriodOfValidity to the formatted value) and this method again. The
                        // second call is absorbed by shouldStopChange.
                        formatDate(mEditTextValidity, it)
                    }
                }
            })
        findViewById<ClearEditTextView>(R.id.webox_edit_authentication_security_code).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    charSequence?.let {
                        if (it.isNotEmpty()) {
                            mSecurityCode = it.toString()
                        } else {
                            mSecurityCode = ""
                        }
                        checkNextButtonEnabled()
                    }
                }

                override fun afterTextChanged(editable: Editable?) {

                }
            })

    }

    /**
     * Normalises expiry input to "MM/YY" style. Example: "1225" stays "1225" after trimming, has
     * no '/' to remove, and is rebuilt as "12/25". "12/" trims to "12" and stays "12", so deleting
     * back past the slash removes it. "123" becomes "12/3".
     */
    private fun formatDate(mEditText: EditText, editable: Editable) {
        try {
            // On the first call the flag is false, so it is set and formatting proceeds. The
            // nested call from setText finds it true, clears it and returns, so the text is
            // rewritten once per edit.
            if (shouldStopChange) {
                shouldStopChange = false
                return
            }
            shouldStopChange = true
            val temp = editable.toString()
            var start = 0
            var end = temp.length - 1
            // Two phases: advance start over leading characters whose code is at most '/', then,
            // after the first other character, pull end back over trailing ones. Digits are above
            // '/' and are never trimmed.
            var start_flag = true
            // Strip leading and trailing characters up to and including '/'
            while (start <= end) {
                val current =
                    if (start_flag) temp[start] <= '/' else temp[end] <= '/'
                if (start_flag) {
                    if (!current) {
                        start_flag = false
                    } else {
                        start++
                    }
                } else {
                    if (current) {
                        end--
                    } else {
                        break
                    }
                }
            }
            val substring = temp.subSequence(start, end + 1).toString()
            // After trimming, any '/' left in the middle is removed so the separator can be
            // re-inserted in one fixed place; other interior characters stay.
            val newStr = substring.replace(WHITE_SPACE.toRegex(), "")

            val length = newStr.length
            val stringBuilder = StringBuilder()
            for (j in 0 until length) {
                val c = newStr[j]
                stringBuilder.append(c)
                // The slash goes after the second character only when more characters follow it,
                // so two characters produce no dangling separator.
                if (j == 1 && j != length - 1) {
                    stringBuilder.append(WHITE_SPACE)
                }
            }
            mEditText.setText(stringBuilder.toString())
            // Puts the cursor at the end, since setText would otherwise reset it.
            mEditText.setSelection(stringBuilder.length)

        } catch (e: Exception) {
            val exceptionMsg = "" + e.message
            System.out.print(exceptionMsg)
        }
    }


    /**
     * Called only when the credit fields are shown. Each tip icon opens showTipDialog with its own
     * title, text and image.
     */
    private fun initCreditUI() {
        DateTextWatcher().setEditText(findViewById(R.id.webox_edit_authentication_period_of_validity))
        findViewById<ImageView>(R.id.ic_period_of_validity_tip).setOnClickListener {
            val title1 = resources.getString(R.string.validity_statement)
            val tip1 = resources.getString(R.string.validity_statement_tip)
            showTipDialog(title1, tip1, R.mipmap.ic_period_of_validity_tip_dialog)
        }
        findViewById<ImageView>(R.id.ic_security_code_tip).setOnClickListener {
            val title2 = resources.getString(R.string.safety_code_description)
            val tip2 = resources.getString(R.string.safety_code_description_tip)
            showTipDialog(title2, tip2, R.mipmap.ic_security_code_tip_dialog)
        }
    }


    /**
     * show() runs before the window is touched. AlertDialog installs its own layout when first
     * shown, and window.setContentView then replaces it with the tip layout.
     */
    private fun showTipDialog(title: String?, tip: String?, imgRes: Int) {
        AlertDialog.Builder(this).create().apply {
            show()
            window?.let { window ->
                window.setBackgroundDrawableResource(android.R.color.transparent)
                window.setWindowAnimations(R.style.BottomAnimDialogStyle)
                window.setGravity(Gravity.CENTER)
                window.setContentView(
                    View.inflate(
                        this@AuthenticationPhoneActivity,
                        R.layout.webox_dialog_credit_cvv_tip,
                        null
                    ).apply {
                        // View has no such methods, so these resolve to the enclosing AlertDialog.
                        // The dialog can only be closed by its button.
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                    }
                )
                window.findViewById<TextView>(R.id.dialog_title).text = title
                window.findViewById<TextView>(R.id.dialog_tip).text = tip
                window.findViewById<ImageView>(R.id.dialog_img).setImageResource(imgRes)
                window.findViewById<Button>(R.id.dialog_btn).apply {
                    // The button takes the configurable theme colours from Constants;
                    // Color.parseColor throws IllegalArgumentException if those strings are not
                    // valid colour text.
                    setBackgroundColor(Color.parseColor(Constants.buttonColor))
                    setTextColor(Color.parseColor(Constants.buttonTextColor))
                }.setOnClickListener { dismiss() }
            }

        }
    }

    /**
     * Sets both the enabled state and the look of Next. It uses the Constants colours when
     * enabled, and the btnNoClick and white resources when disabled.
     */
    fun btnNextIsClick(isClick: Boolean) {
        findViewById<Button>(R.id.webox_btn_authentication_next).isEnabled = isClick
        if (isClick) {
            findViewById<Button>(R.id.webox_btn_authentication_next).setBackgroundColor(
                Color.parseColor(
                    Constants.buttonColor
                )
            )
            findViewById<Button>(R.id.webox_btn_authentication_next).setTextColor(
                Color.parseColor(
                    Constants.buttonTextColor
                )
            )
        } else {
            findViewById<Button>(R.id.webox_btn_authentication_next).setBackgroundColor(
                resources.getColor(
                    R.color.btnNoClick
                )
            )
            findViewById<Button>(R.id.webox_btn_authentication_next).setTextColor(
                resources.getColor(R.color.white)
            )
        }

    }

    /**
     * Next becomes clickable when a code has been typed and a code has been sent. If the credit
     * fields are shown, the expiry and security code must also be non-empty. Example: msgCode
     * "123456", isSend true, credit fields hidden gives enabled; with credit fields shown but
     * mSecurityCode "" it stays disabled.
     */
    fun checkNextButtonEnabled() {
        var isClickable = false
        if (!TextUtils.isEmpty(msgCode) && isSend) {
            if (!(isShowCvv && isAdd)) {
                isClickable = true
            } else if (isShowCvv &&
                !TextUtils.isEmpty(mPeriodOfValidity) && !TextUtils.isEmpty(mSecurityCode)
            ) {
                isClickable = true
            }
        }
        btnNextIsClick(isClickable)
    }


    /**
     * Wires Send and Next. Both build a WepayApi client per click, run the request on the io
     * scheduler, and handle the result on the main thread.
     */
    override fun initActionBar() {
        super.initActionBar()
        findViewById<TextView>(R.id.webox_toolbar_name).text =
            getString(R.string.title_verify_phone_number)

        findViewById<Button>(R.id.send).setOnClickListener {
            showLoadingDialog()

            val apiWepay = RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)

            // Add mode submits the card binding, which triggers the SMS. The other mode only asks
            // for an SMS to the phone number.
            if (intent.getBooleanExtra("isAdd", false)) {
                val phoneNumber = intent.getStringExtra("phoneNumber")
                // The card number comes from the "bankName" extra with spaces removed; "1234 5678"
                // becomes "12345678".
                val cardNo = intent.getStringExtra("bankName").replace(" ", "")
                // A millisecond timestamp string serves as the order id of this submit.
                val orderId = System.currentTimeMillis().toString() + ""
                val deviceNo = SystemUtils.getAndroidId(applicationContext)
                val allowCredit = intent.getStringExtra("allowCredit")
                apiWepay.bindCardSubmit(
                    RequestBean.BindCardSubmit(
                        phoneNumber,
                        cardNo,
                        orderId,
                        deviceNo, allowCredit
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Beans.BindCard> {
                        // The code counts as sent only when the call succeeded and the binding is
                        // still in PROCESS. Any other combination shows the cause.
                        if (it.status == "SUCCESS" && "PROCESS" == it.bindStatus) {
                            // Next is disabled here even if a code is already typed; it re-enables
                            // on the next text change or when the countdown ends.
                            btnNextIsClick(false)
                            hideLoadingDialog()

                            // "60s" shows at once; the first handler message one second later
                            // shows "59s".
                            findViewById<Button>(R.id.send).text = "60s"
                            findViewById<Button>(R.id.send).isEnabled = false
                            isSend = true

                            bindId = it.bindCardId

                            handle.sendEmptyMessageDelayed(59, 1000)
                        } else {
                            hideLoadingDialog()
                            // An empty cause falls back to a fixed message so the dialog is never
                            // blank.
                            val desc = if (TextUtils.isEmpty(it.cause)) {
                                "未知异常"
                            } else {
                                it.cause
                            }
                            Alert2ChooseDialog().showMessage(
                                this@AuthenticationPhoneActivity,
                                desc,
                                "",
                                "确定"
                            )
                        }
                    }, FailedFlowable(this@AuthenticationPhoneActivity))
            } else {
                val phoneNumber = intent.extras.getString("phoneNumber")
                apiWepay.sendBindCardPhoneSms(RequestBean.BindSendSms(phoneNumber))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Beans.Captcha> {
                        hideLoadingDialog()
                        findViewById<Button>(R.id.send).text = "60s"
                        findViewById<Button>(R.id.send).isEnabled = false
                        isSend = true
                        // A null kaptchaId keeps whatever bindId already held.
                        if (it.kaptchaId != null)
                            bindId = it.kaptchaId!!
                        handle.sendEmptyMessageDelayed(59, 1000)
                        // Re-checks immediately, since the user may have typed the code before it
                        // was sent.
                        checkNextButtonEnabled()
                    }, FailedFlowable(this@AuthenticationPhoneActivity))
            }
        }

        // Validates the credit fields in order (expiry present, at least 4 digits, security code
        // present, at least 3 characters) and stops at the first failure with a toast. Outside
        // credit mode, month, year and cvv stay empty strings.
        findViewById<Button>(R.id.webox_btn_authentication_next).setOnClickListener {

            var month = ""
            var year = ""
            var cvv = ""
            if (isShowCvv && isAdd) {
                if (TextUtils.isEmpty(mPeriodOfValidity)) {
                    showToast(this, "请输入有效期")
                    return@setOnClickListener
                }

                // Slashes are removed before the split. "12/25" becomes "1225", giving month "12"
                // and year "25". "12/2025" gives month "12" and year "2025", because substring(2)
                // keeps everything after the month.
                val mtel = mPeriodOfValidity.replace("/", "")
                cvv = mSecurityCode
                if (mtel.length < 4) {
                    showToast(this, "有效期格式不正确")
                    return@setOnClickListener
                }
                year = mtel.substring(2)
                month = mtel.substring(0, 2)


                if (TextUtils.isEmpty(mSecurityCode)) {
                    showToast(this, "请输入安全码")
                    return@setOnClickListener
                }
                if (mSecurityCode.length < 3) {
                    showToast(this, "安全码格式不正确")
                    return@setOnClickListener
                }
            }
            val apiWepay = RetrofitClient.getInstance().create(applicationContext, WepayApi::class.java)
            showLoadingDialog()
            // Next stays disabled while the request runs. After a failure it comes back only when
            // a watched field changes or the countdown ends.
            btnNextIsClick(false)
            // The last argument marks the confirm as part of the forgotten password flow, or is
            // empty otherwise.
            if (intent.getBooleanExtra("isAdd", false)) {
                apiWepay.bindCardConfirm(
                    RequestBean.BindCardConfirm(
                        bindId,
                        msgCode,
                        year,
                        month,
                        cvv,
                        if (intent.getBooleanExtra("isForgetPassword", false)) "FORGETPASSWORD" else ""
                    )
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Beans.BindCard> {
                        hideLoadingDialog()
                        // Both the call status and the binding status must be SUCCESS.
                        if ("SUCCESS" == it.status &&
                            "SUCCESS" == it.bindStatus
                        ) {
                            val mWalletPay = WalletPay.getInstance()
                            val businessCode = intent.getStringExtra("businessCode")
                            // In the forgotten password flow, a successful bind goes to
                            // SetPwdActivity with the reset token. It posts a refresh for
                            // BankCardActivity, closes the auth screens and reloads the card list
                            // when a businessCode exists. It then returns, skipping
                            // finishAuthAndCheckActivity below.
                            if (intent.getBooleanExtra("isForgetPassword", false)) {
                                startActivity(
                                    intent
                                        .setClass(applicationContext, SetPwdActivity::class.java)
                                        .putExtra(Constants.forgetPasswordToken, it.token)
                                        .putExtra("isAdd", true)
                                )
                                EventBus.getDefault()
                                    .post(ActivityRefreshEvent(BankCardActivity::class.java, true))
                                ActivityManager.getActivityManager()
                                    .finishAuthActivity()
                                if (!TextUtils.isEmpty(businessCode)) {
                                    val cashierDeskBindingCard = intent.getBooleanExtra(
                                        "cashierDeskBindingCard",
                                        false
                                    )
                                    if (cashierDeskBindingCard) {
                                        mWalletPay.getAllCardList(
                                            businessCode,
                                            cashierDeskBindingCard = true
                                        )
                                    } else {
                                        mWalletPay.getAllCardList(businessCode)
                                    }
                                }
                                return@Consumer
                            }

                            // The response card type is compared with the CREDIT_CARD enum name;
                            // any other value gets the debit card label.
                            var cardType = "储蓄卡"
                            if (CardType.CREDIT_CARD.name == it.cardType) {
                                cardType = "信用卡"
                            }
                            // The result screen text joins the bank name with the card label
                            // chosen above.
                            startActivity(
                                intent
                                    .setClass(applicationContext, ResultActivity::class.java)
                                    .putExtra("bindCardId", it.bindCardId)
                                    .putExtra(
                                        "contentText",
                                        "你已添加" + it.bankName + cardType
                                    )
                            )
                        } else {
                            // In the forgotten password flow, error EJ0000518 still goes to
                            // SetPwdActivity with the returned token and then falls through to
                            // finishAuthAndCheckActivity. Any other failure shows the cause and
                            // returns, leaving this screen open.
                            if (ErrorCode.EJ0000518.name == it.code &&
                                intent.getBooleanExtra("isForgetPassword", false)
                            ) {
                                startActivity(
                                    intent
                                        .setClass(applicationContext, SetPwdActivity::class.java)
                                        .putExtra(Constants.forgetPasswordToken, it.token)
                                )
                            } else {
                                val desc = if (TextUtils.isEmpty(it.cause)) {
                                    "未知异常"
                                } else {
                                    it.cause
                                }
                                Alert2ChooseDialog()
                                    .showMessage(
                                        this@AuthenticationPhoneActivity, desc,
                                        "", "确定"
                                    )
                                return@Consumer
                            }
                        }
                        // Reached after starting ResultActivity or after the EJ0000518 path.
                        ActivityManager.getActivityManager()
                            .finishAuthAndCheckActivity()
                    }, FailedFlowable(this@AuthenticationPhoneActivity))
            } else {
                // This mode always sends "FORGETPASSWORD" and uses bindId, which here is the
                // kaptchaId from the Send step.
                val phoneNumber = intent.extras.getString("phoneNumber")
                apiWepay.authBindCardPhoneSms(
                    RequestBean.BindCardPhoneSms(
                        phoneNumber,
                        bindId,
                        msgCode,
                        "FORGETPASSWORD"
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Beans.AuthUser> {

                        hideLoadingDialog()
                        // On success the reset token goes to SetPwdActivity and the auth screens
                        // close. The card list is reloaded only when businessCode is non-empty and
                        // is not VALIDATE_PASSWORD.
                        if ("SUCCESS" == it.status &&
                            "SUCCESS" == it.authStatus
                        ) {
                            startActivity(
                                intent
                                    .setClass(applicationContext, SetPwdActivity::class.java)
                                    .putExtra(Constants.forgetPasswordToken, it.token)
                            )
                            val mWalletPay = WalletPay.getInstance()
                            val businessCode = intent.getStringExtra("businessCode")
                            if (!TextUtils.isEmpty(businessCode) &&
                                AuthType.VALIDATE_PASSWORD.name != businessCode
                            ) {
                                val cashierDeskBindingCard = intent.getBooleanExtra(
                                    "cashierDeskBindingCard",
                                    false
                                )
                                if (cashierDeskBindingCard) {
                                    mWalletPay.getAllCardList(
                                        businessCode,
                                        cashierDeskBindingCard = true
                                    )
                                } else {
                                    mWalletPay.getAllCardList(businessCode)
                                }
                            }
                            ActivityManager.getActivityManager()
                                .finishAuthActivity()
                        } else {
                            val desc = if (TextUtils.isEmpty(it.cause)) {
                                "未知异常"
                            } else {
                                it.cause
                            }
                            Alert2ChooseDialog()
                                .showMessage(this@AuthenticationPhoneActivity, desc, "", "确定")
                        }
                    }, FailedFlowable(this@AuthenticationPhoneActivity))
            }
        }
    }

    /**
     * Countdown driver. The no-argument Handler binds to the looper of the thread that creates the
     * activity. Each message's what is the seconds left: it shows "Ns" and schedules N-1 a second
     * later. At 0 it re-enables Send. Starting from 59, the label runs "59s" to "1s" and then
     * shows the resend text.
     */
    val handle = @SuppressLint("HandlerLeak")
    object : Handler() {
        @SuppressLint("SetTextI18n")
        override fun handleMessage(msg: Message?) {
            val time = msg!!.what
            if (time > 0) {
                findViewById<Button>(R.id.send).text = "${time}s"
                sendEmptyMessageDelayed(time - 1, 1000)
            } else {
                // When the count reaches zero, Send gets the resend text and the fixed hex text
                // colour, and becomes clickable again.
                findViewById<Button>(R.id.send).text = getString(R.string.send_kaptcha_again)
                findViewById<Button>(R.id.send).setTextColor(Color.parseColor("#1494fc"))
                findViewById<Button>(R.id.send).isEnabled = true
                // Re-checks Next because isSend stays true and the typed code may already be
                // complete.
                checkNextButtonEnabled()
            }

        }
    }
}
