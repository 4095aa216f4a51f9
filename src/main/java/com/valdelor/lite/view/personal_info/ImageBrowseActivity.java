/*
 * Shows one avatar full screen and lets the user swipe it away. The launching intent sets the
 * mode: type 1 loads the signed-in user's avatar and shows a change button, and any other type
 * loads the given image and shows a save button. Swipe callbacks from the layout fade the mask and
 * shrink and move the image as the finger travels. On cancel they spring it back, and on release
 * they fade the whole screen and finish. The presenter reports uploads and saves through the
 * HeadImageView callbacks, and every finish call hands the caller RESULT_OK with isUpdateInfo set.
 */
package com.valdelor.lite.view.personal_info;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.config.PictureConfig;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.custom_view.UpDownCloseRl;
import com.valdelor.lite.databinding.ActivityImageBrowseBinding;
import com.valdelor.lite.presenter.HeadImagePresenter;
import com.valdelor.lite.presenter.MePresenter;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;

import java.io.File;

import app.net.AppLogger2;
import app.net.AvatarDefaults;
import app.net.CloseClickListener;
import app.net.EmojiNavigator;
import app.net.FileShareHelper;
import app.net.FileUrlHelper;
import app.net.HeadImageView;
import app.net.ImageLoader;
import app.net.PickPhotoClickListener;
import app.net.ToastUtils;

public class ImageBrowseActivity extends BaseActivity<HeadImagePresenter, ActivityImageBrowseBinding> implements HeadImageView{
    /**
     * Values of the "type" extra. initViews tests for the literal 1, so TYPE_OTHER and any other
     * value take the same branch.
     */
    public static final int TYPE_MINE =1;//1我的头像
    public static final int TYPE_OTHER =2;//2其他人的头像
    private int type;
    /**
     * Raw image reference from the "image" extra. It goes through FileUrlHelper.getFileUrl only
     * for display, while the save button hands this raw value to the presenter.
     */
    private String imageUrl;

