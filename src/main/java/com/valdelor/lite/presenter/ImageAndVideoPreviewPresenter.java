/*
 * Fetches the files behind chat media messages for a preview screen and loads the list of media
 * messages around the one being shown. loadMedia shows the loading dialog and runs downloadMedia
 * on Schedulers.io(), observing on the main thread. downloadMedia chooses the image or video route
 * by message type and reports through onImageResult or onVideoResult. downloadToCache downloads a
 * message's file straight into the app cache and leaves completion to MediaDownloadCallback.
 * resolveCacheFile builds every cache path from a message file name and rejects names that would
 * land outside the cache directory. loadPreviewList queries ChatDatabaseHelper and finds the index
 * of the message whose fp matches.
 */
package com.valdelor.lite.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.observers.DisposableObserver;
import com.blankj.utilcode.util.FileUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.ChatDatabaseHelper;
import app.net.FileUrlHelper;
import app.net.ImageAndVideoPreviewView;
import app.net.ImageLoader;
import app.net.MediaDownloadCallback;
import app.net.AppLogger2;
import app.net.StringUtils3;

public class ImageAndVideoPreviewPresenter extends BasePresenter<ImageAndVideoPreviewView> {


    private void applyLoading(boolean visibility) {
        view.setLoadingVisible(visibility);
    }

    private void notifyFileResult(File file, boolean status, boolean isOrigin) {
        view.onImageResult(isOrigin, file, status);
    }

    // Images (types 20 and 2) go to the image directory, everything else is fetched as a video.
    private void downloadMedia(MsgBean item, Context context, boolean isOrigin, int position, ObservableEmitter emitter) throws Exception {
        if (item != null) {
            if (item.getMsgType() == 20 ||
                    item.getMsgType() == 2) {
                String fileName = item.getFileName();
                String ex = getFileExtension(fileName);
                File cacheFile = resolveCacheFile(context, item.getFileName());
                // The target is named from System.currentTimeMillis(), so each call writes a new
                // file instead of reusing the message's name; "jpg" is used only when no extension
                // was found.
                File file = new File(LiteApplication.getInstance().getImageFileDir(), System.currentTimeMillis() + "." + (TextUtils.isEmpty(ex) ? "jpg" : ex));
                // The cached copy is used only if the target is not already present.
                if (cacheFile.exists() && !file.exists()) {
                    boolean copyResult = FileUtils.copy(cacheFile, file);
                    view.onImageResult(copyResult, file, isOrigin);
                } else if (!file.exists()) {
                    ImageLoader.download(context, FileUrlHelper.getInstance().getFileUrl(fileName), file,status->{
                        view.onImageResult(status, file, isOrigin);

                    });

                } else {
                    view.onImageResult(true, file, isOrigin);
                }
            } else {
                String fileName = item.getFileName();
                String ex = getFileExtension(fileName);
                String path = FileUrlHelper.getInstance().getFileUrl(item.getFileName());
                AppLogger2.logDebug(StringUtils3.concat("要下载的视频路径:", path));
                // Original-quality requests are saved in the cache directory, others in the video
                // directory; "mp4" is the fallback extension.
                File file = isOrigin ? new File(context.getCacheDir(), System.currentTimeMillis() + "." + (TextUtils.isEmpty(ex) ? "mp4" : ex)) : new File(LiteApplication.getInstance().getVideoFileDir(), System.currentTimeMillis() + "." + (TextUtils.isEmpty(ex) ? "mp4" : ex));
                if (file.exists()) {
                    view.onVideoResult(true, file, item, isOrigin, position);
                } else {
                    // The download runs synchronously on the io thread; a failed download has its
                    // file deleted so no partial file is left behind.
                    boolean result = FileUrlHelper.downloadFile(path, file);
                    if (!result) {
                        FileUtils.delete(file);
                    }
                    // For non-original requests the message's cache file is filled from the
                    // downloaded file unless a non-empty one already exists, so later playback can
                    // use the cached copy.
                    if (!isOrigin) {
                        File cacheFile = resolveCacheFile(context, item.getFileName());
                        if (cacheFile.exists()&&cacheFile.length()>0) {
                            AppLogger2.logDebug("缓存播放文件结果：true-"+true+" 没有网络也可以播放");
                        }else {
                            boolean copyResult = FileUtils.copy(file, cacheFile);
                            AppLogger2.logDebug("缓存播放文件结果："+copyResult+"-"+true+" 没有网络也可以播放");
                        }
                    }
                    view.onVideoResult(result, file, item, isOrigin, position);
                }
            }
        } else {
            // A null message is reported as an image failure with no file.
            view.onImageResult(false, null, isOrigin);
        }
    }


