/*
 * Screen where the user fills in three secret-protection questions and answers, in one of four
 * modes chosen by the "type" extra, with a login-style or settings-style title chosen by
 * "isLogin". Tapping a question button records which slot (1 to 3) was tapped and opens the
 * question picker for a result; the returned question goes to the presenter's setupAnswer. The
 * presenter writes back through showQuestionN, setAnswerN and setNextEnabled, and each
 * showQuestionN rechecks the inputs via updateButton. The next button checks answer lengths
 * locally, then passes everything to the presenter's goNext, which comes back through
 * openNextPage.
 */
package com.example.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.login.R;
import com.example.login.bean.EncyptedBean;
import com.example.login.custom_view.EncryptedBtn;
import com.example.login.databinding.ActivityEncryptedBinding;
import com.example.login.presenter.EncryptedPresenter;
import com.example.login.shell.ShellLoginEncryptedA;
import com.example.login.shell.ShellLoginEncryptedQuestionA;
import com.example.login.shell.ShellLoginSetInformationA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.EncryptedView;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class EncryptedActivity extends BaseActivity<EncryptedPresenter, ActivityEncryptedBinding>
        implements EncryptedView {
    /**
     * Mode from the "type" extra: 0, 2 and 3 label the button "sure", 1 disables the question
     * buttons and loads defaults for userName, 2 loads the current user's questions; a missing
     * extra gives -1, which matches no case.
     */
    private int type;
    private String userName;
    private String openId;
    /**
     * Slot of the question button last tapped; it stays -1 until one is tapped and is passed to
     * setupAnswer with the picker's result.
     */
    private int selectedQuestion = -1;
    private boolean isLogin;
    /**
     * Request code for the question picker; onActivityResult compares against this same static
     * field.
     */
    public static int requestCode = 1000;

    @Override
    public int getLayoutId() {
        return R.layout.activity_encrypted;
    }

    @Override
    public void openNextPage(Intent intent) {
        if (intent == null) {
            finish();
        } else {
            startActivity(intent);
        }
    }

    @NonNull
    @Override
    public EncryptedPresenter createPresenter() {
        return new EncryptedPresenter();
    }

    @Override
    public void showQuestion1(String string) {
        binding.encryptedOne.setContent(string);
        updateButton();
    }

    @Override
    public void showQuestion2(String string) {
        binding.encryptedTwo.setContent(string);
        updateButton();
    }

    @Override
    public void showQuestion3(String string) {
        binding.encryptedThree.setContent(string);
        updateButton();
    }

    @Override
    public void setAnswer1(String string) {
        binding.edtOne.setText(string);
    }

    @Override
    public void setAnswer2(String string) {
        binding.edtTwo.setText(string);
    }

    @Override
    public void setAnswer3(String string) {
        binding.edtThree.setText(string);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        binding.encryptedNext.setEnabled(enabled);
    }

    @Override
    public void updateButton() {
        // Passes the raw, untrimmed answer texts and the mode to the presenter's checkInput.
        presenter.checkInput(binding.edtOne.getText().toString(),
                binding.edtTwo.getText().toString(),
                binding.edtThree.getText().toString(), type);
    }

    @Override
    public void showLoginTitle() {
        ViewStub titleStub = findViewById(R.id.title_login);
        // Once a ViewStub is inflated it leaves the view tree, so a repeat call finds null here
        // and returns without rebinding listeners.
        if (titleStub != null) {
            titleStub.inflate();
        } else return;

        LinearLayout backView = findViewById(R.id.back);
        TextView skip = findViewById(R.id.skip);
        skip.setText(getFormattedString(R.string.skip));
        TextView titleView = findViewById(R.id.main_title);
        // Skip, which opens the profile screen, is shown only in mode 3; modes 1 and 3 set their
        // own titles and other modes leave main_title as laid out.
        if (type == 3) {
            skip.setVisibility(View.VISIBLE);
        }

        skip.setOnClickListener(v -> openSetInformation(v));
        backView.setOnClickListener(this::onBackClick2);
        switch (type) {
            case 1:
                titleView.setText(getFormattedString(R.string.encryption_to_retrieve_password));
                break;
            case 3:
                titleView.setText(getFormattedString(R.string.fill_in_the_secret_protection_question));
        }

    }

    @Override
    public void showSettingTitle() {
        ViewStub titleStub = findViewById(R.id.title_setting);
        if (titleStub != null) {
            titleStub.inflate();
        } else return;

        LinearLayout backView = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.main_title);
        // In the settings-style title only modes 0 and 2 set a title text.
        backView.setOnClickListener(this::onCancelClick);
        switch (type) {
            case 0:
                titleView.setText(getFormattedString(R.string.fill_in_the_secret_protection_question));
                break;
            case 2:
                titleView.setText(getFormattedString(R.string.fix_the_encryption_problem));
        }
    }

    @Override
    public void initListeners() {
        binding.encryptedOne.setOnItemClickListener(new EncryptedBtn.ItemClickListener() {
            @Override
            public void onItemClick() {
                selectedQuestion = 1;
                start();
            }
        });
        binding.encryptedTwo.setOnItemClickListener(new EncryptedBtn.ItemClickListener() {
            @Override
            public void onItemClick() {
                selectedQuestion = 2;
                start();
            }
        });
        binding.encryptedThree.setOnItemClickListener(new EncryptedBtn.ItemClickListener() {
            @Override
            public void onItemClick() {
                selectedQuestion = 3;
                start();
            }
        });

        binding.edtOne.addTextChangedListener(presenter.textWatcher);
        binding.edtTwo.addTextChangedListener(presenter.textWatcher);
        binding.edtThree.addTextChangedListener(presenter.textWatcher);

        // Each trimmed answer needs at least 2 characters, else a toast is shown and nothing is
        // sent; " a " trims to "a" and is rejected. goNext still receives the untrimmed text.
        bindClick(binding.encryptedNext, o -> {
            String answerStr1 = StringUtils3.getTrimmedText(binding.edtOne);
            String answerStr2 = StringUtils3.getTrimmedText(binding.edtTwo);
            String answerStr3 = StringUtils3.getTrimmedText(binding.edtThree);
            if (answerStr1.length() < 2 || answerStr2.length() < 2 || answerStr3.length() < 2) {
                ToastUtils.showToast(getFormattedString(R.string.encrypted_length));
                return;
            }

            presenter.goNext(this, type, userName,
                    binding.edtOne.getText().toString(),
                    binding.edtTwo.getText().toString(),
                    binding.edtThree.getText().toString(), openId);
        });
    }

    @Override
    public void initViews() {
        // The profile setup screen is opened first, this page stays underneath it
        setViewHeight(binding.title);

        // Missing extras give type -1, openId null and isLogin false; launch never puts "openID",
        // so openId is null on that path.
        type = getIntent().getIntExtra("type", -1);
        openId = getIntent().getStringExtra("openID");
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        // userName comes from the intent only in mode 1 and from the application's user info bean
        // only in mode 3; in other modes it stays null.
        if (type == 1) {
            userName = getIntent().getStringExtra("userName");
        }

        if (type==3){
            userName = BaseApplication.getInstance().getUserInfoBean().getUserName();
        }

        if (isLogin) {
            showLoginTitle();
        } else {
            showSettingTitle();
        }

        switch (type) {
            case 0:
                binding.encryptedNext.setText(getFormattedString(R.string.sure));
                binding.prompt.setText(getFormattedString(R.string.you_have_to_fill_in_the_confidentiality_question));
                break;
            case 1:
                resetButtons();
                binding.prompt.setText(getFormattedString(R.string.forget_you_have_to_fill_in_the_confidentiality_question));
                presenter.loadDefaultQuestions(userName);
                break;
            case 2:
                binding.encryptedNext.setText(getFormattedString(R.string.sure));
                binding.prompt.setText(getFormattedString(R.string.please_correct_at_least_one_confidentiality_issue));
                binding.prompt.setTextColor(getResources().getColor(R.color.color_999999));
                presenter.loadUserQuestions(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                break;
            case 3:
                binding.encryptedNext.setText(getFormattedString(R.string.sure));
                binding.prompt.setText(getFormattedString(R.string.you_have_to_fill_in_the_confidentiality_question));
        }
        binding.encryptedOne.setProtectionQuestion(1);
        binding.encryptedThree.setProtectionQuestion(3);
        binding.encryptedTwo.setProtectionQuestion(2);

        binding.edtOne.setHint(getFormattedString(R.string.please_enter_the_secret_answer));
        binding.edtTwo.setHint(getFormattedString(R.string.please_enter_the_secret_answer));
        binding.edtThree.setHint(getFormattedString(R.string.please_enter_the_secret_answer));
    }

    /**
     * Starts this screen through its shell subclass; userName is added only when non-empty, and no
     * "openID" extra is set.
     */
    public static void launch(Context context, int type, boolean isLogin, String userName) {
        Intent intent = new Intent(context, ShellLoginEncryptedA.class);
        intent.putExtra("type", type);
        intent.putExtra("isLogin", isLogin);
        if (!TextUtils.isEmpty(userName)) {
            intent.putExtra("userName", userName);
        }
        context.startActivity(intent);
    }

    private void openSetInformation(View v) {
        Intent nextIntent = new Intent(EncryptedActivity.this, ShellLoginSetInformationA.class);
        nextIntent.putExtra("isUser",true);
        startActivity(nextIntent);
    }

    private void onBackClick2(View v) {
        finish();
    }

    private void onCancelClick(View v) {
        finish();
    }

    public void onFinishClick(View v) {
        finish();
    }

    public void onDoneClick(View v) {
        finish();
    }

    public void start() {
        // Opens the question picker through its shell subclass for a result, passing isLogin on so
        // the picker uses the same title style.
        Intent intent = new Intent(EncryptedActivity.this, ShellLoginEncryptedQuestionA.class);
        intent.putExtra("isLogin", isLogin);
        startActivityForResult(intent, requestCode);
    }


    /**
     * Called only in mode 1, before the default questions load.
     */
    public void resetButtons() {
        binding.encryptedOne.disable();
        binding.encryptedTwo.disable();
        binding.encryptedThree.disable();
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful result for the picker's request code; data must carry a
        // serializable EncyptedBean under "data", which goes to the slot held in selectedQuestion.
        if (resultCode == RESULT_OK) {
            if (requestCode == EncryptedActivity.requestCode) {
                Bundle bundle = data.getExtras();
                EncyptedBean bean = (EncyptedBean) bundle.getSerializable("data");
                presenter.setupAnswer(selectedQuestion, bean);
            }
        }
    }
}
