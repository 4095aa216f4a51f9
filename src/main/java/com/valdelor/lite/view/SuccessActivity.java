/*
 * Shows a completion message taken from the intent's "content" extra, under a button labelled with
 * the complete string. Clicks on the button go to a SuccessClickHandler that is given this
 * activity as its callback.
 */
package com.valdelor.lite.view;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivitySuccessBinding;
import com.valdelor.lite.presenter.SuccessPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.SuccessCallback;
import app.net.SuccessClickHandler;

public class SuccessActivity extends BaseActivity<SuccessPresenter, ActivitySuccessBinding> implements
        SuccessCallback {

    @Override
    public int getLayoutId() {
        return R.layout.activity_success;
    }

    @Override
    public void initListeners() {
        bindClick(binding.sure, new SuccessClickHandler(this));
    }

    @Override
    public void initViews() {
        String submit = getFormattedString(R.string.complete);
        binding.sure.setText(submit);
        // A missing extra gives null here.
        String content = getIntent().getStringExtra("content");
        binding.content.setText(content);
    }

    /**
     * Finishes the activity without setting a result.
     */
    public void onCloseClick(Object o) {
        finish();
    }

    @Override
    @NonNull
    public SuccessPresenter createPresenter() {
        return new SuccessPresenter();
    }

    private void onConfirmClick(Object o) throws Exception {
        finish();
    }
}