    /**
     * Builds a cache path from a message file name and checks that its canonical form stays inside
     * the cache directory, e.g. "a.jpg" passes while "../a.jpg" resolves outside and throws
     * IOException.
     */
    private static File resolveCacheFile(Context context, String fileName) throws IOException {
        File cacheDir = context.getCacheDir();
        File file = new File(cacheDir, fileName);
        // The trailing separator stops a sibling directory whose name merely starts with the cache
        // directory's name from passing the prefix check.
        String base = cacheDir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(base)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return file;
    }

    /**
     * Returns the text from the last dot including the dot, so "clip.mp4" gives ".mp4". A name
     * without a dot makes substring(-1) throw, a null name throws too, and either case returns "".
     */
    public static String getFileExtension(String fileName) {
        try {
            return fileName.substring(fileName.lastIndexOf("."));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The extension without its dot, for example "png"; "" with none. */
    public static String getSuffix(String fileName) {
        return getFileExtension(fileName).replace(".", "");
    }

    public void downloadToCache(Context context, MsgBean item) {
        view.getLoadingDialog().show();
        if (item != null) {
            File file;
            try {
                // A name that resolves outside the cache hides the loading indicator and skips the
                // download.
                file = resolveCacheFile(context, item.getFileName());
            } catch (IOException e) {
                e.printStackTrace();
                setLoading(false);
                return;
            }
            // Completion and errors of this download are handled by MediaDownloadCallback, which
            // receives this presenter.
            ImageLoader.download(context, FileUrlHelper.getInstance().getFileUrl(item.getFileName()), file, new MediaDownloadCallback(this));
        }
    }

    public void loadMedia(Context context, MsgBean item, boolean isOrigin, int position) {
          view.getLoadingDialog().show();
          addDisposable(Observable.create(emitter -> {
            downloadMedia(item, context, isOrigin, position, emitter);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
        }, throwable -> {
            // Results reach the view inside downloadMedia, so the subscriber only has to hide the
            // loading indicator when something is thrown, such as the IOException from
            // resolveCacheFile.
            throwable.printStackTrace();
            setLoading(false);
        }));
    }

    /**
     * Also serves as the error path of downloadToCache and loadMedia.
     */
    public void setLoading(boolean status) {
        view.setLoadingVisible(status);
    }

    @Override
    public void onDestroy() {

    }


    public void loadPreviewList(String currentChatId, long databaseCount, long currentPosition, String fp) {
        addDisposable(Observable.<Map<String, Object>>create(emitter -> {
            List<MsgBean> list = ChatDatabaseHelper.getInstance().queryMediaMessages(currentChatId, databaseCount, currentPosition);
            // The index defaults to 0 when no message has the given fp; the first match ends the
            // search.
            int pos = 0;
            for (int i = 0; i < list.size(); i++) {
                MsgBean msgBean = list.get(i);
                if (msgBean.getFp().equals(fp)) {
                    pos = i;
                    break;
                }
            }

            // The index and the list travel together in a map under "pos" and "data", which onNext
            // reads back with casts.
            Map<String, Object> map = new HashMap<>();
            map.put("pos", pos);
            map.put("data", list);
            emitter.onNext(map);
            emitter.onComplete();
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribeWith(new DisposableObserver<Map<String, Object>>() {
            @Override
            public void onNext(Map<String, Object> map) {
                view.showPreviewList((List<MsgBean>) map.get("data"), (Integer) map.get("pos"));
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));

    }
}
