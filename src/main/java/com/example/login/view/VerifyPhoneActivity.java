/*
 * Collects a phone number with area code and an SMS code, then either verifies the code or binds
 * the phone through the presenter, depending on the "type" extra. initViews reads that type into
 * verifyType and sets the title and button text to match; type 0 also swaps in a secondary title
 * bar and a different next button. initListeners connects the two input views to the presenter,
 * which decides when the code may be sent and when the buttons may be enabled. Event registration
 * in initViews is paired with the unregistration in release.
 */
package com.example.login.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.login.R;
import com.example.login.custom_view.EditTextSendCodeBtn;
import com.example.login.custom_view.EditTextWithClearAndCodeBtn;
import com.example.login.databinding.ActivityVerifyPhoneBinding;
import com.example.login.presenter.VerifyPhonePresenter;
import com.example.login.shell.ShellLoginVerifyPhoneA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.EventHelper;
import app.net.VerifyPhoneView;
import app.net.ToastUtils;

/**
 * 校验手机号页面
 */
public class VerifyPhoneActivity extends BaseActivity<VerifyPhonePresenter, ActivityVerifyPhoneBinding> implements VerifyPhoneView {
    /**
     * Read once in initViews from the "type" extra, with 0 as the default. It picks the title, the
     * button text, which presenter call a click makes, and whether the send-code check below runs.
     * A value outside 0, 1, 3 and 4 leaves the layout titles as they are and makes both click
     * handlers do nothing.
     */
    private int verifyType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    @NonNull
    public VerifyPhonePresenter createPresenter() {
        return new VerifyPhonePresenter();
    }

    /**
     * 处理点击“下一步”或“确认”按钮的逻辑
     */
    private void onNextClicked(Object obj) throws Exception {
        // Handler for nextButton, which only setupSecondaryTitle makes visible. Types 0 and 3
        // verify the SMS code; types 1 and 4 bind the phone; any other type falls to the empty
        // default.
        switch (verifyType) {
            case 0: // 找回密码
            case 3: // 校验当前绑定的手机号
                presenter.verifyCode(verifyType,
                        this,
                        binding.etPhone.getAreaCode(),
                        binding.etPhone.getText(),
                        binding.etSend.getCode());
                break;
            case 1: // 绑定手机号
            case 4: // 绑定新手机号
                presenter.bindPhone(this,
                        binding.etPhone.getAreaCode(),
                        binding.etPhone.getText(),
                        binding.etSend.getCode(),
                        verifyType);
            default:
        }
    }

    /**
     * Called from initViews for type 0 only. It hides the regular header and the confirm button,
     * and builds a separate title bar with its own back action.
     */
    public void setupSecondaryTitle() {
        // 使用 ViewBinding 访问布局中的 View
        binding.encryptedTitleSetting.headerView.setVisibility(View.GONE); // 隐藏头部视图
        binding.nextDownButton.setVisibility(View.GONE);          // 隐藏确认按钮
        binding.nextButton.setVisibility(View.VISIBLE);          // 显示下一步按钮
        binding.nextButton.setText(getFormattedString(R.string.next)); // 设置下一步按钮文本

        // 加载 ViewStub，创建布局视图
        ViewStub stub = findViewById(R.id.top2);
        // If the stub cannot be found, for example because it was already inflated and removed
        // from the hierarchy, the secondary title is skipped.
        if (stub != null) {
            stub.inflate();
            // Looked up only after inflate, because the inflated stub layout is what supplies this
            // view.
            ConstraintLayout top2 = findViewById(R.id.encrypted_title);
            // 从 layout 中找到子 View 并赋值给变量
            LinearLayout backLayout = top2.findViewById(R.id.back);
            TextView mainTitleTextView = top2.findViewById(R.id.main_title);
            // 设置点击监听器
            backLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // 设置标题文本
            mainTitleTextView.setText(getFormattedString(R.string.retrieve_password));
        }
    }

    @Override
    public void openActivity(Intent intent) {
        startActivity(intent);
    }

