/*
 * Shows a guide screen with a title, three images sized to the screen width, and a button that
 * opens this app's system settings page. initViews sets the texts, then posts each image resize to
 * its view, so the resize runs later on the UI thread after the view is attached. The settings
 * button goes through a GuideClickListener that is given this activity.
 */
package com.valdelor.lite.view.setting;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityGuideBinding;
import com.valdelor.lite.presenter.GuidePresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.GuideClickListener;
import app.net.GuideView;
import app.net.DensityUtil;
import com.blankj.utilcode.util.ScreenUtils;
import app.net.PermissionUtils;

public class GuideActivity extends BaseActivity<GuidePresenter, ActivityGuideBinding> implements GuideView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.ultimate_experience;
    }

    @Override
    public void initViews() {
        // 快速设置标题
        showQuickSetupTitle();
        binding.quickSetupText.setText(getFormattedString(R.string.quick_setup));
        binding.goToSettingsButton.setText(getFormattedString(R.string.go_to_settings));
        // 调整图片比例
        binding.contentView.post(this::adjustTopImageHeight);
        binding.middleImageView.post(this::adjustMiddleImageHeight);
        binding.bottomImageView.post(this::adjustBottomImageHeight);
    }

    private void adjustTopImageHeight() {
        ViewGroup.LayoutParams layoutParams = binding.contentView.getLayoutParams();
        // The width is the screen width minus 32dp, and the height is a fixed fraction of that
        // width. For example, a 1080 px screen at density 3 gives 1080 − 96 = 984 px wide and
        // (int)(984 × 0.9) = 885 px high.
        layoutParams.width = ScreenUtils.getScreenWidth() - DensityUtil.dpToPx(32.0F);
        layoutParams.height= (int) (layoutParams.width*0.9f);
        binding.contentView.setLayoutParams(layoutParams);
    }

    private void adjustMiddleImageHeight() {
        ViewGroup.LayoutParams layoutParams = binding.middleImageView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() - DensityUtil.dpToPx(32.0F);
        // The middle and bottom images use 0.95 instead of 0.9. For a width of 984, (int)(934.8)
        // gives 934.
        layoutParams.height= (int) (layoutParams.width*0.95f);
        binding.middleImageView.setLayoutParams(layoutParams);
    }

    private void adjustBottomImageHeight() {
        ViewGroup.LayoutParams layoutParams = binding.bottomImageView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth() - DensityUtil.dpToPx(32.0F);
        layoutParams.height= (int) (layoutParams.width*0.95f);
        binding.bottomImageView.setLayoutParams(layoutParams);
    }

    private void showQuickSetupTitle() {
        binding.quickSetupText.setText(getFormattedString(R.string.quick_setup));
    }

    @Override
    public void initListeners() {
        // Tapping the title only sets its own text again.
        bindClick(binding.quickSetupText, this::onQuickSetupClicked);
        bindClick(binding.goToSettingsButton, new GuideClickListener(this));
    }

    private void onQuickSetupClicked(Object ignoredView) throws Exception {
        showQuickSetupTitle();
    }

    /**
     * Public so the listener object bound in initListeners can be handed this activity. It opens
     * this app's page in system settings.
     */
    public void onGoToSettingsClicked(Object ignoredView) {
        PermissionUtils.openAppSettings(GuideActivity.this);
    }

    @Override
    @NonNull
    public GuidePresenter createPresenter() {
        return new GuidePresenter();
    }

}
