/*
 * Serves a screen that shows and saves a QR code image. It copies a View into a Bitmap, saves an
 * image together with a QR bitmap through MessageSender, and loads the QR bitmap on the io
 * scheduler for display on the main thread. Each operation shows a loading indicator when it
 * starts and hides it in every callback. Only the QR load is registered with addDisposable;
 * saveImage reports back through MessageSender's listener.
 */
package com.valdelor.lite.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.CollectionView;
import app.net.MessageSender;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;

public class CollectionPresenter extends BasePresenter<CollectionView> {
    @Override
    public void init() {

    }

    /**
     * Turns on the drawing cache just long enough to copy it into a new Bitmap, then turns it off
     * again.
     */
    public Bitmap captureView(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void saveImage(Context context, Bitmap bitmap, Bitmap qrBitmap) {
        view.showLoading("");
        // hideLoading is called from onSuccess, onError and onComplete, so the indicator is hidden
        // whichever of these MessageSender calls; only onSuccess shows the saved toast.
        MessageSender.saveImage(context, bitmap,qrBitmap, new MessageSender.MessageListener() {
            @Override
            public void onSuccess(String path) {
                view.hideLoading();
                ToastUtils.showToast(StringResourceEncryptor.getString(context,R.string.save_success));
            }

            @Override
            public void onError(String errorMsg, Throwable throwable) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    public void loadQrCode() {
        view.showLoading("");
        addDisposable(
                Observable.create(new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                        // The emitter itself is passed to captureBitmap. A null result emits
                        // nothing from this block, and this block never calls onComplete, so any
                        // completion or error signal comes from captureBitmap.
                        Bitmap result = MessageSender.captureBitmap(emitter);
                        if (result != null) {
                            emitter.onNext(result);
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Bitmap>() {
                            @Override
                            public void onError(Throwable e) {
                                // Every failure is reported the same way: a network-error toast,
                                // then the view's QR error state.
                                ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(),R.string.network_error2));
                                view.hideLoading();
                                view.showQrError();
                            }

                            @Override
                            public void onComplete() {
                                view.hideLoading();
                            }

                            @Override
                            public void onNext(Bitmap bitmap) {
                                view.hideLoading();
                                view.showQrCode(bitmap);
                            }
                        })
        );
    }


}
