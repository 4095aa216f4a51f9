/*
 * Builds and drives a chat screen's bottom input bar: a text box with an emoji filter and a
 * 512-character cap, @-mention chips, hold-to-talk voice recording with a floating bubble, a
 * lazily inflated emoji panel, a lazily inflated "more" grid and a mute countdown. The host wires
 * it with setListener and setChatInfo, and most taps end in a ChatBottomBarListener call. A call
 * is skipped when no listener is set. The emoji pager and the emoji navigation strip share one
 * emojiPackages list, and their selection state is kept in each entry's isSelect flag. Voice
 * events flow from VoiceView into the VoiceRecorder singleton and back through recordCallback,
 * which is registered in initView and cleared when the view detaches.
 */
package com.valdelor.lite.custom_view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valdelor.lite.R;
import com.valdelor.lite.adapter.ChatMoreAdapter;
import com.valdelor.lite.adapter.EmojiFragmentAdapter;
import com.valdelor.lite.adapter.EmojiNavAdapter;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.lite.model.bean.BigEmojiPackageBean;
import com.valdelor.lite.model.bean.ChatMoreBean;
import com.valdelor.lite.model.bean.EmojiBean;
import com.valdelor.lite.model.bean.EmojiPackageOrNav;
import com.valdelor.lite.model.bean.MyLikeEmojiBean;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.GroupBean;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.net.PermissionUtils;
import app.net.ThemeUtils;
import io.reactivex.schedulers.Schedulers;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import app.net.RouterInitializer;
import app.net.TimeUtils;
import app.net.EmojiCache;
import app.net.DensityUtil;
import com.blankj.utilcode.util.ScreenUtils;
import app.net.MentionRecord;
import app.net.RecordCallback;
import app.net.VoiceRecorder;
import app.net.TextFormatter;
import app.net.EditTextHelper;
import app.net.MentionSpan;
import app.net.StringResourceEncryptor;
import app.net.EmojiInputFilter;
import app.net.AppLogger2;
import app.net.ImageLoader;
import app.net.ToastUtils;
import com.valdelor.lite.shell.ShellBigEmojiStoreA;
import com.valdelor.lite.shell.ShellSetPayPasswordA;

/** 聊天页底部输入栏（输入框、语音、表情、更多面板）。 */
public class ChatBottomBarView extends LinearLayout {

    /**
     * Request code for starting the emoji store for a result, so the host activity's
     * onActivityResult receives it under this value.
     */
    public static final int RC_REQUEST_PERMISSIONS = 200;


    /**
     * Set to the result of inflate(..., this, true), which returns the root passed in, so this is
     * this view itself.
     */
    private View rootView;
    private VoiceView voiceView;
    private ChatInputEditText inputEdit;
    private ImageView moreButton;
    /**
     * Null until ensureEmojiPanel inflates its ViewStub. Every method that touches the panel
     * either checks for null or calls ensureEmojiPanel first.
     */
    private BqPlateCl emojiPanel;
    /**
     * Null until the first toggleMorePanel call inflates the stub.
     */
    private ConstraintLayout morePanel;
    private ImageView expressionButton;
    private ImageView addEmojiView;
    private TextView bannedText;
    private LinearLayout inputLayout;
    /**
     * May be null. Each forward to the host checks it before calling.
     */
    private ChatBottomBarListener listener;

    // 屏幕宽
    private int screenWidth = ScreenUtils.getScreenWidth();
    // 讲话动画宽度
    private int voiceWidth = DensityUtil.dpToPx(100);
    // 讲话动画高度
    private int voiceHeight = DensityUtil.dpToPx(44);
    // 距离底部高度
    private int voiceGap = DensityUtil.dpToPx(33);
    // 取消语音提示框距离总得高度
    private int tipGap = DensityUtil.dpToPx(4);
    // 讲话动画图片
    private ImageView recordView;
    // 讲话动画提示
    private TextView swipeTipView;
    // 添加动画视图的容器
    private ViewGroup overlayContainer;
    // 屏幕键盘高度
    private int keyboardHeight = DensityUtil.dpToPx(200);
    // 取消显示距离 ---底部高度-为 输入框高度
    private int tipMargin;

    /**
     * Set by setChatInfo and read by buildMoreItems to choose between the group-only and the
     * one-to-one items.
     */
    private boolean isGroupChat;

    /**
     * 语音展示的时间
     */
    private int recordSeconds;

    /**
     * True from VoiceView's onRecordStart until stop, cancel or the 120-second limit. onStop and
     * onCancel use it so the overlay views are removed and the recorder is stopped only once.
     */
    private boolean recording;

    private GroupBean groupBean;

    /**
     * The same list instance is handed to moreAdapter, so reopening the panel refills it in place
     * instead of replacing it.
     */
    private List<ChatMoreBean> moreItems;
    private ChatMoreAdapter moreAdapter;
    private EmojiNavAdapter emojiNavAdapter;

    private EmojiFragmentAdapter emojiPagerAdapter;
    private ViewPager2 emojiPager;
    private RecyclerView emojiNavView;
    /**
     * Shared by the pager adapter and the navigation adapter. refreshEmojiData clears and refills
     * it in place, so both adapters see the new content after a notify.
     */
    private List<EmojiPackageOrNav> emojiPackages;

    /**
     * Filled in initView with a copy of EmojiInputFilter.EMOJI_IDS.
     */
    public List<Integer> emojiCodes;

    /**
     * Holds at most one running countdown. It is cleared before each new one starts, and it is
     * cleared and set to null on detach.
     */
    public CompositeDisposable countdownDisposable;

