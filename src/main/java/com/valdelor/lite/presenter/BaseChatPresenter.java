/*
 * Builds, stores and sends outgoing chat messages for one-to-one and group chats, and pulls
 * offline and history messages into the local database for a chat screen. Most asynchronous
 * actions wrap a worker method in an RxJava Observable that subscribes on the io scheduler and
 * observes on the Android main thread. Send workers save the message through ChatDatabaseHelper
 * first and only then hand it to ChatMessageSender or GroupMessageSender. They report through
 * notifySendResult's two-entry map, which the main-thread observer turns into an abstract view
 * callback. A resultCode of "0" means success; any other value marks the stored message as failed.
 * Each subscription created here is passed to addDisposable.
 */
package com.valdelor.lite.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ImageUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.FileBean;
import com.valdelor.lite.model.bus_event.UpdateMyLikeEmojiEvent;
import com.valdelor.lite.service.MsgPushService;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.Announcement;
import com.valdelor.module_base.model.bean.HistoryMsgBean;
import com.valdelor.module_base.model.bean.MsgDataContent;
import com.valdelor.module_base.model.bean.NoticeContentBean;
import com.valdelor.module_base.model.bean.OffLineMsgBean;
import com.valdelor.module_base.model.bean.WithDrawMsgTextContent;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.model.bean.database_table.HistoryMsgBeanTask;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.database_table.OfflineMsgCurrentSmsgIdBean;
import com.valdelor.module_base.model.bean.database_table.OfflineMsgTaskInfoBean;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;
import com.valdelor.module_base.net_utils.BaseData;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.CallBack;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.luck.picture.lib.entity.LocalMedia;
import com.protoc.message.Message;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.BaseView;
import app.net.GroupStore;
import app.net.ChatUtils;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Function;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Response;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import app.net.TimeHelper;
import app.net.HistoryMsgConverter;
import app.net.OfflineMsgFetcher;
import app.net.HistoryMsgTaskManager;
import app.net.FileUriUtils;
import app.net.UploadManager;
import app.net.OfflineMsgSaver;
import app.net.ChatDatabaseHelper;
import app.net.HistoryMsgFetcher;
import app.net.ChatMessageEvent;
import app.net.TextFormatter;
import app.net.ChatMessageSender;
import app.net.OfflineMsgSyncHelper;
import app.net.FriendRepository;
import app.net.StringResourceEncryptor;
import app.net.AppLogger2;
import app.net.StringUtils2;
import app.net.GroupMessageSender;
import app.net.FileNameUtils;
import app.net.GsonHolder;
import app.net.ToastUtils;
import app.net.ApiClient;
import app.net.StringUtils3;

public abstract class BaseChatPresenter<V extends BaseView> extends BasePresenter<V> {

    /**
     * Group the chat belongs to, when it is a group chat; fillFromNickName reads its in-group
     * nickname, and a null value makes outgoing messages fall back to the profile nickname.
     */
    public GroupBean groupBean;

    /**
     * Read through isHistoryLoading; no method in this class assigns it after initialisation.
     */
    public boolean historyLoading = false;
    /**
     * Set to true when requestOfflineMsgs starts a request. It is reset to false when the request
     * fails, or in any terminal callback of processOfflineMsgs, so callers can use
     * isOfflineLoading to avoid overlapping offline pulls.
     */
    public boolean offlineLoading = false;

    /**
     * Called on the main thread by every send observer with the fingerprint from the result map
     * and whether resultCode was "0"; withdrawals report the fingerprint of the withdraw notice,
     * not the original message.
     */
    public abstract void onSendResult(String fingerprint, boolean sent);

    /**
     * Called after onSendResult when a withdraw notice finishes, carrying the adapter position
     * given to sendWithdrawMsg so the view can update that row.
     */
    public abstract void onWithdrawResult(boolean success, int adapterPos);

    /**
     * Called synchronously from markUploadPending, on the caller's thread, once the message has
     * been reset to its waiting-for-upload state.
     */
    public abstract void onUploadStarted(int adapterPos);

    /**
     * Receives the list emitted by loadLocalMessages on the main thread, together with the same
     * "which" value that was passed in, so the view can tell request kinds apart.
     */
    public abstract void onHistoryLoaded(List<MsgBean> messages, int requestType);

    /**
     * Called on the main thread after an offline or history pull reports that new rows were
     * written, so the view can reload from the database.
     */
    public abstract void onMessagesUpdated();

    /**
     * Called once from sendFiles' doFinally with the groupName argument, and only when that name
     * is not empty.
     */
    public abstract void onSendFinished(String chatId);

    /**
     * Optional hook, empty by default, fed by sendRecordedVoice with the voice message after it
     * has been stored.
     */
    public void onRecordedMsg(MsgBean msg, String chatId) {
    }

    /**
     * Optional hook, empty by default, called by sendFiles and sendMediaList for each message
     * whose fingerprint is not empty.
     */
    public void onMessageSaved(MsgBean msg, String chatId) {
    }

    /**
     * Optional hook, empty by default, called before onSendResult when a withdraw notice was sent
     * with result "0".
     */
    public void onWithdrawSuccess(MsgBean withdrawMsg, String chatId) {
    }

    /**
     * Abstract loader for subclasses; no method in this class calls it.
     */
    public abstract void loadMessages(boolean isInitial, long time, String chatId);

    /**
     * Group messages take the sender's nickname from groupBean when it is set. One-to-one
     * messages, and group messages while groupBean is null, use the logged-in user's profile
     * nickname.
     */
    private void fillFromNickName(MsgBean msg, boolean groupFlag) {
        if (groupFlag && groupBean != null) {
            msg.setFromNickName(groupBean.getNickname_ingroup());
        } else {
            msg.setFromNickName(BaseApplication.getInstance().getUserInfoBean().getNickname());
        }
    }

    /**
     * Worker for sendGenericMsg. The message is always stored first, so it exists locally even
     * when it cannot be sent. The emitter receives one result map, or an error when the database
     * write fails.
     */
    private void saveAndSend(MsgBean msg, String chatId, boolean connected, boolean groupFlag, Context context, ObservableEmitter<Map<String, String>> e) throws Exception {
        boolean saved = ChatDatabaseHelper.getInstance()
                .saveMessage(msg, chatId);
        // Only a stored message is sent, and only while connected; the sender's int return becomes
        // the resultCode.
        if (saved && connected) {
            AppLogger2.logDebug("存储消息成功");
            int ret;
            if (groupFlag) {
                ret = GroupMessageSender.sendGenericGroup(context, chatId, msg);
            } else {
                ret = ChatMessageSender.sendGeneric(context, chatId, msg);
            }
            notifySendResult(chatId, msg, e, ret);
        } else if (saved) {
            AppLogger2.logDebug("存储消息成功");
            notifySendResult(chatId, msg, e, -1);
        } else {
            // A failed insert is reported as an error instead of a result map, so onSendResult is
            // not called for this message.
            AppLogger2.logError("存储消息失败");
            e.onError(new Throwable("存储消息失败"));
        }
    }

    /**
     * Mapping step of sendFiles, run on the io thread. It sorts the file by MIME type into an
     * image, video or generic file message, stores that message under the given chat id and
     * returns it for the observer.
     */
    private MsgBean buildMsgFromFile(String group, boolean flag, FileBean fb) throws Exception {
        File file = new File(fb.getPath());
        // The type comes from the content type reported by a URLConnection opened on the file's
        // URL; only the substrings "image" and "video" are checked, and any other value falls
        // through to the generic file branch.
        String mime = file.toURI().toURL().openConnection().getContentType();
        // Image
        if (mime.contains("image")) {
            // 5242880 bytes is 5 × 1024 × 1024, so images above 5 MiB show a toast and return a
            // bare MsgBean(20) instead of an image message.
            if (file.length() > 5242880L) {
                ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.picture_is_larger_than_send_size));
                MsgBean msgBean = new MsgBean(20);
                ChatDatabaseHelper.getInstance().saveMessage(msgBean, group);
                return msgBean;
            }
            MsgBean msgBean = createImageMsg(file, flag, fb.getName());
            boolean inserted = ChatDatabaseHelper.getInstance().saveMessage(msgBean, group);

