/*
 * Saves the current user's head image into the app image directory and uploads a newly picked
 * avatar. loadHeadImage wraps downloadHeadImage in an Observable subscribed on Schedulers.io(), so
 * the copy or download starts off the calling thread. Every branch of downloadHeadImage ends with
 * view.onImageSaved, either directly or from the ImageLoader callback. handleImagePickResult takes
 * the first item returned by PictureSelector, hands it to FileUploader with the current user's uid
 * and token, and routes the upload result to the view.
 */
package com.valdelor.lite.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

import app.net.AvatarManager;
import app.net.FileUploader;
import app.net.FileUrlHelper;
import com.blankj.utilcode.util.FileUtils;
import io.reactivex.ObservableEmitter;
import com.luck.picture.lib.PictureSelector;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.HeadImageView;
import app.net.ImageLoader;
import app.net.StringUtils3;
import app.net.UploadCallback;

public class HeadImagePresenter extends BasePresenter<HeadImageView> {


    private void notifyFileDone(File file, boolean status) {
        view.onImageSaved(file.getPath(),true);
    }

    // Copies the head image from the cache if present, otherwise downloads it into the image directory.
    private void downloadHeadImage(String fileName, Context context, ObservableEmitter emitter) throws Exception {
        if (!TextUtils.isEmpty(fileName)) {
            // Takes the last path segment as the local name, e.g. "a/b/c.png" gives "c.png"; with
            // no slash lastIndexOf returns -1, so the whole string is kept.
            String name = fileName.substring(fileName.lastIndexOf("/") + 1);
            // The cache file and the target file share that name, so the copy only moves it
            // between directories.
            File cacheFile = new File(context.getCacheDir(), name);
            File file = new File(LiteApplication.getInstance().getImageFileDir(), name);
            // A cached copy wins even when the target already exists, and the copy's own result is
            // what gets reported.
            if (cacheFile.exists()) {
                boolean copyResult = FileUtils.copy(cacheFile, file);
                view.onImageSaved(file.getPath(), copyResult);
            } else if (!file.exists()) {
                // The download callback reports the status it receives.
                ImageLoader.download(context, FileUrlHelper.getInstance().getFileUrl(fileName), file,status->{
                    view.onImageSaved(file.getPath(),status);
                });
            } else {
                // No cached copy exists, but the file is already on disk, so this reports
                // success.
                view.onImageSaved(file.getPath(),true);
            }
        } else {
            // An empty or null name is reported as a failure with an empty path.
            view.onImageSaved("", false);
        }
    }

    public void loadHeadImage(Context context, String url) {
        // subscribe() is given no error handler, so an exception thrown by downloadHeadImage goes
        // to RxJava's global error handler.
        addDisposable(Observable.create(emitter -> {
            downloadHeadImage(url, context, emitter);
        }).subscribeOn(Schedulers.io()).subscribe());
    }

    /**
     * Only delegates to AvatarManager.
     */
    public String resolveImageUrl(String url) {
        return AvatarManager.getInstance().getAvatarUrl(url);
    }

    public void handleImagePickResult(Intent data) {
        List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
        // An empty pick result does nothing; with several items only the first is uploaded.
        if (medias.size() > 0) {
            // The loading indicator is shown before the upload starts; the view callbacks below
            // are the next thing the view hears about it.
            view.showLoading("正在上传...");
            LocalMedia localMedia = medias.get(0);
            String path = null;
            if (localMedia != null) {
                path = LocalMedia.getFilePath(localMedia);
                File file = new File(path);
                // Passes the current user's uid, the logged-in token and the picked file; the null
                // and 1 arguments are passed through as they stand.
                FileUploader.upload(getContext(), StringUtils3.getCurrentUserUid(), null, LiteApplication.getInstance().getUserInfoBean().getToken(), file, 1, new UploadCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult(boolean status, String message) {

                        // The same message string goes to onAvatarUploaded on success and to
                        // onUploadFailed otherwise.
                        if (status) {
                            view.onAvatarUploaded(message);
                        } else {
                            view.onUploadFailed(message);
                        }
                    }

                    @Override
                    public void onProgress(long curr, long total) {

                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {

    }
}
