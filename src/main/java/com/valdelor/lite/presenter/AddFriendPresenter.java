/*
 * Writes a QR code file on a background thread and then either runs it through a permission
 * request and action dialog (shareInvite) or saves and opens it directly (saveImage). shareInvite
 * runs loadContent on the io scheduler and maps the File to its path. On the main thread it hands
 * that path to checkPermissionAndSave, whose PermissionGrantCallback opens an ActionDialog wired
 * to CopyDialogListener. Saves started from that dialog report back through SaveResultListener
 * into messageListener. The dialog classes read and write content and saveRequested only through
 * the static accessors here.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Context;

import com.valdelor.module_base.base_presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import app.net.AddFriendView;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.FileOpener;
import app.net.FileSaver;
import app.net.MessageSender;
import app.net.PermissionUtils;

public class AddFriendPresenter extends BasePresenter<AddFriendView> {
    /**
     * Set from the value MePresenter.saveQrCodeFile returns, but only on the shareInvite path.
     * CopyDialogListener.onCopy skips copying while this is still null, so saveImage alone never
     * makes copying possible.
     */
    private String content;
    /**
     * Guards against a second dialog save while one is running. CopyDialogListener sets it, and
     * both messageListener callbacks clear it again.
     */
    private boolean saveRequested = false;

    /**
     * Runs as the ObservableOnSubscribe in shareInvite, so it executes on the io scheduler. The
     * emitter goes to saveQrCodeFile, which is the only place the File for the downstream map can
     * come from.
     */
    private void loadContent(ObservableEmitter<File> e) throws Exception {
        content = MePresenter.saveQrCodeFile(e);
    }

    public static String getContent(AddFriendPresenter presenter) {
        return presenter.content;
    }

    public static boolean isSaveRequested(AddFriendPresenter presenter) {
        return presenter.saveRequested;
    }

    /**
     * Returns the value it was given, so a caller can assign and test in one expression.
     */
    public static boolean setSaveRequested(AddFriendPresenter presenter, boolean saveRequested) {
        presenter.saveRequested = saveRequested;
        return saveRequested;
    }

    public void sendMessage(Context activity, String title, String des, String thumbnailUrl, String link, String username, MessageSender.MessageListener messageListener) {
        // Passes the presenter's lifecycle provider with the arguments. The outcome arrives on the
        // supplied listener, not on the view.
        MessageSender.send(getLifecycleProvider(), activity, title, des, thumbnailUrl, link, username, messageListener);
    }

    /**
     * Shared result sink for saves started from the dialog, fed by SaveResultListener. Both
     * outcomes reset saveRequested before anything else so a later save can start, then report to
     * the view and hide loading.
     */
    public MessageSender.MessageListener messageListener = new MessageSender.MessageListener() {
        @Override
        public void onSuccess(String message) {
            saveRequested = false;
            view.onSaveSuccess(message);
            view.hideLoading();
        }

        @Override
        public void onError(String message, Throwable e) {
            saveRequested = false;
            view.onSaveFailed(message, e);
            view.hideLoading();
        }

        @Override
        public void onComplete() {
        }
    };

    @Override
    public void onDestroy() {

    }

    public void shareInvite(Activity activity) {
        // Hidden again by onComplete or onError, or earlier by checkPermissionAndSave once a path
        // arrives.
        view.showLoading(null);
        // subscribeOn applies to the create step wherever it sits in the chain, so loadContent
        // runs on io. observeOn moves onNext to the main thread, which the permission request and
        // dialog need.
        addDisposable(Observable.create(this::loadContent)
                .map(File::getAbsolutePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<String>() {
            @Override
            public void onNext(String value) {
                checkPermissionAndSave(value, activity);
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // A failure before any path is emitted is only logged, and the view gets no error
                // callback.
                e.printStackTrace();
                view.hideLoading();
            }
        }));
    }

    public void checkPermissionAndSave(String value, Activity activity) {
        // dir and name are captured now, together with the file path, into the callback the dialog
        // later uses for saving.
        String dir = MePresenter.getAvatarPath();
        String name = MePresenter.getNickname();
        MePresenter.buildLogoUrl();
        MePresenter.getProjectName();
        PermissionUtils.requestPermissions(activity, new PermissionGrantCallback(this, activity, dir, name, value));
        // Loading is hidden as soon as the request is made, without waiting for the grant; the
        // dialog takes over from there.
        view.hideLoading();
    }

    /**
     * Saves the QR code directly without asking for permissions or showing the dialog, and opens
     * the saved file on success. Unlike shareInvite, it does not store content.
     */
    public void saveImage(Activity activity) {
        view.showLoading(null);
        // Uses saveQrCodeFile directly, so content is left untouched, with the same io-then-main
        // thread arrangement as shareInvite.
        addDisposable(Observable.create(MePresenter::saveQrCodeFile)
                .map(File::getAbsolutePath)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String thumbnailName) {
                        String dir = MePresenter.getAvatarPath();
                        String name = MePresenter.getNickname();
                        // Loading stays visible until FileSaver reports back, and on success the
                        // file is opened under the name FileSaver returns.
                        FileSaver.getInstance(activity)
                                .save(dir, name, thumbnailName, 1, new FileSaver.FileSaveCallback() {
                                    @Override
                                    public void onSuccess(String saveName) {
                                        view.hideLoading();
                                        FileOpener.open(activity, saveName);
                                    }

                                    @Override
                                    public void onError() {
                                        view.hideLoading();
                                    }

                                });
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                    }
                }));
    }

}
