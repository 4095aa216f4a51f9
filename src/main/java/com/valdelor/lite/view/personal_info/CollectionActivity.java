/*
 * Shows the signed-in user's collection QR code next to their avatar, lets the user save both as
 * one image, and offers a retry row when loading fails. initViews fills the labels, loads the
 * avatar into headGifView, hides it, and asks the presenter for the QR code. The presenter then
 * calls showQrCode or showQrError, which swap the visible views. Save and retry go back through
 * the presenter, and the close view is bound to a close listener.
 */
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

public class CollectionActivity extends BaseActivity<CollectionPresenter, ActivityCollectionBinding> implements CollectionView {
    private void onRetryClicked(Object unit) throws Exception {
        this.presenter.loadQrCode();
    }

    private void saveQrCode(Object unit) throws Exception {
        CollectionPresenter collectionPresenter = this.presenter;
        // The presenter captures two views as bitmaps, the QR image first and the avatar second,
        // and passes both to saveImage. This is reachable only from textFourth, which showQrCode
        // makes visible.
        collectionPresenter.saveImage(this, collectionPresenter.captureView(this.binding.imageSecond), this.presenter.captureView(this.binding.headGifView));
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
        // The avatar and save text appear only once a QR bitmap exists, and the retry row is
        // hidden.
        this.binding.headGifView.setVisibility(View.VISIBLE);
        this.binding.textFourth.setVisibility(View.VISIBLE);
        this.binding.linearSecond.setVisibility(View.GONE);
        this.binding.imageSecond.setImageBitmap(bitmap);
    }

    @Override
    public void showQrError() {
        // This mirrors showQrCode: it hides the avatar and save text, shows linearSecond (which
        // initListeners binds to a retry listener) and puts the error drawable in place of the
        // code.
        this.binding.headGifView.setVisibility(View.GONE);
        this.binding.textFourth.setVisibility(View.GONE);
        this.binding.linearSecond.setVisibility(View.VISIBLE);
        this.binding.imageSecond.setImageResource(R.drawable.qr_code_error);
    }

    @Override
    public void initListeners() {
        bindClick(this.binding.textFourth, o -> saveQrCode(o));
        bindClick(this.binding.imageFirst, new CloseClickListener(this));
        bindClick(this.binding.linearSecond, new RetryClickListener(this));
    }

    @Override
    public void initViews() {
        setViewHeight(this.binding.viewExtra);
        this.binding.textPrimary.setText(getFormattedString(R.string.Qr_code_collection));
        this.binding.textSecond.setText(getFormattedString(R.string.Qr_code_collection));
        this.binding.textThird.setText(getFormattedString(R.string.Qr_code_collection_alarm));
        this.binding.textFourth.setText(getFormattedString(R.string.save_qr_code_collection));
        ImageLoader.loadUserAvatar(this, this.binding.headGifView.getCornersGifView(), LiteApplication.getInstance().getUserInfoBean().getUserAvatarFileName(), LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // The avatar stays hidden until showQrCode runs, so a failed load never shows it.
        this.binding.headGifView.setVisibility(View.GONE);
        this.presenter.loadQrCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collection;
    }
}
