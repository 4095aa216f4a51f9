package com.valdelor.lite.view.newmywallet.view;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityChannelBinding;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.base_view.BaseActivity;

/**
 * The money channel of the wallet: type 1 is withdrawal. It opens the channel's screen and hands
 * its result back to the caller.
 */
public class ChannelActivity extends BaseActivity<BasePresenter, ActivityChannelBinding> {
    private static final int REQUEST_CHANNEL = 1;

    public static void startChannelForResult(Activity activity, int type, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ChannelActivity.class).putExtra("type", type), requestCode);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return new BasePresenter() {
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel;
    }

    @Override
    public void initViews() {
        startActivityForResult(new Intent().setClassName(this, "com.valdelor.lite.shell.ShellWithdrawalA"), REQUEST_CHANNEL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode, data);
        finish();
    }
}
