/*
 * Text masking and grouping, regular-expression input checks, timed dialogs, timers and a request
 * runner for BaseActivity screens. sendApiRequest builds a WepayApi client, lets the caller's
 * lambda choose the call, runs it on the io scheduler and handles the CheckPassword reply on the
 * main thread. The timer-based helpers run next on a java.util.Timer background thread, so any UI
 * work inside next must be posted to the main thread by the caller.
 */
package com.fenretix.sdk.wepay.utlis

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.Timer
import java.util.TimerTask
import java.util.regex.Matcher
import java.util.regex.Pattern

import io.reactivex.schedulers.Schedulers
import io.reactivex.Flowable
import io.reactivex.functions.Consumer

/**
 * Reads origin, not the receiver, and splits it into bit-sized chunks joined by two spaces, with
 * none at the end: "1234567890" with bit 4 gives "1234  5678  90".
 */
fun String.addBlank(bit: Int, origin: String): String {
    var s = "";
    var i: Int = 0;
    while (i + bit < origin.length) {
        s = s + origin.substring(i, i + bit) + "  ";
        i += bit;
    }
    s = s + origin.substring(i, origin.length);
    return s;
}

/**
 * Masks all but the last four characters, then groups by four: "1234567890123456" becomes "****
 * ****  ****  3456".
 */
fun String.cardFormat(origin: String): String {
    var s = origin.replaceStart(0, origin.length - 4, origin);
    return s.addBlank(4, s);
}

/**
 * next runs only when the right button is confirmed; the left button gets no callback.
 */
fun confirm(activity: BaseActivity, message: String = "", leftButton: String = "取消", rightButton: String = "确认", next: () -> Any = {}) {
    val alert2ChooseDialog = Alert2ChooseDialog();
    alert2ChooseDialog.showMessage(activity, message, leftButton, rightButton);
    alert2ChooseDialog.setOnConfirmClickListener(object : Alert2ChooseDialog.OnConfirmClickListener {
        override fun confirm(clickPoint: String?) {
            next();
        }
    })
}

/**
 *闪失败提示
 */
fun flashError(activity: BaseActivity, message: String, delay: Long = 2000, icon: Int = R.mipmap.ic_fail, next: () -> Any = {}) {
    // Reuses flashSuccess, with the failure icon as the default.
    flashSuccess(activity, message, delay, icon, next);
}

/**
 *闪成功提示
 */
fun flashSuccess(activity: BaseActivity, message: String, delay: Long = 2000, icon: Int = R.mipmap.ic_success, next: () -> Any = {}) {
    val alert2ChooseDialog = Alert2ChooseDialog()
    // next is tied to dismiss, so it runs after the timer closes the dialog.
    alert2ChooseDialog.showStatus(activity, icon, message, DialogInterface.OnDismissListener { next() });
    Timer().schedule(object : TimerTask() {
        override fun run() {
            alert2ChooseDialog.dismiss();
        }
    }, delay)
}

/**
 *设置定时器
 */
fun setInterval(period: Long = 1000, delay: Long = 1000, next: () -> Any = {}): Timer {
    val timer = Timer()
    timer.schedule(object : TimerTask() {
        override fun run() {
            next()
        }
    }, delay, period)
    return timer
}

fun setTimeout(delay: Long = 3000, next: () -> Any = {}) {
    Timer().schedule(object : TimerTask() {
        override fun run() {
            next()
        }
    }, delay)
}

/**
 * 密码加密方法
 */
fun getEncPwd(pwd: String, key: String): String {
    return DesHelper.strEnc(pwd, key, key, null);
}

/**
 * Concatenates len random digits from 0 to 9, so len 4 may give "0372"; len 0 gives an empty
 * string.
 */
fun getRandom(len: Int): String {
    var t: String = "";
    for (i in 0 until len) {
        t = t + (Math.random() * (10)).toInt().toString();
    }
    return t;
}

fun Context.getScreenWidth(): Int {
    return resources.displayMetrics.widthPixels;
}
fun Context.getScreenHeight(): Int {
    return resources.displayMetrics.heightPixels;
}

/**
 * 是否包含中文
 */
fun isContainChinese(str: String?): Boolean {
    val p: Pattern = Pattern.compile("[\u4e00-\u9fa5]");
    val m: Matcher = p.matcher(str);
    return m.find();
}

fun isEasyPassword(str: String): Boolean {
    // Matches one digit repeated, as in "111111", or exactly six digits stepping by one in a
    // single direction: "123456" and "987654" match, and "123457" does not.
    return Pattern.matches("^(\\d)\\1+\$", str)
            || Pattern.matches("^(?:(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){5}|(?:9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){5})\\d\$", str)
}

fun isIdCard(str: String): Boolean {
    // Accepts the 18-character form, whose four-digit year starts with 18, 19, 2 or 3, or the
    // 15-character form, which has a two-digit year; both end in a digit or X/x.
    return Pattern.matches("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$", str)
            || Pattern.matches("^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$", str);
}

fun isMobile(str: String): Boolean {
    return Pattern.matches("^[0-9]{11}$", str);
}

fun isMobileCode(str: String): Boolean {
    return Pattern.matches("^[0-9]{6}$", str);
}

fun isPassword(str: String): Boolean {
    // The lookaheads reject strings made only of digits or only of letters, so "abc123" passes and
    // "123456" fails.
    return Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$", str);
}

fun isRealName(str: String): Boolean {
    return Pattern.matches("^([\\u4e00-\\u9fa5·]{2,16})$", str);
}

/**
 * Each character in [start, end) becomes one asterisk, so the length is kept.
 */
fun String.replaceStart(start: Int, end: Int, origin: String): String {
    var s = "";
    for (i in start..end - 1) {
        s = s + "*";
    }
    return origin.replaceRange(start, end, s);
}

fun sendApiRequest(
    activity: BaseActivity,
    request: (RequestClient: WepayApi) -> Any? = {}, success: (result: Any) -> Any = {},
    error: (errorInfo: String?) -> Any = {}
) {

    (request(RetrofitClient.getInstance().create(activity.applicationContext, WepayApi::class.java)) as Flowable<Beans.CheckPassword>)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Beans.CheckPassword> {
                override fun accept(password: Beans.CheckPassword) {
                    // Success needs both fields to equal SUCCESS, and it leaves hiding the loading
                    // dialog to the callback.
                    if (password.status == "SUCCESS" && "SUCCESS" == password.safeStatus) {
                        success(password);
                    } else {
                        activity.hideLoadingDialog();
                        // An empty or null cause falls back to a fixed message.
                        var cause = if (!TextUtils.isEmpty(password.cause)) password.cause else "未知异常";
                        Alert2ChooseDialog().showMessage(activity, cause, "", "确定");
                    }
                }
            }, object : FailedFlowable(activity) {
                // Failures pass through FailedFlowable first, and error then receives an empty
                // string.
                override fun onFlowError() {
                    error.invoke("")
                }

            })
}
