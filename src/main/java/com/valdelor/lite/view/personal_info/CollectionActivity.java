package com.valdelor.lite.view.personal_info;

import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityCollectionBinding;
import com.valdelor.lite.presenter.CollectionPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.CloseClickListener;
import app.net.CollectionView;
import app.net.ImageLoader;
import app.net.RetryClickListener;

/**
 * Shows the user's collection QR code and lets it be saved. The card stays hidden until the
 * presenter reports either a bitmap or an error.
 */
public class CollectionActivity extends BaseActivity<CollectionPresenter, ActivityCollectionBinding> implements CollectionView {
    private void onRetryClicked(Object unit) throws Exception {
        this.presenter.loadQrCode();
    }

    private void saveQrCode(Object unit) throws Exception {
        CollectionPresenter collectionPresenter = this.presenter;
        // Two captures are passed: the bare QR image and the whole card, so both the code alone
        // and the styled card reach saveImage.
        collectionPresenter.saveImage(this, collectionPresenter.captureView(this.binding.qrImage), this.presenter.captureView(this.binding.qrCard));
    }

    private void onBackClicked(Object unit) throws Exception {
        finish();
    }

    public void onCloseClicked(Object obj) {
        finish();
    }

    public void onReloadClicked(Object obj) {
        this.presenter.loadQrCode();
    }

    @Override
    @NonNull
    public CollectionPresenter createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        // Success and error states toggle the same three views in opposite ways; keep the two
        // methods in step so the save button never shows without a code.
        this.binding.qrCard.setVisibility(View.VISIBLE);
        this.binding.saveButton.setVisibility(View.VISIBLE);
        this.binding.errorView.setVisibility(View.GONE);
        this.binding.qrImage.setImageBitmap(bitmap);
    }

    @Override
    public void showQrError() {
        this.binding.qrCard.setVisibility(View.GONE);
        this.binding.saveButton.setVisibility(View.GONE);
        this.binding.errorView.setVisibility(View.VISIBLE);
        // The error drawable is put into the image even though the card is hidden, so no stale
        // bitmap remains if the card is shown again.
        this.binding.qrImage.setImageResource(R.drawable.qr_code_error);
    }

    @Override
    public void initListeners() {
        bindClick(this.binding.saveButton, o -> saveQrCode(o));
        bindClick(this.binding.backButton, new CloseClickListener(this));
        // Tapping the error view retries the load, which is why that view must be visible only in
        // the error state.
        bindClick(this.binding.errorView, new RetryClickListener(this));
    }

    @Override
    public void initViews() {
        setViewHeight(this.binding.titleBar);
        this.binding.titleText.setText(getFormattedString(R.string.Qr_code_collection));
        this.binding.subtitleText.setText(getFormattedString(R.string.Qr_code_collection));
        this.binding.alarmText.setText(getFormattedString(R.string.Qr_code_collection_alarm));
        this.binding.saveButton.setText(getFormattedString(R.string.save_qr_code_collection));
        ImageLoader.loadUserAvatar(this, this.binding.qrCard.getCornersGifView(), LiteApplication.getInstance().getUserInfoBean().getUserAvatarFileName(), LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // Hidden before the load starts so an empty card never flashes; showQrCode or showQrError
        // decides what appears.
        this.binding.qrCard.setVisibility(View.GONE);
        this.presenter.loadQrCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }
}
