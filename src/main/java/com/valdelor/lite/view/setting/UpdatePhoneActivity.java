/*
 * Shows the phone number passed in the "phone" extra and offers a button that opens phone
 * verification in change-number mode, then closes this screen. initViews reads the extra once into
 * phoneNumber and formats it into the label. The back icon is handed to PhoneClickHandler.
 */
package com.valdelor.lite.view.setting;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.example.login.view.VerifyPhoneActivity;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityUpdatePhoneBinding;
import com.valdelor.lite.presenter.UpdatePhonePresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.PhoneClickHandler;
import app.net.UpdatePhoneView;

public class UpdatePhoneActivity extends BaseActivity<UpdatePhonePresenter, ActivityUpdatePhoneBinding> implements UpdatePhoneView {


    /**
     * Mobile phone number
     */
    private String phoneNumber = "";

    public void onCancelClick(Object model) {
        // Finishes without returning any result.
        finish();
    }

    @NonNull
    @Override
    public UpdatePhonePresenter createPresenter() {
        return new UpdatePhonePresenter();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.phone_number;
    }

    @Override
    public void initListeners() {
        bindClick(binding.btnChangePhone, this::openVerifyPhone);
    }

    @Override
    public void initViews() {
        // tvTitle is set again further down to the phone-number string, and that later text is
        // what remains.
        binding.tvTitle.setText(getFormattedString(R.string.fill_in_the_secret_protection_question));
        binding.btnChangePhone.setText(getFormattedString(R.string.change_phone_number));

        final Intent intent = getIntent();
        if (null != intent) {
            // If the extra is missing, getStringExtra gives null, which replaces the empty
            // default.
            phoneNumber = intent.getStringExtra("phone");
        }

        // Displays the mobile phone number for the current account
        showCurrentPhone();

        setViewHeight(binding.viewStatusBar);
        binding.tvTitle.setText(getFormattedString(R.string.phone_number));
        // The back icon's behaviour is left to PhoneClickHandler, which receives this activity.
        bindClick(binding.ivBack, new PhoneClickHandler(this));
    }

    /**
     * Displays the mobile phone number for the current account
     */
    private void showCurrentPhone() {
        // The resource string must hold one format placeholder, which receives phoneNumber.
        binding.tvCurrentPhone.setText(String.format(getFormattedString(R.string.the_current_mobile_phone_number_is), phoneNumber));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    private void openVerifyPhone(Object v) throws Exception {
        VerifyPhoneActivity.launch(this, 4);//4 Change the mobile phone number
        // Finishing here means going back from verification does not return to this screen.
        finish();
    }

    private void onCloseClick(Object v) throws Exception {
        finish();
    }
}
