/*
 * A chat screen base that keeps an in-memory message list, shows it through a RecyclerView
 * adapter, and keeps it in step with history loads, EventBus events, sends, deletions and
 * multi-select actions. Subclasses supply loading, message building and network sending through
 * the abstract methods. This class handles the list, scrolling, keyboard and emoji panel, drafts,
 * and the results of the screens it starts. initViews creates messageList, selectedList, the
 * adapter and the layout manager and registers with EventBus, so the other methods depend on it
 * having run; release unregisters. receivedFps records the fp of each listed message so that
 * comeInMsg drops repeats, and finish writes the last listed message or the input draft back as
 * the conversation summary.
 */
package com.valdelor.lite.view.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.ChatListContentAdapter;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.custom_view.ChatBottomBarView;
import com.valdelor.lite.custom_view.MyLinearLayout;
import com.valdelor.lite.model.bean.FileBean;
import com.valdelor.lite.model.bean.MyLikeEmojiBean;
import com.valdelor.lite.model.bus_event.BackMsgEvent;
import com.valdelor.lite.model.bus_event.ClearAllMsgEvent;
import com.valdelor.lite.model.bus_event.DeleteChatEvent;
import com.valdelor.lite.model.bus_event.DeleteExpireTimeEvent;
import com.valdelor.lite.model.bus_event.DeleteSignleMsgEvent;
import com.valdelor.lite.model.bus_event.ImOnLineStatusEvent;
import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.model.bus_event.MsgStatusInfoEvent;
import com.valdelor.lite.model.bus_event.OffLineComeInMsgEvent;
import com.valdelor.lite.model.bus_event.SendMsgResultChatViewEvent;
import com.valdelor.lite.presenter.ImageAndVideoPreviewPresenter;
import com.valdelor.lite.shell.ShellFileDetailA;
import com.valdelor.lite.shell.ShellGroupNoticeDetailA;
import com.valdelor.lite.shell.ShellGroupSelectorA;
import com.valdelor.lite.shell.ShellImageAndVideoPreviewA;
import com.valdelor.lite.shell.ShellRTCVideoA;
import com.valdelor.lite.shell.ShellRTCVoiceA;
import com.valdelor.lite.shell.ShellRecentContactA;
import com.valdelor.lite.shell.ShellSelectorFileA;
import com.valdelor.lite.shell.ShellSendGroupRedEnvelopeA;
import com.valdelor.lite.shell.ShellSendGroupRedEnvelopeNewA;
import com.valdelor.lite.shell.ShellSendRedEnvelopeA;
import com.valdelor.lite.shell.ShellSendTransferA;
import com.valdelor.lite.utils.MsgLinearLayoutManager;
import app.net.VoicePlayer;
import com.valdelor.lite.view.FriendGroupRelatedActivity;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.Announcement;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.NoticeContentBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.luck.picture.lib.entity.LocalMedia;
import com.protoc.message.Message;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import com.luck.picture.lib.PictureSelector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.ObservableEmitter;
import app.net.AppLogger2;
import app.net.TimeUtils;
import app.net.CallStateChecker;
import app.net.CallTypeDialog;
import app.net.ChatDatabaseHelper;
import app.net.ChatItemProvider;
import app.net.ChatUtils;
import app.net.ChatView;
import app.net.ConfirmDialog4;
import app.net.DensityUtil;
import app.net.DialogFactory;
import app.net.EmojiNavigator;
import app.net.FileShareHelper;
import app.net.FileSizeHelper;
import app.net.FileUrlHelper;
import app.net.ForwardDialogHelper;
import app.net.ForwardHelper;
import app.net.GsonHolder;
import app.net.ImageLoader;
import app.net.OptionsPopup;
import app.net.PermissionUtils;
import app.net.PlaybackListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import app.net.ResendDialog;
import app.net.RouterInitializer;
import app.net.RtcManager;
import app.net.ShockInputDialog;
import app.net.SpHelper;
import app.net.StringResourceEncryptor;
import app.net.StringUtils2;
import app.net.TextFormatter;
import app.net.ThemeUtils;
import app.net.TimeHelper;
import app.net.ToastUtils;
import app.net.UploadManager;
import com.valdelor.module_base.shell.ShellVideoRecorderA;

/**
 * 聊天功能基类
 */