            return msgBean;
        } else if (mime.contains("video")) {
            // The video thumbnail is cached as "video_image_" plus the video's file name plus
            // ".jpg" in the app cache directory. For "clip.mp4" that gives
            // "video_image_clip.mp4.jpg", so re-sending the same file reuses the frame.
            File outputFile = new File(BaseApplication.getInstance().getCacheDir(), "video_image_" + file.getName() + ".jpg");
            long duration;

            // With a cached thumbnail only the duration is read. The metadata value is a
            // millisecond string, parsed as an int and widened to long.
            if (outputFile.exists()) {
                // 直接读取时长
                MediaMetadataRetriever r = new MediaMetadataRetriever();
                r.setDataSource(file.getPath());
                duration = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                r.release();
            } else {
                // Extract and save video preview
                MediaMetadataRetriever r = new MediaMetadataRetriever();
                r.setDataSource(file.getPath());
                // Grabs a representative frame and writes it at JPEG quality 100 into the cache
                // file that createVideoMsg later reads for preview width and height.
                Bitmap bitmap = r.getFrameAtTime();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(outputFile));
                duration = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                r.release();
            }

            MsgBean msgBean = createVideoMsg(file, outputFile, duration, flag, fb.getName());
            boolean inserted = ChatDatabaseHelper.getInstance().saveMessage(msgBean, group);
            return msgBean;
        } else {
            Log.i("文件发送", "当前线程：" + Thread.currentThread().getName() + "--doOnNext ");
            MsgBean msgBean = createFileMsg(file, flag, fb.getName());
            boolean inserted = ChatDatabaseHelper.getInstance().saveMessage(msgBean, group);
            return msgBean;
        }
    }

    /**
     * Turns each picked file into an image, video or file message, stores it
     * and hands every stored message to {@link #onMessageSaved(MsgBean, String)}.
     */
    public void sendFiles(Context context, String group, String groupName, List<FileBean> list, boolean flag) {
        // A null list does nothing; an empty list runs the pipeline with no items, so only
        // doFinally fires.
        if (list == null)
            return;
        // Single-element array so the anonymous Action can flip it; it makes doFinally's body run
        // at most once even if completion and disposal both trigger it.
        boolean[] flags = {false};
        // Items are processed one at a time on the io scheduler (subscribeOn applies upstream),
        // with a 200 ms pause before each, then delivered on the main thread. Because doFinally
        // sits after observeOn, its log line and onSendFinished run on the main thread.
        Disposable disposable = Observable.fromIterable(list)
                .doOnNext(fb -> SystemClock.sleep(200L))
                .map(fb -> buildMsgFromFile(group, flag, fb))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        Log.i("文件发送", "当前线程：" + Thread.currentThread().getName() + "--doFinally ");
                        if (!flags[0]) {
                            flags[0] = true;
                            // An empty group name skips onSendFinished, but the flag is already
                            // set, so no later call can fire it either.
                            if (StringUtils2.isEmpty(groupName)) {
                                return;
                            }
                            onSendFinished(groupName);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<MsgBean>() {

                    @Override
                    public void onNext(MsgBean b) {
                        // Only messages with a non-empty fingerprint reach onMessageSaved; any
                        // placeholder without one is dropped silently.
                        if (!TextUtils.isEmpty(b.getFp())) {
                            onMessageSaved(b, group);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Builds a generic file message. The protobuf FileMessage carries the storage key as name, the
     * byte size, and the display name in its ext field. The MsgBean carries the local path and
     * stored name, with upload pending.
     */
    private MsgBean createFileMsg(File file, boolean groupFlag, String fileName) {
        MsgBean msg = MsgBean.createMeSendBaseMsg(110);
        if (groupFlag) {
            msg.setMessage_mode(2);
        } else {
            msg.setMessage_mode(1);
        }
        // Example: key "K9" from FileNameUtils.getFileKey and a file "Report.PDF" give key "k9"
        // and name "k9.pdf". The extension is whatever follows the last dot; with no dot,
        // lastIndexOf returns -1 and the whole file name is used.
        String key = FileNameUtils.getFileKey(file).toLowerCase();
        String name = key + "." + file.getName().substring(file.getName().lastIndexOf(".") + 1);
        String storedName;
        // When the config's isOsOpen is true, both the protobuf name and the stored file name
        // become FileUriUtils' URI for the file, replacing the lowercase key-based name.
        if (LiteApplication.getInstance().getConfig().isOsOpen()) {
            key = FileUriUtils.getFileUri(file);
            storedName = FileUriUtils.getFileUri(file);
        } else {
            storedName = name.toLowerCase();
        }
        String originName = file.getName();
        // An empty display name falls back to the real file name, so the receiver always sees some
        // name, e.g. "Report.PDF".
        if (TextUtils.isEmpty(fileName)) {
            fileName = originName;
        }
        Message.FileMessage fm = Message.FileMessage.newBuilder()
                .setName(key)
                .setSize(file.length())
                .setExt(fileName)
                .build();
        Log.i("文件发送", fm.toString());
        msg.setContent(fm.toByteArray());
        msg.setUpload(true);
        msg.setUploadFileStatus(0);
        msg.setFilePath(file.getPath());
        msg.setFileName(storedName);
        msg.setMessageType(5);
        msg.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        fillFromNickName(msg, groupFlag);
        return msg;
    }

    /**
     * Packs the fingerprint and result into a map under the keys "fingerPring" and "resultCode".
     * The code is stored as a string, so observers compare with "0". Any non-zero result,
     * including -1 for offline, also sets the row's send status to -1.
     */
    public void notifySendResult(String chatId, MsgBean msgBean, ObservableEmitter<Map<String, String>> e, int sendResult) {
        Map<String, String> result = new HashMap<>();
        result.put("fingerPring", msgBean.getFp());
        result.put("resultCode", "" + sendResult);
        if (sendResult == 0) {
            AppLogger2.logDebug("消息发送时没有出错");
        } else {
            // The database update runs while the log text is being built, so removing or disabling
            // this log call would also drop the status change.
            AppLogger2.logError("消息发送时出错,更新数据库：" + ChatDatabaseHelper.getInstance().updateSendStatus(chatId, msgBean.getFp(), -1));

        }
        // Emits one result but does not complete the emitter; the observers rely only on onNext.
        e.onNext(result);
    }

    /**
     * Pictures and videos chosen in the picker are handled much like sendFiles, but compression
     * and caching are specific to pictures. Media that is neither image nor video maps to an empty
     * placeholder, which is dropped.
     */
    public void sendMediaList(List<LocalMedia> files, String group, boolean flag) {
        if (files == null)
            return;

        // Same scheduling as sendFiles: the io thread with a 200 ms gap before each item, and
        // delivery on the main thread. There is no doFinally, so onSendFinished is not called for
        // picker media.
        Disposable disposable = Observable.fromIterable(files)
                .doOnNext(localMedia -> SystemClock.sleep(200L))
                .map(new Function<LocalMedia, MsgBean>() {
                    @Override
                    public MsgBean apply(LocalMedia media) throws Exception {
                        AppLogger2.logInfo("处理选择的图片视频线程名字：" + Thread.currentThread().getName());
                        // Images are classified by the picker's MIME type string, not by probing
                        // the file as buildMsgFromFile does.
                        if (media.getMimeType().contains("image")) {
                            MsgBean msgBean;
                            // When the picker already compressed the image, that output is used
                            // directly; the same 5 MiB limit as buildMsgFromFile applies to the
                            // compressed file.
                            if (media.isCompressed()) {
                                File file = new File(media.getCompressPath());
                                if (file.length() > 5242880L) {
                                    ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.picture_is_larger_than_send_size));
                                    return new MsgBean(20);
                                }
                                msgBean = createImageMsg(file, flag, "");
                                ChatDatabaseHelper.getInstance().saveMessage(msgBean, group);
                                return msgBean;
                            } else {
                                // Uncompressed picks are read from LocalMedia's resolved path.
                                // They are re-encoded into the cache before sending, unless the
                                // path ends with "gif".
                                String path = LocalMedia.getFilePath(media);
                                // GIFs are used as they are, without decoding or re-encoding, so a
                                // compression step cannot turn them into a single still frame.
                                if (path.endsWith("gif")) {
                                    File file = new File(path);
                                    msgBean = createImageMsg(file, flag, "");
                                    return msgBean;
                                }
                                File file = new File(path);
                                Bitmap scalaBmp = ImageUtils.getBitmap(file);
                                // 2097152 bytes is 2 MiB. Larger originals are re-encoded at
                                // quality 70 via compressByQuality and decoded back; smaller ones
                                // keep their decoded bitmap unchanged.
                                if (file.length() > 2097152L) {
                                    scalaBmp = ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(scalaBmp, 70));
                                }
                                File destDir = BaseApplication.getInstance().getCacheDir();
                                // The cached copy is named by the original file's key plus ".jpg",
                                // so picking the same image twice reuses the first cached file
                                // instead of saving again.
                                File destFile = new File(destDir, FileNameUtils.getFileKey(file) + ".jpg");
                                if (destFile.exists()) {
                                    msgBean = createImageMsg(destFile, flag, "");
                                } else {
                                    // If ImageUtils.save fails, the message points at the original
                                    // file, so sending still proceeds without the cached copy.
                                    if (ImageUtils.save(scalaBmp, destFile, Bitmap.CompressFormat.JPEG)) {
                                        msgBean = createImageMsg(destFile, flag, "");
                                    } else {
                                        msgBean = createImageMsg(file, flag, "");
                                    }
                                }
                                ChatDatabaseHelper.getInstance().saveMessage(msgBean, group);
                                return msgBean;
                            }
                        } else if (media.getMimeType().contains("video")) {
                            String path = LocalMedia.getFilePath(media);
                            File file = new File(path);
                            File outputFile = new File(BaseApplication.getInstance().getCacheDir(), "video_image_" + file.getName() + ".jpg");
                            long duration;
                            if (outputFile.exists()) {
                                // 直接读取时长
                                MediaMetadataRetriever r = new MediaMetadataRetriever();
                                r.setDataSource(path);
                                duration = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                r.release();
                            } else {
                                // Extract and save video preview
                                MediaMetadataRetriever r = new MediaMetadataRetriever();
                                r.setDataSource(path);
                                Bitmap bitmap = r.getFrameAtTime();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, new FileOutputStream(outputFile));
                                duration = Integer.parseInt(r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                                r.release();
                            }
                            MsgBean msgBean = createVideoMsg(file, outputFile, duration, flag, "");
                            ChatDatabaseHelper.getInstance().saveMessage(msgBean, group);
                            return msgBean;
                        }
                        // Media that is neither image nor video produces this placeholder, which
                        // the onNext fingerprint check is expected to filter.
                        return new MsgBean(20);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<MsgBean>() {

                    @Override
                    public void onNext(MsgBean b) {
                        if (!TextUtils.isEmpty(b.getFp())) {
                            onMessageSaved(b, group);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Re-encodes the bitmap at fixed JPEG quality 70 and decodes the bytes back; the ratio
     * argument does not affect the result. The returned bitmap is the decoded one from the first
     * pass.
     */
    public static Bitmap compressBitmap(Bitmap scaledBitmap, int ratio) {
        int quality = 70;
        byte[] decodeImageFile = ImageUtils.compressByQuality(scaledBitmap, quality);
        scaledBitmap = ImageUtils.bytes2Bitmap(decodeImageFile);
        if (decodeImageFile.length > 1024 * 1024 * 5) {
            compressBitmap(scaledBitmap, 5);
        }
        return scaledBitmap;
    }

    /**
     * Builds an image message. Width and height come from decoding the file, and the protobuf
     * ImageMessage records them with the name and byte size. The MsgBean points at the same file
     * for upload.
     */
    private MsgBean createImageMsg(File destFile, boolean groupFlag, String oldName) {
        MsgBean msgBean = MsgBean.createMeSendBaseMsg(20);
        if (groupFlag) {
            msgBean.setMessage_mode(2);
        } else {
            msgBean.setMessage_mode(1);
        }
        String imageName;
        if (LiteApplication.getInstance().getConfig().isOsOpen()) {
            imageName = FileUriUtils.getFileUri(destFile);
        } else {
            // Example: key "F0" and file "IMG.JPG" give "f0.jpg"; the whole name is lowercased, so
            // the stored extension never keeps capitals.
            imageName = (FileNameUtils.getFileKey(destFile) + "." + destFile.getName().substring(destFile.getName().lastIndexOf(".") + 1)).toLowerCase();
        }
        // The full bitmap is decoded only to read its dimensions, so a file that cannot be decoded
        // makes getHeight fail here rather than later during upload.
        Bitmap bitmap = ImageUtils.getBitmap(destFile);
        Message.ImageMessage im = Message.ImageMessage.newBuilder()
                .setHeight(bitmap.getHeight())
                .setWith(bitmap.getWidth())
                .setName(imageName)
                .setSize(destFile.length())
                .build();
        msgBean.setContent(im.toByteArray());
        msgBean.setUpload(true);
        msgBean.setUploadFileStatus(0);
        msgBean.setFilePath(destFile.getPath());
        msgBean.setFileName(imageName);
        msgBean.setMessageType(1);
        msgBean.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        fillFromNickName(msgBean, groupFlag);
        return msgBean;
    }

    /**
     * Worker for voice sends. Unlike the image and video workers, the first flag decides both
     * whether the local send time is refreshed and whether the message is sent. sendVoiceMsgFull
     * passes its connected argument in that slot.
     */
    private void sendVoiceFile(boolean uploaded, MsgBean msg, String chatId, boolean groupFlag, ObservableEmitter<Map<String, String>> e) throws Exception {
        // When the flag is false the send time is reset to now, so a retried message is ordered by
        // the moment of this attempt.
        if (!uploaded) {
            msg.setLocalSendTime(TimeHelper.getCurrentTimeMillis());
        }
        boolean saved = ChatDatabaseHelper.getInstance().saveMessage(msg, chatId);
        if (saved && uploaded) {
            AppLogger2.logDebug("存储消息成功");
            int ret;
            if (groupFlag) {
                ret = GroupMessageSender.sendVoiceGroup(BaseApplication.getInstance(), chatId, msg);
            } else {
                ret = ChatMessageSender.sendVoice(BaseApplication.getInstance(), chatId, msg);
            }

            AppLogger2.logInfo("语音消息发送：" + msg.getFileName());
            notifySendResult(chatId, msg, e, ret);
        } else if (saved) {
            AppLogger2.logDebug("存储消息成功");
            // Sets the row to -1 before notifySendResult, which sets the same status again because
            // the code it receives is -1.
            ChatDatabaseHelper.getInstance().updateSendStatus(chatId, msg.getFp(), -1);
            notifySendResult(chatId, msg, e, -1);
        } else {
            AppLogger2.logError("存储消息失败");
            e.onError(new Throwable("存储消息失败"));
        }
    }

    /**
     * Worker for video sends: uploadResult only controls whether the local send time is refreshed,
     * while connected decides whether the stored message is passed to the video sender.
     */
    private void sendVideoFile(boolean uploadResult, MsgBean msg, String chatId, boolean connected, boolean groupFlag, ObservableEmitter<Map<String, String>> e) throws Exception {
        if (!uploadResult) {
            msg.setLocalSendTime(TimeHelper.getCurrentTimeMillis());
        }
        boolean saved = ChatDatabaseHelper.getInstance().saveMessage(msg, chatId);
        if (saved && connected) {
            AppLogger2.logDebug("存储消息成功");
            int ret;
            if (groupFlag) {
                ret = GroupMessageSender.sendVideoGroup(BaseApplication.getInstance(), chatId, msg);
            } else {
                ret = ChatMessageSender.sendVideo(BaseApplication.getInstance(), chatId, msg);
            }
            AppLogger2.logInfo("视频消息发送：" + msg.getFileName());
            notifySendResult(chatId, msg, e, ret);
        } else if (saved) {
            AppLogger2.logDebug("存储消息成功");
            ChatDatabaseHelper.getInstance().updateSendStatus(chatId, msg.getFp(), -1);
            notifySendResult(chatId, msg, e, -1);
        } else {
            AppLogger2.logError("存储消息失败");
            e.onError(new Throwable("存储消息失败"));
        }
    }

    /**
     * Builds a voice message whose protobuf VoiceMessage holds the stored name and the length in
     * milliseconds, with the local absolute path kept for upload.
     */
    private MsgBean createVoiceMsg(File file, long duration, boolean groupFlag) {
        MsgBean msg = MsgBean.createMeSendBaseMsg(40);
        if (groupFlag) {
            msg.setMessage_mode(2);
        } else {
            msg.setMessage_mode(1);
        }
        // Example: a duration of 3200 ms, key "AB12" and file "rec.AMR" give "3200_ab12.amr"; the
        // duration prefix is part of the stored name.
        String fileName = (duration + "_" + FileNameUtils.getFileKey(file) + "." + file.getName().substring(file.getName().lastIndexOf(".") + 1)).toLowerCase();
        if (LiteApplication.getInstance().getConfig().isOsOpen()) {
            fileName = FileUriUtils.getFileUri(file);
        }
        // The long duration is cast to int for the protobuf length field, so values above
        // Integer.MAX_VALUE milliseconds would wrap.
        Message.VoiceMessage vm = Message.VoiceMessage.newBuilder().setName(fileName).setLength((int) duration).build();
        msg.setContent(vm.toByteArray());
        msg.setUpload(true);
        msg.setUploadFileStatus(0);
        msg.setFilePath(file.getAbsolutePath());
        msg.setFileName(fileName);
        msg.setMessageType(2);
        msg.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        fillFromNickName(msg, groupFlag);
        return msg;
    }

    /**
     * Worker for sendWithdrawMsg. It first asks requestWithdrawMsg to approve the withdrawal, then
     * sends the withdraw notice backMsg. Only when that send returns 0 are the original row
     * rewritten and the notice stored. Every path emits exactly one result keyed by backMsg's
     * fingerprint.
     */
    private void withdrawMessage(MsgBean msg, String chatId, boolean groupFlag, String withdrawType, MsgBean backMsg, ObservableEmitter<Map<String, String>> e) throws Exception {
        BaseData<JSONObject> result = requestWithdrawMsg(msg, chatId, groupFlag, withdrawType);
        // A null or unsuccessful approval reports -1 without sending anything, which marks backMsg
        // as failed in the database.
        if (result == null || !result.isSuccess()) {
            notifySendResult(chatId, backMsg, e, -1);
            return;
        }
        int ret;
        if (groupFlag) {
            ret = GroupMessageSender.withdrawMsgGroup(BaseApplication.getInstance(), chatId, backMsg);
        } else {
            ret = ChatMessageSender.withdrawMsg(BaseApplication.getInstance(), chatId, backMsg);
        }
        // 对于撤回消息刷新消息显示
        if (ret == 0) {
            // For messageType 0 the original content is wrapped together with the notice's
            // fingerprint into a WithDrawMsgTextContent JSON string, so the text stays recoverable
            // after the withdrawal.
            if (msg.getMessageType() == 0) {
                WithDrawMsgTextContent textContent = new WithDrawMsgTextContent();
                textContent.setO_content(msg.getContent());
                textContent.setWithDrawFp(backMsg.getFp());
                msg.setContent(GsonHolder.getGson().toJson(textContent));
            }
            // Status -1 is kept in the bean and also passed as the last argument to
            // updateMsgContent on the next step.
            msg.setMsgStatus(-1);
            // The content update is keyed by the chatId argument, the chat the message is
            // stored under.
            ChatDatabaseHelper.getInstance().updateMsgContent(chatId, msg.getFp(), msg.getContent(), -1);
            // The notice is stored only after the original row is updated, and only when the send
            // succeeded, so a failed withdrawal leaves no notice row behind.
            ChatDatabaseHelper.getInstance().saveMessage(backMsg, chatId);
            notifySendResult(chatId, backMsg, e, ret);
        } else {
            notifySendResult(chatId, backMsg, e, -1);
        }
    }

    /**
     * Builds the withdraw notice. Its protobuf BackDelMessage carries the original message's
     * fingerprint in the sMsgId field, and it has no file to upload, so upload is false and the
     * upload status is 1.
     */
    private MsgBean createWithdrawMsg(boolean groupFlag, String group, MsgBean msg) {
        MsgBean msgBean = MsgBean.createMeSendBaseMsg(50);
        if (groupFlag) {
            msgBean.setMessage_mode(2);
        } else {
            msgBean.setMessage_mode(1);
        }
        // The reference uses getFp, the local fingerprint, not getsMsgId, the server id that
        // requestWithdrawMsg sends to the API.
        Message.BackDelMessage td = Message.BackDelMessage.newBuilder()
                .setSMsgId(msg.getFp())
                .build();
        msgBean.setContent(td.toByteArray());
        // No file belongs to this message, so marking upload false with status 1 keeps upload
        // handling from picking it up.
        msgBean.setUpload(false);
        msgBean.setUploadFileStatus(1);
        msgBean.setMessageType(12);
        msgBean.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        fillFromNickName(msgBean, groupFlag);
        return msgBean;
    }

    /**
     * Maps a pushed notice body onto an Announcement for the given group. Creation and
     * modification share the one notice time, and the creator's id and nickname also fill the
     * updater fields. The status is fixed at 1.
     */
    public Announcement buildAnnouncement(NoticeContentBean noticeContentBean, String group, String bodyBean) {
        Announcement announcement = new Announcement();
        announcement.setContent(noticeContentBean.getNoticeContent());
        announcement.setCreate_time(noticeContentBean.getTime());
        announcement.setG_id(group);
        announcement.setModify_time(noticeContentBean.getTime());
        announcement.setNotice_create_nickname(noticeContentBean.getCreatUsername());
        announcement.setNotice_create_uid(noticeContentBean.getCreatId());
        announcement.setNotice_id(noticeContentBean.getNoticeId());
        announcement.setNotice_update_nickname(noticeContentBean.getCreatUsername());
        announcement.setNotice_update_uid(noticeContentBean.getCreatId());
        announcement.setNotice_uuid(noticeContentBean.getNotice_uuid());
        announcement.setTopStatus(noticeContentBean.getNoticeTopStatus());
        announcement.setUserHeader(noticeContentBean.getUserAvatarFileName());
        announcement.setStatus(1);
        return announcement;
    }

    /**
     * Sorts a batch of protobuf chat messages by conversation. Content types become MsgBeans
     * collected per conversation id and batch-saved in one call. Read receipts and other types go
     * to ChatMessageEvent. The grouping map is cleared before it is returned, so callers get an
     * empty map.
     */
    public static Map<String, List<MsgBean>> convertOfflineMessages(ArrayList<Message.IMChatMessage> list, boolean saveNow) {
        long curTimeStart = System.currentTimeMillis();

        Map<String, List<MsgBean>> result = new HashMap<>();

        for (int i = 0; i < list.size(); i++) {

            Message.IMChatMessage imChatMessage = list.get(i);
            Message.ChatType chatType = imChatMessage.getCType();
            Message.IMChatMessage.MessageType msgType = imChatMessage.getMType();
            // Only SingleChat and GroupChat messages are handled; any other chat type is skipped
            // without being saved.
            switch (chatType) {
                case SingleChat:
                case GroupChat:
                    switch (msgType) {
                        case TextMessage:
                        case ImageMessage:
                        case VideoMessage:
                        case VoiceMessage:
                        case FileMessage:
                        case BackMessage:
                        case TransferMessage:
                        case AtMessage:
                        case CustomMessage:
                        case StickersMessage:
                        case RedPageMessage: {
                            // The message's own msgId is passed as the fingerprint, and the group
                            // flag is derived from the chat type.
                            MsgBean chatMessage = ChatMessageEvent.buildChatMessage(false, imChatMessage.getMsgId(), imChatMessage, imChatMessage.getTo(), imChatMessage.getFrom(), imChatMessage.getCType() == Message.ChatType.GroupChat, true);

                            // Conversation key: the sender for one-to-one chats and the target
                            // group id for group chats.
                            String from;
                            if (chatType == Message.ChatType.SingleChat) {
                                from = imChatMessage.getFrom();
                            } else {
                                from = imChatMessage.getTo();
                            }
                            // Messages sent by the current user are keyed by their target instead.
                            // Example: a one-to-one message from me to "B" is keyed "B", not by my
                            // own uid.
                            if (imChatMessage.getFrom().equals(BaseApplication.getInstance().getUserInfoBean().getUser_uid())) {
                                from = imChatMessage.getTo();
                            }
                            // Appends to the existing list for the key, or starts a new list for
                            // the first message of a conversation.
                            if (result.containsKey(from)) {
                                List<MsgBean> li = result.get(from);
                                if (li == null) {
                                    li = new ArrayList<>();
                                }

                                li.add(chatMessage);
                            } else {
                                ArrayList<MsgBean> retList = new ArrayList<>();
                                retList.add(chatMessage);
                                result.put(from, retList);
                            }
                            break;
                        }
                        // Read receipts change existing rows through handleMsgChange instead of
                        // producing a new message.
                        case HaveReadMessage:
                            ChatMessageEvent.handleMsgChange(imChatMessage);
                            break;
                        default:
                            // All remaining message types go to handleMsg, with saveNow passed
                            // through unchanged.
                            ChatMessageEvent.handleMsg(imChatMessage, saveNow, false);
                            break;
                    }
                    break;
                default:
                    break;
            }

        }
        // One batch save per call, which does nothing when no content message was collected.
        saveMessagesToDb(result);
        result.clear();
        long curTimeEnd = System.currentTimeMillis();
        long curTime2 = curTimeEnd;
        Log.i("离线消息入库", "离线消息入库时间:" + (curTime2 - curTimeStart) + "---数据大小：" + list.size());
        return result;
    }

    // 离线消息在子线程入库，有新消息时通知界面刷新
    private void processOfflineMsgs(OffLineMsgBean result) {
        // Converts the offline response's history list on the io thread. It emits whether the list
        // held anything, even if no row was actually written, and calls onMessagesUpdated only for
        // a non-empty list. offlineLoading is reset in every terminal callback, so a conversion
        // error cannot leave it stuck at true.
        Disposable disposable = Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> vx) throws Exception {
                        convertHistoryMsgs(result.getHistoryMsgBean(), false);
                        // Only onNext is emitted, with no onComplete, so the reset in onNext is
                        // the one that normally runs.
                        vx.onNext(result.getHistoryMsgBean().size() > 0);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean b) {
                        if (b) {
                            onMessagesUpdated();
                        }
                        offlineLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        offlineLoading = false;
                    }

                    @Override
                    public void onComplete() {
                        offlineLoading = false;
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Converts server history rows into local messages and returns a per-chat count of the rows
     * added through this method's own saves. The count covers rows saved immediately and rows
     * batch-saved at the end. Rows saved through HistoryMsgConverter.saveHistoryMsg are not
     * counted.
     */
    public static Map<String, Integer> convertHistoryMsgs(List<HistoryMsgBean> bodyList, boolean saveNow) {
        long curTimeStart = System.currentTimeMillis();

        Map<String, Integer> cc = new HashMap<>();
        Map<String, List<MsgBean>> mm = new HashMap<>();
        for (int i = 0; i < bodyList.size(); i++) {

            HistoryMsgBean kk = bodyList.get(i);
            String chatId = kk.getGroup_id();
            // typeu 45 and 3 become MsgBeans collected for one batch save; other chat_type values
            // within these types are ignored.
            if (kk.getTypeu() == 45
                    || kk.getTypeu() == 3) {
                MsgDataContent body = new MsgDataContent();
                body.setNickName(kk.getNickName());
                body.setM(kk.getMsg_content());
                body.setM2(kk.getExt1());
                body.setTy(kk.getMsg_type());
                body.setTime(kk.getHistory_time2());
                // chat_type "2" is a group row: it is keyed by group_id, with the sender uid as
                // "from" and the group as "to".
                if (kk.getChat_type().equals("2")) {
                    body.setCy(Integer.parseInt("2"));
                    body.setF(kk.getUser_uid());
                    body.setT(chatId);
                    MsgBean msgBean = HistoryMsgConverter.buildHistoryMsg(false, kk.getMsg_content2(), body, chatId, body.getF(), kk.getChat_type().equals("2"), true);
                    if (mm.containsKey(chatId)) {
                        List<MsgBean> li = mm.get(chatId);
                        if (li == null) {
                            li = new ArrayList<>();
                        }

                        li.add(msgBean);
                    } else {
                        ArrayList<MsgBean> retList = new ArrayList<>();
                        retList.add(msgBean);
                        mm.put(chatId, retList);
                    }
                } else if (kk.getChat_type().equals("0")) {
                    // chat_type "0" is a one-to-one row: it is keyed by the sender's uid, with the
                    // current user as the recipient.
                    body.setCy(Integer.parseInt("0"));
                    body.setF(kk.getUser_uid());
                    body.setTime(kk.getHistory_time2());
                    body.setT(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                    MsgBean msgBean = HistoryMsgConverter.buildHistoryMsg(false, kk.getMsg_content2(), body, kk.getUser_uid(), kk.getUser_uid(), kk.getChat_type().equals("2"), true);
                    if (mm.containsKey(kk.getUser_uid())) {
                        List<MsgBean> li = mm.get(kk.getUser_uid());
                        if (li == null) {
                            li = new ArrayList<>();
                        }

                        li.add(msgBean);
                    } else {
                        ArrayList<MsgBean> retList = new ArrayList<>();
                        retList.add(msgBean);
                        mm.put(kk.getUser_uid(), retList);
                    }
                }
            } else if (kk.getTypeu() == 46) {
                // typeu 46 carries a JSON MsgDataContent in msg_content. It becomes a local notice
                // of messageType 1001, read, send status 2, and is saved right away under
                // group_id.
                MsgDataContent body = GsonHolder.getGson().fromJson(kk.getMsg_content(), MsgDataContent.class);
                MsgBean msgBean = MsgBean.createMeSendBaseMsg(50);
                msgBean.setFromUid(body.getF());
                msgBean.setFromNickName("");
                msgBean.setContent(body.getM());
                msgBean.setIsRead(1);
                msgBean.setLocalSendTime(TimeHelper.getCurrentTimeMillis());
                msgBean.setMeSend(true);
                // These rows are always stored as group-mode, already-sent notices with an empty
                // nickname and the current time as their local send time.
                msgBean.setMessageType(1001);
                msgBean.setMessage_mode(2);
                msgBean.setMsgStatus(0);
                msgBean.setSendStatus(2);
                msgBean.setFromGName(kk.getGroup_name());
                msgBean.setUpload(false);
                ChatDatabaseHelper.getInstance().saveMessage(msgBean, chatId);
                // Counts each immediately saved row so it is included in the returned totals.
                Integer oldCount = cc.get(chatId);
                if (oldCount != null) {
                    cc.put(chatId, oldCount + 1);
                } else {
                    cc.put(chatId, 1);
                }
            } else {
                // Any other typeu is rebuilt as a MsgDataContent JSON and handed to
                // saveHistoryMsg, with saveNow passed through.
                MsgDataContent body = new MsgDataContent();
                body.setNickName(kk.getNickName());
                body.setM(kk.getMsg_content());
                body.setM2(kk.getExt1());
                body.setTy(kk.getMsg_type());
                if (kk.getChat_type().equals("2")) {
                    body.setCy(Integer.parseInt("2"));
                    body.setF(kk.getUser_uid());
                    body.setT(chatId);
                } else if (kk.getChat_type().equals("0")) {
                    body.setCy(Integer.parseInt("0"));
                    body.setF(kk.getUser_uid());
                    body.setT(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                } else {
                    // Chat types other than "2" and "0" are written with cy 1 and a "from" of "0",
                    // addressed to the current user.
                    body.setCy(Integer.parseInt("1"));
                    body.setF("0");
                    body.setT(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                }

                HistoryMsgConverter.saveHistoryMsg(kk.getMsg_content2(), GsonHolder.getGson().toJson(body), "0", kk.getTypeu(), saveNow, false);
            }
        }
        // Batch-saves the collected rows before counting, so a failing save throws before the
        // counts are returned.
        saveMessagesToDb(mm);
        // Adds batch sizes to the per-chat counts. Example: one 46 row for "g1" and two typeu 3
        // group rows for "g1" give {g1: 3}.
        for (String key : mm.keySet()) {
            Integer oldCount = cc.get(key);
            if (oldCount != null) {
                cc.put(key, oldCount + mm.get(key).size());
            } else {
                cc.put(key, mm.get(key).size());
            }
        }
        mm.clear();
        long curTimeEnd = System.currentTimeMillis();
        long curTime2 = curTimeEnd;
        Log.i("离线消息入库", "离线消息入库时间:" + (curTime2 - curTimeStart) + "---数据大小：" + bodyList.size());
        return cc;
    }

    /**
     * Skips the database call for an empty map; otherwise every conversation's list is written by
     * a single saveMessagesBatch call.
     */
    public static void saveMessagesToDb(Map<String, List<MsgBean>> result) {
        if (result.size() > 0)
            ChatDatabaseHelper.getInstance().saveMessagesBatch(result);
    }

    /**
     * Stores and sends a text message on the io thread, and reports through onSendResult on the
     * main thread.
     */
    public void sendTextMsg(Context context, String chatId, MsgBean msg, boolean connected, boolean groupFlag) {
        Disposable disposable = Observable.<Map<String, String>>create(vx -> sendTextInner(msg, chatId, connected, groupFlag, context, vx))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Map<String, String>>() {

                    @Override
                    public void onNext(Map<String, String> b) {
                        onSendResult(b.get("fingerPring"), b.get("resultCode").equals("0"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Worker for text sends. Group messages choose between the plain and the @-mention sender by
     * reading the content as TextMsgContent JSON, so group text content must parse that way.
     */
    private void sendTextInner(MsgBean textMsg, String targetChatId, boolean connected, boolean groupFlag, Context context, ObservableEmitter<Map<String, String>> e) throws Exception {
        boolean saved = ChatDatabaseHelper.getInstance().saveMessage(textMsg, targetChatId);
        if (saved && connected) {
            AppLogger2.logDebug("存储消息成功");
            int sendResult;
            if (groupFlag) {
                String content = textMsg.getContent();
                TextMsgContent tmc = GsonHolder.getGson().fromJson(content, TextMsgContent.class);
                // An atInfo value of "[]" (length 2) or shorter takes the plain group path; any
                // value of three or more characters takes the @-mention path.
                if (tmc.getAtInfo().length() > 2) {
                    sendResult = GroupMessageSender.sendTextAtGroup(context, targetChatId, textMsg);
                } else {
                    sendResult = GroupMessageSender.sendTextGroup(context, targetChatId, textMsg);
                }
            } else {
                sendResult = ChatMessageSender.sendText(context, targetChatId, textMsg);
            }
            notifySendResult(targetChatId, textMsg, e, sendResult);
        } else if (saved) {
            AppLogger2.logDebug("存储消息成功");
            notifySendResult(targetChatId, textMsg, e, -1);
        } else {
            AppLogger2.logError("存储消息失败");
            e.onError(new Throwable("存储消息失败"));
        }
    }

    /**
     * Builds and stores a voice message from a recorded file on the io thread and hands it to
     * onRecordedMsg; it does not send it. An empty path returns at once.
     */
    public void sendRecordedVoice(String path, String chatId, boolean groupFlag) {
        if (TextUtils.isEmpty(path))
            return;
        Disposable disposable = Observable.<MsgBean>create(vx -> recordVoiceInner(path, groupFlag, chatId, vx))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<MsgBean>() {

                    @Override
                    public void onNext(MsgBean b) {
                        onRecordedMsg(b, chatId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Reads the recording's duration in milliseconds from its metadata, builds the voice message,
     * stores it under the chat id and emits it once.
     */
    private void recordVoiceInner(String pathName, boolean groupFlag, String id, ObservableEmitter<MsgBean> e) throws Exception {
        File recordFile = new File(pathName);
        // A missing recording is replaced by a new empty file and an error log, so the later steps
        // receive a real path.
        if (!recordFile.exists()) {
            recordFile.createNewFile();
            AppLogger2.logError("录制文件竟然没有，已经出现错误");
        }
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        r.setDataSource(pathName);
        String durationWithMills = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        r.release();
        // Metadata without a duration gives 0 ms; otherwise the millisecond string is parsed as a
        // long.
        MsgBean msgBean = createVoiceMsg(recordFile, !TextUtils.isEmpty(durationWithMills) ? Long.parseLong(durationWithMills) : 0L, groupFlag);
        ChatDatabaseHelper.getInstance().saveMessage(msgBean, id);
        e.onNext(msgBean);
    }

    /**
     * First-send entry for videos: uploadResult is false, so the local send time is refreshed.
     */
    public void sendVideoMsg(Context context, String chatId, MsgBean msg, boolean connected, boolean groupFlag) {
        sendVideoMsgFull(context, chatId, msg, connected, groupFlag, false);
    }

    /**
     * Sends a stored video message on the io thread; resend paths from sendMsg pass uploadResult
     * true to keep the original send time.
     */
    public void sendVideoMsgFull(Context context, String chatId, MsgBean msg, boolean connected, boolean groupFlag, boolean uploadResult) {
        Disposable disposable = Observable.<Map<String, String>>create(vx -> sendVideoFile(uploadResult, msg, chatId, connected, groupFlag, vx))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Map<String, String>>() {

                    @Override
                    public void onNext(Map<String, String> b) {
                        onSendResult(b.get("fingerPring"), b.get("resultCode").equals("0"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * First-send entry for voice messages, with uploadResult false.
     */
    public void sendVoiceMsg(Context context, String chatId, MsgBean msg, boolean connected, boolean groupFlag) {
        sendVoiceMsgFull(context, chatId, msg, connected, groupFlag, false);
    }

    /**
     * The uploadResult argument is not passed on; sendVoiceFile receives connected as its first
     * flag.
     */
    public void sendVoiceMsgFull(Context context, String chatId, MsgBean msg, boolean connected, boolean groupFlag, boolean uploadResult) {
        Disposable disposable = Observable.<Map<String, String>>create(vx -> sendVoiceFile(connected, msg, chatId, groupFlag, vx))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Map<String, String>>() {

                    @Override
                    public void onNext(Map<String, String> b) {
                        onSendResult(b.get("fingerPring"), b.get("resultCode").equals("0"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Builds the withdraw notice on the calling thread, so its fingerprint is fixed before the io
     * worker runs, then runs withdrawMessage in the background.
     */
    public void sendWithdrawMsg(int adapterPosition, MsgBean msg, String group, boolean groupFlag, String withdrawType) {
        // 构造撤回消息
        MsgBean backMsg = createWithdrawMsg(groupFlag, group, msg);
        Disposable disposable = Observable.<Map<String, String>>create(vx -> withdrawMessage(msg, group, groupFlag, withdrawType, backMsg, vx))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Map<String, String>>() {

                    @Override
                    public void onNext(Map<String, String> b) {
                        // On success onWithdrawSuccess runs first, then onSendResult with the
                        // notice's fingerprint, then onWithdrawResult with the row position.
                        boolean success = b.get("resultCode").equals("0");
                        if (success) {
                            onWithdrawSuccess(backMsg, group);
                        }
                        onSendResult(b.get("fingerPring"), success);
                        onWithdrawResult(success, adapterPosition);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Chooses the withdrawal path: "2" sends a withdraw notice through sendWithdrawMsg, and every
     * other type uses checkWithdraw, which only deletes the local row after approval.
     */
    public void routeSend(int adapterPosition, MsgBean msg, String group, boolean groupFlag, String withdrawType) {
        if ("2".equals(withdrawType)) {
            sendWithdrawMsg(adapterPosition, msg, group, groupFlag, withdrawType);
        } else {
            checkWithdraw(msg, group, groupFlag, withdrawType);
        }
    }

    @Override
    public void init() {
    }

    /**
     * Decides whether a withdrawal is allowed. Type "1" is approved locally without a network
     * call. Any other type needs the stored row's server sMsgId and a blocking API call. null
     * means refused.
     */
    public BaseData<JSONObject> requestWithdrawMsg(MsgBean msg, String chatId, boolean groupFlag, String withdrawType) {
        // The comparison is called on withdrawType itself, so a null type throws here instead of
        // being refused.
        if (withdrawType.equals("1")) {
            BaseData<JSONObject> bd1 = new BaseData<>();
            bd1.setSuccess(true);
            return bd1;
        }
        // The row is looked up by chat id and fingerprint to get its server id. A message that
        // never received one returns null, because the API call needs it.
        MsgBean realGroupMsg = ChatDatabaseHelper.getInstance().getMessageByFp(chatId, msg.getFp());
        if (TextUtils.isEmpty(realGroupMsg.getsMsgId())) {
            return null;
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("uid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        data.put("chatType", groupFlag ? "1" : "0");
        data.put("sMsgId", realGroupMsg.getsMsgId());

        // blockingFirst waits on the calling thread, so this method must only run inside an io
        // worker such as withdrawMessage or checkWithdrawInner.
        Object resData = ApiClient.getInstance().withdrawMsg(data).blockingFirst();
        NewBaseData<Boolean> owcResponse = NewBaseData.handlerResponse((Response) resData, Boolean.class);
        // Only a response code of 10000 counts as approval; any other code or an unparseable
        // response returns null.
        if (owcResponse != null && owcResponse.getCode() == 10000) {
            BaseData<JSONObject> b = new BaseData<>();
            b.setSuccess(true);
            return b;

        }
        return null;
    }

    /**
     * Runs checkWithdrawInner on the io thread; the true or false it emits is ignored by the
     * observer.
     */
    public void checkWithdraw(MsgBean msg, String chatId, boolean groupFlag, String withdrawType) {
        Disposable disposable =
                Observable.<Boolean>create(vx -> checkWithdrawInner(chatId, msg, groupFlag, withdrawType, vx))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<Boolean>() {

                            @Override
                            public void onNext(Boolean b) {

                            }

                            @Override
                            public void onError(Throwable e) {
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
        addDisposable(disposable);
    }

    /**
     * Asks for approval only when the message exists locally, and deletes the local row when
     * approval succeeds. No notice is sent to the other side on this path.
     */
    private void checkWithdrawInner(String id, MsgBean msg, boolean groupFlag, String withdrawType, ObservableEmitter<Boolean> e) throws Exception {
        if (ChatDatabaseHelper.getInstance().containsMessage(id, msg.getFp())) {
            BaseData<JSONObject> data = requestWithdrawMsg(msg, id, groupFlag, withdrawType);
            if (data != null && data.isSuccess()) {
                ChatDatabaseHelper.getInstance().deleteMessage(id, msg.getFp());
                e.onNext(true);
            } else {
                e.onNext(false);
            }
        } else {
            e.onNext(false);
        }
    }

    public boolean isHistoryLoading() {
        return historyLoading;
    }

    public boolean isOfflineLoading() {
        return offlineLoading;
    }

    /**
     * Requests the offline messages of one chat. Group chats send the id as g_id and one-to-one
     * chats as from_user_uid, always with include_fp "1". offlineLoading stays true until the
     * response has been processed.
     */
    public void requestOfflineMsgs(String chatId, boolean flag, boolean groupFlag) {
        offlineLoading = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("user_uid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        if (groupFlag) {
            map.put("g_id", chatId);
        } else {
            map.put("from_user_uid", chatId);
        }
        map.put("include_fp", "1");
        addDisposable((Disposable) ApiClient.getInstance().getOffLineMsg(map, false).subscribeWith(new CallBack<OffLineMsgBean>() {
            @Override
            public void onResult(OffLineMsgBean bean, boolean success) {
                // A missing or failed response only clears the flag; a successful one leaves it
                // set until processOfflineMsgs finishes.
                if (success && bean != null) {
                    BaseChatPresenter.this.processOfflineMsgs(bean);
                } else {
                    offlineLoading = false;
                }
            }
        }));
    }

    /**
     * Runs loadOfflineMessages on the io thread and refreshes the view only when it emits true;
     * branches that emit nothing leave the view as it is.
     */
    public void pullOfflineMessages(boolean useTail, boolean isGroup, String chatId) {
        Disposable disposable = Observable.<Boolean>create(vx -> loadOfflineMessages(useTail, isGroup, chatId, vx))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Boolean>() {

                    @Override
                    public void onNext(Boolean b) {
                        if (b) {
                            onMessagesUpdated();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Returns null in this class; pullGroupOfflineMessages passes its result straight to the
     * OfflineMsgFetcher constructor.
     */
    public OfflineMsgTaskInfoBean createOfflineTaskInfo(String currentUid, String toUid, int isGroup) {
        return null;
    }

    /**
     * First-send entry for images, with uploadResult false.
     */
    public void sendImageMsg(Context context, String chatId, MsgBean msg, boolean connected, boolean groupFlag) {
        sendImageMsgFull(context, chatId, msg, connected, groupFlag, false);
    }

    /**
     * Sends a stored image message on the io thread; sendMsg passes uploadResult true for media
     * that is ready to send.
     */
    public void sendImageMsgFull(Context ctx, String chatId, MsgBean imageMsg, boolean connected, boolean groupFlag, boolean uploadResult) {
        Disposable disposable = Observable.<Map<String, String>>create(vx -> sendImageMsgInner(uploadResult, imageMsg, chatId, connected, groupFlag, vx))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Map<String, String>>() {

                    @Override
                    public void onNext(Map<String, String> b) {
                        onSendResult(b.get("fingerPring"), b.get("resultCode").equals("0"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);

    }

    /**
     * Worker for image sends. uploaded only controls whether the local send time is refreshed, and
     * connected decides whether the image is sent or just stored as failed.
     */
    private void sendImageMsgInner(boolean uploaded, MsgBean imgMsg, String targetChatId, boolean connected, boolean groupFlag, ObservableEmitter<Map<String, String>> e) throws Exception {
        // A true flag keeps the send time that sendMsg has just set.
        if (!uploaded) {
            imgMsg.setLocalSendTime(TimeHelper.getCurrentTimeMillis());
        }
        boolean saved = ChatDatabaseHelper.getInstance().saveMessage(imgMsg, targetChatId);
        if (saved && connected) {
            AppLogger2.logDebug("存储消息成功");
            int sendResult;
            if (groupFlag) {
                sendResult = GroupMessageSender.sendImageGroup(BaseApplication.getInstance(), targetChatId, imgMsg);
            } else {
                sendResult = ChatMessageSender.sendImage(BaseApplication.getInstance(), targetChatId, imgMsg);
            }
            AppLogger2.logInfo("图片消息发送：" + imgMsg.getFileName());
            notifySendResult(targetChatId, imgMsg, e, sendResult);
        } else if (saved) {
            AppLogger2.logDebug("存储消息成功");
            // Marks the row failed before notifySendResult, which applies the same -1 status once
            // more.
            ChatDatabaseHelper.getInstance().updateSendStatus(targetChatId, imgMsg.getFp(), -1);
            notifySendResult(targetChatId, imgMsg, e, -1);
        } else {
            AppLogger2.logError("存储消息失败");
            e.onError(new Throwable("存储消息失败"));
        }
    }

    // 标记上传中状态
    private void markUploadPending(MsgBean msg, int adapterPosition) {
        // The upload entry is keyed by fingerprint followed by file name, e.g. fp "a1" and file
        // "x.jpg" give "a1x.jpg", so a stale entry with that key is removed before the upload is
        // restarted.
        UploadManager.getInstance().removeUpload(msg.getFp() + msg.getFileName());
        msg.setUpload(true);
        msg.setUploadFileStatus(0);
        onUploadStarted(adapterPosition);
    }

    /**
     * Resends or sends an existing MsgBean by its msgType. 20, 30, 40 and 110 are the values that
     * createImageMsg, createVideoMsg, createVoiceMsg and createFileMsg pass to
     * createMeSendBaseMsg. Any other value, apart from 10, 17 and 120, only updates the status and
     * time fields.
     */
    public void sendMsg(Context context, String chatId, MsgBean item, int pos, boolean connected, boolean groupFlag, boolean uploadPending) {
        // The bean is switched to status 1 with a fresh time before dispatch; for media waiting on
        // upload, these in-memory changes are the only effect besides markUploadPending.
        item.setSendStatus(1);
        item.setLocalSendTime(TimeHelper.getCurrentTimeMillis());
        switch (item.getMsgType()) {
            case 10:
                sendTextMsg(context, chatId, item, connected, groupFlag);
                break;
            case 17:
                sendStickerMsg(context, chatId, item, connected, groupFlag);
                break;
            // For media, uploadPending true sends at once with uploadResult true, keeping this new
            // time; false resets the bean for upload and lets onUploadStarted drive the rest.
            case 20:
                if (uploadPending)
                    sendImageMsgFull(context, chatId, item, connected, groupFlag, true);
                else markUploadPending(item, pos);
                break;
            case 30:
                if (uploadPending)
                    sendVideoMsgFull(context, chatId, item, connected, groupFlag, true);
                else markUploadPending(item, pos);
                break;
            case 40:
                if (uploadPending)
                    sendVoiceMsgFull(context, chatId, item, connected, groupFlag, true);
                else markUploadPending(item, pos);
                break;
            case 110:
                if (uploadPending)
                    sendFileMsgFull(context, chatId, item, connected, groupFlag, true);
                else markUploadPending(item, pos);
                break;
            case 120:
                sendGenericMsg(context, item, chatId, connected, groupFlag);
                break;
        }
    }

    /**
     * Stores and sends a sticker message on the io thread; groupFlag is accepted but not passed to
     * the worker.
     */
    public void sendStickerMsg(Context context, String chatId, MsgBean msg, boolean connected, boolean groupFlag) {
        Disposable disposable = Observable.<Map<String, String>>create(vx -> sendStickerInner(msg, chatId, connected, context, vx))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Map<String, String>>() {

                    @Override
                    public void onNext(Map<String, String> b) {
                        onSendResult(b.get("fingerPring"), b.get("resultCode").equals("0"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Worker for stickers: the stored sticker is sent through the group sticker sender whenever
     * connected.
     */
    private void sendStickerInner(MsgBean msg, String chatId, boolean connected, Context context, ObservableEmitter<Map<String, String>> e) throws Exception {
        boolean saved = ChatDatabaseHelper.getInstance().saveMessage(msg, chatId);
        if (saved && connected) {
            AppLogger2.logDebug("存储消息成功");
            int sendResult;
            sendResult = GroupMessageSender.sendStickerGroup(context, chatId, msg);
            notifySendResult(chatId, msg, e, sendResult);
        } else if (saved) {
            AppLogger2.logDebug("存储消息成功");
            notifySendResult(chatId, msg, e, -1);
        } else {
            AppLogger2.logError("存储消息失败");
            e.onError(new Throwable("存储消息失败"));
        }
    }

    /**
     * Worker for file sends, with the same structure as the image worker: the flag for the send
     * time, connected for the send, and -1 written to the row when offline.
     */
    private void sendFileInner(boolean uploaded, MsgBean fileMsg, String targetChatId, boolean connected, boolean groupFlag, ObservableEmitter<Map<String, String>> e) throws Exception {
        if (!uploaded) {
            fileMsg.setLocalSendTime(TimeHelper.getCurrentTimeMillis());
        }
        boolean saved = ChatDatabaseHelper.getInstance().saveMessage(fileMsg, targetChatId);
        if (saved && connected) {
            AppLogger2.logDebug("存储消息成功");
            int sendResult;
            if (groupFlag) {
                sendResult = GroupMessageSender.sendFileGroup(BaseApplication.getInstance(), targetChatId, fileMsg);
            } else {
                sendResult = ChatMessageSender.sendFile(BaseApplication.getInstance(), targetChatId, fileMsg);
            }
            AppLogger2.logInfo("文件消息发送：" + fileMsg.getFileName());
            notifySendResult(targetChatId, fileMsg, e, sendResult);
        } else if (saved) {
            AppLogger2.logDebug("存储消息成功");
            ChatDatabaseHelper.getInstance().updateSendStatus(targetChatId, fileMsg.getFp(), -1);
            notifySendResult(targetChatId, fileMsg, e, -1);
        } else {
            AppLogger2.logError("存储消息失败");
            e.onError(new Throwable("存储消息失败"));
        }
    }

    /**
     * Adds a sticker to the user's liked set through an upload call; the arguments are passed to
     * uploadFile unchanged.
     */
    public void emojiAdd(String pixiv, String mineUid, String nickName, int gap, int w, long ext_int1) {
        Disposable disposable = ApiClient.getInstance()
                .uploadFile(pixiv, mineUid, nickName, gap, w, ext_int1, false)
                .subscribeWith(new BaseNetCallback<String>() {

                    @Override
                    public void onSuccess(NewBaseData<String> entityOwcResponse) {
                        AppLogger2.logDebug("表情，添加到我喜欢的表情成功");
                        ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(),
                                R.string.added_emoji_successfully)
                        );
                        // Posts an UpdateMyLikeEmojiEvent on the default EventBus so that any
                        // subscribers can reload the liked stickers; failures produce neither a
                        // toast nor an event.
                        EventBus.getDefault().post(new UpdateMyLikeEmojiEvent());
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Pulls server history for one chat. With an enabled, non-group task it fetches the next
     * stored page. Otherwise it compares the server's newest message with the local newest. It
     * schedules a sync task when they differ and stores the fetched page. Emitting true asks the
     * view to refresh.
     */
    private void loadHistoryMsgs(String groupId, boolean isGroup, ObservableEmitter<Boolean> e) throws JSONException {
        HistoryMsgBeanTask c = HistoryMsgTaskManager.getInstance().getHistoryTask(groupId);

        if (c != null) {
            // An enabled task whose isGroup is true does nothing in this method.
            if (c.isEnable()) {
                if (!c.isGroup()) {
                    AppLogger2.logDebug("历史消息 当前历史消息任务存在：" + groupId + "----" + GsonHolder.getGson().toJson(c));
                    // Fetches a page of MsgPushService.historyPageSize using the task's page
                    // number and its two sMsgIds, with mode "1".
                    Map<String, ArrayList<Message.IMChatMessage>> msgLi = HistoryMsgFetcher.fetchHistory(groupId, MsgPushService.historyPageSize, c.getPage(), c.getSMsgIdOne(), c.getSMsgIdTwo(), "1");
                    if (!msgLi.isEmpty()) {
                        ArrayList<Message.IMChatMessage> li = msgLi.get(groupId);
                        // An empty page means the history is exhausted, so the task is removed;
                        // the page counter is still advanced on the next lines.
                        if (li.isEmpty()) {
                            HistoryMsgTaskManager.getInstance().removeTask(groupId);
                            AppLogger2.logDebug("历史消息 当前历史消息拉取完成删除任务---" + groupId);
                        }
                        convertOfflineMessages(li, false);
                        // convertOfflineMessages leaves HistoryMsgFetcher.pending to be saved
                        // here; clearing the shared static buffer afterwards stops the next page
                        // from saving the same items again.
                        OfflineMsgFetcher.saveMessages(HistoryMsgFetcher.pending);
                        HistoryMsgFetcher.pending.clear();
                        // Advancing the page and persisting the task makes the next call fetch the
                        // following page; the emitter then completes without emitting true.
                        c.setPage(c.getPage() + 1);
                        HistoryMsgTaskManager.getInstance().updateHistoryTask(c);
                        e.onComplete();
                    } else {
                        AppLogger2.logDebug("历史消息 当前历史消息拉取完成删除任务---" + groupId);
                        HistoryMsgTaskManager.getInstance().removeTask(groupId);
                    }
                }
            } else {
                // 拉取最后一条消息判断本地最后一条消息与服务器最后一条消息是否相同
                Map<String, ArrayList<Message.IMChatMessage>> msgLi = HistoryMsgFetcher.fetchHistory(groupId, MsgPushService.historyPageSize, 1, "", "", "2");
                // An empty map from the fetch completes the stream without a refresh.
                if (!msgLi.isEmpty()) {
                    ArrayList<Message.IMChatMessage> li = msgLi.get(groupId);
                    if (!li.isEmpty()) {
                        Message.IMChatMessage firstChatMsg = li.get(0);
                        // 获取本地群组最新一条消息
                        MsgBean initMsg = ChatDatabaseHelper.getInstance().getLatestMsg(groupId);
                        // When the server's newest sMsgId equals the local newest, nothing is
                        // missing and the method returns without emitting or completing.
                        if (firstChatMsg.getSMsgId().equals(initMsg.getsMsgId())) return;
                        // A full page, with at least historyPageSize messages, means more may
                        // follow, so the task is recorded with the continuation flag true; a
                        // shorter page is handled in full with false.
                        if (li.size() >= MsgPushService.historyPageSize) {
                            OfflineMsgSyncHelper.syncHistoryTask(groupId, firstChatMsg.getSMsgId(), initMsg.getsMsgId(), 2, true);
                        } else {
                            AppLogger2.logDebug("历史消息 本地最新消息与服务器最新消息不一致  历史消息条数过少此次任务全部处理：" + groupId);
                            OfflineMsgSyncHelper.syncHistoryTask(groupId, firstChatMsg.getSMsgId(), initMsg.getsMsgId(), 2, false);
                        }
                        // The newest page is stored right away, so the view can show recent
                        // messages while the sync task fetches older pages later.
                        convertOfflineMessages(li, false);
                        OfflineMsgFetcher.saveMessages(HistoryMsgFetcher.pending);
                        HistoryMsgFetcher.pending.clear();
                        e.onNext(true);
                    } else {
                        // 服务器已经没有消息了，更新任务数据库状态
                        OfflineMsgSyncHelper.syncHistoryTask(groupId, "", "", 1, false);
                    }

                } else {
                    // An empty result map completes the stream, so pullOfflineMessages does not
                    // refresh.
                    e.onComplete();
                }
            }
        } else if (isGroup) {
            // With no task for a group chat this branch repeats the disabled-task comparison;
            // one-to-one chats without a task do nothing.
            AppLogger2.logDebug("历史消息 当前历史消息任务不存在：" + groupId);
            // 任务不存在时拉取最后一条消息判断本地最后一条消息与服务器最后一条消息是否相同
            Map<String, ArrayList<Message.IMChatMessage>> msgLi = HistoryMsgFetcher.fetchHistory(groupId, MsgPushService.historyPageSize, 1, "", "", "2");
            if (!msgLi.isEmpty()) {
                ArrayList<Message.IMChatMessage> li = msgLi.get(groupId);
                if (!li.isEmpty()) {
                    Message.IMChatMessage firstChatMsg = li.get(0);
                    // 获取本地群组最新一条消息
                    MsgBean initMsg = ChatDatabaseHelper.getInstance().getLatestMsg(groupId);
                    if (firstChatMsg.getSMsgId().equals(initMsg.getsMsgId())) return;
                    if (li.size() >= MsgPushService.historyPageSize) {
                        OfflineMsgSyncHelper.syncHistoryTask(groupId, firstChatMsg.getSMsgId(), initMsg.getsMsgId(), 2, true);
                    } else {
                        AppLogger2.logDebug("历史消息 本地最新消息与服务器最新消息不一致  历史消息条数过少此次任务全部处理：" + groupId);
                        OfflineMsgSyncHelper.syncHistoryTask(groupId, firstChatMsg.getSMsgId(), initMsg.getsMsgId(), 2, false);
                    }
                    convertOfflineMessages(li, false);
                    OfflineMsgFetcher.saveMessages(HistoryMsgFetcher.pending);
                    HistoryMsgFetcher.pending.clear();
                    e.onNext(true);
                } else {
                    // 服务器已经没有消息了，更新任务数据库状态
                    OfflineMsgSyncHelper.syncHistoryTask(groupId, "", "", 1, false);
                }
            } else {
                e.onComplete();
            }
        }
    }

    /**
     * Chooses among four pulls. useTail with a group uses pullGroupOfflineMessages, and useTail
     * with a friend fetches that friend's next offline page. Otherwise a group loads history, and
     * a friend fetches the latest messages after the task's start id.
     */
    private void loadOfflineMessages(boolean useTail, boolean isGroup, String currentChatId, ObservableEmitter<Boolean> e) throws Exception {
        if (useTail) {
            if (isGroup) {
                pullGroupOfflineMessages(currentChatId, e);
            } else {
                // A friend without an offline task is skipped, and nothing is emitted.
                OfflineMsgTaskInfoBean c = FriendRepository.getInstance().getOfflineTask(currentChatId);
                if (c != null) {
                    Map<String, ArrayList<Message.IMChatMessage>> msgLi = new HashMap<>();
                    // Requests page+1 of the friend's range between the task's sMsgId and
                    // endmsgId; the page counter below is raised in memory before the result is
                    // known.
                    msgLi = OfflineMsgFetcher.fetchMessages(currentChatId, c.getSMsgId(), c.getEndmsgId(), c.getPage() + 1, MsgPushService.offlinePageSize);
                    //更新离线消息任务
                    c.setPage(c.getPage() + 1);
                    // This branch never emits true, so pullOfflineMessages does not refresh the
                    // view after a tail pull.
                    if (!msgLi.isEmpty()) {
                        for (String key : msgLi.keySet()) {
                            ArrayList<Message.IMChatMessage> li = msgLi.get(key);
                            // A non-empty page persists the task with its new page number so the
                            // next tail pull continues from there.
                            if (li != null && !li.isEmpty()) {
                                AppLogger2.logDebug(" 离线消息  拉取后处理任务结果 friendId:" + key + ",没有了 删除任务");
                                // 更新离线任务
                                FriendRepository.getInstance().updateTask(c);
                            } else {
                                AppLogger2.logDebug(" 离线消息  拉取后处理任务结果 friendId:" + key + ",没有了 删除任务");
                                // An empty page closes the range by setting the friend's end id to
                                // the largest locally stored sMsgId.
                                String endMsgId = FriendRepository.getInstance().getMaxSmsgId(currentChatId);
                                FriendRepository.getInstance().updateEndMsgId(true, currentChatId, endMsgId);
                            }
                        }
                    }

                }
            }
        } else {
            if (isGroup) {
                loadHistoryMsgs(currentChatId, isGroup, e);
            } else {
                OfflineMsgTaskInfoBean c = FriendRepository.getInstance().getOfflineTask(currentChatId);
                if (c != null) {
                    Map<String, ArrayList<Message.IMChatMessage>> msgLi = new HashMap<>();
                    // The latest messages are requested as page 1 starting from the task's sMsgId,
                    // with the page size used for offline pulls.
                    msgLi = OfflineMsgFetcher.fetchLatest(currentChatId, c.getSMsgId(), MsgPushService.offlinePageSize, 1);
                    if (!msgLi.isEmpty()) {
                        for (String key : msgLi.keySet()) {
                            ArrayList<Message.IMChatMessage> li = msgLi.get(key);
                            if (li != null && !li.isEmpty()) {
                                AppLogger2.logDebug(" 离线消息  拉取后处理任务结果 friendId:" + key + ",没有了 删除任务");
                                // 更新离线任务
                                FriendRepository.getInstance().updateTask(c);
                            } else {
                                AppLogger2.logDebug(" 离线消息  拉取后处理任务结果 friendId:" + key + ",没有了 删除任务");
                                String endMsgId = FriendRepository.getInstance().getMaxSmsgId(currentChatId);
                                FriendRepository.getInstance().updateEndMsgId(true, currentChatId, endMsgId);
                                // An exhausted friend range returns before the emit, so no refresh
                                // follows.
                                return;
                            }
                        }
                    }
                    // Reached when a task exists and the range is not closed, including when the
                    // fetch returned an empty map.
                    e.onNext(true);
                }

            }


        }

    }

    /**
     * Pulls group offline messages through OfflineMsgFetcher. For each group with results it
     * refreshes the conversation preview from the newest local row, stores the first fetched
     * message and moves the group task's end id to it. Groups without results have their range
     * closed.
     */
    private void pullGroupOfflineMessages(String currentChatId, ObservableEmitter<Boolean> e) throws Exception {
        OfflineMsgCurrentSmsgIdBean currentSMsg = FriendRepository.getInstance().getCurrentSmsgId(true, currentChatId);
        {
            String endMsgId;
            if (currentSMsg == null) {
                currentSMsg = new OfflineMsgCurrentSmsgIdBean();
                currentSMsg.setIsGroup(true);
                currentSMsg.setUid_gid(currentChatId);
                currentSMsg.setMyUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
            }
            // The start id is reset to "0" on each call before it is passed to
            // createOfflineTaskInfo.
            currentSMsg.setSMsgId("0");
            // 加入对应的离线拉取任务
            OfflineMsgTaskInfoBean taskInfoBean = createOfflineTaskInfo(currentSMsg.getSMsgId(), currentChatId, 0);
            // The fetcher is built from createOfflineTaskInfo's result, which is null in this
            // class, and is run synchronously on the current io thread.
            OfflineMsgFetcher offlineMsgPuller = new OfflineMsgFetcher(taskInfoBean, MsgPushService.offlinePageSize);
            Map<String, ArrayList<Message.IMChatMessage>> msgLi = offlineMsgPuller.call();
            if (!msgLi.isEmpty()) {
                for (String key : msgLi.keySet()) {
                    ArrayList<Message.IMChatMessage> li = msgLi.get(key);
                    if (!li.isEmpty()) {
                        // Only the first message of each group's list is stored here, and its
                        // sMsgId becomes the task's new end id.
                        Message.IMChatMessage msg = li.get(0);
                        MsgBean msgBean = ChatDatabaseHelper.getInstance().getLatestMsg(msg.getTo());
                        // The group name for the preview comes from GroupStore, with "群组" as the
                        // fallback when the group is not found.
                        GroupBean groupBean = GroupStore.getGroup(msg.getTo(), StringUtils3.getCurrentUserUid());
                        if (groupBean != null) {
                            msgBean.setFromGName(groupBean.getG_name());
                        } else {
                            msgBean.setFromGName("群组");
                        }
                        // The conversation is updated only when it already exists, so an offline
                        // pull does not create new conversation entries.
                        if (ChatUtils.getInstance().getConversation(key) != null) {
                            ChatUtils.getInstance().saveConversation(key, msgBean, true, false, false, false);
                        }
                        OfflineMsgSaver.saveOfflineMsg(msg);
                        // 更新离线任务
                        OfflineMsgTaskInfoBean task = FriendRepository.getInstance().getOfflineTask(msg.getTo());
                        task.setEndmsgId(msg.getSMsgId());
                        FriendRepository.getInstance().updateTask(task);
                    } else {
                        // 直接完成离线任务
                        endMsgId = FriendRepository.getInstance().getMaxSmsgId(key);
                        // A group with an empty list has its range closed at the largest locally
                        // stored sMsgId.
                        FriendRepository.getInstance().updateEndMsgId(true, key, endMsgId);
                    }
                }
                //刷新界面
                e.onNext(true);
            }
        }
    }

    /**
     * Builds a video message. The protobuf VideoMessage carries the cover's width and height, the
     * video and cover names and the duration. The MsgBean keeps both local paths and both names so
     * the video and its cover can be uploaded.
     */
    private MsgBean createVideoMsg(File file, File outputFile, long duration, boolean groupFlag, String oldName) {
        MsgBean msg = MsgBean.createMeSendBaseMsg(30);
        if (groupFlag) {
            msg.setMessage_mode(2);
        } else {
            msg.setMessage_mode(1);
        }
        // Example: duration 15000, key "V1", video "clip.MP4" and cover "video_image_clip.MP4.jpg"
        // give "15000_v1.mp4" and "v1.jpg". The cover name reuses the video's key with the cover
        // file's extension.
        String videoName = duration + "_" + FileNameUtils.getFileKey(file) + "." + file.getName().substring(file.getName().lastIndexOf(".") + 1);
        String previewName = FileNameUtils.getFileKey(file) + "." + outputFile.getName().substring(outputFile.getName().lastIndexOf(".") + 1);
        if (LiteApplication.getInstance().getConfig().isOsOpen()) {
            videoName = FileUriUtils.getFileUri(file);
            previewName = FileUriUtils.getFileUri(outputFile);
        } else {
            videoName = videoName.toLowerCase();
            previewName = previewName.toLowerCase();
        }
        // Width and height come from decoding the cached cover, so createVideoMsg must run after
        // the cover file has been written.
        Bitmap bitmap = ImageUtils.getBitmap(outputFile);
        Message.VideoMessage vm = Message.VideoMessage.newBuilder()
                .setCWith(bitmap.getWidth())
                .setCHeight(bitmap.getHeight())
                .setName(videoName)
                .setCImg(previewName)
                .setLength(duration).build();
        msg.setContent(vm.toByteArray());
        msg.setUpload(true);
        msg.setUploadFileStatus(0);
        msg.setFilePath(file.getPath());
        msg.setFileName(videoName);
        msg.setVideoPreviewPath(outputFile.getPath());
        msg.setVideoPreviewFileName(previewName);
        msg.setMessageType(6);
        msg.setFromUid(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        fillFromNickName(msg, groupFlag);
        return msg;
    }

    /**
     * Builds an unsent divider row of messageType 1007 with status 2 and the localised
     * new-messages text; it is neither saved nor sent here.
     */
    public MsgBean createNewNoticeMsg() {
        MsgBean msgBean = MsgBean.createMeSendBaseMsg(50);
        msgBean.setMessageType(1007);
        msgBean.setSendStatus(2);
        msgBean.setContent(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.the_following_is_new_news));
        return msgBean;
    }

    /**
     * Reads stored messages for a chat on the io thread and passes them to onHistoryLoaded
     * together with the "which" value.
     */
    public void loadLocalMessages(String group, String gid, long p, int which) {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<List<MsgBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<MsgBean>> vx) throws Exception {
                        long start = System.currentTimeMillis();
                        List<MsgBean> result;
                        // With which == 1 the list is trimmed to start at the first text row
                        // (messageType 0) whose content mentions the current user. Example: [A, B,
                        // @me C, D] becomes [C, D]. When no row matches, every row is removed and
                        // the list is empty.
                        if (which == 1) {
                            List<MsgBean> needCheck = new ArrayList<>();
                            result = ChatDatabaseHelper.getInstance().queryMsgs(group, gid, p);
                            for (int i = 0; i < result.size(); i++) {
                                MsgBean kk = result.get(i);
                                if (kk.getMessageType() == 0 && TextFormatter.getInstance().containsAtMe(kk.getContent())) {
                                    break;
                                } else {
                                    needCheck.add(kk);
                                }
                            }
                            // removeAll deletes by equality, so a row equal to one before the
                            // mention is also removed, wherever it appears.
                            result.removeAll(needCheck);
                            vx.onNext(result);
                        } else {
                            result = ChatDatabaseHelper.getInstance().queryMsgs(group, gid, p);
                        }
                        Log.i("GroupChatPresenter", "查出某消息到现在消息的数据库读取时间:" + (System.currentTimeMillis() - start));
                        vx.onNext(result);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<List<MsgBean>>() {

                    @Override
                    public void onNext(List<MsgBean> b) {
                        onHistoryLoaded(b, which);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * Sends a stored file message on the io thread; sendMsg passes uploadResult true for files
     * that are ready to send.
     */
    public void sendFileMsgFull(Context context, String chatId, MsgBean msg, boolean connected, boolean groupFlag, boolean uploadResult) {
        Disposable disposable = Observable.<Map<String, String>>create(vx -> sendFileInner(uploadResult, msg, chatId, connected, groupFlag, vx))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Map<String, String>>() {

                    @Override
                    public void onNext(Map<String, String> b) {
                        onSendResult(b.get("fingerPring"), b.get("resultCode").equals("0"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }

    /**
     * First-send entry for files, with uploadResult false.
     */
    public void sendFileMsg(Context context, String chatId, MsgBean msg, boolean connected, boolean groupFlag) {
        sendFileMsgFull(context, chatId, msg, connected, groupFlag, false);
    }

    /**
     * Sends any other message type through the generic senders via saveAndSend, on the io thread.
     */
    public void sendGenericMsg(Context context, MsgBean msg, String chatId, boolean connected, boolean groupFlag) {
        Disposable disposable = Observable.<Map<String, String>>create(vx -> saveAndSend(msg, chatId, connected, groupFlag, context, vx))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<Map<String, String>>() {

                    @Override
                    public void onNext(Map<String, String> b) {
                        onSendResult(b.get("fingerPring"), b.get("resultCode").equals("0"));
                    }

                    // Unlike the other senders, this observer does not print the error, so a
                    // failed database write here leaves no trace in the log.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addDisposable(disposable);
    }
}