    /**
     * 输入框变化：控制发送按钮/更多按钮显示，以及 @ 触发回调。
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        // Text length before the current edit, so that typing an '@' can be told apart from
        // deleting back to an '@'.
        private int lastLength = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.i("ChatBottomBarView", "beforeTextChanged:" + s + "--" + start + "--" + count + "--" + after);
            lastLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.i("ChatBottomBarView", "onTextChanged:" + s + "--" + start + "--" + before + "--" + count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.i("ChatBottomBarView", "afterTextChanged:" + s.toString());
            // The send button and the more button swap places: more shows when the box is empty,
            // send shows otherwise.
            if (s.length() == 0) {
                getBtnSend().setVisibility(GONE);
                moreButton.setVisibility(VISIBLE);
            } else {
                if (getBtnSend().getVisibility() == GONE) {
                    getBtnSend().setVisibility(VISIBLE);
                }
                if (moreButton.getVisibility() == VISIBLE) {
                    moreButton.setVisibility(GONE);
                }
            }
            // Fires only when the text grew and now ends in '@'. Example: "hi" to "hi@" gives
            // lastLength 2 and length 3, so it fires. Deleting "hi@x" to "hi@" gives length 3,
            // which is less than 4, so it does not. The text appended by insertAtMention ends in a
            // space, so it does not fire again.
            if (s.length() > 0 && s.charAt(s.length() - 1) == '@' && s.length() > lastLength && listener != null) {
                listener.onAtMention();
            }
        }
    };

    /** 录音状态回调。 */
    private RecordCallback recordCallback = new RecordCallback() {

        @Override
        public void onRecordReady() {
        }

        @Override
        public void onRecordStart() {
            AppLogger2.logDebug("录制开始");
            recordSeconds = 0;
        }

        @Override
        public void onRecordProgress(int seconds) {
            AppLogger2.logDebug("录制时间" + seconds);
            // Hard limit of 120 seconds. The recorder is stopped here, the overlay is removed and
            // recording is cleared, so VoiceView's later onStop does not stop it a second time.
            if (seconds >= 120) {
                VoiceRecorder.getInstance().stopRecord();
                removeRecordViews();
                recording = false;
                return;
            }
            recordSeconds = seconds;
        }

        @Override
        public void onRecordComplete(String filePath) {
            AppLogger2.logDebug("录制完成路径：" + filePath);
            if (listener != null) {
                // Hands the local file path of the finished clip to the host for sending.
                listener.onVoiceSend(filePath);
            }
        }

        @Override
        public void onRecordCancel() {
            AppLogger2.logDebug("录制取消");
            ToastUtils.showToast(StringResourceEncryptor.getString(ChatBottomBarView.this.getContext(), R.string.recording_canceled));
        }

        @Override
        public void onRecordError() {
            AppLogger2.logDebug("录制错误");
            // On a recorder error, the floating bubble and the tip are removed and a toast is
            // shown.
            removeRecordViews();
            ToastUtils.showToast(StringResourceEncryptor.getString(ChatBottomBarView.this.getContext(), R.string.recording_error));
        }

        @Override
        public void onRecordTooShort() {
            AppLogger2.logDebug("录制时间太短");
            ToastUtils.showToast(StringResourceEncryptor.getString(getContext(), R.string.recording_is_too_short));
        }

        @Override
        public void onVolumeChanged(int volume) {

        }
    };


    /**
     * Both constructors run initView, so the bar works whether it is created in code or inflated
     * from XML.
     */
    public ChatBottomBarView(Context context) {
        super(context);
        initView();
    }

