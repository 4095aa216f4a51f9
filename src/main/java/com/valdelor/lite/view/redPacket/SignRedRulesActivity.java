/*
 * Shows the sign-in rules text stored on the application's user info bean. initViews puts the
 * rule-description label on the back view binding and the sign-rules label on the inherited title
 * view. initListeners binds the inherited back view to RulesBackClickListener.
 */
package com.valdelor.lite.view.redPacket;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivitySignRedRulesBinding;
import com.valdelor.lite.presenter.SignRedRulesPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.RulesBackClickListener;
import app.net.SignRedRulesView;

public class SignRedRulesActivity extends BaseActivity<SignRedRulesPresenter, ActivitySignRedRulesBinding> implements SignRedRulesView {


    @Override
    public int getLayoutId() {
        return R.layout.activity_sign_red_rules;
    }

    @NonNull
    @Override
    public SignRedRulesPresenter createPresenter() {
        return new SignRedRulesPresenter();
    }

    @Override
    public void initListeners() {
        bindClick(backView, new RulesBackClickListener(this));
    }

    @Override
    public void initViews() {
        binding.back.setText(getFormattedString(R.string.rule_description));
        titleView.setText(getFormattedString(R.string.sign_rules));
        // The rules are read once when the views are set up, so later changes to the user info are
        // not shown until the screen is opened again.
        binding.rulesText.setText(LiteApplication.getInstance().getUserInfoBean().getSignRule());
    }

    private void onBackClicked(Object v) throws Exception {
        finish();
    }

    public void onCloseClicked(Object view) {
        finish();
    }
}