public abstract class BaseChatActivity<B extends BasePresenter, V extends ViewDataBinding>
        extends FriendGroupRelatedActivity<B, V> implements ChatView, ChatListContentAdapter.MessageActionListener {

    /**
     * Request code for the group member picker; onActivityResult hands its result to onAtUser,
     * which inserts one mention per returned member.
     */
    private static final int REQUEST_GROUP_SELECT = 1008;// 获取@成员
    /**
     * Modes passed to scrollToMessage and loadMessagesAround. MODE_AT_ME looks past the given fp
     * for the next text message that mentions the user, MODE_NEW_MSG also inserts a placeholder
     * row after the target, and MODE_LAST_READ only scrolls to it.
     */
    public static final int MODE_LAST_READ = 3;   //最后阅读的位置
    public static final int MODE_NEW_MSG = 2;  //xx新消息
    public static final int MODE_AT_ME = 1;   //谁@我未读
    private static final String TAG = "BaseChatActivity";
    /**
     * Public request code for the forward picker; its result shares a branch with
     * REQUEST_FILE_DETAIL, and the selection is reset only when the returned intent carries
     * isForwardCurrent set to true.
     */
    public static final int REQUEST_FORWARD = 1009;//转发聊天内容 获取转发到的对象信息
    private static final int REQUEST_FILE_SELECT = 1010;// 文件选择
    private static final int REQUEST_FILE_DETAIL = 1011; // 文件详情
    /**
     * The red packet and transfer codes share one branch in onActivityResult, which reads a
     * MsgBusEvent parcel from the "data" extra.
     */
    private static final int REQUEST_RED_ENVELOPE = 1012; //红包结果
    private static final int REQUEST_TRANSFER = 1013; //转账结果
    /** One's own red packet or transfer whose screen returned it; postComeInMsg lists it 500 ms later. */
    private MsgBusEvent sentPayment;

    public ImageView logoIcon;
    public TextView statusText;
    private RelativeLayout multiSelectHead;
    private RelativeLayout chatHeader;
    private LinearLayout atMeBar;
    private TextView atMeText;
    public RelativeLayout contentRoot;
    /**
     * True between onLoadData and exitMultiSelect; while it is set the keyboard listener ignores
     * height changes.
     */
    private boolean isMultiSelect;
    public ImageView lockIcon;
    /**
     * Created in initViews; ChatHandler keeps only a weak reference to the activity, so queued
     * messages don't hold the screen in memory.
     */
    public ChatHandler handler;
    /**
     * Checked by the saveSelectedMedia loop before each file; exitMultiSelect sets it when a save
     * is running, and onLoadData clears it on the next entry into multi-select.
     */
    private boolean isSaveCancelled;
    /**
     * True from the start of saveSelectedMedia until its observer receives a result, completes or
     * fails; exitMultiSelect reads it to decide whether to cancel.
     */
    private boolean isSaving;
    /**
     * Set by the fling listener: true while the list can still scroll toward newer rows. When
     * true, appendMessage and addReceivedMessage skip the auto-scroll so a reader who has scrolled
     * up stays in place. The hint bar click sets it to true before jumping.
     */
    private boolean canScrollDown;
    private View forwardButton; //多选转发
    /**
     * In group chats, isLocked, isMuted and isMessageLocked each block a resend in
     * onResendConfirmed.
     */
    public boolean isLocked;
    public boolean isMuted;
    private CallTypeDialog callDialog;

    /**
     * Created in initViews as a CopyOnWriteArrayList. The adapter is given this same instance, so
     * its indices are adapter positions, and every change here needs a matching notify call.
     */
    public List<MsgBean> messageList;
    /**
     * Filled and emptied by onReadState while multi-select is active; the delete, save and forward
     * actions work on it.
     */
    public List<MsgBean> selectedList; //选择的数据
    public RecyclerView recyclerView;
    public ChatListContentAdapter chatAdapter;  //消息内容列表适配器
    private ImageView cameraIcon;   //发送视频和拍照
    private ImageView picIcon;  //发送图片
    public ChatBottomBarView bottomBar;  //底部导航栏
    public ChatItemProvider keyboardHelper; //键盘监听工具
    private RecyclerView.OnScrollListener scrollListener;   //监听滚动位置
    /**
     * Starts from the stored "keyBoardHeight" with a floor of 220dp. The keyboard listener updates
     * it when the soft input is up and the emoji panel is closed, and the emoji panel is sized
     * from it.
     */
    private int keyboardHeight;
    private TextView unreadCountText; //未读消息右上角文字
    private TextView leftMenuText; //多选左上角文字
    /**
     * Smooth scrolls to the end are wrapped in prepareScroll and resetScroll on this manager.
     */
    public MsgLinearLayoutManager layoutManager;
    private Button sendButton;
    private SmartRefreshLayout refreshLayout;
    public ImageView rightIcon; //右上角图标
    public TextView centerTitle;
    public LinearLayout noticeBar;
    public TextView noticeContent;
    public ConstraintLayout multiSelectBar;
    private TextView noticeHint;
    private TextView multiSelectTitle; //多选标题文字
    private ImageView deleteIcon; //多选删除
    private ImageView saveIcon;   //多选保存
    private ImageView leftBackIcon;
    public LinearLayout onlineStatusBar;

    /**
     * When true, sending, media, file and red packet actions are first checked against
     * TimeUtils.isTimeLimited, and the group-only event branches in comeInMsg apply.
     */
    public boolean isGroup = false; //是否是群聊
    /**
     * onItemResend returns at once when this is true; the value is also passed to
     * saveConversation.
     */
    public boolean isOffline = false;
    /**
     * Peer or group id for this screen. Incoming events are compared against it, and
     * onSaveInstanceState and onRestoreInstanceState carry it across a restart.
     */
    public String chatId = "";//聊天对象
    /**
     * When true, onResume jumps the list to its end.
     */
    private boolean scrollOnResume = true;
    /**
     * Last visibility reported by the keyboard listener; the fling listener reads it to decide
     * whether to hide the keyboard.
     */
    private boolean keyboardShown = false;  //键盘状态
    /**
     * Passed to the adapter constructor in initViews, so setChatTag only takes effect when called
     * before initViews.
     */
    private String chatTag = "";
    /**
     * Keyed by message fp; only key presence matters, and the stored value is always "1".
     * showMessages clears it on a refresh that changes the list.
     */
    private Map<String, String> receivedFps = new ConcurrentHashMap<>();    //fp去重操作

    /**
     * Inflates the hint bar stub on first use. It then shows either an "@ me" hint or a
     * new-message count, and tapping the bar sets canScrollDown and jumps with scrollToMessage in
     * the matching mode.
     */
    private void showUnreadHint(boolean isAtMeMsg, String fp, long time, int count) {
        if (atMeBar == null) {
            // After the first inflation atMeBar is no longer null, so the stub lookup runs only
            // once.
            ViewStub atListVS = findViewById(R.id.vs_msg_num_and_hint_me);
            atListVS.setVisibility(View.VISIBLE);
            atMeBar = findViewById(R.id.ll_msg_num_and_hint_me);
            atMeText = findViewById(R.id.tv_msg_num_and_hint_me);
        }
        if (isAtMeMsg) { //有人@我
            // The at-me hint is hidden instead of shown when the target fp is already among the
            // rows on screen.
            if (layoutManager != null) {
                int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPos = layoutManager.findLastVisibleItemPosition();

                // 目标消息已在屏幕上时不再提示
                for (int i = firstVisiblePos; i < lastVisibleItemPos; i++) {
                    MsgBean msgBean = messageList.get(i);
                    if (msgBean != null && msgBean.getFp().equals(fp)) {
                        atMeBar.setVisibility(View.GONE);
                        return;
                    }
                }
            }

            // The click handler captures fp and time from this call, so each showing of the bar
            // jumps to the message it was built for.
            atMeText.setText(getFormattedString(R.string.someone_at_me));
            atMeBar.setVisibility(View.VISIBLE);
            atMeBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    canScrollDown = true;
                    scrollToMessage(fp, time, MODE_AT_ME);
                    atMeBar.setVisibility(View.GONE);
                }
            });
        } else {
            // Counts above 99 are shown as "99+": a count of 150 displays 99+, while 12 displays
            // 12.
            atMeText.setText(String.format(getFormattedString(R.string.new_messages_with_par), count > 99 ? "99+" : count));
            atMeBar.setVisibility(View.VISIBLE);
            atMeBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    canScrollDown = true;
                    scrollToMessage(fp, time, MODE_NEW_MSG);
                    atMeBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Builds a file under getCacheDir and returns it only when its canonical path still begins
     * with the cache dir plus a separator. A name that resolves outside the directory returns
     * null, and so does an IOException during canonicalization. The trailing separator keeps a
     * sibling directory such as cache2 from matching cache.
     */
    private File resolveCacheFile(String name) {
        File baseDir = getCacheDir();
        File file = new File(baseDir, name);
        try {
            String basePath = baseDir.getCanonicalPath() + File.separator;
            if (file.getCanonicalPath().startsWith(basePath)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the io scheduler from onBindContent. It parses the VoiceMessage from the content
     * bytes, maps its name to a cache file, downloads the file when needed and emits a local path.
     * When parsing fails or the name leaves the cache dir, it shows a toast and emits nothing, so
     * no playback starts. The emitter is not completed here.
     */
    private void emitVoicePath(ObservableEmitter<String> emitter, MsgBean msgBean) {
        Message.VoiceMessage voiceMessage;
        try {
            // This branch is for a netWorkPath that is already set and not an http URL. The file
            // is fetched again only when it is missing or empty, and netWorkPath is replaced only
            // in that case.
            if (!TextUtils.isEmpty(msgBean.getNetWorkPath()) && !msgBean.getNetWorkPath().startsWith("http")) {
                voiceMessage = Message.VoiceMessage.parseFrom(msgBean.getContentByte());

                String netUrl = FileUrlHelper.getInstance().getFileUrl(voiceMessage.getName());
                File saveFile = resolveCacheFile(voiceMessage.getName());
                if (saveFile == null) {
                    ToastUtils.showToast(getFormattedString(R.string.play_failed));
                    return;
                }

                if (!saveFile.exists() || saveFile.length() == 0) {
                    // A zero-length leftover is deleted first so the download writes a fresh file.
                    if (saveFile.exists())
                        saveFile.delete();
                    // The download blocks the current thread, which is the io thread set up in
                    // onBindContent.
                    FileUrlHelper.downloadFile(netUrl, saveFile);
                    msgBean.setNetWorkPath(saveFile.getAbsolutePath());
                }

                // Emits the stored path, which points at the cache file only if the download above
                // ran.
                emitter.onNext(msgBean.getNetWorkPath());
            } else {
                voiceMessage = Message.VoiceMessage.parseFrom(msgBean.getContentByte());

                String netUrl = FileUrlHelper.getInstance().getFileUrl(voiceMessage.getName());
                File saveFile = resolveCacheFile(voiceMessage.getName());
                if (saveFile == null) {
                    ToastUtils.showToast(getFormattedString(R.string.play_failed));
                    return;
                }

                // For an http or empty netWorkPath, the cache file is downloaded only when it does
                // not exist, and netWorkPath is then pointed at it either way.
                if (!saveFile.exists()) {
                    FileUrlHelper.downloadFile(netUrl, saveFile);
                }

                msgBean.setNetWorkPath(saveFile.getAbsolutePath());

                emitter.onNext(saveFile.getAbsolutePath());
            }
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            ToastUtils.showToast(getFormattedString(R.string.play_failed));
        }
    }

    /**
     * Full redraw, posted to the UI thread from AsyncSendMsgResult once a status has been applied.
     */
    private void refreshChatList() {
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Returning false tells the base activity to show no action bar; this screen draws its own
     * header.
     */
    @Override
    public boolean hasActionBar() {
        return false;
    }

    /**
     * Pads the root layout down by the status bar height so the custom header sits below it. The
     * back icon calls finish through onBackClick, and the right icon defers to the subclass
     * updateRightIcon.
     */
    private void initHeader() {
        chatHeader = findViewById(R.id.rl_chat_header);
        MyLinearLayout chatLL = findViewById(R.id.ll_root);
        chatLL.setPadding(0, LiteApplication.getInstance().getStatusBarHeight(), 0, 0);

        leftBackIcon = findViewById(R.id.iv_left_back);
        bindClick(leftBackIcon, view -> onBackClick(view));

        rightIcon = findViewById(R.id.iv_right_icon);
        rightIcon.setImageDrawable(ThemeUtils.getDrawable(this, R.drawable.right_menu_icon_white));

        unreadCountText = findViewById(R.id.tv_num);
        bindClick(rightIcon, view -> updateRightIcon(rightIcon, unreadCountText));
    }

    /**
     * Full redraw, posted from AsyncSendMsgResult when the status update throws.
     */
    private void reloadChatList() {
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Appends to the end and auto-scrolls only when canScrollDown is false, so a reader who has
     * scrolled back stays in place. Does nothing when messageList has not been created yet.
     */
    private void appendMessage(MsgBean msg) {
        if (messageList != null) {
            messageList.add(msg);
            chatAdapter.notifyItemInserted(messageList.size());
            if (!canScrollDown) {
                layoutManager.prepareScroll();
                recyclerView.smoothScrollToPosition(messageList.size());
                layoutManager.resetScroll();
            }
        }
    }

    /**
     * Jumps without animation to the last row; with an empty adapter getItemCount() - 1 is -1, so
     * position 0 is used.
     */
    private void scrollToLastItem() {
        recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1 != -1 ? chatAdapter.getItemCount() - 1 : 0);
    }

    /**
     * Inflates the multi-select bottom bar stub; onLoadData calls this only while multiSelectBar
     * is null, so the stub is inflated once.
     */
    private void initMultiBottomBar() {
        findViewById(R.id.vs_multi_bottom_bar).setVisibility(View.VISIBLE);
        multiSelectBar = findViewById(R.id.multiSelect);
        deleteIcon = findViewById(R.id.delete);
        saveIcon = findViewById(R.id.save);
        forwardButton = findViewById(R.id.forward);

        bindClick(forwardButton, view -> onForwardClick(view));
        bindClick(deleteIcon, view -> onDeleteClick(view));
        bindClick(saveIcon, view -> onSaveClick(view));
    }

    /**
     * Inflates the multi-select header stub once; its left text acts as the cancel button and
     * leaves multi-select mode.
     */
    private void initMultiSelectHead() {
        findViewById(R.id.vs_multi_select_head).setVisibility(View.VISIBLE);
        leftMenuText = findViewById(R.id.tv_left_menu);
        multiSelectTitle = findViewById(R.id.title);
        multiSelectHead = findViewById(R.id.multiSelectll);
        multiSelectHead.setGravity(Gravity.CENTER_VERTICAL);
        bindClick(leftMenuText, view -> exitMultiSelect());
    }

    // 表情
    private void onExpressionClick(Object obj) throws Exception {
        // When the keyboard is up, the list's height is frozen (weight 0 with its current pixel
        // height) while the emoji panel opens and the keyboard hides, so the list does not jump
        // between the two layouts. Weight 1 is restored 200 ms later. Without the keyboard, the
        // panel is toggled after a 70 ms post.
        bottomBar.closeEmojiPanel();
        if (KeyboardUtils.isSoftInputVisible(this)) {
            // 键盘显示时先固定列表高度，再切换到表情面板
            LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) contentRoot.getLayoutParams());
            params.height = contentRoot.getHeight();
            params.weight = 0.0F;
            contentRoot.setLayoutParams(params);

            bottomBar.toggleEmojiPanel(this, keyboardHeight);
            KeyboardUtils.hideSoftInput(this);

            contentRoot.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((LinearLayout.LayoutParams) contentRoot.getLayoutParams()).weight = 1.0F;
                }
            }, 200L);
        } else {
            bottomBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomBar.toggleEmojiPanel(BaseChatActivity.this, keyboardHeight);
                }
            }, 70L);
        }
    }

    /**
     * Shown from msgStatusInfoEvent. The server message is followed by a fixed note asking the
     * user to correct the device clock or restart to resync. Only cancel dismisses the dialog;
     * confirm does nothing.
     */
    private void showTimeErrorDialog(String message) {
        ConfirmDialog4.DialogParams config = DialogFactory.createParams(this, "警告",
                message + "-请确保手机本地日期时间为正确的日期时间或重启软件同步服务器日期时间");
        ConfirmDialog4 dialog = new ConfirmDialog4(this, config);
        dialog.setOnButtonClickListener(new ConfirmDialog4.DialogButtonListener() {
            @Override
            public void onCancel(View view) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(View view) {
            }
        });
        dialog.show();
    }

    /**
     * Keeps only messages whose messageType is 0, 1, 5, 6 or 13 and flags it when any other type
     * was selected. More than 100 kept messages aborts with a toast. Kept messages go to
     * ForwardHelper and then to ShellRecentContactA with REQUEST_FORWARD, after a hint dialog when
     * something was dropped. Example: types 0, 1 and 9 selected → hint dialog, and confirming
     * forwards two messages.
     */
    private void forwardSelectedMessages(List<MsgBean> selected) {
        boolean hasUnsupportMsgType = false;
        List<MsgBean> MsgBeans = new ArrayList<>();
        if (selected.size() > 0) {
            for (int i = 0; i < selected.size(); i++) {
                //只转发支持的消息类型
                MsgBean msgBean = selected.get(i);
                if (msgBean.getMessageType() != 0 && msgBean.getMessageType() != 1 && msgBean.getMessageType() != 6
                        && msgBean.getMessageType() != 5 && msgBean.getMessageType() != 13) {
                    hasUnsupportMsgType = true;
                } else {
                    MsgBeans.add(msgBean);
                }
            }
        }

        // The limit applies after filtering: 120 selected of which 90 are supported still passes.
        if (MsgBeans.size() > 100) {
            //最多转发
            ToastUtils.showToast(getFormattedString(R.string.select_up_to_100_chat_records));
            return;
        }

        // Sorted ascending by local send time, so the forward order is chronological whatever
        // order the rows were ticked in.
        Collections.sort(MsgBeans, (o1, o2) -> Long.compare(o1.getLocalSendTime(), o2.getLocalSendTime()));

        if (hasUnsupportMsgType) {
            ConfirmDialog4 dialog = ForwardDialogHelper.createHintDialog(this);
            dialog.setOnButtonClickListener(new ConfirmDialog4.DialogButtonListener() {
                @Override
                public void onCancel(View view) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(View view) {
                    //跳转
                    dialog.dismiss();
                    // Confirming with nothing supported left gives the "not selected" toast
                    // instead of opening the picker.
                    if (MsgBeans.size() > 0) {
                        ForwardHelper.setForwardMessages(isGroup, MsgBeans.toArray(new MsgBean[0]));
                        Intent intent = new Intent(BaseChatActivity.this, ShellRecentContactA.class);
                        startActivityForResult(intent, REQUEST_FORWARD);
                    } else {
                        ToastUtils.showToast(getFormattedString(R.string.you_have_not_selected_the_chat_history));
                    }
                }
            });
            dialog.show();
        } else if (MsgBeans.size() > 0) {
            ForwardHelper.setForwardMessages(isGroup, MsgBeans.toArray(new MsgBean[0]));
            startActivityForResult(new Intent(this, ShellRecentContactA.class), REQUEST_FORWARD);
        } else {
            ToastUtils.showToast(getFormattedString(R.string.you_have_not_selected_the_chat_history));
        }
    }

    /**
     * Leaves multi-select mode. A running save is flagged as cancelled so saveSelectedMedia stops
     * before its next file. The normal header and input bar come back, each selected message loses
     * its selector flag, and selectedList is emptied. Callers that still need the selection must
     * copy it first.
     */
    private void exitMultiSelect() {
        if (isSaving) {
            ToastUtils.showLong(getFormattedString(R.string.loading_close));
            setSaveCancelled(true);
            isSaving = false;
        }

        bottomBar.setVisibility(View.VISIBLE);
        chatHeader.setVisibility(View.VISIBLE);
        multiSelectHead.setVisibility(View.GONE);
        multiSelectBar.setVisibility(View.GONE);
        chatAdapter.setMultiSelect(false);

        // The flags are reset before clearing because the adapter draws selection from each bean's
        // selector flag, not from selectedList.
        for (int i = 0; i < selectedList.size(); i++) {
            selectedList.get(i).setSelector(false);
        }
        selectedList.clear();
        chatAdapter.notifyDataSetChanged();

        isMultiSelect = false;
    }

    /**
     * Runs from a post in initListeners. It wires the camera, picture, send and emoji buttons and
     * gives the bar the current keyboardHeight as its default.
     */
    private void initBottomBarListeners() {
        bottomBar.setDefaultKeyBoardHeight(keyboardHeight);

        cameraIcon = bottomBar.getIVCameraView();
        picIcon = bottomBar.getIVPicView();
        sendButton = bottomBar.getBtnSend();

        bindClick(cameraIcon, view -> onVideoRecordClick(view));
        bindClick(picIcon, view -> onPictureClick(view));
        bindClick(sendButton, view -> onSendClick(view));
        bindClick(bottomBar.getExpression(), view -> onExpressionClick(view));

        bottomBar.getInput().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger-up in the input field, the list height is fixed, the emoji panel
                // collapsed and closed, and the list re-expanded later, so the keyboard replaces
                // the panel without the list jumping. Returning false lets the EditText handle the
                // touch as usual.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    bottomBar.fixViewHeight(contentRoot);
                    bottomBar.collapseEmojiPanel(BaseChatActivity.this, refreshLayout);
                    bottomBar.closeEmojiPanel();
                    bottomBar.delayExpandView(contentRoot);
                }
                return false;
            }
        });
    }

    /**
     * Sets this chat's offline unread count for the logged-in user to 0; onPause calls it each
     * time the screen is left.
     */
    public static void markChatRead(String chatId) {
        ChatUtils.getInstance().updateOfflineNum(LiteApplication.getInstance().getUserInfoBean().getUser_uid(), chatId, 0);
    }

    private void onListScrolled(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        recyclerView.getScrollState();
    }

    //拍摄
    private void onVideoRecordClick(Object obj) throws Exception {
        // Group media is blocked while TimeUtils reports the time limit. After permissions are
        // granted, the recorder opens with request code 1000, which onActivityResult handles after
        // its switch. A denial opens the app settings.
        if (isGroup && TimeUtils.isTimeLimited()) {
            ToastUtils.showToast(getFormattedString(R.string.time_limit));
            return;
        }
        bottomBar.closeEmojiPanel();
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted(List<String> granted) {
                Intent intent = new Intent(BaseChatActivity.this, ShellVideoRecorderA.class);
                BaseChatActivity.this.startActivityForResult(intent, 1000);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                // 权限不足
                PermissionUtils.openAppSettings(BaseChatActivity.this);
            }
        });
    }

    /**
     * Replaces the primary clip with plain text under the label "Label".
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
    }

    //图片
    private void onPictureClick(Object obj) throws Exception {
        // Same group time-limit check as the other send actions; the gallery is opened through
        // EmojiNavigator.
        if (isGroup && TimeUtils.isTimeLimited()) {
            ToastUtils.showToast(getFormattedString(R.string.time_limit));
            return;
        }
        bottomBar.closeEmojiPanel();
        EmojiNavigator.openGallery(this);
    }

    //发送
    private void onSendClick(Object obj) throws Exception {
        // Input that StringUtils2.isBlank rejects gives a toast. Otherwise the subclass builds the
        // message and sendMessage clears the input and appends it.
        if (isGroup && TimeUtils.isTimeLimited()) {
            ToastUtils.showToast(getFormattedString(R.string.time_limit));
            return;
        }

        Editable editable = bottomBar.getInputEditable();

        if (StringUtils2.isBlank(editable.toString())) {
            ToastUtils.showToast(getFormattedString(R.string.you_cannot_send_empty_messages));
        } else {
            sendMessage(buildTextMessage(editable.toString()));
        }
    }

    /**
     * In a group, being muted, locked or message-locked blocks the resend. Otherwise the row is
     * set to send status 1, the value also set when an upload succeeds, saved to the database and
     * handed to the subclass onResendMessage. The bounds check covers a list that shrank while the
     * popup was open.
     */
    private void onResendConfirmed(ResendDialog optionsPopup, int position, OptionsPopup dialog, View view, int index) {
        //判断是否禁言
        if (isGroup && (isMuted || isLocked || isMessageLocked())) {
            ToastUtils.showToast(getFormattedString(R.string.you_have_been_muted));
            optionsPopup.dismiss();
            return;
        }
        if (messageList.size() > position) {
            MsgBean msg = messageList.get(position);
            msg.setSendStatus(1);
            ChatDatabaseHelper.getInstance().updateMessage(msg, chatId);
            onResendMessage(msg, position);
            chatAdapter.notifyItemChanged(position);
        }
        optionsPopup.dismiss();
    }

    /**
     * 按删除指令移除列表中的消息
     */
    private void removeDeletedMessages(MsgBean msgBean) {
        // Parses a DelMsgMessage from the incoming message. With delType 1, rows whose sMsgId
        // equals one of the comma-separated ids are removed. With any other delType, every row
        // with a nonzero local send time at or before delTime is removed. Example: delTime 1000
        // removes rows stamped 900 and 1000 but keeps 1100 and 0. Nothing is removed when the
        // incoming content is empty, and a parse failure leaves the list as it was.
        try {
            Message.DelMsgMessage delMsgMessage = Message.DelMsgMessage.parseFrom(msgBean.getContentByte());
            List<MsgBean> removeList = new ArrayList<>();
            String[] msgIds = delMsgMessage.getSMsgId().split(",");
            for (int i = 0; i < messageList.size(); i++) {
                MsgBean item = messageList.get(i);
                if (delMsgMessage.getDelType() == 1) {
                    if (msgIds != null && msgIds.length > 0) {
                        for (int j = 0; j < msgIds.length; j++) {
                            if (!TextUtils.isEmpty(msgBean.getContent()) && item.getsMsgId().equals(msgIds[j])) {
                                removeList.add(item);
                            }
                        }
                    } else if (!TextUtils.isEmpty(msgBean.getContent()) && item.getsMsgId().equals(delMsgMessage.getSMsgId())) {
                        removeList.add(item);
                        break;
                    }
                } else if (!TextUtils.isEmpty(msgBean.getContent()) && item.getLocalSendTime() <= delMsgMessage.getDelTime()
                        && item.getLocalSendTime() != 0L) {
                    removeList.add(item);
                }
            }
            // Matches are collected first and removed in one call so the loop's indices stay
            // valid.
            messageList.removeAll(removeList);
            chatAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void prepareChat() {
    }

    /**
     * Goes through the overridden finish, so the conversation summary and draft are written.
     */
    private void onBackClick(Object obj) throws Exception {
        finish();
    }

    private void onRightIconClick(Object obj) throws Exception {
        updateRightIcon(rightIcon, unreadCountText);
    }

    /**
     * Copies the selection, leaves multi-select mode and forwards the copy.
     */
    private void saveDraftMessage() {
        List<MsgBean> list = new ArrayList<>(selectedList);  //exitMultiSelect会清空数据
        exitMultiSelect();
        //转发
        forwardSelectedMessages(list);
    }

    private void onForwardClick(Object obj) throws Exception {
        // The forward, delete and save actions each require at least one selected message.
        if (selectedList.size() == 0) {
            ToastUtils.showToast(getFormattedString(R.string.selector_chat_content));
            return;
        }
        saveDraftMessage();
    }

    private void onDeleteClick(Object obj) throws Exception {
        if (selectedList.size() == 0) {
            ToastUtils.showToast(getFormattedString(R.string.selector_chat_content));
            return;
        }
        // An empty uid is passed; deleteSelectedMessages hands it to
        // ChatDatabaseHelper.deleteMessages together with selectedList.
        deleteSelectedMessages("");
    }

    private void onSaveClick(Object obj) throws Exception {
        if (selectedList.size() == 0) {
            ToastUtils.showToast(getFormattedString(R.string.selector_chat_content));
            return;
        }
        saveSelectedMedia();
    }

    private void onCancelClick(Object obj) throws Exception {
        exitMultiSelect();
    }

    /**
     * Only the first option, the confirm entry, is drawn in red.
     */
    private void applyWithdrawColor(TextView textView, int index) {
        if (index == 0) {
            textView.setTextColor(getResources().getColor(R.color.color_FF5A50));
        }
    }

    /**
     * A zero-delay post still waits until after the current layout pass, so the scroll uses the
     * final item count and keyboard-adjusted height.
     */
    private void scrollToLastItemDelayed() {
        recyclerView.postDelayed(() -> scrollToLastItem(), 0L);
    }

    /**
     * 进入多选状态
     */
    @Override
    public void onLoadData(int currentPosition) {
        // Enters multi-select from a long press. A save cancelled earlier no longer stops a new
        // one, the stubs are inflated on first use, the input bar and header give way to the
        // multi-select bars, and the pressed row becomes the first selection through onReadState.
        isSaveCancelled = false;
        if (multiSelectHead == null) {
            initMultiSelectHead();
        }
        if (multiSelectBar == null) {
            initMultiBottomBar();
        }
        isMultiSelect = true;

        multiSelectHead.setVisibility(View.VISIBLE);
        multiSelectBar.setVisibility(View.VISIBLE);
        bottomBar.hideMorePanel();
        bottomBar.setVisibility(View.GONE);
        chatHeader.setVisibility(View.GONE);

        leftMenuText.setText(getFormattedString(R.string.cancel));
        multiSelectTitle.setText(centerTitle.getText());

        chatAdapter.setMultiSelect(true);
        onReadState(currentPosition, true);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Only failures are handled here: the matching fp is looked for among the rows on screen,
     * marked -1 and redrawn. Successful results and off-screen rows are left to
     * AsyncSendMsgResult.
     */
    @Override
    public void showSendResult(String fp, boolean isSuccess) {
        if (!isSuccess) {
            if (layoutManager != null) {
                int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
                int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
                for (int i = firstVisiblePos; i <= lastVisiblePos; i++) {
                    if (messageList.size() > lastVisiblePos && messageList.get(i).getFp().equals(fp)) {
                        messageList.get(i).setSendStatus(isSuccess ? 2 : -1);
                        chatAdapter.notifyItemChanged(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * With isRefresh the list is replaced by a fresh load; otherwise msgBeanList is an older page
     * added at the top. After 800 ms the screen decides between the at-me hint, a jump to the last
     * read message, and the new-message bar. Groups use the stored {fp, time} record under
     * "name_last_msg_look_time" and count the messages after it.
     */
    @Override
    public void showMessages(final List<MsgBean> msgBeanList, final boolean isRefresh) {
        if (isRefresh) {
            try {
                // A refresh that returns the same fps in the same order is dropped, so an
                // unchanged reload does not redraw or move the list.
                if (messageList != null && messageList.size() == msgBeanList.size()) {
                    boolean isSame = true;
                    for (int i = 0; i < messageList.size(); i++) {
                        if (!messageList.get(i).getFp().equals(msgBeanList.get(i).getFp())) {
                            isSame = false;
                            break;
                        }
                    }
                    if (isSame) {
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Dedupe entries are reset together with the list, since receivedFps must match what
            // is listed.
            receivedFps.clear();
            int currentCount = messageList.size();
            messageList.clear();
            chatAdapter.notifyItemRangeRemoved(0, currentCount);
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }

        // Each loaded fp is recorded so a later comeInMsg for the same message is ignored.
        for (int i = 0; i < msgBeanList.size(); i++) {
            receivedFps.put(msgBeanList.get(i).getFp(), "1");
        }

        messageList.addAll(0, msgBeanList);
        chatAdapter.notifyItemRangeInserted(0, msgBeanList.size());
        // Rows pushed down by the insert are rebound; after adding 20 older rows above 20 existing
        // ones, rows 20 to 39 are refreshed. Math.max keeps the count from going negative.
        chatAdapter.notifyItemRangeChanged(msgBeanList.size(), Math.max(messageList.size() - msgBeanList.size(), 0));
        //加载到最后一条消息
        if (isRefresh) {
            // A refresh that returned nothing stops here, before the delayed hint logic is posted.
            if (msgBeanList.size() - 1 < 0) {
                return;
            }
            recyclerView.scrollToPosition(messageList.size() - 1);
        }

        if (isGroup) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The 800 ms delay lets the list lay out and finish its scroll before
                    // positions are checked for the hint.
                    if (hasAtMeHint() && isRefresh) {
                        if (messageList.size() > 0) {
                            try {
                                String ret = SpHelper.getInstance("name_last_msg_look_time").getString(chatId);
                                if (TextUtils.isEmpty(ret))
                                    return;
                                JSONObject jsonObject = new JSONObject(ret);
                                String fp = jsonObject.getString("fp");
                                long time = jsonObject.getLong("time");
                                int unreadCount = ChatDatabaseHelper.getInstance().countMessagesAfter(chatId, time);
                                showUnreadHint(true, fp, time, unreadCount);
                            } catch (Exception e) {
                                e.printStackTrace();
                                AppLogger2.logError("显示 xx 新消息错误");
                            }
                        }
                    } else if (hasUnreadMessage() && isRefresh) {
                        scrollToMessage(getLastReadFp(), getLastReadTime(), MODE_LAST_READ);
                    } else if (messageList.size() > 0) {
                        try {
                            String ret = SpHelper.getInstance("name_last_msg_look_time").getString(chatId);
                            if (TextUtils.isEmpty(ret))
                                return;
                            JSONObject jsonObject = new JSONObject(ret);
                            String fp = jsonObject.getString("fp");
                            long time = jsonObject.getLong("time");
                            int unreadCount = ChatDatabaseHelper.getInstance().countMessagesAfter(chatId, time);
                            // The new-message bar appears only for more than 10 unread on a
                            // refresh: 25 unread shows "25 new messages", 8 shows nothing.
                            if (unreadCount > 10 && isRefresh) {
                                showUnreadHint(false, fp, time, unreadCount);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppLogger2.logError("显示 xx 新消息错误");
                        }
                    }
                }
            }, 800L);
        } else {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (hasUnreadMessage() && isRefresh) {
                        scrollToMessage(getLastReadFp(), getLastReadTime(), MODE_LAST_READ);
                    }
                }
            }, 800L);
        }
    }

    /**
     * 添加本地消息
     */
    public void appendLocalMessage(MsgBean msg, String chatId) {
        // Stamps the adapter's current expire time on the message, appends it and always scrolls
        // to the end, unlike appendMessage, which respects canScrollDown. The input field is left
        // untouched.
        LogUtils.d(msg);
        msg.setExpireTime(chatAdapter.getSnapchatExpireTime());
        messageList.add(messageList.size(), msg);
        chatAdapter.notifyItemInserted(messageList.size());
        layoutManager.prepareScroll();
        recyclerView.smoothScrollToPosition(messageList.size());
        layoutManager.resetScroll();
    }

    /**
     * Searches the loaded list from the top for the target. In MODE_AT_ME the given fp is only an
     * anchor, and the target is the next type-0 message after it that mentions the user. Example:
     * [A (fp x), B, C mentioning me] with fp x gives position 2. When nothing matches, the
     * subclass loads messages around the fp through loadMessagesAround.
     */
    public void scrollToMessage(String fp, long time, int mode) {
        boolean isFoundNextAtBlock = false;
        int targetPosition = 0;
        //查找消息
        while (true) {
            if (targetPosition >= messageList.size()) {
                targetPosition = -1;
                break;
            }
            MsgBean msg = messageList.get(targetPosition);
            if (mode == MODE_AT_ME) {
                if (isFoundNextAtBlock) {
                    if (msg.getMessageType() == 0 && TextFormatter.getInstance().containsAtMe(msg.getContent())) {
                        break;
                    }
                } else if (msg.getFp().equals(fp)) {
                    isFoundNextAtBlock = true;
                }
            } else if ((mode == MODE_NEW_MSG || mode == MODE_LAST_READ) && msg.getFp().equals(fp)) {
                break;
            }
            targetPosition++;
        }

        if (targetPosition != -1) { //已经加载到列表上
            if (mode == MODE_NEW_MSG) {
                // In MODE_NEW_MSG a placeholder row from createPlaceholderMessage is placed
                // directly after the target before scrolling.
                MsgBean hintMsgBean = createPlaceholderMessage();
                messageList.add(targetPosition + 1, hintMsgBean);
                chatAdapter.notifyDataSetChanged();
            }
            layoutManager.resetScroll();
            recyclerView.smoothScrollToPosition(targetPosition);
        } else { //加载相关消息到列表
            loadMessagesAround(chatId, fp, time, mode);
        }
    }

    /**
     * POSTING runs on the thread that posted the event, so list redraws are pushed to the UI
     * thread. Events whose "to" differs from this chat are ignored, but processing goes ahead when
     * either id is empty. The newest row with the fp gets the result status, a fresh local send
     * time and, when present, the server message id.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void AsyncSendMsgResult(SendMsgResultChatViewEvent bean) {
        if (!TextUtils.isEmpty(chatId) && !TextUtils.isEmpty(bean.to) && !chatId.equals(bean.to)) {
            return;
        }
        try {
            for (int i = messageList.size() - 1; i >= 0; i--) {
                if (messageList.get(i).getFp().equals(bean.fp)) {
                    messageList.get(i).setSendStatus(bean.sendResult);
                    // The local send time is replaced with the time the result arrived; finish and
                    // forwardSelectedMessages later read this value.
                    messageList.get(i).setLocalSendTime(TimeHelper.getCurrentTimeMillis());
                    if (!TextUtils.isEmpty(bean.msgId)) {
                        messageList.get(i).setsMsgId(bean.msgId);
                    }
                    Log.i("消息状态更新", "更新消息线程:" + Thread.currentThread().getName());

                    if (chatAdapter != null) {
                        runOnUiThread(() -> refreshChatList());
                    }
                    AppLogger2.logDebug("更新消息状态---" + messageList.get(i).getContent() + " time : " + TimeHelper.getCurrentTimeMillis());
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (chatAdapter != null) {
                runOnUiThread(() -> reloadChatList());
            }
        }
    }

    /**
     * Redraws the row at the given position.
     */
    @Override
    public void showUploadStarted(int position) {
        AppLogger2.logDebug("重发消息位置：" + position);
        chatAdapter.notifyItemChanged(position);
    }

    /**
     * Calls comeInMsg 500 ms later on the main thread through the list view; nothing is scheduled
     * before recyclerView exists or for a null event.
     */
    public void postComeInMsg(MsgBusEvent event) {
        if (recyclerView != null && event != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    comeInMsg(event);
                }
            }, 500L);
        }
    }

    /**
     * Called from onRedPageClick when RouterInitializer supports the red packet's type.
     */
    public abstract void onRedPageClicked(int position, String orderId, int redPageType, boolean isMeSend);

    /**
     * Receives the description and file list returned by ShellSelectorFileA.
     */
    public abstract void onFilesSelected(String desc, List<FileBean> dataList);

    /**
     * Called from the header's right icon with the badge text view that setUnreadCount also
     * drives.
     */
    public abstract void updateRightIcon(ImageView rightIcon, TextView unreadCountText);

    /**
     * 文件上传成功
     */
    @Override
    public void onMessageClick(MsgBean msgBean, int position) {
        // Marks a finished upload: upload flag off, upload status 1, send status 1, row redrawn.
        // msgType 20, 30, 40 and 110 then go to the image, video, audio and file hooks with true;
        // other types are only redrawn.
        msgBean.setUpload(false);
        msgBean.setUploadFileStatus(1);
        msgBean.setSendStatus(1);
        chatAdapter.notifyItemChanged(position);
        if (msgBean.getMsgType() == 20) {
            AppLogger2.logInfo("图片已上传：" + msgBean.getFileName());
            onImageUploadChanged(msgBean, true);
        } else if (msgBean.getMsgType() == 30) {
            AppLogger2.logInfo("视频已上传：" + msgBean.getFileName());
            onVideoUploadChanged(msgBean, true);
        } else if (msgBean.getMsgType() == 40) {
            AppLogger2.logInfo("语音已上传：" + msgBean.getFileName());
            onAudioUploadChanged(msgBean, true);
        } else if (msgBean.getMsgType() == 110) {
            AppLogger2.logInfo("文件已上传：" + msgBean.getFileName());
            onFileUploadChanged(msgBean, true);
        }
    }

    /**
     * Receives the PictureSelector results of the recorder screen started with request code 1000.
     */
    public abstract void onMediaPicked(List<LocalMedia> resultList);

    /**
     * 转账相关
     */
    public void onTransferOrder(int position, String orderNo, boolean isMeSend) {
    }

    /**
     * 添加一条接收的消息
     */
    public void appendIncomingMessage(MsgBean msg, String chatId) {
        // Appends at the end and always scrolls there; the shock message confirmed in onVoiceStart
        // is added this way.
        LogUtils.d(msg);
        messageList.add(messageList.size(), msg);
        chatAdapter.notifyItemInserted(messageList.size());
        layoutManager.prepareScroll();
        recyclerView.smoothScrollToPosition(messageList.size());
        layoutManager.resetScroll();
    }

    /**
     * 重新发送消息
     */
    public abstract void onResendMessage(MsgBean msgBean, int position);

    /**
     * Removes the row and rebinds the rows after it so they redraw at their new positions.
     * Example: with 10 rows, removing index 3 rebinds indices 3 to 8, a count of 9 - 3 = 6.
     */
    @Override
    public void onAvatarClick(int position) {
        messageList.remove(position);
        chatAdapter.notifyItemRemoved(position);
        chatAdapter.notifyItemRangeChanged(position, messageList.size() - position);
    }

    /**
     * 发送文字消息
     */
    public abstract void sendTextMessage(String textMsg, String chatId);

    /**
     * Empty hooks for subclasses, run on online-status events, offline arrivals and several group
     * event types in comeInMsg.
     */
    public void onFriendOnline() {
    }

    public void onGroupOnline() {
    }

    /**
     * 全屏预览
     */
    @Override
    public void onPreview(int clickPosition, boolean isLeft) {
        // Opens the media viewer with the time span of the loaded rows (0 when the list is empty)
        // and the tapped fp. clickPosition must be a valid row. The enter animation side follows
        // isLeft.
        Intent intent = new Intent(this, ShellImageAndVideoPreviewA.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("startTime", messageList.size() > 0 ? messageList.get(0).getLocalSendTime() : 0L);
        intent.putExtra("endTime", messageList.size() > 0 ? messageList.get(messageList.size() - 1).getLocalSendTime() : 0L);
        intent.putExtra("clickFp", messageList.get(clickPosition).getFp());
        intent.putExtra("isMeSend", isLeft);
        startActivity(intent);
        if (isLeft) {
            overridePendingTransition(R.anim.right_anim_enter, R.anim.anim_exit);
        } else {
            overridePendingTransition(R.anim.left_anim_enter, R.anim.anim_exit);
        }
    }

    /**
     * finish passes the last listed message's fp and time, or "" and 0 when there is no suitable
     * message.
     */
    public abstract void recordLastMsg(String fp, long time);

    /**
     * Inflates the notice stub once. If the list was resting on its last row, it scrolls there
     * again after the bar takes its space so the newest message stays in view.
     */
    public void initNoticeBar() {
        if (noticeBar == null) {
            findViewById(R.id.vs_notice).setVisibility(View.VISIBLE);
            noticeBar = findViewById(R.id.ll_notice_bar);
            noticeContent = findViewById(R.id.tv_notice_content);
            noticeHint = findViewById(R.id.tv_notice_hint);
            noticeHint.setText(getFormattedString(R.string.notice));
            if (layoutManager.findLastCompletelyVisibleItemPosition() == chatAdapter.getItemCount() - 1) {
                scrollToLastItemDelayed();
            }
        }
    }

    /**
     * Used by scrollToMessage when the target is not in the loaded list.
     */
    public abstract void loadMessagesAround(String chatId, String fpId, long time, int mode);

    /**
     * Binds the online-status views; tapping the logo opens the call type dialog.
     */
    public void initOnlineStatus() {
        onlineStatusBar = findViewById(R.id.online_statue);
        statusText = findViewById(R.id.status_content);
        logoIcon = findViewById(R.id.logo);
        bindClick(logoIcon, view -> showCallDialog());
    }

    public void onFileUploadChanged(MsgBean msgBean, boolean success) {
    }

    /**
     * Only reacts by showing a toast while a call is in progress.
     */
    @Override
    public void onMessageSent(final boolean isWantSend, final boolean isOnline, MsgBean m) {
        if (CallStateChecker.isInCall(this)) {
            ToastUtils.showToast("正在通话中");
        }
    }

    /**
     * 复制消息文字
     */
    @Override
    public void onItemRemoved(int position) {
        // Copies the text of the message at position after TextFormatter.format has turned its
        // stored content into display text.
        copyToClipboard(this, TextFormatter.format(messageList.get(position).getContent()).toString());
    }

    /**
     * Default hooks: the message lock is off, the peer counts as a friend, and no at-me hint is
     * pending. showMessages and the send and resend paths read them.
     */
    public boolean isMessageLocked() {
        return false;
    }

    public void onImageUploadChanged(MsgBean msgBean, boolean isSuccess) {
    }

    public boolean isFriend() {
        return true;
    }

    public void onNoticeReminded(String noticeId) {
    }

    public boolean hasAtMeHint() {
        return false;
    }

    /**
     * 发送消息
     */
    public void sendMessage(MsgBean msg) {
        // Clears the input, stamps the adapter's expire time, appends the message and always
        // scrolls to the end. This method only updates the input and the list.
        LogUtils.d(msg);
        bottomBar.getInput().setText("");
        msg.setExpireTime(chatAdapter.getSnapchatExpireTime());
        messageList.add(messageList.size(), msg);
        chatAdapter.notifyItemInserted(messageList.size());
        layoutManager.prepareScroll();
        recyclerView.smoothScrollToPosition(messageList.size());
        layoutManager.resetScroll();
    }

    /**
     * Together with getLastReadFp and getLastReadTime it decides whether showMessages jumps to the
     * last read message.
     */
    public abstract boolean hasUnreadMessage();

    public void onVideoUploadChanged(MsgBean msgBean, boolean isSuccess) {
    }

    /**
     * comeInMsg calls onChatVisibilityChanged for each non-null event while this returns true,
     * before the chat id is checked.
     */
    public abstract boolean isChatVisible();

    public void onAudioUploadChanged(MsgBean msgBean, boolean isSuccess) {
    }

    public abstract boolean onChatVisibilityChanged();

    /**
     * Written by exitMultiSelect and read by the saveSelectedMedia loop on its io thread.
     */
    public void setSaveCancelled(boolean saveCancelled) {
        isSaveCancelled = saveCancelled;
    }

    /**
     * Parses the row as a TransferMessage and passes its order id to onTransferOrder; a parse
     * failure or bad position is only logged.
     */
    @Override
    public void onSelectChanged(int pos, boolean isSelect) {
        try {
            onTransferOrder(pos, Message.TransferMessage.parseFrom(messageList.get(pos).getContentByte()).getOrderId(), isSelect);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be called before initViews, since the adapter receives chatTag when it is constructed.
     */
    public void setChatTag(String chatTag) {
        this.chatTag = chatTag;
    }

    public void dataRefresh() {
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * A null notice hides the bar if it exists. Otherwise the bar is created on demand and filled,
     * with the hint grey for a read notice and in the primary color for an unread one. Tapping
     * marks it read, clears the "group_notice" entry keyed by user uid plus chatId, and opens the
     * detail screen. The unread branch also greys the hint at once.
     */
    @Override
    public void setNotice(NoticeContentBean notice) {
        if (notice == null) {
            if (noticeBar != null) {
                noticeBar.setVisibility(View.GONE);
            }
            return;
        }
        initNoticeBar();
        LogUtils.d(notice.getCreatUsername());
        if (notice.isRead()) {
            noticeContent.setText(notice.getContent());
            noticeHint.setTextColor(getResources().getColor(R.color.color_666666));
            noticeBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notice.setRead(true);
                    SpHelper.getInstance("group_notice").putString(BaseApplication.getInstance().getUserInfoBean().getUser_uid() + chatId, "");
                    Intent intent = new Intent(BaseChatActivity.this, ShellGroupNoticeDetailA.class);
                    intent.putExtra("data", toAnnouncement(notice));
                    intent.putExtra("name", getChatName());
                    startActivity(intent);
                }
            });
        } else {
            noticeContent.setText(notice.getContent());
            noticeHint.setTextColor(getResources().getColor(R.color.colorPrimary));
            noticeBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notice.setRead(true);
                    noticeHint.setTextColor(getResources().getColor(R.color.color_666666));
                    SpHelper.getInstance("group_notice").putString(BaseApplication.getInstance().getUserInfoBean().getUser_uid() + chatId, "");
                    Intent intent = new Intent(BaseChatActivity.this, ShellGroupNoticeDetailA.class);
                    intent.putExtra("data", toAnnouncement(notice));
                    intent.putExtra("name", getChatName());
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Called once in initViews; initListeners then attaches the keyboard listener to the result.
     */
    public abstract ChatItemProvider createKeyboardHelper();

    /**
     * 添加一条接收到的信息
     */
    public void addReceivedMessage(MsgBusEvent msg) {
        // Appends an incoming event's message and auto-scrolls only when canScrollDown is false.
        messageList.add(msg.getMsgBean());
        chatAdapter.notifyItemInserted(messageList.size());
        if (!canScrollDown) {
            layoutManager.prepareScroll();
            recyclerView.smoothScrollToPosition(messageList.size());
            layoutManager.resetScroll();
        }
    }

    public void updateChatList() {
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * A count of zero or below hides the badge; any positive count is shown as given.
     */
    public void setUnreadCount(int count) {
        if (count <= 0) {
            unreadCountText.setVisibility(View.GONE);
        } else {
            unreadCountText.setVisibility(View.VISIBLE);
            unreadCountText.setText("" + count);
        }
    }

    /**
     * Appends through appendMessage, which respects canScrollDown.
     */
    @Override
    public void showMessage(MsgBean msgBean) {
        appendMessage(msgBean);
    }

    /**
     * Maps status to a RedPageStatus: 2 Completed, 3 Expire, 4 Confirm, and 1 or any other value
     * keeps SendMessage. The protobuf is rebuilt with that status, its bytes replace the row's
     * content, and the row is saved and redrawn. Example: status 3 stores ExpireMessage. A parse
     * failure leaves the row as it was.
     */
    public void updateRedPageStatus(int position, int status) {
        if (messageList != null) {
            MsgBean msg = messageList.get(position);
            Message.RedPageMessage.RedPageStatus redPageStatus = Message.RedPageMessage.RedPageStatus.SendMessage;
            switch (status) {
                case 1:
                    break;
                case 2:
                    redPageStatus = Message.RedPageMessage.RedPageStatus.CompletedMessage;
                    break;
                case 3:
                    redPageStatus = Message.RedPageMessage.RedPageStatus.ExpireMessage;
                    break;
                case 4:
                    redPageStatus = Message.RedPageMessage.RedPageStatus.ConfirmMessage;
                    break;
            }
            //修改红包状态，更新到数据库，刷新列表
            try {
                AbstractMessageLite build = Message.RedPageMessage.parseFrom(msg.getContentByte()).toBuilder()
                        .setRedPageStatus(redPageStatus).build();
                messageList.get(position).setContent(build.toByteArray());
                ChatDatabaseHelper.getInstance().updateMessage(messageList.get(position), chatId);
                chatAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the status as text into the transfer's ext field (status 2 stores ext "2"), then
     * saves and redraws the row. msg is the same object as messageList.get(position), so both
     * setContent calls update one bean.
     */
    public void updateTransferStatus(int position, int status) {
        if (messageList != null) {
            MsgBean msg = messageList.get(position);
            try {
                Message.TransferMessage transferMessage = Message.TransferMessage.parseFrom(msg.getContentByte()).toBuilder()
                        .setExt(String.valueOf(status)).build();
                LogUtils.d(transferMessage.getExt());
                messageList.get(position).setContent(transferMessage.toByteArray());
                msg.setContent(transferMessage.toByteArray());
                ChatDatabaseHelper.getInstance().updateMessage(msg, chatId);
                chatAdapter.notifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onCollectImage calls this with the current user's uid and the media name, type string, size
     * and dimensions.
     */
    public abstract void sendMediaMessage(String chatId, String mediaId, String msgType, int width, int height, long fileSize);

    /**
     * A new dialog replaces any earlier reference. Video passes room type "110" to startCall and
     * voice passes "112".
     */
    public void showCallDialog() {
        callDialog = new CallTypeDialog(this);
        callDialog.show();
        callDialog.setListener(new CallTypeDialog.CallSelectListener() {
            @Override
            public void onVideoCall() {
                startCall(true, "110");
            }

            @Override
            public void onVoiceCall() {
                startCall(false, "112");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 批量保存图片和视频
     */
    public void saveSelectedMedia() {
        // Saves the selected media with msgType 2, 3, 20 or 30 on the io thread. Images are
        // downloaded through ImageLoader and scanned in its callback; videos are downloaded
        // synchronously and scanned only on success. Emitting true shows the success text and
        // leaves multi-select, and onComplete then hides the loading view. Nothing to save emits
        // false, which hides it at once.
        isSaving = true;
        showLoading(getFormattedString(R.string.saving));
        Observable.create(new ObservableOnSubscribe<Boolean>() {

            private void saveFile(File file, boolean isSuccess) {
                FileShareHelper.scanFile(BaseChatActivity.this, file, null);
            }

            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                List<MsgBean> fileList = new ArrayList<>();
                for (int i = 0; i < selectedList.size(); i++) {
                    int msgType = selectedList.get(i).getMsgType();
                    if (msgType == 2 || msgType == 3 || msgType == 20 || msgType == 30) {
                        fileList.add(selectedList.get(i));
                    }
                }

                if (fileList.size() > 0) {
                    for (int i = 0; i < fileList.size(); i++) {
                        // Cancellation is checked before each file, so a file already downloading
                        // is finished. Completing without onNext leaves the loading view to
                        // onComplete.
                        if (isSaveCancelled) {
                            e.onComplete();
                            return;
                        }

                        String ext = ImageAndVideoPreviewPresenter.getFileExtension(fileList.get(i).getFileName());
                        switch (fileList.get(i).getMsgType()) {
                            case 2:
                            case 20: { //图片
                                ext = TextUtils.isEmpty(ext) ? "jpg" : ext;
                                // File names come from the current time in milliseconds and the
                                // list index, with "jpg" or "mp4" used when the name has no extension.
                                String name = System.currentTimeMillis() + "_" + i + "." + ext;
                                File filePath = new File(LiteApplication.getInstance().getImageFileDir(), name);
                                String url = FileUrlHelper.getInstance().getFileUrl(fileList.get(i).getFileName());
                                ImageLoader.download(BaseChatActivity.this, url, filePath,
                                        isSuccess -> FileShareHelper.scanFile(BaseChatActivity.this, filePath, null));
                                break;
                            }
                            case 3:
                            case 30: { //视频
                                String url = FileUrlHelper.getInstance().getFileUrl(fileList.get(i).getFileName());
                                ext = TextUtils.isEmpty(ext) ? "mp4" : ext;
                                // Video names use only the current time in milliseconds, with
                                // "mp4" when the name has no extension.
                                String name = System.currentTimeMillis() + "." + ext;
                                File filePath = new File(LiteApplication.getInstance().getVideoFileDir(), name);
                                boolean isSuccess = FileUrlHelper.downloadFile(url, filePath);
                                LogUtils.d(filePath.getPath(), url);
                                if (isSuccess) {
                                    FileShareHelper.scanFile(BaseChatActivity.this, filePath, null);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    e.onNext(true);
                } else {
                    ToastUtils.showToast(getFormattedString(R.string.selector_chat_content_nothing));
                    e.onNext(false);
                }
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean isSubContent) {
                        isSaving = false;
                        if (isSubContent) {
                            updateLoadingMessage(getFormattedString(R.string.save_success));
                            //退出多选状态
                            exitMultiSelect();
                        } else {
                            hideLoading();
                        }
                    }

                    @Override
                    public void onComplete() {
                        isSaving = false;
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        isSaving = false;
                        setLoadingMessage(getFormattedString(R.string.save_failed));
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * A single confirm option with the withdraw hint as its title; the caller's listener decides
     * what confirming does.
     */
    public void showWithdrawDialog(OptionsPopup.OnOptionClickListener listener) {
        ArrayList<String> alerts = new ArrayList<>();
        alerts.add(getFormattedString(R.string.ok));
        OptionsPopup dialog = new OptionsPopup(this, alerts, getFormattedString(R.string.withdraw_dialog_hint), true);
        dialog.setItemBinder((itemTextView, index) -> applyWithdrawColor(itemTextView, index));
        dialog.setOnOptionClickListener(listener);
        dialog.show();
    }

    /**
     * Calls the parent finish directly, so this class's summary and draft saving are skipped.
     */
    public void superFinish() {
        super.finish();
    }

    /**
     * Same removal and rebind of later rows as onAvatarClick.
     */
    @Override
    public void onItemUpdated(int position) {
        messageList.remove(position);
        chatAdapter.notifyItemRemoved(position);
        chatAdapter.notifyItemRangeChanged(position, messageList.size() - position);
    }

    /**
     * Insertions and changes appear with no animation, and with change animations off a
     * notifyItemChanged for a status update redraws in place without a crossfade. Moves and
     * removals still animate for 100 ms.
     */
    public void initItemAnimator() {
        recyclerView.getItemAnimator().setAddDuration(0L);
        recyclerView.getItemAnimator().setChangeDuration(0L);
        recyclerView.getItemAnimator().setMoveDuration(100L);
        recyclerView.getItemAnimator().setRemoveDuration(100L);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void onListScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        recyclerView.getScrollState();
    }

    /**
     * Empty hook reached from comeInMsg for message type 1006.
     */
    public void onSpecialMsg(MsgBusEvent msgBean) {
    }

    /**
     * Resolves a voice file on the io thread and plays it on the main thread. Own messages whose
     * upload status is 1, and all received ones, go through emitVoicePath, which may download.
     * Other own messages play their local file path. The subscription is registered with
     * addDisposable.
     */
    @Override
    public void onBindContent(PlaybackListener listener, MsgBean msgBean, int position) {
        addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                if (msgBean.isMeSend && msgBean.getUploadFileStatus() == 1) {
                    emitVoicePath(emitter, msgBean);
                } else {
                    if (msgBean.isMeSend) {//自己发送
                        emitter.onNext(msgBean.getFilePath());
                    } else {//别人发送
                        emitVoicePath(emitter, msgBean);
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // The download can finish after the screen is gone, so playback is skipped
                        // once the activity is destroyed.
                        if (isDestroyed()) return;

                        msgBean.setNetWorkPath(s);
                        //直接调用播放类去播放
                        VoicePlayer.getInstance().play(listener, msgBean, BaseChatActivity.this);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AppLogger2.logError("播放音频失败");
                    }
                }));
    }

    /**
     * Clears the reference so repeated calls do nothing.
     */
    public void dismissCallDialog() {
        if (callDialog != null) {
            callDialog.dismiss();
            callDialog = null;
        }
    }

    /**
     * Empty hook; comeInMsg calls it with the new name for message type 1005 in group chats.
     */
    public void onGroupNameChanged(String groupName) {
    }

    /**
     * Runs only for this chat. In this class resetSelection(true, …) only empties the selection;
     * messageList is not touched here. A visible hint bar is hidden because its target is gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearAllMsgHistory(ClearAllMsgEvent event) {
        //清空当前聊天的历史记录
        if (event != null && event.getU_g_id().equals(chatId)) {
            resetSelection(true, 0L);

            if (atMeBar != null && atMeBar.getVisibility() == View.VISIBLE) {
                atMeBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs on the main thread. Events for other chats are dropped after the visibility hook, and
     * so are an empty fp and an fp already seen. The fp is recorded before the type switch, so a
     * repeat is dropped even when the first copy was not listed (for example type 1000). Types
     * 1000, 1015 and 1006 only call hooks, 1017 is listed only in one-to-one chats, 1005 only in
     * groups, 1013 only when the group role is "1" or "2", and unlisted types are appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void comeInMsg(MsgBusEvent msgBean) {
        if (msgBean != null && isChatVisible()) {
            onChatVisibilityChanged();
        }
        if (msgBean == null || !msgBean.getFromId().equals(chatId)) {
            return;
        }

        final MsgBean msg = msgBean.getMsgBean();

        //根据fp去重
        String fp = msg.getFp();
        if (TextUtils.isEmpty(fp)) {
            return;
        }
        if (!TextUtils.isEmpty(receivedFps.get(fp))) {
            return;
        }

        receivedFps.put(fp, "1");

        switch (msg.getMessageType()) {
            case 12:
                try {
                    // The incoming type-12 message is listed first. The row whose fp equals the
                    // payload's sMsgId is then removed, its voice stopped, and a BackMsgEvent
                    // posted with the withdraw text. The search runs from the newest row and stops
                    // at the first match.
                    addReceivedMessage(msgBean);
                    Message.BackDelMessage backDelMessage = Message.BackDelMessage.parseFrom(ByteString.copyFromUtf8(msg.getContent()));
                    //撤回消息
                    for (int i = messageList.size() - 1; i >= 0; i--) {
                        MsgBean msgBean1 = messageList.get(i);
                        if (msgBean1 != null && msgBean1.getFp().equals(backDelMessage.getSMsgId())) {
                            VoicePlayer.getInstance().stop(msgBean1);
                            BackMsgEvent event = new BackMsgEvent();
                            event.setMsgFp(msgBean1.getFp());
                            event.setDeleteMsg(getFormattedString(R.string.this_msg_del_or_withdraw_hint));
                            EventBus.getDefault().post(event);

                            messageList.remove(i);
                            chatAdapter.notifyItemRemoved(i);
                            chatAdapter.notifyItemRangeChanged(i, messageList.size() - i);
                            return;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                break;
            case 1000:
                onGroupOnline();
                break;
            case 1002:
                onGroupOnline();
                onNoticeReminded(msgBean.getMsgBean().getNoticeID());
                break;
            case 1017:
                if (!isGroup) {
                    addReceivedMessage(msgBean);
                }
                break;
            case 2002:
                // Type 2002 is not listed; it only removes the rows it names, through
                // removeDeletedMessages.
                removeDeletedMessages(msg);
                break;
            case 1005:
                if (isGroup) {
                    onGroupNameChanged(msg.getFromGName());
                    addReceivedMessage(msgBean);
                }
                break;
            case 1006:
                onSpecialMsg(msgBean);
                break;
            case 1008:
            case 1009:
            case 1014:
                if (isGroup) {
                    onGroupOnline();
                }
                addReceivedMessage(msgBean);
                break;
            case 1013:
                onGroupOnline();
                if (isGroup && getGroupBean() != null && (getGroupBean().getRole().equals("2") || getGroupBean().getRole().equals("1"))) {
                    addReceivedMessage(msgBean);
                }
                break;
            case 1015:
                onGroupOnline();
                break;
            default:
                addReceivedMessage(msgBean);
                break;
        }
    }

    /**
     * Removes every row whose fromUid matches the event uid, collecting first and removing in one
     * pass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deletesingleMsg(DeleteSignleMsgEvent event) {
        List<MsgBean> removeList = new ArrayList<>();
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getFromUid().equals(event.getUid())) {
                removeList.add(messageList.get(i));
            }
        }
        messageList.removeAll(removeList);
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * 打开文件详情
     */
    @Override
    public void onPlayState(int position, boolean isMeSend) {
        // Opens the file detail screen from the row's FileMessage, using its ext field as the
        // display name. The type extra is the text after the last dot ("report.pdf" gives "pdf")
        // or "" when there is none. A local path is added only for own messages that have one.
        // Parse or index failures show a toast.
        try {
            MsgBean msgBean = messageList.get(position);
            Intent intent = new Intent(this, ShellFileDetailA.class);
            Message.FileMessage message = Message.FileMessage.parseFrom(msgBean.getContentByte());
            intent.putExtra("fileName", message.getExt());
            intent.putExtra("fileMd5Name", message.getName());
            intent.putExtra("fileSize", FileSizeHelper.formatSize(message.getSize()));
            intent.putExtra("msgBean", msgBean);
            intent.putExtra("isGroup", isGroup);
            if (!TextUtils.isEmpty(message.getExt()) && message.getExt().contains(".")) { //有文件后缀
                intent.putExtra("type", message.getExt().substring(message.getExt().lastIndexOf(".") + 1));
            } else {
                intent.putExtra("type", ""); //没有文件后缀
            }

            if (isMeSend && !TextUtils.isEmpty(msgBean.getFilePath())) {
                intent.putExtra("path", msgBean.getFilePath());
            }

            startActivityForResult(intent, REQUEST_FILE_DETAIL);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(getFormattedString(R.string.file_loading_failed));
        }
    }

    /**
     * Converts the notice for the "data" extra of ShellGroupNoticeDetailA.
     */
    public abstract Announcement toAnnouncement(NoticeContentBean bean);

    /**
     * 添加选中的@成员
     */
    @Override
    public void onAtUser(Intent data) {
        // Reads the "data" parcelable list from the picker result and inserts one mention per
        // member, by nickname, real nickname and uid.
        if (data != null) {
            List<GroupMemberBean> members = data.getParcelableArrayListExtra("data");
            if (members != null) {
                for (int i = 0; i < members.size(); i++) {
                    bottomBar.insertAtMention(members.get(i).getNickname(), members.get(i).getRealNickName(),
                            members.get(i).getUser_uid());
                }
            }
        }
    }

    /**
     * 构建表情的消息
     */
    public abstract MsgBean buildEmojiMessage(MyLikeEmojiBean emojiBean, String chatId);

    /**
     * A pending own red packet or transfer is passed to comeInMsg first; fp dedupe makes this a
     * no-op when the delayed post already listed it. A last row of messageType 2001 skips all
     * saving. A last row not saved in the database for this chat also skips it. Otherwise the last
     * row, or an input draft, becomes the conversation summary.
     */
    @Override
    public void finish() {
        // one's red packet or transfer is the last message even when the chat is left before it is listed
        if (sentPayment != null) {
            comeInMsg(sentPayment);
        }
        if (messageList.size() > 0 && messageList.get(messageList.size() - 1).getMessageType() == 2001) {
            super.finish();
            return;
        }
        // For a last row with msgType other than 8, the last read position is recorded. With an
        // empty input the stored draft is cleared and the row is saved as the conversation with
        // the current nickname; otherwise the draft is saved instead.
        if (messageList.size() > 0 && messageList.get(messageList.size() - 1).getMsgType() != 8) {
            MsgBean msgBean = messageList.get(messageList.size() - 1);
            if (!ChatDatabaseHelper.getInstance().containsMessage(chatId, msgBean.getFp())) {
                super.finish();
                return;
            }
            recordLastMsg(msgBean.getFp(), msgBean.getLocalSendTime());
            if (StringUtils2.isBlank(bottomBar.getInputContent())) {
                SpHelper.getInstance("draft_sp_name").putString(BaseApplication.getInstance().getUserInfoBean().getUser_uid() + "_" + chatId, "");
                if (isGroup) {
                    msgBean.setFromGName(getNickName());
                } else {
                    msgBean.setFromNickName(getNickName());
                }
                ChatUtils.getInstance().saveConversation(chatId, msgBean, isGroup, isOffline, false, false);
            } else {
                saveDraftMessageToDb();
            }
        } else if (messageList.size() > 0 && messageList.get(messageList.size() - 1).getMsgType() == 8) {
            recordLastMsg("", 0L);
            if (StringUtils2.isBlank(bottomBar.getInputContent())) {
                SpHelper.getInstance("draft_sp_name").putString(BaseApplication.getInstance().getUserInfoBean().getUser_uid() + "_" + chatId, "");
                ChatUtils.getInstance().clearConversationDraft(chatId);
            } else {
                saveDraftMessageToDb();
            }
        } else if (!StringUtils2.isBlank(bottomBar.getInputContent())) {
            recordLastMsg("", 0L);
            // 保存草稿
            saveDraftMessageToDb();
        }
        super.finish();
    }

    /**
     * 创建群摇一摇消息
     */
    public abstract MsgBean buildShockMessage(String shockContent, String chatId);

    /**
     * Returns getGroupBean, which is null in this class.
     */
    @Override
    public GroupBean getGroupInfo() {
        return getGroupBean();
    }

    /**
     * Returns null here; scrollToMessage and showHistory insert whatever it returns as the
     * new-message divider row.
     */
    public MsgBean createPlaceholderMessage() {
        return null;
    }

    /**
     * Replaces the whole list with a loaded window and scrolls to its top. In MODE_NEW_MSG the
     * placeholder goes at index 1, directly after the first loaded message, so msgBeanList must
     * hold at least one message in that mode.
     */
    @Override
    public void showHistory(List<MsgBean> msgBeanList, int mode) {
        if (mode == MODE_NEW_MSG) {
            msgBeanList.add(1, createPlaceholderMessage());
        }
        messageList.clear();
        messageList.addAll(0, msgBeanList);
        chatAdapter.notifyDataSetChanged();
        layoutManager.resetScroll();
        recyclerView.smoothScrollToPosition(0);
    }

    public abstract MsgBean buildTextMessage(String text);

    /**
     * Deletes the selected rows in the database on the io thread. On success they are removed from
     * the list and multi-select ends, which empties the selection and redraws. A false result
     * gives a toast, and an error only hides the loading view.
     */
    public void deleteSelectedMessages(String uid) {
        showLoading("");
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> e) throws Exception {
                if (ChatDatabaseHelper.getInstance().deleteMessages(uid, selectedList)) {
                    e.onNext(true);
                } else {
                    e.onNext(false);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onNext(Boolean isDeleted) {
                        hideLoading();
                        if (isDeleted) {
                            messageList.removeAll(selectedList);
                            exitMultiSelect();
                        } else {
                            ToastUtils.showToast(getFormattedString(R.string.delete_error));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * Goes through the overridden finish, so summary and draft saving run.
     */
    public void onFinishClick(Object obj) {
        finish();
    }

    /**
     * Collects, in list order, the fps of every loaded row with msgType 20, 2, 30 or 3 and passes
     * them as the "id" list so the viewer can page through the chat's media. The time span and
     * tapped fp are passed as in onPreview.
     */
    @Override
    public void onMediaPreview(int position, boolean isMine) {
        //获取图片和视频的位置
        ArrayList<String> fpList = new ArrayList<>();
        for (int i = 0; i < messageList.size(); i++) {
            if (messageList.get(i).getMsgType() == 20 || messageList.get(i).getMsgType() == 2 || messageList.get(i).getMsgType() == 30 || messageList.get(i).getMsgType() == 3) {
                fpList.add(messageList.get(i).getFp());
            }
        }

        Intent intent = new Intent(this, ShellImageAndVideoPreviewA.class);
        intent.putExtra("chatId", chatId);
        intent.putExtra("startTime", messageList.size() > 0 ? messageList.get(0).getLocalSendTime() : 0L);
        intent.putExtra("endTime", messageList.size() > 0 ? messageList.get(messageList.size() - 1).getLocalSendTime() : 0L);
        intent.putExtra("clickFp", messageList.get(position).getFp());
        intent.putExtra("isMeSend", isMine);
        intent.putStringArrayListExtra("id", fpList);
        startActivity(intent);
        if (isMine) {
            overridePendingTransition(R.anim.right_anim_enter, R.anim.anim_exit);
        } else {
            overridePendingTransition(R.anim.left_anim_enter, R.anim.anim_exit);
        }
    }

    /**
     * 重发消息
     */
    @Override
    public void onItemResend(int position) {
        // Does nothing while offline. The single confirm option is drawn in red and leads to
        // onResendConfirmed for this position.
        if (isOffline) {
            return;
        }
        ArrayList<String> alerts = new ArrayList<>();
        alerts.add(getFormattedString(R.string.ok));
        ResendDialog optionsPopup = new ResendDialog(this, alerts, getFormattedString(R.string.resend_hint), true);
        optionsPopup.setItemBinder(new OptionsPopup.ItemBinder() {
            @Override
            public void bindItem(TextView itemTextView, int index) {
                if (index == 0) {
                    itemTextView.setTextColor(getResources().getColor(R.color.color_ff5a58));
                }
            }
        });
        optionsPopup.setOnOptionClickListener((dialog, view, index) -> onResendConfirmed(optionsPopup, position, dialog, view, index));
        optionsPopup.show();
    }

    /**
     * Re-sends an image (messageType 1) or sticker (messageType 13) by name, addressed to the
     * current user's own uid. Images use type string "0" and stickers use their own ext. Other
     * types and parse failures do nothing.
     */
    @Override
    public void onCollectImage(MsgBean msg) {
        if (msg.getMessageType() == 1) {
            try {
                Message.ImageMessage imageMessage = Message.ImageMessage.parseFrom(msg.getContentByte());
                String imageFName = imageMessage.getName();
                int width = imageMessage.getWith();
                int height = imageMessage.getHeight();
                long fileSize = imageMessage.getSize();
                sendMediaMessage(BaseApplication.getInstance().getUserInfoBean().getUser_uid(), imageFName, "0", width, height, fileSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (msg.getMessageType() == 13) {
            try {
                Message.StickersMessage stickersMessage = Message.StickersMessage.parseFrom(msg.getContentByte());
                String imageFName = stickersMessage.getName();
                int width = stickersMessage.getWith();
                int height = stickersMessage.getHeight();
                long fileSize = stickersMessage.getSize();
                sendMediaMessage(BaseApplication.getInstance().getUserInfoBean().getUser_uid(), imageFName, stickersMessage.getExt(), width, height,
                        fileSize);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Supported red packet types go to the subclass with the order id; any other type is passed to
     * RouterInitializer.navigate.
     */
    @Override
    public void onRedPageClick(int position, boolean isMine) {
        try {
            Message.RedPageMessage redPageMessage = Message.RedPageMessage.parseFrom(messageList.get(position).getContentByte());
            // 判断红包类别 是否跳转
            if (RouterInitializer.isSupported(redPageMessage.getRedPageType())) {
                onRedPageClicked(position, redPageMessage.getOrderId(), redPageMessage.getRedPageType(), isMine);
            } else {
                RouterInitializer.navigate(redPageMessage.getRedPageType(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 文件上传失败
     */
    @Override
    public void onMessageResend(MsgBean msgBean, int position) {
        // Marks a failed upload: upload and send status -1, row redrawn. msgType 20, 30, 40 and
        // 110 go to their hooks with false.
        msgBean.setUpload(false);
        msgBean.setUploadFileStatus(-1);
        msgBean.setSendStatus(-1);
        chatAdapter.notifyItemChanged(position);
        if (msgBean.getMsgType() == 20) {
            onImageUploadChanged(msgBean, false);
        } else if (msgBean.getMsgType() == 30) {
            onVideoUploadChanged(msgBean, false);
        } else if (msgBean.getMsgType() == 40) {
            onAudioUploadChanged(msgBean, false);
        } else if (msgBean.getMsgType() == 110) {
            onFileUploadChanged(msgBean, false);
        }
    }

    /**
     * Reports the number of selected messages.
     */
    @Override
    public int getUnreadPosition() {
        return selectedList.size();
    }

    /**
     * Sets the row's selector flag and adds the row to selectedList or removes it.
     */
    @Override
    public void onReadState(int position, boolean isSeen) {
        Log.i("阅后即焚", "更新列表是否走了selector");
        messageList.get(position).setSelector(isSeen);
        if (isSeen) {
            selectedList.add(messageList.get(position));
        } else {
            selectedList.remove(messageList.get(position));
        }
    }

    /**
     * 发起音视频通话
     *
     * @param isVideo true 视频，false 音频
     */
    public void startCall(boolean isVideo, String type) {
        // Starts the video or voice call screen as creator, with this chat, the current uid and
        // the given room type. A failure while building or starting the intent shows the matching
        // toast.
        try {
            String uid = BaseApplication.getInstance().getUserInfoBean().getUser_uid();
            Intent intent = new Intent(this, isVideo ? ShellRTCVideoA.class : ShellRTCVoiceA.class);
            intent.putExtra("chatId", chatId);
            intent.putExtra("userId", uid);
            intent.putExtra("roomName", type);
            intent.putExtra("isVideo", isVideo);
            intent.putExtra("isCreator", true);
            startActivity(intent);
            RtcManager.log("act Preparing  doLiveCall: isVideo :" + isVideo + ",roomID:" + type);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(isVideo ? getFormattedString(R.string.video_call_failed) : getFormattedString(R.string.voice_call_failed));
        }
    }

    /**
     * Marks the newest row with the event's fp as failed (-1), redraws, and shows the clock
     * warning with the event message. Only the first match is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgStatusInfoEvent(MsgStatusInfoEvent event) {
        if (event != null && !TextUtils.isEmpty(event.fp)) {
            for (int i = messageList.size() - 1; i >= 0; i--) {
                MsgBean msg = messageList.get(i);
                if (!TextUtils.isEmpty(msg.getFp()) && msg.getFp().equals(event.fp)) {
                    msg.setSendStatus(-1);
                    chatAdapter.notifyDataSetChanged();
                    showTimeErrorDialog(event.message);
                    return;
                }
            }
        }
    }

    /**
     * 跳转转发界面显示联系人
     */
    @Override
    public void onForward(MsgBean msgBean) {
        // Forwards a single message through the same ForwardHelper and picker path as multi-select
        // forwarding.
        Intent intent = new Intent(this, ShellRecentContactA.class);
        ForwardHelper.setForwardMessages(isGroup, msgBean);
        startActivityForResult(intent, REQUEST_FORWARD);
    }

    /**
     * Wires pull-to-refresh for older pages, the bottom bar callbacks, the keyboard listener,
     * flings and scroll listeners. keyboardHelper and the views must already exist, so this relies
     * on initViews having run.
     */
    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Pull-to-refresh loads older messages anchored at the first row's local send
                // time; with an empty list the refresh simply ends.
                if (messageList != null && messageList.size() > 0) {
                    long localSendTime = messageList.get(0).getLocalSendTime();
                    resetSelection(false, localSendTime);
                    loadMessages(false);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });

        bottomBar.post(() -> initBottomBarListeners());
        bottomBar.setListener(new ChatBottomBarView.ChatBottomBarListener() {
            @Override
            public void onInputReady() {
                //获取草稿信息
                String draft = SpHelper.getInstance("draft_sp_name").getString(BaseApplication.getInstance().getUserInfoBean().getUser_uid() + "_" + chatId);
                if (!TextUtils.isEmpty(draft)) {
                    SpannableString spannableString = TextFormatter.toSpannable(draft);
                    // The text watcher is detached while the draft is restored, so filling the
                    // field is not handled as typing.
                    bottomBar.getInput().removeTextChangedListener(bottomBar.getTextWatcher());
                    bottomBar.getInput().setText(spannableString);
                    bottomBar.getInput().addTextChangedListener(bottomBar.getTextWatcher());
                }
            }

            @Override
            public void onVoiceSend(String content) {
                //发送文字消息
                sendTextMessage(content, chatId);
            }

            @Override
            public void onRedPacket() {
                //红包
                if (isGroup && TimeUtils.isTimeLimited()) {
                    ToastUtils.showToast(getFormattedString(R.string.time_limit));
                    return;
                }
                if (isGroup) {
                    Intent intent = new Intent(BaseChatActivity.this, ShellSendGroupRedEnvelopeNewA.class);
                    intent.putExtra("uid", chatId);
                    intent.putExtra("data", getGroupInfo());
                    // getGroupInfo is the overridable getGroupBean; the group branch reads its
                    // member count.
                    intent.putExtra("groupCount", getGroupInfo().getG_member_count());
                    startActivityForResult(intent, REQUEST_RED_ENVELOPE);
                } else {
                    Intent intent = new Intent(BaseChatActivity.this, ShellSendRedEnvelopeA.class);
                    intent.putExtra("uid", chatId);
                    intent.putExtra("walletType", 1);
                    startActivityForResult(intent, REQUEST_RED_ENVELOPE);
                }
                bottomBar.closeEmojiPanel();
            }

            @Override
            public void onLikeEmoji(MyLikeEmojiBean myLikeEmojiBean) {
                if (isGroup && TimeUtils.isTimeLimited()) {
                    ToastUtils.showToast(getFormattedString(R.string.time_limit));
                    return;
                }
                MsgBean msgBean = buildEmojiMessage(myLikeEmojiBean, chatId);
                appendLocalMessage(msgBean, chatId);
            }

            @Override
            public void onTransfer() {
                if (!isGroup) {
                    Intent intent = new Intent(BaseChatActivity.this, ShellSendTransferA.class);
                    intent.putExtra("userUid", chatId);
                    intent.putExtra("nickName", getNickName());
                    intent.putExtra("fileName", getTransferFileName());
                    startActivityForResult(intent, REQUEST_TRANSFER);
                }
            }

            @Override
            public boolean isMoreEnabled() {
                //判断好友关系
                bottomBar.setChatInfo(isGroup, getGroupInfo());
                // In one-to-one chats the more panel opens only for friends, and a toast asks to
                // add the contact first. Groups are always allowed.
                if (!isGroup && !isFriend()) {
                    ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.please_add));
                }
                return isGroup ? true : isFriend();
            }

            @Override
            public void onCall(boolean isVideoCall) {
                //跳转音视频
                if (isVideoCall) {
                    // The bottom bar passes room type "120" for voice, while the call dialog
                    // passes "112".
                    startCall(true, "110");
                } else {
                    startCall(false, "120");
                }
            }

            @Override
            public void onVoiceStart() {
                if (isGroup) {
                    //摇一摇 一分钟内只能发送一次
                    Long time = SpHelper.getInstance().getLong(chatId + "SHOCK" + LiteApplication.getInstance().getUserInfoBean().getUser_uid());
                    if (TimeHelper.getCurrentTimeMillis() > time + 60000L) {
                        bottomBar.closeEmojiPanel();
                        ShockInputDialog shockInputDialog = new ShockInputDialog(BaseChatActivity.this);
                        shockInputDialog.setListener(new ShockInputDialog.OnShockConfirmListener() {
                            @Override
                            public void onConfirm(String content) {
                                SpHelper.getInstance().putLong(chatId + "SHOCK" + LiteApplication.getInstance().getUserInfoBean().getUser_uid(), TimeHelper.getCurrentTimeMillis());
                                MsgBean msgBean = buildShockMessage(content, chatId);
                                appendIncomingMessage(msgBean, chatId);
                            }
                        });
                        shockInputDialog.show();
                    } else {
                        ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.please_try_again_in_one_minute));
                    }
                }
            }

            @Override
            public void onPic() {
                if (isGroup && TimeUtils.isTimeLimited()) {
                    ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.time_limit));
                    return;
                }
                if (isGroup) {
                    Intent intent = new Intent(BaseChatActivity.this, ShellSendGroupRedEnvelopeA.class);
                    intent.putExtra("uid", chatId);
                    intent.putExtra("groupCount", getGroupInfo().getG_member_count());
                    intent.putExtra("role", getGroupInfo().getRole());
                    // Group red envelopes here use walletType 6 and one-to-one ones 4, while
                    // onRedPacket uses the group "New" screen or walletType 1.
                    intent.putExtra("walletType", 6);
                    startActivityForResult(intent, REQUEST_RED_ENVELOPE);
                } else {
                    Intent intent = new Intent(BaseChatActivity.this, ShellSendRedEnvelopeA.class);
                    intent.putExtra("uid", chatId);
                    intent.putExtra("walletType", 4);
                    startActivityForResult(intent, REQUEST_RED_ENVELOPE);
                }
                bottomBar.closeEmojiPanel();
            }

            @Override
            public void onFile() {
                if (isGroup && TimeUtils.isTimeLimited()) {
                    ToastUtils.showToast(getFormattedString(R.string.time_limit));
                    return;
                }
                //发送文件跳转
                Map<String, String> values = getHeadImageInfo();
                Intent intent = new Intent(BaseChatActivity.this, ShellSelectorFileA.class);
                intent.putExtra("headImagePath", values.get("headImagePath"));
                intent.putExtra("name", values.get("headImageNameInfo"));
                intent.putExtra("isGroup", isGroup);
                startActivityForResult(intent, REQUEST_FILE_SELECT);
                bottomBar.closeEmojiPanel();
            }

            @Override
            public void onCountdownFinished() {
                if (isGroup) {
                    onGroupOnline();
                }
            }

            @Override
            public void onAtMention() {
                //跳转@页面
                if (isGroup) {
                    Intent intent = new Intent(BaseChatActivity.this, ShellGroupSelectorA.class);
                    intent.putExtra("data", getGroupBean());
                    intent.putExtra("type", 4);
                    startActivityForResult(intent, REQUEST_GROUP_SELECT);
                }
            }
        });

        keyboardHelper.setKeyboardListener(new ChatItemProvider.KeyboardChangeListener() {
            @Override
            public int getOffset() {
                return 0;
            }

            @Override
            public void onKeyboardChange(boolean isShow, int keyboardHeight) {
                AppLogger2.logDebug("isShow = [" + isShow + "], keyboardHeight = [" + keyboardHeight + "]");

                // Keyboard changes are ignored in multi-select mode, so keyboardShown and the
                // stored height stay as they were.
                if (isMultiSelect) {
                    return;
                }

                keyboardShown = isShow;

                // The height is stored only while the real soft input is up and the emoji panel is
                // closed, so the panel's height is not saved as the keyboard's. Either way the
                // list is moved to its last row.
                if (KeyboardUtils.isSoftInputVisible(BaseChatActivity.this) && !bottomBar.isEmojiPanelShown()) {
                    BaseChatActivity.this.keyboardHeight = keyboardHeight;
                    SpHelper.getInstance().putInt("keyBoardHeight", keyboardHeight);
                    scrollToLastItemDelayed();
                } else if (keyboardShown) {
                    scrollToLastItemDelayed();
                }
            }
        });

        recyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                AppLogger2.logInfo("抛出速度检测：" + velocityX + "--" + velocityY);
                // A fling toward older messages (velocityY below -30) closes the keyboard and any
                // open emoji or more panel.
                if (velocityY < -30 && keyboardShown) {
                    KeyboardUtils.hideSoftInput(BaseChatActivity.this);
                }
                if (velocityY < -30 && bottomBar.isEmojiPanelShown()) {
                    bottomBar.toggleEmojiPanel(BaseChatActivity.this, keyboardHeight);
                }
                if (velocityY < -30 && bottomBar.isMorePanelShown()) {
                    bottomBar.closeEmojiPanel();
                }

                // canScrollVertically(1) tells whether newer rows are still below; it is forced
                // false when the last row is visible, so new messages auto-scroll again.
                canScrollDown = recyclerView.canScrollVertically(1);
                if (layoutManager.findLastVisibleItemPosition() == messageList.size() - 1) {
                    canScrollDown = false;
                }

                Log.i(TAG, "是否可以往上滑：" + canScrollDown);
                return false;
            }
        });

        // API 23 and up use View.OnScrollChangeListener; older versions use the deprecated
        // setOnScrollListener, and the listener is kept so release can remove it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.OnScrollChangeListener listener = (view, scrollX, scrollY, oldScrollX, oldScrollY)
                    -> onListScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY);
            recyclerView.setOnScrollChangeListener(listener);
        } else {
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            };
            recyclerView.setOnScrollListener(scrollListener);
        }
    }

    /**
     * 保存输入框中的草稿
     */
    public void saveDraftMessageToDb() {
        // Builds a text content object from the input and the current mention info, then clears
        // the mention info so it does not carry into the next message. The JSON is stored under
        // "draft_sp_name" with key uid_chatId, and the conversation is saved with the fifth
        // argument true where finish passes false.
        MsgBean msgBean = new MsgBean(10);
        TextMsgContent content = new TextMsgContent();
        content.setContent(bottomBar.getInputContent());
        content.setAtInfo(TextFormatter.getInstance().getAtInfo());
        TextFormatter.getInstance().clearAtInfo();
        msgBean.setContent(GsonHolder.getGson().toJson(content));
        msgBean.setMessageType(0);
        msgBean.setLocalSendTime(TimeHelper.getCurrentTimeMillis());
        if (isGroup) {
            msgBean.setFromGName(getNickName());
        } else {
            msgBean.setFromNickName(getNickName());
        }
        SpHelper.getInstance("draft_sp_name").putString(BaseApplication.getInstance().getUserInfoBean().getUser_uid() + "_" + chatId, msgBean.getContent());
        ChatUtils.getInstance().saveConversation(chatId, msgBean, isGroup, isOffline, true, false);
    }

    /**
     * Registers with EventBus, then builds the list. keyboardHeight starts from the stored value
     * with a floor of 220dp (a stored 0 becomes 220dp). messageList and the adapter share one list
     * instance, and isGroup and chatTag must be set before the adapter is created. The first load
     * starts with loadMessages(true), and permissions are requested with a toast and settings
     * shortcut when denied.
     */
    @Override
    public void initViews() {
        initOnlineStatus();
        handler = new ChatHandler(this);
        EventBus.getDefault().register(this);

        initHeader();

        keyboardHeight = SpHelper.getInstance().getInt("keyBoardHeight", 0);
        if (keyboardHeight < DensityUtil.dpToPx(220.0F)) {
            keyboardHeight = DensityUtil.dpToPx(220.0F);
        }

        messageList = new CopyOnWriteArrayList<>();
        selectedList = new ArrayList<>();

        refreshLayout = findViewById(R.id.srl_refresh);
        contentRoot = findViewById(R.id.rl_chat_content_list_root);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setFocusableInTouchMode(false);
        refreshLayout.setFocusable(false);

        recyclerView = findViewById(R.id.rv_content);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setFocusable(false);
        // The list view keeps its own size when item content changes, and up to 30 off-screen rows
        // are cached.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(30);

        centerTitle = findViewById(R.id.tv_center_title);
        lockIcon = findViewById(R.id.iv_lock);
        bottomBar = findViewById(R.id.cbbv_bottom_bar);
        bottomBar.setChatInfo(isGroup, getGroupInfo());
        layoutManager = new MsgLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        initItemAnimator();

        chatAdapter = new ChatListContentAdapter(messageList, this, isGroup, chatTag);
        chatAdapter.setMessageActionListener(this);
        recyclerView.setAdapter(chatAdapter);

        //初始化键盘监听工具
        keyboardHelper = createKeyboardHelper();
        centerTitle.setGravity(Gravity.CENTER);

        resetSelection(true, 0L);
        loadMessages(true);
        PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted(List<String> granted) {
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                // 权限不足
                ToastUtils.showToast(getFormattedString(R.string.please_granted_record_voice));
                PermissionUtils.openAppSettings(BaseChatActivity.this);
            }
        });
    }

    /**
     * Offline messages for this chat trigger refreshMessages, plus the group hook in group chats.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void offLineComeIn(OffLineComeInMsgEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getId()) && event.getId().equals(chatId)) {
            refreshMessages();
            if (isGroup) {
                onGroupOnline();
            }
        }
    }

    /**
     * The switch runs on requestCode only for RESULT_OK; other results reach the empty default.
     * The red packet and transfer branch reads data without a null check, lists the returned event
     * 500 ms later, and keeps it in sentPayment for finish. Request code 1000 is checked after the
     * switch whatever the result code, and stops only when data is null.
     */
    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (RESULT_OK == resultCode ? requestCode : -1) {
            case REQUEST_RED_ENVELOPE:
            case REQUEST_TRANSFER:
                MsgBusEvent msgBusEvent = data.getExtras().getParcelable("data");
                postComeInMsg(msgBusEvent);
                sentPayment = msgBusEvent;
                break;
            case REQUEST_GROUP_SELECT:
                //获取@的内容
                onAtUser(data);
                break;
            case REQUEST_FORWARD:
            case REQUEST_FILE_DETAIL:
                if (data != null && data.getBooleanExtra("isForwardCurrent", false)) {
                    resetSelection(true, 0L);
                }
                break;
            case REQUEST_FILE_SELECT: //文件
                if (data != null) {
                    String desc = data.getStringExtra("desc");
                    ArrayList<FileBean> objects = data.getParcelableArrayListExtra("data");
                    Log.i("文件选择", "msg:" + desc + "---文件列表：" + GsonHolder.getGson().toJson(objects));
                    onFilesSelected(desc, objects);
                } else {
                    ToastUtils.showToast(getFormattedString(R.string.error_selecting_file));
                }
                break;
            // Request code 200 reloads the emoji set when the returning screen reports isUpdate.
            case 200:
                // 返回当前聊天页面时判断是否需要刷新表情
                if (data != null && data.getBooleanExtra("isUpdate", false)) {
                    if (bottomBar != null)
                        bottomBar.observeEmojiChanges(this);
                }
                break;
            default:
        }
        //录制完毕发送视频
        if (1000 == requestCode) {
            if (data == null) {
                return;
            }
            onMediaPicked(PictureSelector.obtainMultipleResult(data));
        }
    }

    /**
     * The keep-screen-on flag is set before super.onCreate, so the window has it before any
     * content is attached.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
    }

    /**
     * 删除选定的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMessageEvent(DeleteChatEvent event) {
        // Removes every row and selection entry whose fp appears in the event list, then redraws
        // the whole list.
        LogUtils.d(event.getList().size(), messageList.size());
        if (event.getList().size() > 0) {
            for (int i = 0; i < event.getList().size(); i++) {
                for (int j = 0; j < messageList.size(); j++) {
                    if (messageList.get(j).getFp().equals(event.getList().get(i).getFp())) {
                        messageList.remove(j);
                    }
                }
                for (int j = 0; j < selectedList.size(); j++) {
                    if (selectedList.get(j).getFp().equals(event.getList().get(i).getFp())) {
                        selectedList.remove(j);
                    }
                }
            }
        }
        LogUtils.d(messageList.size());
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * For an expired message id, the row is removed from the list and the database, a BackMsgEvent
     * with the expiry text is posted, and its voice is stopped. The same id is then dropped from
     * the selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMsgEvent(DeleteExpireTimeEvent bean) {
        for (int j = 0; j < messageList.size(); j++) {
            if (messageList.get(j).getsMsgId().equals(bean.getMsgId())) {
                MsgBean msg = messageList.remove(j);
                ChatDatabaseHelper.getInstance().deleteMessage(chatId, msg.getFp());
                //更新界面的显示
                BackMsgEvent event = new BackMsgEvent();
                event.setDeleteMsg(getFormattedString(R.string.the_burn_after_reading_message_has_expired));//消息已过期
                event.setMsgFp(msg.getFp());
                EventBus.getDefault().post(event);
                VoicePlayer.getInstance().stop(msg);
            }
        }
        for (int j = 0; j < selectedList.size(); j++) {
            if (selectedList.get(j).getsMsgId().equals(bean.getMsgId())) {
                MsgBean msg = selectedList.remove(j);
            }
        }
        Log.i("阅后即焚", "最消息数：" + messageList.size() + "--选择的消息数" + selectedList.size());
        chatAdapter.notifyDataSetChanged();
    }

    /**
     * Online events are acted on only once a presenter exists and the event reports online; groups
     * and one-to-one chats get their own hook.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLineEvent(ImOnLineStatusEvent event) {
        if (presenter != null && event != null && event.isOnLine()) {
            if (isGroup) {
                onGroupOnline();
            } else {
                onFriendOnline();
            }
        }
    }

    /**
     * A reused screen reloads its selection and messages as on first start.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        resetSelection(true, 0L);
        loadMessages(true);
    }

    /**
     * Leaving the screen clears this chat's unread count and pauses any voice that is playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        markChatRead(chatId);
        if (VoicePlayer.getInstance().isPlaying()) {
            VoicePlayer.getInstance().pause();
        }
    }

    /**
     * Restores the saved chatId and reports it as the app's current chat again; an empty saved id
     * leaves both untouched.
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String id = savedInstanceState.getString("chatId");
        if (!TextUtils.isEmpty(id)) {
            chatId = id;
            BaseApplication.getInstance().setCurrentChatObject(id);
        }
    }

    /**
     * When scrollOnResume is set the list jumps to its end, then the call state is checked.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (scrollOnResume) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(messageList.size());
            }
        }
        CallStateChecker.checkCallState(this);
    }

    /**
     * Saves chatId only when it is non-empty, which matches the empty check in
     * onRestoreInstanceState.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (!TextUtils.isEmpty(chatId)) {
            outState.putString("chatId", chatId);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * In this class a refresh only clears the selection.
     */
    @Override
    public void refreshMessages() {
        resetSelection(true, 0L);
    }

    /**
     * Appends the result through appendMessage, which respects canScrollDown.
     */
    @Override
    public void showWithdrawSuccess(MsgBean msgBean) {
        appendMessage(msgBean);
    }

    /**
     * Returns null here; comeInMsg checks for null before reading the role.
     */
    public GroupBean getGroupBean() {
        return null;
    }

    public String getTransferFileName() {
        return "";
    }

    public abstract String getNickName();

    /**
     * Undoes initViews: unregisters from EventBus, clears the app's current chat, removes scroll
     * listeners, clears mention info, and releases the keyboard helper, voice player and upload
     * manager.
     */
    @Override
    public void release() {
        EventBus.getDefault().unregister(this);
        BaseApplication.getInstance().setCurrentChatObject("");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            recyclerView.removeOnScrollListener(null);
        } else {
            if (scrollListener != null) {
                recyclerView.removeOnScrollListener(scrollListener);
                scrollListener = null;
            }
        }
        super.release();
        TextFormatter instance = TextFormatter.getInstance();
        instance.clearAtInfo();
        if (keyboardHelper != null) {
            keyboardHelper.release();
        }
        VoicePlayer.getInstance().onDestroy();
        UploadManager.getInstance().release();
    }

    public abstract Map<String, String> getHeadImageInfo();

    /**
     * initViews and onNewIntent call it with true, pull-to-refresh with false; showMessages treats
     * the flag the same way.
     */
    public abstract void loadMessages(boolean isRefresh);

    /**
     * With isAll the selection is emptied; time is not used in this class, and false leaves
     * everything as it was.
     */
    public void resetSelection(boolean isAll, long time) {
        if (isAll) {
            if (selectedList != null) {
                selectedList.clear();
            }
        }
    }

    public abstract String getChatName();

    /**
     * Stops playback of the given message.
     */
    @Override
    public void onItemAction(PlaybackListener listener, MsgBean msgBean, int position) {
        VoicePlayer.getInstance().stop(msgBean);
    }

    public void onDelayedRefresh() {
    }

    public abstract String getLastReadFp();

    /**
     * Starts playback of the given message at its list position through VoicePlayer.playAt.
     */
    @Override
    public void onItemLongAction(PlaybackListener listener, MsgBean msgBean, int position) {
        VoicePlayer.getInstance().playAt(listener, msgBean, position);
    }

    public abstract long getLastReadTime();

    public void onChatRefresh() {
    }

    /**
     * Collapses a burst of MSG_DELAYED_REFRESH messages into a single onDelayedRefresh. Each
     * message runs the hook only if no other message of the same kind is still queued. Example:
     * three posted within the delay run the hook once, for the last. The activity is reached
     * through a weak reference and skipped once collected.
     */
    public static class ChatHandler extends Handler {
        public static final int MSG_DELAYED_REFRESH = 1000;
        private WeakReference<BaseChatActivity> activityRef;

        public ChatHandler(BaseChatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull android.os.Message msg) {
            super.handleMessage(msg);
            // 只处理最后一条延迟刷新消息
            if (msg.what == MSG_DELAYED_REFRESH && !hasMessages(MSG_DELAYED_REFRESH)) {
                BaseChatActivity activity = activityRef.get();
                if (activity != null) {
                    activity.onDelayedRefresh();
                }
            }
        }
    }
}
