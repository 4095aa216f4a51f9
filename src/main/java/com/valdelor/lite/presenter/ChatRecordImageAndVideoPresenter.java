/*
 * Loads a chat's image and video messages from the local database in pages, groups them by send
 * month and hands the groups to the view; it also deletes or exports chosen messages. Each
 * operation runs its database or file work on an RxJava io thread and reports back on the main
 * thread, after showing the view's loading state. Paging depends on lastSendTime, which each
 * non-empty load updates and the next load-more call reads as its upper time bound. Saving may be
 * preceded by an expiry check in checkAndSave. A running save is stopped by cancel through the
 * isSaving and isCancelled flags, which the background loop reads between messages.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.ChatRecordImageAndvideoBean;
import com.valdelor.lite.model.bus_event.DeleteChatEvent;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.net.ChatDatabaseHelper;
import app.net.TimeHelper;
import app.net.ChatRecordImageAndVideoView;
import app.net.ConfirmDialog4;
import app.net.DateFormatUtils;
import app.net.DialogFactory;
import io.reactivex.disposables.Disposable;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.Observer;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.net.FileShareHelper;
import app.net.FileUrlHelper;
import app.net.ImageLoader;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;

public class ChatRecordImageAndVideoPresenter extends BasePresenter<ChatRecordImageAndVideoView> {

    /**
     * Send time of the first row of the most recently loaded non-empty page; load-more queries use
     * it as their upper bound. It stays 0 until a load returns rows.
     */
    private long lastSendTime = 0;
    /**
     * True from the start of saveMedia until its stream ends or cancel is called; cancel does
     * nothing unless it is set.
     */
    private boolean isSaving = false;
    /**
     * Set by cancel on the main thread and checked by the save loop before each message; saveMedia
     * clears it when a new save starts.
     */
    private boolean isCancelled = false;

    public void loadMessages(String id, boolean isRefresh) {
        view.showLoading("");
        // On refresh no snapshot is needed because the new page replaces everything; on load-more
        // the shown groups are copied here, on the main thread, before the work moves to the io
        // thread.
        List<ChatRecordImageAndvideoBean> shownGroups = isRefresh ? null : copyGroups(view.getMessageGroups());
        Observable.create(new ObservableOnSubscribe<List<ChatRecordImageAndvideoBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ChatRecordImageAndvideoBean>> emitter) throws Exception {
                // Refresh queries from the current time; load-more continues from the cursor left
                // by the previous page.
                Long value;
                if (!isRefresh) value = lastSendTime; //加载更多
                else value = TimeHelper.getCurrentTimeMillis();
                List<MsgBean> list = ChatDatabaseHelper.getInstance().getMessagesBefore(id, value);
                List<ChatRecordImageAndvideoBean> chatRecordImageAndvideoBeans = new ArrayList<>();
                if (list == null || list.size() == 0) { //没有查询到更多数据  加载完毕
                    // An empty list is emitted rather than an error so onNext still hides loading
                    // and the view can treat it as the end of the records.
                    emitter.onNext(chatRecordImageAndvideoBeans);
                    return;
                }
                // The first returned row's send time becomes the cursor for the next load-more
                // call.
                lastSendTime = list.get(0).getLocalSendTime();
                // Each message is bucketed by its year-and-month label; a linear search over the
                // groups built so far finds the bucket, and a new group is appended when none
                // matches, so rows from one month always land in one group.
                for (int i = 0; i < list.size(); i++) {
                    Date date = new Date(list.get(i).getLocalSendTime());
                    String dateA = DateFormatUtils.format(date, "yyyy年MM月");
                    boolean isAdd = false;   //判断list里面是否有此 时间值
                    for (int j = 0; j < chatRecordImageAndvideoBeans.size(); j++) {
                        if (dateA.equals(chatRecordImageAndvideoBeans.get(j).getTime())) {
                            if (chatRecordImageAndvideoBeans.get(j).getData() == null) {
                                List<MsgBean> dataList = new ArrayList<>();
                                dataList.add(list.get(i));
                                chatRecordImageAndvideoBeans.get(j).setData(dataList);
                            }else {
                                chatRecordImageAndvideoBeans.get(j).getData().add(list.get(i));
                            }
                            isAdd = true;
                            break;
                        }
                    }
                    if (!isAdd) {    //没有此时间聊天记录
                        ChatRecordImageAndvideoBean chatRecordImageAndvideoBean = new ChatRecordImageAndvideoBean();
                        List<MsgBean> dataList = new ArrayList<>();
                        dataList.add(list.get(i));
                        chatRecordImageAndvideoBean.setTime(dateA);
                        chatRecordImageAndvideoBean.setData(dataList);
                        chatRecordImageAndvideoBeans.add(chatRecordImageAndvideoBean);
                    }
                }
                //给每组内的数据排序
                for (int x = 0; x < chatRecordImageAndvideoBeans.size(); x++) {
                    List<MsgBean> data = chatRecordImageAndvideoBeans.get(x).getData();
                    // Sorts ascending by send time, so messages sent at 300, 100 and 200 in one
                    // month end up as 100, 200, 300.
                    Collections.sort(data, (o1, o2) -> {
                        if (o1.getLocalSendTime() > o2.getLocalSendTime()) {
                            return 1;
                        }
                        if (o1.getLocalSendTime() < o2.getLocalSendTime()) {
                            return -1;
                        }
                        return 0;
                    });
                }
                //给组排序
                Collections.sort(chatRecordImageAndvideoBeans, (o1, o2) -> {
                    // Each label is parsed back with the same year-month pattern, so groups are
                    // ordered from oldest month to newest by time rather than by label text.
                    Long time1 = DateFormatUtils.parse(o1.getTime(), new SimpleDateFormat("yyyy年MM月"), 1000);
                    Long time2 = DateFormatUtils.parse(o2.getTime(), new SimpleDateFormat("yyyy年MM月"), 1000);
                    if (time1 < time2) {
                        return -1;
                    }
                    if (time1 > time2) {
                        return 1;
                    }
                    return 0;
                });
                // When loading more, the older page is placed in front of the groups the view
                // already shows. A copy of the view's list, taken on the main thread, is changed
                // and then emitted as the full result.
                if (!isRefresh) {
                    //合并数据
                    List<ChatRecordImageAndvideoBean> messageGroups = shownGroups;
                    if (messageGroups != null) {
                        // Walking the new groups from last to first and inserting at index 0 keeps
                        // them ascending: new groups A then B give B at the front, then A before
                        // it, so A, B, followed by the shown groups. A new group whose month is
                        // already shown instead has its messages put before that group's existing
                        // ones.
                        for (int i = chatRecordImageAndvideoBeans.size() - 1; i >= 0; i--) {
                            boolean isMergeGroup = false;
                            for (int j = 0; j < messageGroups.size(); j++) {
                                if (chatRecordImageAndvideoBeans.get(i).getTime().equals(messageGroups.get(j).getTime())) {
                                    messageGroups.get(j).getData().addAll(0, chatRecordImageAndvideoBeans.get(i).getData());
                                    isMergeGroup = true;
                                }
                            }
                            if (!isMergeGroup) {
                                messageGroups.add(0, chatRecordImageAndvideoBeans.get(i));
                            }
                        }
                        // The merged snapshot replaces the page, so the view receives every group,
                        // not only the new ones.
                        chatRecordImageAndvideoBeans.clear();
                        chatRecordImageAndvideoBeans.addAll(messageGroups);
                    }
                }
                emitter.onNext(chatRecordImageAndvideoBeans);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ChatRecordImageAndvideoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ChatRecordImageAndvideoBean> chatRecordImageAndvideoBeans) {
                        // Loading is hidden here because the source emits one value and never
                        // calls onComplete.
                        view.hideLoading();
                        view.showMessages(chatRecordImageAndvideoBeans, isRefresh);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only hides loading; the view keeps its current groups.
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
    }

    /**
     * Copies each group and its message list so the load-more merge can add to them off the main
     * thread without changing the lists the view holds; the MsgBean objects themselves are shared.
     * A null input gives null, which makes the merge skip so only the new page is emitted.
     */
    private List<ChatRecordImageAndvideoBean> copyGroups(List<ChatRecordImageAndvideoBean> groups) {
        if (groups == null) return null;
        List<ChatRecordImageAndvideoBean> copy = new ArrayList<>();
        for (ChatRecordImageAndvideoBean group : groups) {
            ChatRecordImageAndvideoBean bean = new ChatRecordImageAndvideoBean();
            bean.setTime(group.getTime());
            bean.setData(group.getData() == null ? null : new ArrayList<>(group.getData()));
            copy.add(bean);
        }
        return copy;
    }

    /**
     * 删除指定消息
     */
    public void deleteMessages(Activity activity, String id, List<MsgBean> messages) {
        view.showLoading("");
        // The database helper's boolean result is forwarded as the only value; an exception
        // reaches onError instead.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                if (ChatDatabaseHelper.getInstance().deleteMessages(id, messages)) {
                    emitter.onNext(true);
                } else {
                    emitter.onNext(false);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        view.hideLoading();
                        // On failure a toast is shown and no event is posted, so the view keeps
                        // the messages.
                        if (!isSuccess) {
                            ToastUtils.showToast(StringResourceEncryptor.getString(activity, R.string.delete_error));
                            return;
                        }
                        // On success a DeleteChatEvent carrying the same message list is posted so
                        // EventBus subscribers can drop those messages, then the view is told.
                        DeleteChatEvent event2 = new DeleteChatEvent();
                        event2.setList(messages);
                        EventBus.getDefault().post(event2);
                        view.onDeleteSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 检查文件过期时间
     */
    public void checkAndSave(Activity activity, List<MsgBean> messages) {
        // A batch counts as expired if any message's age, the current time minus its send time, is
        // at least the application's file destroy time; with a destroy time of 1000 ms, a message
        // sent 1500 ms ago is expired. An empty list is never expired.
        boolean isExpired = false;
        for (int i = 0; i < messages.size(); i++) {
            if (TimeHelper.getCurrentTimeMillis() - messages.get(i).getLocalSendTime() >= LiteApplication.getInstance().getFileDestroyTime()) {
                isExpired = true;
                break;
            }
        }
        if (isExpired) {
            // Expired batches ask for confirmation first; confirming still saves the whole batch,
            // cancelling drops it.
            ConfirmDialog4 dialog = new ConfirmDialog4(activity, DialogFactory.create(activity, StringResourceEncryptor.getString(activity, R.string.picture_save_failed)));
            dialog.setOnButtonClickListener(new ConfirmDialog4.DialogButtonListener() {
                @Override
                public void onCancel(View view) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(View view) {
                    dialog.dismiss();
                    saveMedia(activity, messages);
                }
            });
            dialog.show();
        } else {
            saveMedia(activity, messages);
        }
    }

    /**
     * 取消保存
     */
    public void cancel(Activity activity) {
        // Acts only while a save is running; it lowers isSaving at once and leaves the background
        // loop to stop at its next message, so files already being downloaded or copied are not
        // undone.
        if (isSaving) {
            ToastUtils.showToast(StringResourceEncryptor.getString(activity, R.string.loading_close));
            isCancelled = true;
            isSaving = false;
        }
    }

    private void saveMedia(Activity activity, List<MsgBean> messages) {
        // Flags are reset before the stream starts so a cancel from an earlier save cannot stop
        // this one.
        isSaving = true;
        isCancelled = false;
        view.showLoading(StringResourceEncryptor.getString(activity, R.string.saving));
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // With an empty list no value is emitted, so only onComplete runs and the view
                // gets no success message.
                if (messages.size() > 0) {
                    for (int i = 0; i < messages.size(); i++) {
                        // A cancel ends the stream without onNext, so the success message is not
                        // shown.
                        if (isCancelled) {
                            emitter.onComplete();
                            return;
                        }
                        String fileName = messages.get(i).getFileName();
                        String suffix = ImageAndVideoPreviewPresenter.getSuffix(fileName);
                        // Types 2 and 20 are saved as images and 3 and 30 as videos; any other
                        // type is skipped.
                        switch (messages.get(i).getMsgType()) {
                            case 2:
                            case 20:   //图片消息
                                // Images are fetched from their resolved URL into the app's image
                                // directory with jpg as the default suffix, and the file is shared
                                // from the download callback.
                                String fileUrl = FileUrlHelper.getInstance().getFileUrl(fileName);
                                if (TextUtils.isEmpty(suffix)) suffix = "jpg";
                                // The file name is the current time in milliseconds plus the
                                // message's index in the batch.
                                File file = new File(LiteApplication.getInstance().getImageFileDir(), System.currentTimeMillis() + "_" + i + "." + suffix);
                                ImageLoader.download(activity, fileUrl, file, isSaved -> FileShareHelper.shareFile(activity, file, null));
                                break;
                            case 3:
                            case 30:   //视频消息
                                // Videos are copied from their local path into the video directory
                                // with mp4 as the default suffix, and are shared only when the
                                // copy reports success.
                                String filePath = FileUrlHelper.getInstance().getFilePath(fileName);
                                if (TextUtils.isEmpty(suffix)) suffix = "mp4";
                                File file2 = new File(LiteApplication.getInstance().getVideoFileDir(), System.currentTimeMillis() + "_" + i + "." + suffix);
                                boolean isCopy = FileUrlHelper.copy(filePath, file2);
                                LogUtils.d(file2.getPath(), filePath);
                                if (isCopy) {
                                    FileShareHelper.shareFile(activity, file2, null);
                                }
                                break;
                        }
                    }
                    // One success value follows the loop, whatever each individual download or
                    // copy returned.
                    emitter.onNext(true);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean isSuccess) {
                        // onNext shows success and the onComplete that follows hides the loading
                        // state; every terminal callback clears isSaving.
                        isSaving = false;
                        view.showSaveSuccess(StringResourceEncryptor.getString(activity, R.string.save_photo_album));
                        view.onSaveComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        isSaving = false;
                        // No hideLoading call is made here; showSaveError is the only view call on
                        // failure.
                        view.showSaveError(StringResourceEncryptor.getString(activity, R.string.save_failed));
                    }

                    @Override
                    public void onComplete() {
                        isSaving = false;
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {

    }
}
