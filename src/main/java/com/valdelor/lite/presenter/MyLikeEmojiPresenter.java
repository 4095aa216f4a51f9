/*
 * Keeps the user's favourite stickers in step with the server. loadData fetches the list, marks
 * each item for display as an emoji, caches it and shows it. moveToFront and delete send the ids
 * of the picked items and, on success, give the view a copy of that selection to reset. addEmojis
 * uploads each picked album file through UploadManager. Once an upload reports completion, it
 * registers the file with the server together with its pixel size and byte length.
 */
package com.valdelor.lite.presenter;

import android.graphics.BitmapFactory;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.valdelor.lite.model.bean.MyLikeEmojiBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.UploadTask;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.net.ApiClient;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import app.net.EmojiCache;
import app.net.MyLikeEmojiView;
import app.net.StringUtils3;
import app.net.UploadManager;

/**
 * My favourite stickers on the server: loads them, moves the picked ones to the front, deletes
 * them, and adds pictures from the album (the file goes to the file store first).
 */
public class MyLikeEmojiPresenter extends BasePresenter<MyLikeEmojiView> {

    public void loadData(String uid) {
        // The Gson TypeToken lets the callback parse the data as a list of beans.
        addDisposable(ApiClient.getInstance().getLikeEmojis(uid).subscribeWith(new BaseNetCallback<List<MyLikeEmojiBean>>(new TypeToken<List<MyLikeEmojiBean>>() {
        }) {
            @Override
            public void onSuccess(NewBaseData<List<MyLikeEmojiBean>> data) {
                // Null data becomes an empty list, so the cache and the view never get null.
                List<MyLikeEmojiBean> list = data.getData() == null ? new ArrayList<>() : data.getData();
                for (MyLikeEmojiBean bean : list) {
                    // Every fetched item is marked TYPE_EMOJI before it is cached.
                    bean.displayType = MyLikeEmojiBean.TYPE_EMOJI;
                }
                EmojiCache.saveLikeEmojis(list);
                view.setList(list);
            }
        }));
    }

    private static List<String> ids(List<MyLikeEmojiBean> list) {
        List<String> ids = new ArrayList<>();
        for (MyLikeEmojiBean bean : list) {
            // Ids go to the server as strings.
            ids.add("" + bean.getId());
        }
        return ids;
    }

    public void moveToFront(List<MyLikeEmojiBean> selected) {
        addDisposable(ApiClient.getInstance().postIdListS0(StringUtils3.getCurrentUserUid(), ids(selected)).subscribeWith(new BaseNetCallback<String>() {
            @Override
            public void onSuccess(NewBaseData<String> data) {
                // The view gets a copy, so whatever it does to the list leaves the caller's
                // selection untouched.
                view.resetSelection(new ArrayList<>(selected));
            }
        }));
    }

    public void delete(List<MyLikeEmojiBean> selected) {
        addDisposable(ApiClient.getInstance().postIdList(StringUtils3.getCurrentUserUid(), ids(selected)).subscribeWith(new BaseNetCallback<String>() {
            @Override
            public void onSuccess(NewBaseData<String> data) {
                view.resetSelection(new ArrayList<>(selected));
            }
        }));
    }

    /** Each picked picture is uploaded, then added to the favourites. */
    public void addEmojis(List<LocalMedia> medias) {
        for (LocalMedia media : medias) {
            File file = new File(LocalMedia.getFilePath(media));
            // The current milliseconds are put in front of the file name, so picking the same file
            // twice gives different names, for example 1000_a.png and 1050_a.png. That name serves
            // both as the upload id and as the stored file name.
            String fileName = System.currentTimeMillis() + "_" + file.getName();
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the bounds are decoded and no bitmap is allocated. outWidth and outHeight are
            // sent to the server later.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            UploadTask task = new UploadTask();
            task.uploadId = fileName;
            task.file = file;
            task.fileName = fileName;
            task.mUploadResultListener = progress -> {
                // The server entry is added only when progress equals a positive total, so a
                // report with a zero total never triggers it.
                if (progress.progress == progress.total && progress.total > 0) {
                    addDisposable(ApiClient.getInstance().uploadFile(StringUtils3.getCurrentUserUid(), fileName, "1",
                            options.outWidth, options.outHeight, file.length(), false).subscribeWith(new BaseNetCallback<String>() {
                        @Override
                        public void onSuccess(NewBaseData<String> data) {
                            // An empty list clears the selection after each sticker is added.
                            view.resetSelection(new ArrayList<>());
                        }
                    }));
                }
                // The listener returns true for every call, whether or not the upload is complete.
                return true;
            };
            UploadManager.getInstance().startUpload(task, 1);
        }
    }
}
