/*
 * Drives a team invite screen by building QR content for a team, drawing it as a bitmap for the
 * view, copying that content to the clipboard, and saving an invite card image. generateQrCode
 * must run first because it sets the qrContent field on an io thread, and copyQrContent reads that
 * field later. Saving the card goes through MessageSender, and its listener hides the loading
 * state, passes the saved file to FileShareHelper.scanFile and then opens it.
 */
package com.valdelor.lite.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.Map;

import io.reactivex.observers.DisposableObserver;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableOnSubscribe;
import app.net.ClipboardUtils;
import app.net.DensityUtil;
import app.net.FileOpener;
import app.net.FileShareHelper;
import app.net.MessageSender;
import app.net.StringResourceEncryptor;
import app.net.TeamInviteCardView;
import app.net.ToastUtils;

/**
 * des:群聊二维码
 */

public class TeamInviteCardPresenter extends BasePresenter<TeamInviteCardView> {
    /**
     * Stays null until generateQrCode runs; it is written on an io thread and read from
     * copyQrContent.
     */
    private String qrContent;

    /**
     * 复制二维码内容
     *
     * @param context
     */
    public void copyQrContent(Context context) {
        // Before any QR code has been generated, nothing is copied and no toast appears.
        if (qrContent != null) {
            ClipboardUtils.copyToClipboard(context, qrContent);
            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.copy_success));
        }
    }

    /**
     * 用于保存文件到本地
     *
     * @param context
     * @param target
     */
    private void saveInviteCard(final Context context, String appName, String teamName, String teamId, final MessageSender.MessageListener target) {
        // Forwards the arguments unchanged to MessageSender.saveInviteCard, and the given listener
        // receives the outcome.
        MessageSender.saveInviteCard(context, appName, teamName, teamId, target);
    }

    /**
     * 生成邀请卡片图片
     */
    private void createInviteCard(final Context context, Map<String, String> params) {
        // Reads the image inputs from the map by fixed keys and passes the project name as the
        // first argument; on success, the saved path goes to FileShareHelper.scanFile.
        FileOpener.createInviteCard(BaseApplication.getInstance().getConfig().getProjectName(), context, params.get("bg"), params.get("avatarPath"), params.get("teamName"), params.get("desc"), params.get("erCode"), params.get("logo"), new FileOpener.Callback() {
            @Override
            public void onSuccess(String saveImagePath) {
                FileShareHelper.scanFile(context, new File(saveImagePath), null);
            }

            @Override
            public void onFailure(String errorMsg, Throwable throwable) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    /**
     * 保存到相册
     */
    public void saveToAlbum(Context context, String teamId, String teamName) {
        view.showLoading(null);
        // The project name from the app config is passed as the app name for the card.
        saveInviteCard(context, BaseApplication.getInstance().getConfig().getProjectName(), teamName, teamId, new MessageSender.MessageListener() {
            @Override
            public void onSuccess(String saveImagePath) {
                // The loading state is cleared only in onSuccess and onError, because onComplete
                // does nothing.
                view.hideLoading();
                FileShareHelper.scanFile(context, new File(saveImagePath), null);
                // The saved image is scanned first and then opened from the same path.
                FileOpener.open(context, saveImagePath);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(String errorMsg, Throwable throwable) {
                view.hideLoading();
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    public void generateQrCode(String teamId, String inviteCode) {
        addDisposable(
                Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
                    // The content is assigned to the field before the emptiness check, so a later
                    // copy uses whatever this call produced.
                    qrContent = MessageSender.buildQrContent("2", teamId, inviteCode);
                    if (TextUtils.isEmpty(qrContent)) {
                        // Empty content is reported as an error, which reaches onError and shows
                        // the failure toast.
                        emitter.onError(new Throwable("生成二维码图片失败"));
                    } else {
                        // The bitmap side length is 500 dp converted to pixels for the current
                        // screen density.
                        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(qrContent, DensityUtil.dpToPx(500.0F));
                        emitter.onNext(bitmap);
                    }
                }).observeOn(AndroidSchedulers.mainThread())//回调在主线程
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<Bitmap>() {
                            @Override
                            public void onNext(Bitmap bitmap) {
                                view.showQrCode(bitmap);
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                                // Both an empty content and an encoding exception end here, and
                                // the view gets no bitmap.
                                ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.generate_qr_code_failed));
                            }
                        })
        );
    }

    @Override
    public void release() {

    }
}