    /**
     * Only a visible button is changed, so a hidden button keeps whatever enabled state it had.
     */
    @Override
    public void setNextEnabled(boolean enable) {
        if (binding.nextButton.getVisibility() == View.VISIBLE) {
            binding.nextButton.setEnabled(enable);
        }

        if (binding.nextDownButton.getVisibility() == View.VISIBLE) {
            binding.nextDownButton.setEnabled(enable);
        }
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The phone input view receives the same result after the base class has handled it.
        binding.etPhone.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void release() {
        super.release();
        // 反注册事件
        EventHelper.getInstance().unregister();
    }

    /**
     * Handler for nextDownButton, which setupSecondaryTitle hides in type 0. It dispatches on
     * verifyType in the same way as onNextClicked.
     */
    private void onConfirmClicked(Object obj) throws Exception {
        switch (verifyType) {
            case 0: // 找回密码
            case 3: // 校验当前绑定的手机号
                presenter.verifyCode(verifyType,
                        this,
                        binding.etPhone.getAreaCode(),
                        binding.etPhone.getText(),
                        binding.etSend.getCode());
                break;
            case 1: // 绑定手机号
            case 4: // 绑定新手机号
                presenter.bindPhone(this,
                        binding.etPhone.getAreaCode(),
                        binding.etPhone.getText(),
                        binding.etSend.getCode(),
                        verifyType);
            default:
        }
    }

    private void onCloseClicked(Object obj) throws Exception {
        finish();
    }

    public void onCancelClicked(Object obj) {
        finish();
    }

    /**
     * The intent targets ShellLoginVerifyPhoneA, and initViews reads the type back under the same
     * "type" key. For example, launch(context, 4) opens the screen in bind-new-phone mode.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, ShellLoginVerifyPhoneA.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {
        setViewHeight(binding.contentLayout);
        // 注册事件
        EventHelper.getInstance().register(this);

        binding.etPhone.showPhoneInput();
        // No case handles type 2, so that value keeps the layout's default title and button text.
        verifyType = getIntent().getIntExtra("type", 0);
        switch (verifyType) {
            case 0: // 找回密码
                setupSecondaryTitle();
                binding.nextDownButton.setText(getFormattedString(R.string.next));
                break;
            case 1: // 绑定手机号
                binding.encryptedTitleSetting.titleText.setText(getFormattedString(R.string.bind_cell_phone_number));
                binding.nextDownButton.setText(getFormattedString(R.string.sure));
                break;
            case 3: // 校验当前绑定的手机号
                // Type 3 uses the same title string as type 4.
                binding.encryptedTitleSetting.titleText.setText(getFormattedString(R.string.bind_a_new_phone_number));
                binding.nextDownButton.setText(getFormattedString(R.string.next));
                break;
            case 4: // 绑定新手机号
                binding.encryptedTitleSetting.titleText.setText(getFormattedString(R.string.bind_a_new_phone_number));
                binding.nextDownButton.setText(getFormattedString(R.string.sure));
                break;
        }
    }

    @Override
    public void initListeners() {
        // Every change to the phone text asks the presenter to re-check the next button, using
        // both the phone number and the current code.
        binding.etPhone.setInputChangeListener(new EditTextWithClearAndCodeBtn.InputChangeListener() {
            @Override
            public void onInputChanged(String text) {
                presenter.checkNextEnabled(binding.etPhone.getText(), binding.etSend.getCode());
            }

            @Override
            public void onValidChanged(boolean enable) {
                if (enable) {
                    // When the number becomes valid, the send button state is recomputed from the
                    // number. When it becomes invalid, sending is disabled outright.
                    binding.etSend.updateSendState(binding.etPhone.getText());
                } else {
                    binding.etSend.setSendEnable(false);
                }
            }
        });

        binding.etSend.setInputChangeListener(new EditTextSendCodeBtn.SendCodeListener() {
            @Override
            public void onSendClick() {
                // In type 3, both the typed number and the area code must equal the logged-in
                // user's stored values. If either one differs, for example the same number with a
                // different area code, a toast is shown and no code is sent.
                if (verifyType == 3) {
                    if (!BaseApplication.getInstance().getUserInfoBean().getUser_phone().equals(binding.etPhone.getText()) ||
                            !BaseApplication.getInstance().getUserInfoBean().getArea_code().equals(binding.etPhone.getAreaCode())) {
                        ToastUtils.showToast(getFormattedString(R.string.the_phone_number_is_incorrect));
                        return;
                    }
                }
                // The send button is disabled before the request. The presenter receives the
                // etSend view itself along with the number and the type.
                binding.etSend.setSendEnable(false);
                presenter.sendCode(binding.etPhone.getAreaCode(),
                        binding.etPhone.getText(),
                        binding.etSend,
                        verifyType);
            }

            @Override
            public void onCodeEmpty(boolean enable) {
                // A change in whether the code field is empty triggers the same check as a change
                // to the phone text.
                presenter.checkNextEnabled(binding.etPhone.getText(), binding.etSend.getCode());
            }
        });

        bindClick(binding.nextDownButton, this::onConfirmClicked);

        bindClick(binding.nextButton, this::onNextClicked);

        bindClick(binding.encryptedTitleSetting.closeButton, this::onCloseClicked);

        bindClick(binding.encryptedTitleSetting.backButton, this::onCancelClicked);
    }
}
