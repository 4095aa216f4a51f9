/*
 * Shows the signed-in user's QR code page. initViews sets the localized title and prompt, has the
 * presenter style the status bar against the background layout, then fills the nickname and avatar
 * from the user info cached on LiteApplication. start launches ShellMyQrCodeA, not this class
 * directly.
 */
package com.valdelor.lite.view.personal_info;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityMyQrCodeBinding;
import com.valdelor.lite.presenter.MyQrCodePresenter;
import com.valdelor.lite.shell.ShellMyQrCodeA;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.AvatarManager;
import app.net.ImageLoader;
import app.net.MyQrCodeView;

public class MyQrCodeActivity extends BaseActivity<MyQrCodePresenter, ActivityMyQrCodeBinding> implements MyQrCodeView {
//我的二维码

    public static void start(Context context) {
        // Callers go through start, which opens ShellMyQrCodeA; the Context only needs to be able
        // to start an activity.
        context.startActivity(new Intent(context, ShellMyQrCodeA.class));
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        rootView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_fafafa));
        binding.textview1.setText(getFormattedString(R.string.my_qr_code));
        binding.promptTv.setText(getFormattedString(R.string.scan_the_qr_code_above));
        presenter.applyStatusBar(this, binding.bgCl);
        // The nickname and avatar come from the application-wide user info, read again each time
        // initViews runs. They are not passed in through the Intent.
        binding.tvTeamName.setText(LiteApplication.getInstance().getUserInfoBean().getNickname());
        // AvatarManager turns the stored avatar file name into the URL, and ImageLoader loads it
        // into the circular head image.
        ImageLoader.loadImage(
                this,
                AvatarManager.getInstance().getAvatarUrl(LiteApplication.getInstance().getUserInfoBean().getUserAvatarFileName()),
                binding.civHeadImage
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qr_code;
    }

    @NonNull
    @Override
    public MyQrCodePresenter createPresenter() {
        return new MyQrCodePresenter();
    }
}
