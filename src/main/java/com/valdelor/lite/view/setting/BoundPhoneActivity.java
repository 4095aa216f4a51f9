/*
 * Binds a phone number to the account. The presenter's phoneWatcher follows the typed number and
 * turns the submit button on or off through setSubmitEnabled. Submitting sends area code 86, the
 * trimmed number and the current user. On success, onPhoneBound writes the area code and phone
 * into the shared user info in LiteApplication before the screen closes.
 */
package com.valdelor.lite.view.setting;

import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityBoundPhoneNumberBinding;
import com.valdelor.lite.presenter.BoundPhonePresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.BoundPhoneView;
import app.net.ToastUtils;

/** Binds a phone number to the current account (BoundPhonePresenter); closes once it is bound. */
public class BoundPhoneActivity extends BaseActivity<BoundPhonePresenter, ActivityBoundPhoneNumberBinding> implements BoundPhoneView {
    private EditText phoneEdit;
    private Button submitButton;

    @NonNull
    @Override
    public BoundPhonePresenter createPresenter() {
        return new BoundPhonePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bound_phone_number;
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.phone_number;
    }

    @Override
    public void initViews() {
        phoneEdit = findViewById(R.id.bound_phone_edit);
        submitButton = findViewById(R.id.bound_phone_submit);
        // Starts disabled and stays so until the presenter's watcher calls setSubmitEnabled(true).
        submitButton.setEnabled(false);
    }

    @Override
    public void initListeners() {
        phoneEdit.addTextChangedListener(presenter.phoneWatcher);
        // The area code is always 86 here; only the number is typed. trim() drops leading and
        // trailing spaces, so " 138 " is sent as "138".
        submitButton.setOnClickListener(v -> presenter.submitPhone(this, "86",
                phoneEdit.getText().toString().trim(), LiteApplication.getInstance().getUserInfoBean()));
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
    }

    @Override
    public void onPhoneBound(String areaCode, String phoneNumber) {
        // Updates the user object held by LiteApplication in place, so screens that read it later
        // see the new number.
        LiteApplication.getInstance().getUserInfoBean().setArea_code(areaCode);
        LiteApplication.getInstance().getUserInfoBean().setUser_phone(phoneNumber);
        ToastUtils.showToast(getFormattedString(R.string.bind_success));
        finish();
    }
}