    public ChatBottomBarView(@Nullable Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Posts refreshEmojiData to this view's message queue so it runs on the main thread.
     */
    private void refreshEmojiAfterChange(Boolean b) throws Exception {
        post(() -> {
            refreshEmojiData();
        });
    }

    /**
     * 若未授权则先申请权限，已授权则开始录制。
     */
    private void tryStartRecord() {
        // The listener gets onVoiceStart only when the permission is already held. Otherwise a
        // request is issued and nothing else happens on this tap.
        if (RouterInitializer.hasPermission(4)) {
            if (listener != null) {
                listener.onVoiceStart();
            }
        } else {
            RouterInitializer.requestPermission(4, this.getContext());
        }
    }



    /**
     * 需已设置支付密码才能发红包。
     */
    private void onRedPacketClick() {
        // The pay-password flag must be exactly 1. Any other value opens the set-password screen
        // and the listener is not told.
        if (BaseApplication.getInstance().getUserInfoBean().getIsPayPassword() != 1) {
            getContext().startActivity(new Intent(getContext(), ShellSetPayPasswordA.class));
            return;
        }
        if (listener != null) {
            listener.onRedPacket();
        }
    }

    /**
     * 需已设置支付密码才能转账。
     */
    private void onTransferClick() {
        // Same pay-password gate as onRedPacketClick, ending in onTransfer.
        if (BaseApplication.getInstance().getUserInfoBean().getIsPayPassword() != 1) {
            getContext().startActivity(new Intent(getContext(), ShellSetPayPasswordA.class));
            return;
        }
        if (listener != null) {
            listener.onTransfer();
        }
    }


    /**
     * Relies on overlayContainer, which is assigned in VoiceView's first onRecordStart.
     */
    private void removeRecordViews() {
        overlayContainer.removeView(recordView);
        overlayContainer.removeView(swipeTipView);
    }

    /**
     * Runs only once, while emojiPanel is null. The first call subscribes to emoji package
     * loading, inflates the stub, sizes the panel and builds its adapters. Later calls do nothing.
     */
    public void ensureEmojiPanel(BaseActivity activity,int keyboardHeight) {
        if (emojiPanel == null) {
            // Emoji package loading is tied to the activity's disposables, so it is released with
            // the activity; the loaded packages refresh the panel built below.
            activity.addDisposable(EmojiCache.loadEmojiPackages(result -> post(() -> refreshEmojiData())));
            ViewStub vs = rootView.findViewById(R.id.viewStub);
            View inflate = vs.inflate();
            emojiPanel = inflate.findViewById(R.id.bqll);
            addEmojiView = inflate.findViewById(R.id.iv_add_emoji);
            emojiNavView = inflate.findViewById(R.id.rv_emoji_nav);
            ViewGroup.LayoutParams layoutParams = emojiPanel.getLayoutParams();
            // The panel is at least 200dp tall. A keyboardHeight of 0, for example, still gives
            // 200dp, and a taller keyboard height is used as it is.
            layoutParams.height = Math.max(keyboardHeight, DensityUtil.dpToPx(200));
            emojiPanel.setLayoutParams(layoutParams);
            emojiPager = inflate.findViewById(R.id.vp);
            // Must come after emojiPager is assigned, because initEmojiPanel reads that field.
            initEmojiPanel(activity, addEmojiView, emojiNavView);
        }
    }


    /**
     * totalTime is in milliseconds, and the countdown is restarted in both branches. When
     * isRecording is true, the input row is replaced by bannedText showing message, and the
     * expression, camera, picture and voice buttons are disabled. When it is false, all of these
     * are restored.
     */
    public void setLockState(boolean isRecording, String message, long totalTime) {
        startCountdown(totalTime);
        if (isRecording) {
            // 禁言状态下的处理
            inputLayout.setVisibility(GONE);
            bannedText.setVisibility(VISIBLE);
            bannedText.setText(message);
            if (emojiPanel != null && emojiPanel.getVisibility() == View.VISIBLE) {
                // Closing a visible emoji panel here also restores adjust-resize input mode and
                // hides the keyboard, so no panel or keyboard stays up under the banned text.
                emojiPanel.setVisibility(View.GONE);
                ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                InputMethodManager imm = (InputMethodManager) ((Activity) getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
            }
            getExpression().setEnabled(false);
            getIVCameraView().setEnabled(false);
            getIVPicView().setEnabled(false);
            getIVVoiceView().setEnabled(false);
        } else {
            inputLayout.setVisibility(VISIBLE);
            bannedText.setVisibility(GONE);
            bannedText.setText("");
            getExpression().setEnabled(true);
            getIVCameraView().setEnabled(true);
            getIVPicView().setEnabled(true);
            getIVVoiceView().setEnabled(true);
        }
    }

    /**
     * Any previous countdown is disposed first. A totalTime of 1000 ms or less stops there and
     * starts nothing new.
     */
    private void startCountdown(long totalTime) {
        if (countdownDisposable == null) {
            countdownDisposable = new CompositeDisposable();
        }

        countdownDisposable.clear();

        if (totalTime <= 1000) {
            return;
        }

        // Emits 1 to totalTime/1000 once a second, starting after one second, on the io scheduler,
        // and is observed on the main thread so views can be touched. Example: 5500 ms gives a
        // count of 5, emitting 1 to 5 with remaining times of 4, 3, 2, 1 and 0 seconds, then
        // onComplete.
        DisposableObserver disposable = Observable.intervalRange(1, totalTime / 1000, 1000, 1000, TimeUnit.MILLISECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        Log.i("单人禁言", "单人禁言倒计时：" + aLong);
                        // While more than an hour remains, the text stays at the message set by
                        // setLockState and the countdown is not shown.
                        if (totalTime / 1000 - aLong > 3600) {
                            return;
                        }
                        // Remaining seconds are converted back to milliseconds for formatDuration.
                        // Example: for 3,700,000 ms, ticks 1 to 99 leave more than 3600 s and are
                        // skipped, and tick 100 is the first one shown, at exactly 3600 s.
                        String CountdownTime = TimeUtils.formatDuration((totalTime / 1000 - aLong) * 1000);
                        if (bannedText != null) {
                            bannedText.setText(CountdownTime);
                        }

                    }

                    @Override
                    public void onComplete() {
                        // Reached after the last tick, and only if the sequence was not cleared
                        // first by a new countdown or by detaching.
                        if (listener != null) {
                            listener.onCountdownFinished();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error is only printed, and onCountdownFinished is not called.
                        e.printStackTrace();
                    }
                });

        countdownDisposable.add(disposable);
    }

    public boolean isMorePanelShown() {
        return morePanel != null && morePanel.getVisibility() == View.VISIBLE;
    }

    /**
     * Implemented by the host screen. Each method is called on the main thread from a click, a
     * text change, a recorder callback or the countdown.
     */
    public interface ChatBottomBarListener {
        /** 底部栏初始化完成。 */
        void onInputReady();
        /** 点击更多 -> 语音。 */
        void onVoiceStart();
        /** 语音录制完成，filePath 为本地路径。 */
        void onVoiceSend(String filePath);
        /** 红包按钮点击（内部已做支付密码校验）。 */
        void onRedPacket();
        /** 更多 -> 转账（内部已做支付密码校验）。 */
        void onTransfer();
        /** 更多 -> 文件。 */
        void onFile();
        /** 更多 -> 通话。 */
        void onCall(boolean videoCall);
        /**
         * Forwarded from the emoji pager's like-emoji click.
         */
        void onLikeEmoji(MyLikeEmojiBean bean);

        /**
         * @ 触发
         */
        void onAtMention();

        /**
         * 禁言倒计时结束
         */
        void onCountdownFinished();

        /**
         * 更多按钮是否可用
         */
        boolean isMoreEnabled();

        /**
         * 更多面板中类型 4 的条目点击
         */
        void onPic();
    }

    /**
     * Builds the more-panel grid. The file item is always present. Red packet is added only when
     * the config flag is 1, the shake only in a group chat, and transfer only in a one-to-one chat
     * with the config flag.
     */
    private List<ChatMoreBean> buildMoreItems() {
        // The file item always comes first. Example: a group chat with the flag at 1 gives file,
        // red packet, shake. A one-to-one chat with the flag at 1 gives file, red packet,
        // transfer. With the flag at 0, a one-to-one chat gives only file. Only types 0 to 3 come
        // from this method.
        ArrayList<ChatMoreBean> moreItems = new ArrayList<>();
        ChatMoreBean fileItem = new ChatMoreBean();
        fileItem.setType(0);
        fileItem.setName(StringResourceEncryptor.getString(getContext(), R.string.file));
        fileItem.setResID(R.drawable.file_logo);
        moreItems.add(fileItem);

        if (BaseApplication.getInstance().getConfig().getIsRedpageStatus() == 1) {
            ChatMoreBean redPacketItem = new ChatMoreBean();
            redPacketItem.setType(1);
            redPacketItem.setName(StringResourceEncryptor.getString(getContext(), R.string.red_envelope));
            redPacketItem.setResID(R.drawable.red_logo);
            moreItems.add(redPacketItem);
        }


        // The group shake (type 3) is offered only in a group chat.
        if (isGroupChat) {
            ChatMoreBean shakeItem = new ChatMoreBean();
            // A type 3 click is routed to tryStartRecord by the switch in toggleMorePanel.
            shakeItem.setType(3);
            shakeItem.setName(StringResourceEncryptor.getString(getContext(), R.string.group_shake));
            shakeItem.setResID(R.drawable.shake_logo);
            moreItems.add(shakeItem);
        }

        if (!isGroupChat) {
            if (BaseApplication.getInstance().getConfig().getIsRedpageStatus() == 1) {
                ChatMoreBean transferItem = new ChatMoreBean();
                transferItem.setType(2);
                transferItem.setName(StringResourceEncryptor.getString(getContext(), R.string.transfer));
                transferItem.setResID(R.drawable.transfer);
                moreItems.add(transferItem);
            }
        }
        return moreItems;
    }

    /**
     * The bubble is built once with fixed 100dp by 44dp params and is reused: it is added to and
     * removed from the overlay container on each recording.
     */
    private void initRecordView() {
        recordView = (ImageView) LayoutInflater.from(getContext()).inflate(R.layout.voice_view, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(voiceWidth, voiceHeight);
        recordView.setLayoutParams(layoutParams);
        ImageLoader.loadImage(getContext(), R.raw.voice_anim, recordView);
    }

    /**
     * The tip spans the full width. tipMargin and tipGap together place it just above this bar's
     * top edge in onRecordStart.
     */
    private void initSwipeTip() {
        // 初始化上滑取消提示
        swipeTipView = new TextView(getContext());
        swipeTipView.setText(StringResourceEncryptor.getString(getContext(), R.string.swipe_up_to_cancel_launch_release_to_send));
        swipeTipView.setTextSize(12);
        swipeTipView.setTextColor(getResources().getColor(R.color.color_666666));
        swipeTipView.setGravity(Gravity.CENTER_HORIZONTAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        swipeTipView.setLayoutParams(layoutParams);
        tipMargin = DensityUtil.dpToPx(17);
    }

    private void openEmojiStore(BaseActivity activity, View view) {
        Intent intent = new Intent(getContext(), ShellBigEmojiStoreA.class);
        // Started through the activity rather than the context, so the store's result returns to
        // that activity under RC_REQUEST_PERMISSIONS.
        activity.startActivityForResult(intent, RC_REQUEST_PERMISSIONS);
    }

    /**
     * Uses the same helper as the soft-keyboard delete key, but always passes inIME as false.
     */
    public static void handleEmojiDelete(EditText editText) {
        EditTextHelper.handleBackspace(editText, false);
    }

    /**
     * The id of the package at the current page is remembered, the list is rebuilt in place from
     * the cache (navigation entries first, then big-emoji packages) and both adapters are
     * notified. If a different package now sits at the current index, that page is refreshed.
     * Example: page 2 held id 7 and now holds id 9, so refreshPage(2) is called. If the panel is
     * not built yet or the list is empty, the exception is caught and printed and nothing changes.
     */
    private void refreshEmojiData() {
        try {
            int current = emojiPager.getCurrentItem();
            String selectId = String.valueOf(emojiPackages.get(current).id);
            List<EmojiPackageOrNav> emojiNavList = EmojiCache.getEmojiNavList();
            List<BigEmojiPackageBean> bigEmoji = EmojiCache.getBigEmojiPackages();
            emojiPackages.clear();
            emojiPackages.addAll(emojiNavList);
            emojiPackages.addAll(bigEmoji);
            emojiPagerAdapter.notifyDataSetChanged();
            emojiNavAdapter.notifyDataSetChanged();
            if (current < emojiPackages.size() && !String.valueOf(emojiPackages.get(current).id).equals(selectId)) {
                emojiPagerAdapter.refreshPage(current);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        // Attaches chat_bottom_bar directly under this LinearLayout.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.chat_bottom_bar, this, true);
        Button button = rootView.findViewById(R.id.btn_send);
        button.setText(StringResourceEncryptor.getString(getContext(), R.string.send));
        moreButton = rootView.findViewById(R.id.more);
        initRecordView();
        initSwipeTip();
        inputEdit = rootView.findViewById(R.id.et_edit);
        inputLayout = rootView.findViewById(R.id.chatinputll);
        bannedText = rootView.findViewById(R.id.banned);
        voiceView = rootView.findViewById(R.id.iv_voice);
        if (ThemeUtils.isDarkMode(getContext())) {
            voiceView.setImageDrawable(ThemeUtils.getThemedDrawable(getContext(),R.drawable.chat_voice));
        }
        expressionButton = rootView.findViewById(R.id.expression);
        // The emoji filter runs first, then a 512-character cap. insertAtMention and onEmojiClick
        // check the same 512 limit before inserting.
        InputFilter[] inputFilters = new InputFilter[]{new EmojiInputFilter(getContext(),inputEdit.getTextSize()), new InputFilter.LengthFilter(512)};
        inputEdit.setFilters(inputFilters);
        emojiCodes = new ArrayList<>();
        for (int i : EmojiInputFilter.EMOJI_IDS) {
            emojiCodes.add(i);
        }

        // 初始化@功能
        inputEdit.post(new Runnable() {
            @Override
            public void run() {
                // Posted, so the listener is read when this runs. A listener set right after
                // construction still receives onInputReady.
                TextFormatter.getInstance().bindEditText(inputEdit);
                ChatBottomBarListener chatBottomBarListener = ChatBottomBarView.this.listener;
                if (chatBottomBarListener != null) {
                    chatBottomBarListener.onInputReady();
                }
            }
        });

        inputEdit.addTextChangedListener(this.inputWatcher);

        inputEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && emojiPanel != null && isEmojiPanelShown()) {

                }
            }
        });

        inputEdit.setSoftKeyListener(new ChatInputEditText.SoftKeyListener() {
            @Override
            public boolean onSoftKey(View view, int keyCode, KeyEvent event, boolean inIME) {
                // Only ACTION_DOWN of the delete key is handled. The helper's result is returned
                // so it can consume the key, and every other key is left to the default handling.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // 处理退格键
                    return EditTextHelper.handleBackspace((EditText) view, inIME);
                }
                return false;
            }
        });

        // Keeps the bubble's start position and its current background between move events of one
        // gesture.
        voiceView.setListener(new VoiceView.VoiceRecordListener() {
            private float startX;
            private float startY;
            private int currentBackground;

            @Override
            public void onRecordStart(float rawX, float rawY) {
                recording = true;
                // 初始化录音视图所在容器,方便后续转换坐标，相对全屏坐标使用
                if (overlayContainer == null) {
                    // The overlay container is this bar's grandparent and is cached after the
                    // first recording. The bubble and the tip are positioned in it from this bar's
                    // getTop().
                    overlayContainer = (ViewGroup) ChatBottomBarView.this.getParent().getParent();
                }
                // Centred horizontally and placed voiceGap above the bar. Example: a 1080px screen
                // with a 300px bubble gives x = 540 - 150 = 390.
                recordView.setX(screenWidth / 2 - voiceWidth / 2);
                recordView.setY(getTop() - voiceHeight - voiceGap);
                overlayContainer.addView(recordView);
                // 记录起始坐标
                startX = recordView.getX();
                startY = recordView.getY();
                recordView.setBackgroundResource(R.drawable.shape_248cff_16);

                swipeTipView.setX(0);
                swipeTipView.setY(getTop() - tipMargin - tipGap);
                overlayContainer.addView(swipeTipView);
                swipeTipView.setText(StringResourceEncryptor.getString(ChatBottomBarView.this.getContext(), R.string.swipe_up_to_cancel_launch_release_to_send));
                // Recording starts only after both overlay views are added, so the callbacks can
                // remove them.
                VoiceRecorder.getInstance().startRecord();
            }

            @Override
            public void onRecording(float rawX, float rawY) {
                // Moves that arrive after the bubble was removed (for example after the 120-second
                // limit) are ignored.
                if (!recordView.isAttachedToWindow()) {
                    return;
                }
                // currentBackground changes the background and the tip text only when the state
                // changes, not on every move, and it switches back to blue after a slide-up.
                if (currentBackground!= R.drawable.shape_248cff_16){
                    recordView.setBackgroundResource(R.drawable.shape_248cff_16);
                    swipeTipView.setText(StringResourceEncryptor.getString(getContext(), R.string.swipe_up_to_cancel_launch_release_to_send));
                }
                currentBackground = R.drawable.shape_248cff_16;
                // 跟随手指移动
                recordView.setX(startX + rawX);
                recordView.setY(startY + rawY);
            }

            @Override
            public void onSlideUp(float rawX, float rawY) {
                if (!recordView.isAttachedToWindow()) {
                    return;
                }
                if (currentBackground!= R.drawable.shape_ff504e_16){
                    recordView.setBackgroundResource(R.drawable.shape_ff504e_16);
                    swipeTipView.setText(StringResourceEncryptor.getString(getContext(), R.string.release_to_cancel));
                }
                currentBackground = R.drawable.shape_ff504e_16;
                // In the slide-up state the bubble follows only horizontally.
                recordView.setX(startX + rawX);
            }

            @Override
            public void onStop() {
                // Stop sends the clip through the recorder, while cancel in onCancel discards it.
                // Both remove the overlay only while recording is true.
                if (recording) {
                    removeRecordViews();
                    VoiceRecorder.getInstance().stopRecord();
                }
                recording = false;
            }

            @Override
            public void onCancel() {
                if (recording) {
                    removeRecordViews();
                    VoiceRecorder.getInstance().cancelRecord();
                }
                recording = false;
            }

            @Override
            public void onPermissionDenied() {
                // Asks for the permissions again, and opens the app's system settings if any are
                // denied.
                PermissionUtils.requestPermissions((Activity)getContext(), new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                    }
                    @Override
                    public void onDenied(List<String> denied) {
                        PermissionUtils.openAppSettings(getContext());
                    }
                });
            }
        });


        // Registered on the shared recorder instance and removed in onDetachedFromWindow.
        VoiceRecorder.getInstance().setCallback(recordCallback);
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, or when the host reports more as disabled, the tap does
                // nothing.
                if (listener == null || !listener.isMoreEnabled()) {
                    return;
                }
                // The emoji panel is closed first so only one panel is visible, then more is
                // toggled and the keyboard is hidden.
                closeEmojiPanel();
                ChatBottomBarView.this.toggleMorePanel();
                KeyboardUtils.hideSoftInput(v);
            }
        });
    }

    /**
     * The first call inflates the stub, builds the items and wires the clicks, without touching
     * visibility. Later calls hide the panel if it is shown. Otherwise they rebuild the items from
     * the current chat info and config, show the panel and hide the keyboard.
     */
    public void toggleMorePanel() {
        // 首次打开时再 inflate 更多面板
        if (morePanel == null) {
            ViewStub vs_more = rootView.findViewById(R.id.more_viewStud);
            View vs_more_in = vs_more.inflate();
            morePanel = vs_more_in.findViewById(R.id.more_ll);
            RecyclerView rcv  =vs_more_in.findViewById(R.id.rcv);
            moreItems = buildMoreItems();
            // Four columns, matching the grid layout manager below.
            moreAdapter = new ChatMoreAdapter(moreItems,4);
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4);
            rcv.setLayoutManager(layoutManager);
            rcv.setAdapter(moreAdapter);
            moreAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    // The switch is on the item's type, not its position, so the varying item list
                    // still maps each tap to the right action.
                    switch (moreItems.get(position).getType()){
                        case 0:
                            onFileClick();
                            break;
                        case 1:
                            onRedPacketClick();
                            break;
                        case 2:
                            onTransferClick();
                            break;
                        case 3:
                            tryStartRecord();
                            break;
                        case 4:
                            onPicClick();
                            break;
                        case 5:
                            onCallClick(true);
                            break;
                        case 6:
                            onCallClick(false);
                            break;
                    }
                }
            });
        }else {
            if (morePanel.getVisibility() == VISIBLE) {
                morePanel.setVisibility(GONE);
                return;
            }else {
                // Rebuilt on each reopen, so a setChatInfo or config change since the last opening
                // takes effect.
                if (moreItems != null && moreAdapter != null){
                    moreItems.clear();
                    moreItems.addAll(buildMoreItems());
                    moreAdapter.notifyDataSetChanged();
                }
            }
            morePanel.setVisibility(VISIBLE);
            KeyboardUtils.hideSoftInput(getInput());

        }
    }





    /**
     * After 100 ms the target gets height 0 and weight 1, filling the remaining space of its
     * LinearLayout parent. The target's params must be LinearLayout.LayoutParams, or the cast
     * fails.
     */
    public void delayExpandView(View target) {
        // 延迟 100ms 让目标视图占满剩余高度
        target.postDelayed(new Runnable() {
            @Override
            public void run() {
                LayoutParams layoutParams = (LayoutParams) target.getLayoutParams();
                layoutParams.height = 0;
                layoutParams.weight = 1;
                target.setLayoutParams(layoutParams);
            }
        }, 100);
    }

    // 表情面板已创建时，将目标视图高度固定为当前高度
    public void fixViewHeight(View target) {
        if (emojiPanel == null) {
            return;
        }
        LayoutParams layoutParams = (LayoutParams) target.getLayoutParams();
        // Freezes the target at its current pixel height with weight 0. delayExpandView undoes
        // this.
        layoutParams.height = target.getHeight();
        layoutParams.weight = 0;
        target.setLayoutParams(layoutParams);
    }

    /**
     * Same subscription as in ensureEmojiPanel, tied to the activity's disposables. Each refresh
     * is posted to the main thread.
     */
    public void observeEmojiChanges(BaseActivity activity) {
        activity.addDisposable(EmojiCache.loadEmojiPackages(result -> post(() -> refreshEmojiData())));
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the singleton's callback stops recorder events reaching a detached view. The
        // countdown is disposed and set to null, so startCountdown creates a fresh container.
        VoiceRecorder.getInstance().setCallback(null);
        if (countdownDisposable != null) {
            countdownDisposable.clear();
            countdownDisposable = null;
        }
    }

    public VoiceView getIVVoiceView() {
        // Falls back to a lookup by id when the field is not yet set.
        return voiceView != null ? voiceView : rootView!=null?rootView.findViewById(R.id.iv_voice):null;
    }

    public ImageView getIVCameraView() {
        return rootView!=null?rootView.findViewById(R.id.iv_camera):null;
    }

    public ImageView getIVPicView() {
        return rootView!=null ? rootView.findViewById(R.id.iv_pic):null;
    }

    public ImageView getExpression() {
        return expressionButton;
    }

    public Editable getInputEditable() {
        // Assigns inputEdit on first use if it is still null. Returns null only when rootView is
        // null.
        return rootView!=null ? (inputEdit != null ? inputEdit : (inputEdit = rootView.findViewById(R.id.et_edit))).getText() : null;
    }

    public String getInputContent() {
        // Returns an empty string instead of null when rootView is null.
        return rootView!=null ? (inputEdit != null ? inputEdit : (inputEdit = rootView.findViewById(R.id.et_edit))).getText().toString() : "";
    }

    public EditText getInput() {
        return rootView!=null ? inputEdit != null ? inputEdit : (inputEdit = rootView.findViewById(R.id.et_edit)) : null;
    }

    public Button getBtnSend() {
        // Looked up by id on every call, without caching.
        return rootView!=null ? rootView.findViewById(R.id.btn_send) : null;
    }

    public <B extends BasePresenter> TextWatcher getTextWatcher() {
        // The same watcher instance that initView attached to inputEdit.
        return inputWatcher;
    }

    /**
     * 在输入框末尾插入 @ 提及。
     */
    public void insertAtMention(String pushName, String remark, String userId) {
        // Does nothing while the input row is hidden by setLockState. A non-empty remark replaces
        // pushName. The stored text is "@userId|displayName ", and the span draws "@pushName "
        // over it. Example: userId "42", pushName "Ann Lee" and an empty remark store "@42|AnnLee
        // " (11 characters), shown as the chip "@Ann Lee ".
        if (inputLayout.getVisibility() == View.GONE) return;
        if (inputEdit != null) {
            int index = inputEdit.getText() == null ? 0 : inputEdit.getText().length();
            if (!TextUtils.isEmpty(remark)) {
                pushName = remark;
            }
            // '@' and spaces are stripped only from the stored name, while the drawn chip keeps
            // pushName as given.
            String displayName = pushName != null ? pushName.replace("@", "").replace(" ", "") : pushName;
            // 创建带 @ 标记的文本
            SpannableString spannable = new SpannableString("@" + userId + "|" + displayName + " ");
            // 将昵称转换为自定义Drawable并设置到原始位置
            BitmapDrawable drawable = TextFormatter.getInstance().createMentionDrawable(new SpannableString("@" + pushName + " "));
            // 创建自定义 Span
            MentionSpan customSpan = new MentionSpan(drawable, spannable) {
                @Override
                public void onClick(View widget) {
                }
            };
            // 应用样式到整个文本
            spannable.setSpan(customSpan, 0, spannable.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Counts the hidden id as well, and is checked before the trailing '@' is removed.
            // Example: 500 existing characters plus an 11-character mention is 511, so it is
            // accepted, while 502 existing characters would give 513 and be rejected with a toast.
            if (spannable.length() + index > 512) {
                ToastUtils.showToast(StringResourceEncryptor.getString(getContext(), R.string.you_can_only_enter_512_characters));
                return;
            }
            // Removes the '@' that raised onAtMention, so the chip replaces it.
            if (inputEdit.getText() != null && inputEdit.getText().toString().endsWith("@")) {
                inputEdit.getEditableText().delete(inputEdit.getText().length() - 1, inputEdit.getText().length());
            }
            inputEdit.append(spannable);
            // Records the mention with TextFormatter, which was bound to this EditText in
            // initView.
            TextFormatter.getInstance().addMentionRecord(new MentionRecord(userId, pushName));
            inputEdit.append("");
            // Moves the caret to the end, after the inserted chip.
            inputEdit.setSelection(inputEdit.getText().length());
        }
    }

    public void collapseEmojiPanel(Activity activity, View view) {
        // Hides a visible emoji panel and puts the expression icon back to its default.
        if (emojiPanel != null && emojiPanel.getVisibility() == VISIBLE) {
            emojiPanel.setVisibility(GONE);
            expressionButton.setImageResource(R.drawable.seletor_expression_enable);
        }
    }

    public void onFileClick() {
        if (listener != null) {
            listener.onFile();
        }
    }

    public void onCallClick(boolean videoCall) {
        if (listener != null) {
            listener.onCall(videoCall);
        }
    }

    public void onPicClick() {
        if (listener != null) {
            listener.onPic();
        }
    }

    /**
     * Only stored. It affects the more items the next time they are built or rebuilt.
     */
    public void setChatInfo(boolean isGroupChat, GroupBean groupBean) {
        this.isGroupChat = isGroupChat;
        this.groupBean = groupBean;
    }

    // 设置默认键盘高度，并同步到表情面板
    public void setDefaultKeyBoardHeight(int keyboardHeight) {
        this.keyboardHeight = keyboardHeight;
        if (emojiPanel != null) {
            // Resizes only an already-built panel. A panel built later takes its height from
            // ensureEmojiPanel's argument.
            emojiPanel.setHeight(keyboardHeight);
        }
    }

    public void setListener(ChatBottomBarListener listener) {
        this.listener = listener;
    }

    public void closeEmojiPanel() {
        // Unlike collapseEmojiPanel, this hides the panel and resets the icon whether or not the
        // panel is visible.
        if (emojiPanel != null) {
            emojiPanel.setVisibility(GONE);
            expressionButton.setImageResource(R.drawable.seletor_expression_enable);
        }
    }

    /**
     * Appends the big-emoji packages to the list returned by getEmojiNavList and shares that list
     * with both adapters. A page change marks the matching navigation entry and scrolls the strip
     * to it, and a navigation click moves the pager.
     */
    public void initEmojiPanel(BaseActivity activity, ImageView addEmojiButton, RecyclerView emojiRecyclerView) {
        emojiPackages = EmojiCache.getEmojiNavList();
        List<BigEmojiPackageBean> bigEmojiPackages = EmojiCache.getBigEmojiPackages();
        emojiPackages.addAll(bigEmojiPackages);

        emojiPagerAdapter = new EmojiFragmentAdapter(activity, emojiClickListener, emojiPackages);
        emojiPager.setAdapter(emojiPagerAdapter);
        emojiPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (emojiPackages!= null){
                    // All flags are cleared first, so exactly one entry is selected when the
                    // position is in range.
                    for (int i = 0;i<emojiPackages.size();i++) {
                        emojiPackages.get(i).isSelect = false;
                    }

                    if (position < emojiPackages.size()){
                        emojiPackages.get(position).isSelect = true;
                        if (emojiRecyclerView != null) {
                            emojiRecyclerView.smoothScrollToPosition(position);
                        }
                    }
                }
                if (emojiNavAdapter != null) {
                    emojiNavAdapter.notifyDataSetChanged();
                }
                // The selected page is refreshed on every page change, including those started by
                // a navigation click.
                emojiPagerAdapter.refreshPage(position);
            }
        });


        addEmojiButton.setOnClickListener(v -> {
            openEmojiStore(activity, v);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        emojiRecyclerView.setLayoutManager(linearLayoutManager);

        // Marks the initial page before the navigation adapter is created, so its first layout
        // shows a selection.
        int currentItem = emojiPager.getCurrentItem();
        if (currentItem < emojiPackages.size()) {
            emojiPackages.get(currentItem).isSelect = true;
        }

        emojiNavAdapter = new EmojiNavAdapter(R.layout.item_emoji_navigation, emojiPackages);
        // A navigation click calls setCurrentItem, and the resulting onPageSelected repeats the
        // selection and notifies the strip.
        emojiNavAdapter.setOnItemClickListener((adapter, view, position) -> {
            onEmojiNavClick(adapter, view, position);
        });
        emojiRecyclerView.setAdapter(emojiNavAdapter);
    }

    /**
     * Used by toggleEmojiPanel to reset to the first package each time the panel opens.
     */
    private static final int FIRST_PAGE = 0; // 第一页

    /**
     * Passed to the pager adapter in initEmojiPanel. Emoji taps insert text, delete taps edit the
     * input, and like-emoji taps go to the host.
     */
    public EmojiFragmentAdapter.EmojiActionListener emojiClickListener = new EmojiFragmentAdapter.EmojiActionListener() {
        @Override
        public void onEmojiClick(View view, EmojiBean emojiBean) {
            // Items of type 2 insert nothing.
            if (emojiBean.itemType == 2){
                return;
            }
            String emoji = EmojiInputFilter.EMOJI_TEXTS[emojiBean.index];
            int length = inputEdit.getText().length();
            // The emoji text counts toward the 512 cap. Example: 510 characters plus a 3-character
            // text gives 513, so the tap is dropped without a message.
            if (emoji.length() + length > 512) {
                return;
            }
            // Inserts at the selection end, or appends when there is no selection (-1).
            int i = Selection.getSelectionEnd(getInput().getText());
            if (inputEdit.getText() == null) {
                inputEdit.append(emoji);
            } else {
                if (i == -1) {
                    inputEdit.append(emoji);
                } else {
                    inputEdit.getText().insert(i, emoji);
                }
            }
        }

        @Override
        public void onDeleteClick() {
            // Same backspace handling as handleEmojiDelete, acting on the current input.
            handleEmojiDelete(getInput());
        }

        @Override
        public void onLikeEmojiClick(MyLikeEmojiBean emojiBean) {
            if (listener != null) listener.onLikeEmoji(emojiBean);
        }
    };

    public boolean isEmojiPanelShown() {
        // False both before the panel exists and while it is hidden.
        return emojiPanel != null && emojiPanel.getVisibility() == VISIBLE;
    }

    /**
     * 收起更多宫格面板。
     */
    public void hideMorePanel() {
        // Safe to call before the panel has been inflated, because of the null check.
        if (morePanel != null) {
            morePanel.setVisibility(GONE);
        }
    }

    /**
     * The field stores the clamped height, and ensureEmojiPanel clamps its own argument the same
     * way, so the panel is never shorter than 200dp. Closing resets the icon. Opening resets to
     * the first page, shows the panel and switches the icon to its active image.
     */
    public void toggleEmojiPanel(BaseActivity activity, int keyboardHeight) {
        this.keyboardHeight = Math.max(keyboardHeight, DensityUtil.dpToPx(200));
        ensureEmojiPanel(activity, keyboardHeight);
        if (emojiPanel.getVisibility() == VISIBLE) {
            emojiPanel.setVisibility(GONE);
            expressionButton.setImageResource(R.drawable.seletor_expression_enable);
        } else {
            if (emojiPagerAdapter != null){
                emojiPagerAdapter.refreshPage(FIRST_PAGE);  // 选中第一页
            }
            emojiPanel.setVisibility(VISIBLE);  // 显示表情面板
            expressionButton.setImageResource(R.drawable.chat_emoji_blue);
        }
    }

    /**
     * Uses the same selection rule as onPageSelected. The page change that follows calls
     * onPageSelected, which notifies the navigation adapter.
     */
    private void onEmojiNavClick(BaseQuickAdapter< ?, ? > quickAdapter, View view, int position) {
        if (emojiPackages!= null){
            for (int i = 0;i<emojiPackages.size();i++){
                emojiPackages.get(i).isSelect = false;
            }
            if (position < emojiPackages.size()){
                emojiPackages.get(position).isSelect = true;
            }
        }
        // 切换到对应页
        if (emojiPager != null) {
            emojiPager.setCurrentItem(position);
        }
    }
}