    @Override
    public void initViews() {
        // A missing "type" extra defaults to 1, the own-avatar mode. If there is no intent at all,
        // type keeps its field default of 0 and the other-user branch runs with a null imageUrl.
        Intent intent = getIntent();
        if (intent != null){
            type = intent.getIntExtra("type", 1);
            imageUrl = intent.getStringExtra("image");
        }
        binding.btnModifyAvatar.setText(getFormattedString(R.string.modify_avatar));
        // For the own-avatar case the image comes from MePresenter.getAvatarPath() and the "image"
        // extra is ignored; for other users imageUrl is passed through toFullUrl before loading.
        if (type == 1){
            ImageLoader.loadImage(this, MePresenter.getAvatarPath(), binding.ivImage);
            binding.btnModifyAvatar.setVisibility(View.VISIBLE);
            binding.btnSave.setVisibility(View.GONE);
        }else {
            ImageLoader.loadImage(this, FileUrlHelper.getInstance().getFileUrl(imageUrl), binding.ivImage);
            binding.btnModifyAvatar.setVisibility(View.GONE);
            binding.btnSave.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public @NonNull HeadImagePresenter createPresenter() {
        return new HeadImagePresenter();
    }

    @Override
    public void initListeners() {
        binding.btnModifyAvatar.setOnClickListener(new PickPhotoClickListener(this));
        binding.swipeLayout.setListener(new UpDownCloseRl.OnSwipeListener() {
            // Set once the scale reaches its 0.8 floor during a move. While it is set, onSwipeMove
            // holds the image at 0.8 even if the finger comes back toward the start. Only
            // updateScale clears it, on each frame of the cancel animation.
            public boolean scaling = false;

            // Applies one frame of the cancel scale animation to both axes and clears the latch,
            // so the next move computes its scale afresh.
            private void updateScale(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                binding.ivImage.setScaleX(value);
                binding.ivImage.setScaleY(value);
                scaling = false;
            }

            @Override
            public void onSwipeEnd(float finalOffset) {
                // Fades the whole root from opaque to transparent in 100 ms and calls finish only
                // when the fade ends, so the screen is gone before the overridden finish posts its
                // result.
                ValueAnimator rootAlpha = ValueAnimator.ofFloat(1, 0);
                rootAlpha.setDuration(100);
                rootAlpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float value = (float) animation.getAnimatedValue();
                        binding.getRoot().setAlpha(value);
                    }
                });
                rootAlpha.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        finish();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                rootAlpha.start();
            }

            @Override
            public void onSwipeMove(float offset, float offsetX, float threshold) {
                // 1. 背景透明度变化 (基于Y轴)
                float absOffset = Math.abs(offset);
                AppLogger2.logDebug("触摸数据：" + absOffset + "--" + threshold);
                // Clamping the distance to threshold keeps progress between 0 and 1. For threshold
                // 400, an offset of -100 gives absOffset 100 and progress (400-100)/400 = 0.75, so
                // the mask is 75% opaque. An offset of 600 is clamped to 400 and gives progress 0.
                if (absOffset > threshold) absOffset = threshold;
                float progress = (threshold - absOffset) / threshold;
                binding.maskView.setAlpha(progress);

                // 2. 图片缩放
                // 将progress限制在0.8到1.0之间
                float scale = Math.max(progress, 0.8f);
                // Math.max keeps the scale at 0.8 or above. In the example, progress 0.75 yields
                // exactly 0.8 and sets the latch, while an offset of 40 gives progress 0.9 and
                // scale 0.9 with no latch.
                if (scale == 0.8f) {
                    scaling = true;
                }

// 应用缩放比例
                binding.ivImage.setScaleX(scaling ? 0.8f : scale);
                binding.ivImage.setScaleY(scaling ? 0.8f : scale);

                // 3. 左右平移效果 (基于X轴)
                binding.ivImage.setTranslationX(offsetX);
                // The image follows the finger on both axes, while the mask alpha and the scale
                // depend only on the vertical distance.
                binding.ivImage.setTranslationY(offset);
            }

            // Each restore animation starts from the value the move left behind. A cancel at any
            // point therefore returns mask alpha to 1, translation to 0 and scale to 1 over 300
            // ms.
            @Override
            public void onSwipeCancel() {
                // 1. 动画恢复透明度
                ValueAnimator alphaAnimator = ValueAnimator.ofFloat(binding.maskView.getAlpha(), 1f);
                alphaAnimator.setDuration(300);
                alphaAnimator.addUpdateListener(animation -> {
                    float alpha = (float) animation.getAnimatedValue();
                    binding.maskView.setAlpha(alpha);
                });
                alphaAnimator.start();

                // 2. 动画恢复平移
                ValueAnimator translationY = ValueAnimator.ofFloat(binding.ivImage.getTranslationY(), 0f);
                translationY.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    binding.ivImage.setTranslationY(value);

                });
                ValueAnimator translationX = ValueAnimator.ofFloat(binding.ivImage.getTranslationX(), 0f);
                translationX.addUpdateListener(animation -> {
                    float value = (float) animation.getAnimatedValue();
                    binding.ivImage.setTranslationX(value);
                });

                translationY.setDuration(300);
                translationX.setDuration(300);
                translationY.setInterpolator(new DecelerateInterpolator());
                translationX.setInterpolator(new DecelerateInterpolator());
                translationX.start();
                translationY.start();

                // 3. 动画恢复缩放
                ValueAnimator scaleAnimator = ValueAnimator.ofFloat(binding.ivImage.getScaleX(), 1f);
                // The scale animation starts from scaleX only, since onSwipeMove always sets both
                // axes to the same value, and each frame goes through updateScale.
                scaleAnimator.addUpdateListener(animation -> updateScale(animation));
                scaleAnimator.setDuration(300);
                scaleAnimator.setInterpolator(new DecelerateInterpolator());
                scaleAnimator.start();
            }

        });
        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the raw imageUrl, not the display address, to the presenter, which answers
                // through onImageSaved.
                presenter.loadHeadImage(ImageBrowseActivity.this, imageUrl);
            }
        });
        binding.ivImage.setOnClickListener(new CloseClickListener(this));
    }

    // 生命周期方法
    @Override
    public int getLayoutId() {
        return R.layout.activity_image_browse;
    }

    /**
     * Resolves the stored file name to a loadable address through the presenter before loading it
     * into the large image view.
     */
    private void loadAvatar(String fileName) {
        String avatarUrl = presenter.resolveImageUrl(fileName);
        ImageLoader.loadImage(this, avatarUrl, binding.ivImage);
    }

    /**
     * After an upload, stores the new file name under the current user's uid in AvatarDefaults. It
     * then writes the name into the application's user info bean, sets that bean back, and reloads
     * the image from the new name. The caller learns of the change through the isUpdateInfo result
     * set in finish.
     */
    @Override
    public void onAvatarUploaded(String fileName) {
        hideLoading();

        AvatarDefaults.getInstance().saveAvatarFileName(
                BaseApplication.getInstance().getUserInfoBean().getUser_uid(),
                fileName
        );

        LiteApplication.getInstance().getUserInfoBean().setUserAvatarFileName(fileName);
        LiteApplication.getInstance().setUserInfoBean(LiteApplication.getInstance().getUserInfoBean());

        loadAvatar(fileName);
    }

    /**
     * Both outcomes are posted with runOnUiThread, so the toast and the media scan run on the main
     * thread whichever thread the presenter reports from.
     */
    @Override
    public void onImageSaved(String filePath, boolean success) {
        if (success) {
            runOnUiThread(() -> onSaveComplete(filePath));
        } else {
            runOnUiThread(this::onSaveFailed);
        }

    }

    @Override
    public void onUploadFailed(String error) {
        hideLoading();
        setLoadingMessage(getFormattedString(R.string.failed_to_upload_avatar));
    }

    // 图片选择结果处理
    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's result is handled here. It goes to the presenter, which
        // reports back through onAvatarUploaded or onUploadFailed.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            presenter.handleImagePickResult(data);
        }
    }

    /**
     * Every call to finish, including the one after the swipe fade and the close handlers, returns
     * RESULT_OK with isUpdateInfo true, so the caller refreshes even when nothing changed.
     * MeFragment reads this flag in its REQUEST_AVATAR result.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("isUpdateInfo", true);
        setResult(RESULT_OK,intent);
        super.finish();
    }

    // 事件监听方法
    public void onPickPhotoButtonClick(View view) {
        onPickPhotoClick(view);
    }

    public void onCloseButtonClick(View view) {
        onCloseClick2(view);
    }

    private void onPickPhotoClick(View view) {
        EmojiNavigator.navigate(this);
    }

    private void onCloseClick2(View view) {
        finish();
    }

    /**
     * 保存完成回调
     */
    private void onSaveComplete(String filePath) {
        ToastUtils.showToast("下载完成");
        // Scans the saved file so the system media store picks it up. The completion callback only
        // writes a log line.
        FileShareHelper.scanFile(this, new File(filePath), (path, uri) -> {
            Log.i("111", "扫描完成");
        });
    }

    /**
     * 保存失败回调
     */
    private void onSaveFailed() {
        ToastUtils.showToast(getFormattedString(R.string.save_failed));
    }

}
