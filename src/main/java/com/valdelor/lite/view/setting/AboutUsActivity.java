/*
 * Shows the about screen with the app version, the logo and two tappable rows. The llGoScore row
 * passes the click to the presenter. The llPrivateProtocol row builds a privacy guide address from
 * the configured host and API path and opens it in ShellWebViewA.
 */
package com.valdelor.lite.view.setting;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityAboutUsBinding;
import com.valdelor.lite.presenter.AboutUsPresenter;
import com.valdelor.lite.shell.ShellWebViewA;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.LogoUtils;
import app.net.AboutUsView;
import app.net.VersionUtils;

public class AboutUsActivity extends BaseActivity<AboutUsPresenter, ActivityAboutUsBinding> implements AboutUsView {

    @Override
    public int getCenterTitleRes() {
        return R.string.about_us;
    }

    @Override
    public void initListeners() {
        bindClick(binding.llGoScore, o -> onPrivacyPolicyClick(o));
        bindClick(binding.llPrivateProtocol, o -> openPrivacyPolicy(o));
    }

    @Override
    public void initViews() {
        binding.tvPrivacy.setText(getFormattedString(R.string.privacy_policy));
        binding.tvVersion.setText(getFormattedString(R.string.current_version_v, VersionUtils.getVersionName()));
        binding.tvDivideEqually.setText(getFormattedString(R.string.to_rate));
        LogoUtils.loadLogo(this, binding.logo);
    }

    @NonNull
    @Override
    public AboutUsPresenter createPresenter() {
        return new AboutUsPresenter();
    }

    /**
     * Bound to the llGoScore row; the presenter's onItemClick receives this activity.
     */
    public void onPrivacyPolicyClick(Object object) {
        presenter.onItemClick(this);
    }

    /**
     * Keeps only the part of the configured host before the first colon, dropping any port. The
     * scheme is https when apiPath contains that text anywhere, otherwise http. With no host
     * configured, the address has an empty host part. The web view receives "type" 1 and the
     * address as "content".
     */
    private void openPrivacyPolicy(Object o) throws Exception {
        String serverIp = LiteApplication.getInstance().getConfig().getProjectHosts();
        String apiPath = LiteApplication.getInstance().getConfig().getApiPath();
        // host without port, empty when no host is configured
        String host = "";
        if (!TextUtils.isEmpty(serverIp)) {
            String[] strings = serverIp.split(":");
            if (strings.length > 0) {
                host = strings[0];
            }
        }
        String privacyPolicyUrl = (apiPath.contains("https") ? "https" : "http") + "://" + host + "/agreement/privacyProtectGuide.html";
        Intent intent = new Intent(this, ShellWebViewA.class);
        intent.putExtra("type", 1);
        intent.putExtra("content", privacyPolicyUrl);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
