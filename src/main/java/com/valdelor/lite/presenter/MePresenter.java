/*
 * Drives the user's profile screen by reading profile fields from the application's current user
 * info and turning them into display values, URLs and bind prompts for a MeView. Sharing runs in a
 * fixed order: shareQrCode encodes the user's QR payload into a JPEG on an IO thread,
 * showSaveDialog then asks for permissions, and the action dialog it opens copies the payload or
 * saves an image through FileSaver. The saving and qrContent fields tie these steps together
 * across threads and callbacks. handlePictureResult uploads a picked background image and writes
 * the returned key back into the user info.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.example.login.bean.LoginConfig;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.BindInfoBean;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONException;

import app.net.PermissionUtils;
import app.net.MessageSender;
import app.net.AvatarManager;
import app.net.LogoUrlBuilder;
import io.reactivex.schedulers.Schedulers;
import com.luck.picture.lib.PictureSelector;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import app.net.FileUploader;
import app.net.MeView;
import app.net.QrFileProvider;
import app.net.BindQuestionDialog;
import app.net.StringResourceEncryptor;
import app.net.DensityUtil;
import app.net.AppLogger2;
import app.net.UploadCallback;
import app.net.ToastUtils;
import app.net.StringUtils3;
import app.net.PreferenceStore;
import app.net.ConfigManager;
import app.net.ImageUrlBuilder;
import app.net.ActionDialog;
import app.net.ClipboardUtils;
import app.net.FileSaver;

public class MePresenter extends BasePresenter<MeView> {

    /**
     * Set true when a save starts and reset only by messageListener, so a second tap on Save while
     * a save is pending is ignored.
     */
    private boolean saving;

    /**
     * Written on the IO thread by generateQrCode and read later by the dialog's copy action; it
     * stays null until a QR code has been generated, and again when the payload came back empty.
     */
    private String qrContent;

    /**
     * Receives the outcome of FileSaver saves routed from showSaveDialog; it can also be passed to
     * sendMessage as a callback.
     */
    public MessageSender.MessageListener messageListener = new MessageSender.MessageListener() {

        @Override
        public void onSuccess(String message) {
            // The flag is cleared before the view is notified, so a new save is possible as soon
            // as either result arrives.
            saving = false;
            view.onSaveSuccess(message);
            view.hideLoading();
        }

        @Override
        public void onError(String message, Throwable error) {
            saving = false;
            view.onError(message, error);
            view.hideLoading();
        }

        @Override
        public void onComplete() {

        }
    };


    /**
     * 生成自己的二维码保存到本地
     *
     * @throws JSONException
     * @throws FileNotFoundException
     */
    public static String saveQrCodeFile(ObservableEmitter<File> emitter)
            throws JSONException, FileNotFoundException {
        // The QR image is written to the single file supplied by QrFileProvider, so each
        // generation overwrites the previous image.
        File file = QrFileProvider.getInstance().getQrCodeFile();

        String qrContent = MessageSender.buildQrContent("1",
                "0", LiteApplication.getInstance().getUserInfoBean().getMy_team_id());

        // An empty payload is reported to the emitter as an error and null is returned, which
        // leaves qrContent null and turns the copy action into a no-op.
        if (TextUtils.isEmpty(qrContent)) {
            emitter.onError(new Throwable("生成二维码图片失败"));
            return null;
        }

        // The side length is 500 dp converted to pixels, so the bitmap size follows the device
        // density.
        Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(qrContent, DensityUtil.dpToPx(500.0F));

        // JPEG at quality 100 is written straight into the file; the file reaches the subscriber
        // only if compress reports success.
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                new FileOutputStream(file))) {
            emitter.onNext(file);
        } else {
            emitter.onError(new Throwable("保存二维码图片失败"));
        }

        // The payload is returned even when compression failed, so the caller still records it.
        return qrContent;
    }

    /**
     * 获取用户昵称
     */
    public static String getNickname() {
        return LiteApplication.getInstance().getUserInfoBean().getNickname();
    }

    /**
     * 获取用户头像地址并打印日志
     */
    public static String logAvatarPath() {
        String avatarPath = getAvatarPath();

        AppLogger2.logDebug(StringUtils3.concat("我的头像地址：", avatarPath));
        return avatarPath;
    }

    /**
     * 获取背景图地址
     */
    public static String getBackgroundPath() {
        // With isOsOpen false the file name is resolved by AvatarManager, otherwise by
        // ImageUrlBuilder with the fixed argument 9.
        if (!LiteApplication.getInstance().getConfig().isOsOpen()) {
            return AvatarManager.getInstance().getAvatarUrl(LiteApplication.getInstance().getUserInfoBean().getUser_background_file());
        } else {
            return ImageUrlBuilder.build(LiteApplication.getInstance().getUserInfoBean().getUser_background_file(),9);
        }

    }

    /**
     * 获取项目名称
     */
    public static String getProjectName() {
        return LiteApplication.getInstance().config.getProjectName();
    }

    public static String getUserSex() {
        return LiteApplication.getInstance().getUserInfoBean().getUser_sex();
    }

    /**
     * 生成Logo 路径
     */
    public static String buildLogoUrl() {
        // The logo URL combines the project logo from the config with the current user's token.
        return LogoUrlBuilder
                .build(LiteApplication
                                .getInstance().config.getProjectLogo()
                        , BaseApplication.getInstance().getUserInfoBean().getToken());
    }

    /**
     * 生成自己的二维码保存到本地，并记录二维码内容
     *
     * @param emitter the emitter
     * @throws Exception the exception
     */
    private void generateQrCode(ObservableEmitter emitter) throws Exception {
        // Runs inside Observable.create, so the assignment happens on the IO scheduler after the
        // emitter has already been given the file.
        qrContent = saveQrCodeFile(emitter);
    }

    /**
     * 获取用户头像圖片地址
     */
    public static String getAvatarPath() {
        return
                AvatarManager.getInstance().getAvatarUrl
                        (LiteApplication.getInstance().getUserInfoBean()
                                .getUserAvatarFileName());
    }

    /**
     * 获取用户签名
     *
     * @return the whats up
     */
    public static String getWhatsUp() {
        return LiteApplication.getInstance().getUserInfoBean().getWhatsUp();
    }

    /**
     * 生成用户二维码分享
     *
     * @param activity the activity
     */
    public void shareQrCode(Activity activity) {
        // Loading is hidden in onError, in onComplete, or at the end of showSaveDialog, depending
        // on which runs first.
        view.showLoading(null);

        // Work is subscribed on Schedulers.io and results are observed on the main thread; the
        // emitted File is mapped to its absolute path before it reaches onNext. The disposable is
        // registered with the presenter through addDisposable.
        addDisposable(Observable
                .create(emitter -> generateQrCode(emitter)).map(
                        file -> ((File) file).getAbsolutePath()).observeOn(
                AndroidSchedulers.mainThread()).subscribeOn(
                Schedulers.io()).subscribeWith(
                new DisposableObserver<String>() {

                    @Override
                    public void onNext(String qrCodePath) {
                        // Runs on the main thread, so it is safe for showSaveDialog to request
                        // permissions and build a dialog here.
                        showSaveDialog(qrCodePath, activity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Every failure, including an empty payload or a failed compress, shows
                        // the same network-related toast.
                        ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance(),
                                R.string.the_program_network_is_getting_worse));
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                }));
    }

    /**
     * 保存图片对话框
     *
     * @param qrCodePath the qr code path
     * @param activity   the activity
     */
    public void showSaveDialog(String qrCodePath, Activity activity) {
        // These values are read once, before the permission request, so the dialog shows whatever
        // the user info held at this moment.
        String avatarPath = getAvatarPath();

        String nickname = getNickname();

        String logoUrl = buildLogoUrl();

        String projectName = getProjectName();

        //先检查权限，通过后再弹出对话框
        PermissionUtils.requestPermissions(activity, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        // The dialog is built only after permissions are granted; on denial the
                        // user is sent to PermissionUtils' own dialog.
                        ActionDialog dialog = new ActionDialog(activity, avatarPath, nickname, qrCodePath);
                        dialog.setActionListener(
                                new ActionDialog.DialogActionListener() {

                                    @Override
                                    public void onCopy() {
                                        dialog.dismiss();
                                        //复制文字
                                        if (qrContent != null) {
                                            ClipboardUtils.copyToClipboard(activity, qrContent);
                                            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.copy_success));
                                        }

                                    }

                                    @Override
                                    public void onSave() {
                                        dialog.dismiss();

                                        //保存到本地
                                        if (!saving) {
                                            saving = true;
                                            FileSaver saver = FileSaver.getInstance(activity);
                                            saver.save(avatarPath, nickname, qrCodePath, 1,
                                                    new FileSaver.FileSaveCallback() {

                                                        @Override
                                                        public void onSuccess(String result) {
                                                            // Both FileSaver outcomes are forwarded to
                                                            // messageListener, which resets saving and hides
                                                            // loading.
                                                            messageListener.onSuccess(result);
                                                        }

                                                        @Override
                                                        public void onError() {
                                                            // FileSaver's error callback carries no detail, so a
                                                            // fixed message string and a null throwable are
                                                            // passed on.
                                                            messageListener.onError(StringResourceEncryptor.getString(LiteApplication.getInstance(),
                                                                            R.string.file_path_is_empty_save_failed),
                                                                    null);
                                                        }
                                                    });

                                        }
                                    }
                                });
                        dialog.show();

                    }

                    @Override
                    public void onDenied(List<String> grantedPermission) {
                        PermissionUtils.showPermissionDialog(activity);
                    }
                }
        );
        // Runs right after the permission request is made, without waiting for its callbacks.
        view.hideLoading();
    }

    /**
     * 发送消息
     */
    public void sendMessage(
            Context mContext,
            String userId,
            String qrCode,
            String imgUrl,
            String imgSize,
            String friendUserId, MessageSender.MessageListener messageListener) {
        // Pure delegation; the presenter adds only its lifecycle provider so MessageSender can tie
        // the request to it.
        MessageSender.send(
                getLifecycleProvider(),
                mContext,
                userId,
                qrCode,
                imgUrl,
                imgSize,
                friendUserId, messageListener);

    }

    @Override
    public void detachView() {

    }

    /**
     * Only the first selected item is used; an empty selection does nothing and never shows
     * loading.
     */
    public void handlePictureResult(Intent data) {
        List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
        if (result.size() > 0) {
            view.showLoading(null);
            LocalMedia localMedia = result.get(0);
            // Only compressed media are uploaded; otherwise the loading
            // shown above is never hidden here.
            if (localMedia.isCompressed()) {
                String path = localMedia.getCompressPath();

                File resultFile = new File(path);

                // The compressed file is uploaded with the current uid and token and the fixed
                // type 2; progress is ignored.
                FileUploader.upload(getContext(), StringUtils3.getCurrentUserUid(),
                        null,
                        LiteApplication.getInstance().getUserInfoBean().getToken(),
                        resultFile, 2, new UploadCallback() {
                            @Override
                            public void onProgress(long total, long current) {

                            }

                            @Override
                            public void onFinish() {
                                // onFinish is the only place this upload hides the loading
                                // indicator.
                                view.hideLoading();
                            }

                            @Override
                            public void onResult(boolean success, String key) {
                                if (success) {
                                    //保存用户背景图地址
                                    LiteApplication.getInstance().getUserInfoBean().setUser_background_file(key);
                                    LiteApplication.getInstance().setUserInfoBean(
                                            LiteApplication.getInstance().getUserInfoBean()
                                    );
                                    view.showBackground(key);
                                }
                            }
                        });
            }
        }
    }

    public void showBindQuestionDialog(Context context) {
        // The preference key is "encrypted" followed by the user uid, for example "encrypted42"
        // for uid 42, and it reads as false when absent.
        boolean isEncrypt = PreferenceStore.getInstance().getBoolean(StringUtils3.newBuilder("encrypted").append(BaseApplication.getInstance().getUserInfoBean().getUser_uid()).toString(), false);
        BindInfoBean bindInfoBean = LiteApplication.getInstance().getUserInfoBean().getBindInfoBean();
        // The dialog appears only when all of these hold: the flag is false, bind info exists, the
        // login config has either open-user flag set, and no bind question has been recorded.
        if (!isEncrypt && null != bindInfoBean) {
            LoginConfig config = ConfigManager.getInstance().getLoginConfig();
            if (config.isOpenUser() || config.isOpeAllLogin()) {
                if (!bindInfoBean.getIsBindQuestion() && !isEncrypt) {
                    BindQuestionDialog dialog = new BindQuestionDialog(context);
                    dialog.show();
                }
            }

        }
    }

    public String getDisplayName() {
        // An empty user name shows "-"; otherwise the localized id label is joined with ":" to the
        // name, for example label + ":alice".
        return TextUtils.isEmpty(LiteApplication.getInstance().getUserInfoBean().getUserName()) ? "-" :
                StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.id) + ":" + LiteApplication.getInstance().getUserInfoBean().getUserName();
    }

    public boolean shouldShowBind() {
        BindInfoBean bindInfoBean = LiteApplication.getInstance().getUserInfoBean().getBindInfoBean();
        LoginConfig loginConfig = ConfigManager.getInstance().getLoginConfig();
        boolean isShowBind = false;
        // Without bind info nothing can be checked, so the bind entry stays hidden.
        if (null == bindInfoBean) {
            return isShowBind;
        }
        // Shown if any one of the three MainPresenter checks reports a missing binding; evaluation
        // stops at the first true.
        return MainPresenter.needBindAll(loginConfig, bindInfoBean) || MainPresenter.needBindPhone(loginConfig, bindInfoBean)
                || MainPresenter.needBindThree(loginConfig, bindInfoBean);
    }
}
