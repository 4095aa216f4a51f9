/*
 * Drives a file detail screen's open/download button: checkCache decides whether the file is
 * available and sets the button label and flag, openFile launches an external viewer, and
 * downloadFile fetches into the app file directory and then calls checkCache again. Downloaded
 * files are named fileId_fileType inside LiteApplication's file directory, and both checkCache and
 * openFile look there when no localPath is given. Downloads run on the RxJava io scheduler and
 * report on the main thread.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.DownloadView;
import app.net.FileUrlHelper;
import app.net.IntentHelper;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class FileDetailPresenter extends BasePresenter<DownloadView> {

    @Override
    public void onDestroy() {
    }

    /** 检查文件是否已缓存 */
    public void checkCache(Activity activity, String fileName, String localPath) {
        // A non-empty localPath counts as available without checking the disk.
        if (!TextUtils.isEmpty(localPath)) {
            view.setActionButton(StringResourceEncryptor.getString(activity, R.string.open_with_other_apps), true);
        } else {
            File file = new File(LiteApplication.getInstance().getFileDir(), fileName);
            // A zero-length file counts as missing and is deleted, so an empty file left behind by
            // a failed download (downloadFile creates the file before fetching) leads to a new
            // download rather than an open.
            if (file.exists() && file.length() > 0) {
                view.setActionButton(StringResourceEncryptor.getString(activity, R.string.open_with_other_apps), true);
            } else {
                if (file.exists()) {
                    file.delete();
                    Log.i("文件下载", "删除无效的缓存文件");
                }
                view.setActionButton(StringResourceEncryptor.getString(activity, R.string.load_ll), false);
            }
        }
    }

    /** 打开文件 */
    public void openFile(Context context, String fileName, String localPath, Activity activity) {
        // Falls back to fileDir/fileName when localPath is empty, the same location checkCache
        // tests.
        String path = TextUtils.isEmpty(localPath) ? LiteApplication.getInstance().getFileDir() + "/" + fileName : localPath;
        if (!TextUtils.isEmpty(path)) {
            if (!StringUtils3.exists(path)) {
                ToastUtils.showToast("文件不存在！");
                return;
            }
            // True only when the caller supplied localPath, not for files found in the app
            // directory.
            boolean isInternal = !TextUtils.isEmpty(localPath);
            Intent intent = IntentHelper.createOpenIntent(context, path, isInternal);
            if (intent != null) {
                TextUtils.isEmpty(localPath);
                activity.startActivity(intent);
            } else {
                ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.unable_to_open_this_file_please_open_in_manager));
            }
        }
    }

    /** 下载文件 */
    public void downloadFile(String fileType, String fileId, Activity activity) {
        view.showLoading("");
        // The emitter never calls onComplete, and an exception thrown by createNewFile or the
        // download reaches onError through Observable.create.
        addDisposable(Observable.<Boolean>create(emitter -> {
            String url = FileUrlHelper.getInstance().getFileUrl(fileId);
            String fileName = StringUtils3.concat(fileId, "_", fileType);
            File file = new File(LiteApplication.getInstance().getFileDir(), fileName);
            if (!file.exists()) file.createNewFile();
            boolean success = FileUrlHelper.downloadFile(url, file);
            emitter.onNext(success);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean success) {
                view.hideLoading();
                if (success) {
                    String fileName = fileId + "_" + fileType;
                    // Rebuilds the same fileId_fileType name and rechecks with an empty localPath,
                    // so the button switches to the open label once a non-empty file exists.
                    checkCache(activity, fileName, "");
                } else {
                    ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.file_download_failed));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                view.hideLoading();
                ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.file_download_failed));
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
