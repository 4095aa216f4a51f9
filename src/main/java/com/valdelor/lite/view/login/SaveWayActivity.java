/*
 * Lets the user pick a save type, then registers the account. The presenter holds the "user" bean
 * from the previous step. The two layouts call onLocalSave and onCloudSave to set type 0 or 1, and
 * the presenter answers by setting the backgrounds and the save button through the setters below.
 * onSave lets the presenter act on the choice, and onSaved then submits the presenter's user
 * through LoginNavigator while a loading indicator shows.
 */
package com.valdelor.lite.view.login;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivitySaveWayBinding;
import com.valdelor.lite.presenter.SaveWayPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import app.net.LoginNavigator;
import app.net.SaveWayView;

/**
 * The last step of a new card account: the user chooses how to keep the credentials (type 0, the
 * account's QR picture; type 1, none kept on the phone), then the account is registered and logged
 * in with what the earlier steps gathered (the "user" extra).
 */
public class SaveWayActivity extends BaseActivity<SaveWayPresenter, ActivitySaveWayBinding> implements SaveWayView, app.net.SaveWayPresenter {

    @NonNull
    @Override
    public SaveWayPresenter createPresenter() {
        return new SaveWayPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_way;
    }

    @Override
    public void initViews() {
        // getExtras() is dereferenced directly, so the screen must be started with extras that
        // hold a "user" bean.
        presenter.setUserInfo((UserInfoBean) getIntent().getExtras().getSerializable("user"));
        binding.setPresenter(this);
        // Stays off until setSaveEnabled turns it on, once a type is chosen.
        binding.saveButton.setEnabled(false);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void onSave() {
        presenter.onSave(this);
    }

    @Override
    public void onLocalSave() {
        presenter.setType(0);
    }

    @Override
    public void onCloudSave() {
        presenter.setType(1);
    }

    @Override
    public void onSaved() {
        showLoading("");
        LoginNavigator.submitInformation(this, this, presenter.getUserInfo(), this, false, null);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        binding.saveButton.setEnabled(enabled);
    }

    @Override
    public void setZeroTypeBackground(int resId) {
        binding.localSaveLayout.setBackgroundResource(resId);
    }

    @Override
    public void setOneTypeBackground(int resId) {
        binding.cloudSaveLayout.setBackgroundResource(resId);
    }
}
