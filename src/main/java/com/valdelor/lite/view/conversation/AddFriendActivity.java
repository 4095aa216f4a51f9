/*
 * Provides the add-friends screen, which sends the user to scanning or friend search, shows the
 * user's ID and hands sharing and saving to the AddFriendPresenter. Scan and search start new
 * activities. The share layout, ID text and QR image get listener objects built with this
 * activity. When the presenter saves the invite image it reports back through onSaveSuccess or
 * onSaveFailed. A successful save is shared as a file straight away.
 */
package com.valdelor.lite.view.conversation;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityAddfriendBinding;
import com.valdelor.lite.presenter.AddFriendPresenter;

import com.valdelor.lite.shell.ShellScanA;
import com.valdelor.lite.shell.ShellSearchFriendA;
import com.valdelor.module_base.base_view.BaseActivity;

import java.io.File;

import app.net.AddFriendView;
import app.net.FileShareHelper;
import app.net.InviteClickListener;
import app.net.ScanClickListener;
import app.net.ShareClickListener;
import app.net.ToastUtils;

public class AddFriendActivity extends BaseActivity<AddFriendPresenter, ActivityAddfriendBinding> implements AddFriendView {

    @NonNull
    @Override
    public AddFriendPresenter createPresenter() {
        return new AddFriendPresenter();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.add_friends;
    }

    @Override
    public void initListeners() {
        // Opens the scanner with the boolean extra "photo" set to true.
        bindClick(binding.scanLayout, o -> {
            Intent intent1 = new Intent(AddFriendActivity.this, ShellScanA.class);
            intent1.putExtra("photo", true);

            startActivity(intent1);
        });
        bindClick(binding.searchLayout, o -> {
            Intent intent = new Intent(AddFriendActivity.this, ShellSearchFriendA.class);

            startActivity(intent);
        });
        // Each listener is built with this activity, so the listener can call back into its public
        // click methods or its presenter.
        bindClick(binding.shareLayout, new ShareClickListener(this));
        bindClick(binding.myIdText, new ScanClickListener(this));
        bindClick(binding.myErCodeImage, new InviteClickListener(this));
    }

    @Override
    public void initViews() {
        // When the logged-in user has no user name, a dash is shown so the ID label is never left
        // blank.
        String id = TextUtils.isEmpty(LiteApplication.getInstance().getUserInfoBean().getUserName()) ? "-" : LiteApplication.getInstance().getUserInfoBean().getUserName();
        binding.myIdText.setText("我的ID: " + id);
        binding.searchHintText.setText(getFormattedString(R.string.search));
        binding.textView26.setText(getFormattedString(R.string.scan));
        binding.textView27.setText(getFormattedString(R.string.Scan_qr_code_business_card));
        binding.nameText.setText(getFormattedString(R.string.Invite_friends));
        binding.titleText.setText(getFormattedString(R.string.Share_and_invite_more_friends));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addfriend;
    }

    private void onTapInvite(Object o) throws Exception {
        presenter.shareInvite(this);
    }

    private void onTapSave(Object o) throws Exception {
        presenter.saveImage(this);
    }

    private void onTapShare(Object o) throws Exception {
        presenter.shareInvite(this);
    }

    /**
     * Invite and share both end in the same presenter call, so the two buttons do the same thing.
     */
    public void onInviteClick(Object o) {
        presenter.shareInvite(this);
    }

    public void onShareClick(Object o) {
        presenter.shareInvite(this);
    }

    public void onSaveClick(Object o) {
        presenter.saveImage(this);
    }

    @Override
    public void onSaveSuccess(String path) {
        // After the toast, the saved image at the given path is passed to the system share flow
        // with no extra text.
        ToastUtils.showToast(getFormattedString(R.string.saved_successfully));
        FileShareHelper.shareFile(this, new File(path), null);
    }

    @Override
    public void onSaveFailed(String path, Throwable e) {
        // Only a toast is shown; the path and the exception are not used.
        ToastUtils.showToast(getFormattedString(R.string.save_failed));
    }
}
