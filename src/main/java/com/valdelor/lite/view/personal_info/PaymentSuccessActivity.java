/*
 * Confirmation page shown after a payment succeeds. initViews reads the payee parcel under "data"
 * and the amount string under "money", as put there by PaymentActivity.setSuccess, then shows the
 * avatar, display name and amount with localized labels. The complete button and the "complete"
 * right subtitle each get their own click listener object built around this activity. onPause
 * hides the soft keyboard whenever a view holds focus.
 */
package com.valdelor.lite.view.personal_info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityPaymentSuccessBinding;
import com.valdelor.lite.presenter.PaymentSuccessPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.ResultSingleBean;

import app.net.CompleteClickListener;
import app.net.HomeClickListener;
import app.net.ImageLoader;
import app.net.NicknameFormatter;
import app.net.PaymentSuccessView;

public class PaymentSuccessActivity extends BaseActivity<PaymentSuccessPresenter, ActivityPaymentSuccessBinding> implements PaymentSuccessView {
    /**
     * initViews uses this without a null check, so the launching Intent must carry a "data"
     * parcel.
     */
    public ResultSingleBean.EwmData ewmData;
    /**
     * The amount as the payer typed it, shown without reformatting.
     */
    public String money;


    public void closePage(Object o) {
        finish();
    }

    private void closePage2(Object o) throws Exception {
        finish();
    }

    @NonNull
    @Override
    public PaymentSuccessPresenter createPresenter() {


        return new PaymentSuccessPresenter();
    }

    @Override
    public int getRightSubtitleRes() {
        return R.string.complete;
    }

    @Override
    public int getRightSubtitleVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void initListeners() {
        bindClick(binding.completeButton, new CompleteClickListener(this));
        // The title bar's "complete" subtitle is made visible through getRightSubtitleVisibility,
        // which lets it be bound here.
        bindClick(rightSubtitleView, new HomeClickListener(this));
    }

    @Override
    public void initViews() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The cast fixes the parcel's type, and the key matches what PaymentActivity.setSuccess
        // puts in.
        ewmData = (ResultSingleBean.EwmData) bundle.getParcelable("data");
        money = getIntent().getStringExtra("money");
        binding.titleText.setText(getFormattedString(R.string.pay_success));
        binding.currencySymbol.setText(getFormattedString(R.string.symbol));
        binding.payeeLabel.setText(getFormattedString(R.string.payee));
        binding.completeButton.setText(getFormattedString(R.string.complete));
        ImageLoader.loadUserAvatar(this, binding.avatarView, ewmData.getUserAvatarFileName(), ewmData.getUserId());
        binding.nicknameText.setText(NicknameFormatter.getDisplayName(ewmData.getUserId(), ewmData.getNickName()));
        // The amount text is shown next to the separately set currency symbol, with no numeric
        // formatting.
        binding.amountText.setText(money);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_success;
    }

    @Override
    public void onPause() {
        super.onPause();
        // getCurrentFocus is null when no view is focused. Only a focused view supplies the window
        // token that hideSoftInputFromWindow needs; flag 0 means no extra hide options.
        if (getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void closePage3(Object o) {
        finish();
    }

    private void closePage4(Object o) throws Exception {
        finish();
    }
}
