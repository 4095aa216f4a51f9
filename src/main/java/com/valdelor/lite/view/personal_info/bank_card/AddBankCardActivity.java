/*
 * A two-step screen for binding a bank card. First the user types a 6-character code into
 * pwdInput, and the confirm button passes it to the presenter through sendSms. The presenter can
 * then call showInputForm to swap to the card form, or clearVerifyCode to empty the input. On the
 * form, the user requests an SMS code. showOrder stores the returned smsToken and starts the
 * countdown, and submit sends the fields to the presenter. bindType, read from the intent, decides
 * which fields count and which presenter call is made. onBindSuccess hands the AccountBean back to
 * the caller and opens the success screen.
 */
package com.valdelor.lite.view.personal_info.bank_card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.example.login.custom_view.EditTextSendCodeBtn;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityAddBackCardBinding;
import com.valdelor.lite.model.bean.AccountBean;
import com.valdelor.lite.presenter.AddBankCardPresenter;
import com.valdelor.lite.shell.ShellSuccessA;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.PasswordInputListener;
import app.net.AddBankCardView;

public class AddBankCardActivity extends BaseActivity<AddBankCardPresenter, ActivityAddBackCardBinding> implements AddBankCardView {
    /**
     * Trimmed code from pwdInput. It is set only in onInputFinished, so it stays null if confirm
     * is tapped before the input completes.
     */
    private String verifyCode;
    /**
     * Stored by showOrder together with smsToken.
     */
    private String orderNo;
    /**
     * Flipped by onAgreementToggle, which swaps the check icon to match.
     */
    private boolean agreementChecked = false;
    /**
     * Empty until showOrder delivers a token. Submit passes whatever value is held at that moment.
     */
    private String smsToken = "";
    /**
     * Overwritten from the intent extra "type" in initViews. Only 4 and 5 are recognised by the
     * enable rules; any other value leaves the send and submit buttons untouched.
     */
    private int bindType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_back_card;
    }

    @NonNull
    @Override
    public AddBankCardPresenter createPresenter() {
        return new AddBankCardPresenter();
    }

    @Override
    public int getLeftMenuTextRes() {
        return R.string.cancel;
    }

    @Override
    public int getLeftMenuVisibility() {
        // 0 is the value of View.VISIBLE.
        return 0;
    }

    @Override
    public void initViews() {
        binding.addBackCardTitleText.setText(getFormattedString(R.string.add_bank_card));
        binding.pleaseInputPwdText.setText(getFormattedString(R.string.please_input_pwd_ward));
        binding.okButton.setText(getFormattedString(R.string.ok));

        binding.addBankCardText.setText(getFormattedString(R.string.add_bank_card));
        binding.checkSupportBankCardText.setText(getFormattedString(R.string.please_bind_card));
        binding.cardholderText.setText(getFormattedString(R.string.cardholder));
        binding.userNameInput.setHint(getFormattedString(R.string.please_input_name));
        binding.idCardText.setText(getFormattedString(R.string.id_number));
        binding.userCardInput.setHint(getFormattedString(R.string.please_enter_the_id_number));
        binding.cardNumText.setText(getFormattedString(R.string.card_number));

        binding.phoneNumText.setText(getFormattedString(R.string.phone_number));
        binding.phoneInput.setHint(getFormattedString(R.string.please_input_back_card_phone));
        binding.smsText.setText(getFormattedString(R.string.sms_verification_code));
        // Set after the earlier okButton text, so determine2 is what shows.
        binding.okButton.setText(getFormattedString(R.string.determine2));
        binding.sureButton.setText(getFormattedString(R.string.determine2));
        binding.checkSupportBankCardText.setText(presenter.buildBankTipText(this, bindType));


        // Falls back to 0 when the caller passes no "type" extra.
        bindType = getIntent().getIntExtra("type", 0);
        //姓名，卡号，手机号
        if (bindType == 4) {
            binding.agreeLayout.setVisibility(View.GONE);
            binding.idCardLayout.setVisibility(View.GONE);
        } else {
            // Every type other than 4, including 5, shows the agreement row and the ID number row.
            binding.agreeLayout.setVisibility(View.VISIBLE);
            binding.idCardLayout.setVisibility(View.VISIBLE);
        }

        // Built from the bindType just read from the intent. LinkMovementMethod makes clickable
        // spans in the tip text respond to taps.
        binding.checkSupportBankCardText.setText(presenter.buildBankTipText(this, bindType));
        binding.checkSupportBankCardText.setMovementMethod(LinkMovementMethod.getInstance());

        // The screen opens on the code-entry step. The card form stays hidden until showInputForm
        // runs.
        binding.setPwdLayout.setVisibility(View.VISIBLE);
        binding.inputInfoLayout.setVisibility(View.GONE);
        KeyboardUtils.showSoftInput(binding.pwdInput);
        binding.sendCodeButton.updateSendStyle();

        binding.sendCodeButton.setHint(getString(R.string.please_enter_a_verification_code));
    }

    @Override
    public void initListeners() {
        binding.pwdInput.setOnInputListener(new PasswordInputListener() {
            @Override
            public void onInputChanged(String code) {
                super.onInputChanged(code);
                // Any code shorter than 6 characters disables confirm. onInputFinished enables it
                // again and stores the trimmed code.
                if (code.length() < 6) {
                    binding.okButton.setEnabled(false);
                }
            }

            @Override
            public void onInputFinished(String code) {
                // Whitespace is trimmed before the code is stored for the confirm click.
                verifyCode = code.trim();
                binding.okButton.setEnabled(true);
            }
        });

        binding.okButton.setOnClickListener(view -> {
            // showInputForm and clearVerifyCode are the view callbacks available to the presenter
            // for moving forward or resetting this step.
            presenter.sendSms(verifyCode);
        });

        binding.userNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text edit re-runs both checks, so the send-code and submit states follow
                // the current field contents.
                updateSubmitButton();
                updateSubmitStateForType5();
            }
        });

        binding.bankCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
                // Name, card, phone and ID changes all update both buttons.
                updateSubmitStateForType5();
            }
        });

        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitStateForType5();
                updateSubmitButton();
            }
        });

        binding.userCardInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitStateForType5();
                updateSubmitButton();
            }
        });

        binding.sendCodeButton.setInputChangeListener(new EditTextSendCodeBtn.SendCodeListener() {
            @Override
            public void onSendClick() {
                // The fields are read fresh on each send click. The presenter answers through
                // showOrder or resetSendCodeButton.
                String name = binding.userNameInput.getText().toString().trim();
                String cardNumber = binding.bankCardInput.getText().toString().trim();
                String phone = binding.phoneInput.getText().toString().trim();
                String idNumber = binding.userCardInput.getText().toString().trim();

                if (bindType == 4) {
                    presenter.sendVerifyCode(cardNumber, phone, "", "");
                } else {
                    presenter.sendVerifyCode(cardNumber, phone, "", "");
                }
            }

            @Override
            public void onCodeEmpty(boolean enable) {
                // A change in whether the code field is empty re-checks submit, because a
                // non-empty code is required for both recognised types.
                updateSubmitButton();
            }
        });

        // Both handlers are method references that declare Exception, matching the callback shape
        // bindClick takes.
        bindClick(binding.checkImage, this::onAgreementToggle);

        bindClick(binding.sureButton, this::onSubmitClick);
    }

    /**
     * Toggles the flag and icon together, then re-evaluates submit.
     */
    private void onAgreementToggle(Object object) throws Exception {
        if (agreementChecked) {
            agreementChecked = false;
            binding.checkImage.setImageResource(R.drawable.icon_emoji_un_check);
        } else {
            agreementChecked = true;
            binding.checkImage.setImageResource(R.drawable.icon_emoji_check);
        }
        updateSubmitButton();
    }

    /**
     * With bindType 4, addBankCard is called with an empty ID. With any other type, for example 5,
     * addBankCardByCode is called with the trimmed ID number. Both calls pass the smsToken from
     * showOrder and the code typed into sendCodeButton.
     */
    private void onSubmitClick(Object object) throws Exception {
        String name = binding.userNameInput.getText().toString().trim();
        String cardNumber = binding.bankCardInput.getText().toString().trim();
        String phone = binding.phoneInput.getText().toString().trim();
        String idNumber = binding.userCardInput.getText().toString().trim();

        if (bindType == 4) {
            presenter.addBankCard(cardNumber, smsToken, phone, name, binding.sendCodeButton.getCode(), "");
        } else {
            presenter.addBankCardByCode(cardNumber, smsToken, phone, name, binding.sendCodeButton.getCode(), idNumber);
        }

    }

    @Override
    public void onBindSuccess(AccountBean bean) {

        // The bound account goes back to the caller under "data". setResult runs before finish so
        // the caller receives RESULT_OK with this intent.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        // Navigate to success screen
        Intent shellIntent = new Intent(this, ShellSuccessA.class);
        // The success screen reads its message from the "content" extra.
        shellIntent.putExtra("content", getFormattedString(R.string.bind_successfully));
        startActivity(shellIntent);
        // Closing here means back navigation from the success screen skips this form.
        finish();
    }

    @Override
    public void showInputForm() {
        // Hide keyboard before transition
        KeyboardUtils.hideSoftInput(this);
        // The card form replaces the code-entry step.
        binding.inputInfoLayout.setVisibility(View.VISIBLE);
        binding.setPwdLayout.setVisibility(View.GONE);
    }

    @Override
    public void showOrder(String smsToken, String orderNo) {
        // The token is kept for the later submit call.
        this.smsToken = smsToken;
        this.orderNo = orderNo;
        // 60 * 1000L = 60000 ms, a 60-second countdown on the send button.
        binding.sendCodeButton.startTimer(60 * 1000L);

    }

    @Override
    public void resetSendCodeButton() {
        // Ends the countdown early, returning the send button to its idle state.
        binding.sendCodeButton.finishTimer();
    }

    @Override
    public void clearVerifyCode() {
        // Empties the code so the first step can be entered again.
        binding.pwdInput.setText("");
    }

    /**
     * Despite its name, this method handles both type 5 and type 4, and it controls only the
     * send-code button. Fields are trimmed, so whitespace-only input counts as empty. Example:
     * name "A", card "6222", phone "138" and ID empty enables sending for type 4 but disables it
     * for type 5.
     */
    public void updateSubmitStateForType5() {
        String name = binding.userNameInput.getText().toString().trim();
        String cardNumber = binding.bankCardInput.getText().toString().trim();
        String phone = binding.phoneInput.getText().toString().trim();
        String idNumber = binding.userCardInput.getText().toString().trim();

        if (bindType == 5) {
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardNumber) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(idNumber)) {
                // Enable sending the code once all fields are filled
                binding.sendCodeButton.setSendEnable(true);
            } else {
                binding.sendCodeButton.setSendEnable(false);
            }
        }

        if (bindType == 4) {
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardNumber) && !TextUtils.isEmpty(phone)) {
                // Enable sending the code once all fields are filled
                binding.sendCodeButton.setSendEnable(true);
            } else {
                binding.sendCodeButton.setSendEnable(false);
            }
        }
    }

    /**
     * Same field rules as the send-code check, plus a non-empty SMS code from sendCodeButton. For
     * type 5, all five values must be non-empty. For type 4, the ID is ignored. The submit button
     * enable state is never changed for other types.
     */
    public void updateSubmitButton() {
        String name = binding.userNameInput.getText().toString().trim();
        String cardNumber = binding.bankCardInput.getText().toString().trim();
        String phone = binding.phoneInput.getText().toString().trim();
        String code = binding.sendCodeButton.getCode();
        String idNumber = binding.userCardInput.getText().toString().trim();

        if (bindType == 5) {
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardNumber) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(idNumber)) {
                // Enable submit button based on all conditions
                binding.sureButton.setEnabled(true);
            } else {
                // Disable submit button based on all conditions
                binding.sureButton.setEnabled(false);
            }
        }
        if (bindType == 4) {
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(cardNumber) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                // Enable submit button based on all conditions
                binding.sureButton.setEnabled(true);
            } else {
                // Disable submit button based on all conditions
                binding.sureButton.setEnabled(false);
            }
        }
    }

    @Override
    public void release() {
        // Stops any countdown started by showOrder along with the base class release.
        super.release();
        // Cancel countdown
        binding.sendCodeButton.cancelTimer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
