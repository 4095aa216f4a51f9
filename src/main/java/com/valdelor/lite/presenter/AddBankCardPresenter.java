/*
 * Drives the add-bank-card flow. Each request method shows loading, calls one PayAccountHelper
 * operation with the presenter's lifecycle provider, hides loading on reply and reports the result
 * to AddBankCardView. sendSms checks the pay password and opens the card form on success.
 * sendVerifyCode and bindBankCard hand order numbers back through showOrder. confirmBankCard
 * submits an order number. addBankCard, addBankCardByCode and confirmBankCard end in
 * onBindSuccess. buildBankTipText builds the hint text with a link to the supported-bank list.
 */
package com.valdelor.lite.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.model.bean.AccountBean;
import com.valdelor.lite.model.bean.BankCardBean;
import com.valdelor.lite.shell.ShellSupportBankListA;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.AddBankCardView;
import app.net.PayAccountHelper;
import app.net.ToastUtils;

public class AddBankCardPresenter extends BasePresenter<AddBankCardView> {

    /**
     * merOrderId moves from last parameter to first argument of PayAccountHelper.sendVerifyCode.
     * The toast appears as soon as the request starts, before any reply.
     */
    public void sendVerifyCode(String bankCardNo, String mobile, String bankCardCode, String merOrderId) {
        ToastUtils.showToast("已发送验证码，请查收");
        view.showLoading("");
        PayAccountHelper.sendVerifyCode(merOrderId, bankCardNo, mobile, bankCardCode, getLifecycleProvider(), new BaseNetCallback<ResultSingleBean>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<ResultSingleBean> data) {
                view.hideLoading();
                // Only an order number comes back here, so the second showOrder value is empty;
                // bindBankCard fills both. data.getData() is dereferenced without a null check.
                view.showOrder(data.getData().getOrderNo(), "");
            }
        });
    }

    /** The pay password comes first: the card form opens once the server accepts it. */
    public void sendSms(String password) {
        view.showLoading("");
        // Only the password is sent. Failure clears the view's verify-code input, and success
        // opens the card input form.
        PayAccountHelper.checkPayPassword(password, getLifecycleProvider(), new BaseNetCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
                view.clearVerifyCode();
            }

            @Override
            public void onSuccess(NewBaseData<String> data) {
                view.hideLoading();
                view.showInputForm();
            }
        });
    }

    @Override
    public void onDestroy() {

    }


    /**
     * The returned BankCardBean supplies both orderId and merOrderId to showOrder.
     */
    public void bindBankCard(String bankCardNo, String orderNo, String verifyCode) {
        ToastUtils.showToast("已发送验证码，请查收");
        view.showLoading("");

        PayAccountHelper.bindBankCard(bankCardNo, orderNo, verifyCode, getLifecycleProvider(), new BaseNetCallback<BankCardBean>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<BankCardBean> data) {
                view.hideLoading();
                view.showOrder(data.getData().getOrderId(), data.getData().getMerOrderId());
            }
        });
    }

    public void addBankCard(String bankCardNo,
                            String bankCardBankCode,
                            String bankCardMobile,
                            String bankCardOwnerName,
                            String bankCode,
                            String credentialNumber) {
        view.showLoading("");
        // Same arguments and callbacks as addBankCardByCode; the two differ only in calling
        // addAccount instead of addBankAccount.
        PayAccountHelper.addAccount(bankCardNo,
                bankCardBankCode,
                bankCardMobile,
                bankCardOwnerName,
                bankCode,
                credentialNumber,
                getLifecycleProvider(),
                new BaseNetCallback<AccountBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                        // Error code -1 leaves the send-code button as it is; any other code
                        // resets it.
                        if (code != -1) {
                            view.resetSendCodeButton();
                        }
                    }

                    @Override
                    public void onSuccess(NewBaseData<AccountBean> data) {
                        view.hideLoading();
                        view.onBindSuccess(data.getData());
                    }
                });
    }


    public void addBankCardByCode(String bankCardNo, String bankCardBankCode, String bankCardMobile, String bankCardOwnerName, String bankCode,
                              String credentialNumber) {
        view.showLoading("");
        // Error and success handling match addBankCard, including keeping the button unchanged on
        // code -1.
        PayAccountHelper.addBankAccount(bankCardNo , bankCardBankCode , bankCardMobile , bankCardOwnerName , bankCode ,
                credentialNumber ,getLifecycleProvider() , new BaseNetCallback<AccountBean>() {
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                        if (code != -1) {
                            view.resetSendCodeButton();
                        }
                    }

                    @Override
                    public void onSuccess(NewBaseData<AccountBean> data) {
                        view.hideLoading();
                        view.onBindSuccess(data.getData());
                    }
                }
        );
    }


    public void confirmBankCard(String orderNo) {
        view.showLoading("");
        PayAccountHelper.submitBankCardInfo(getLifecycleProvider(), orderNo, new BaseNetCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
                // Unlike the add methods, every error code resets the button here, including -1.
                view.resetSendCodeButton();//语义是 确认失败
            }

            @Override
            public void onSuccess(NewBaseData<String> data) {
                view.hideLoading();
                // onBindSuccess receives null on this path, so the view must handle a missing
                // AccountBean.
                view.onBindSuccess(null);
            }
        });
    }

    public SpannableStringBuilder buildBankTipText(final Context context, final int type) {
        SpannableStringBuilder tipSb = new SpannableStringBuilder("请绑定持卡人本人的银行卡,");
        final SpannableString nextStep = new SpannableString("查看支持银行");
        // The span is set on nextStep before it is appended; appending a Spanned to a
        // SpannableStringBuilder copies its spans into tipSb.
        nextStep.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, ShellSupportBankListA.class);
                // type is forwarded unchanged as the "type" extra of the supported-bank list
                // screen.
                intent.putExtra("type", type);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super keeps the default link colouring; only the underline is turned off.
                ds.setUnderlineText(false);
            }
        }, 0, nextStep.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipSb.append(nextStep);
        return tipSb;
    }
}
