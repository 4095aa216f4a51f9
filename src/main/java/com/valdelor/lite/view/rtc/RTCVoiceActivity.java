/*
 * Runs one side of a voice-only call with the same flow as the video screen. Intent extras are
 * read and checked, with isVideo defaulting to false, and the friend info is shown. The caller
 * arms a timeout and joins at once; the callee joins from the answer button. The differences are
 * these: onUserJoined sets exiting from whether the joining uid differs from roomCode instead of
 * ignoring its own join. onPeerLeft leaves the room without posting to the UI thread. The hang-up
 * button reports the call and exits with no confirmation dialog.
 */
package com.valdelor.lite.view.rtc;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActRtcVoiceBinding;
import com.valdelor.lite.view.rtc.event.RTCAnswerEvent;
import com.valdelor.lite.view.rtc.event.RTCBusyEvent;
import com.valdelor.lite.view.rtc.event.RTCCancelEvent;
import com.valdelor.lite.view.rtc.event.RTCCloseEvent;
import com.valdelor.lite.view.rtc.event.RTCRejectEvent;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ImageLoader;
import app.net.NicknameFormatter;
import app.net.RtcCallback;
import app.net.RtcManager;
import app.net.ToastUtils;
import app.net.VoiceHangupListener;
import app.net.CallStateChecker;

public class RTCVoiceActivity extends RTCBaseAct<RTCPresenter, ActRtcVoiceBinding> implements RtcCallback {
    @Override
    public int getLayoutId() {
        return R.layout.act_rtc_voice;
    }

    @Override
    public RTCPresenter createPresenter() {
        return new RTCPresenter();    //返回实例化Presenter
    }

    @Override
    public void initListeners() {
        // The mini-window hand-off passes false to CallStateChecker to mark the call as voice.
        bindClick(binding.ivMiniWindow, this::joinVoiceRoom);
        bindClick(binding.ivMute, this::toggleMute);
        bindClick(binding.ivCancel, this::onFinishClicked);
        bindClick(binding.ivLoudspeakerIcon, this::toggleLoudspeaker);
        bindClick(binding.ivAnswer, this::onCallReadyRequested);

        bindClick(binding.llAnswer, new VoiceHangupListener(this));
    }


    /**
     * 初始化view
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        binding.tvAnswer.setText(getFormattedString(R.string.answer));

        Intent intent = getIntent();
        if (intent != null) {
            chatId = intent.getStringExtra("chatId");
            roomCode = intent.getStringExtra("userId");
            roomName = intent.getStringExtra("roomName");
            creatingRoom = intent.getBooleanExtra("isCreator", false);
            // Defaults to false here, unlike the video screen.
            isVideo = intent.getBooleanExtra("isVideo", false);
            // 检查房间参数是否为空
            if (TextUtils.isEmpty(chatId) || TextUtils.isEmpty(roomCode) || TextUtils.isEmpty(roomName)) {
                // On invalid parameters the room is left and the method returns before any timer,
                // listener or layout setup. The toast text depends on whether this side is the
                // creator.
                exitRoom();
                String text = creatingRoom ? "\u521b\u5efa\u97f3\u9891\u623f\u95f4\u5931\u8d25" : "\u52a0\u5165\u97f3\u89c6\u623f\u95f4\u5931\u8d25";
                ToastUtils.showToast(text);
                return;
            }
            this.friend = NicknameFormatter.getFriend(String.valueOf(chatId), roomCode + "");
            binding.tvRoomId.setText(
                    new StringBuilder().append(roomName).toString());
        }
        if (creatingRoom) {
            // The timeout starts before the views are filled in, but joinRoom waits until after
            // registerRtcListener below.
            startTimeoutTimer();
        }

        setViewHeight(binding.rootLayout);

        if (this.friend != null && !TextUtils.isEmpty(this.friend.getUserAvatarFileName())) {
            // 使用 ImageLoader 加载头像
            ImageLoader.loadUserAvatar(this, binding.ivAvatar, this.friend.getUserAvatarFileName(), this.friend.getUser_uid());
        }
        
        friendLabel = NicknameFormatter.getDisplayName(this.friend);
        binding.tvName.setText(friendLabel);
        binding.tvHint.setText(creatingRoom ? "\u6b63\u5728\u7b49\u5f85\u5bf9\u65b9\u63a5\u53d7\u9080\u8bf7\u4e2d..." : "\u9080\u8bf7\u4f60\u8fdb\u884c\u8bed\u97f3\u901a\u8bdd...");

        registerRtcListener();

        if (creatingRoom) {
            joinRoom();
        }

        onCallReady();
    }

    /////////////////////////////////////点击事件/////////////////////////////////////////////

    private void joinVoiceRoom(Object o) throws Exception {
        CallStateChecker.startCall(this, false, chatId, friendLabel, durationSeconds, getTaskId());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateDurationText(String durationText) {
        binding.tvDuration.post(new Runnable() {
            @Override
            public void run() {
                binding.tvDuration.setText(new StringBuilder().append(durationText).toString());
            }
        });
    }

    private void toggleMute(Object o) throws Exception {
        // The mute state is kept in the field roomJoined; an open mute icon means the engine is
        // muted.
        boolean roomJoined = !binding.ivMute.isOpen();
        this.roomJoined = roomJoined;
        binding.ivMute.setOpen(this.roomJoined);
        RtcManager.getInstance().setMuted(this.roomJoined);
    }

    /**
     * 结束通话
     */
    private void onFinishClicked(Object o) throws Exception {
        // There are three reports: connected calls go through onExitConfirmed, an unanswered
        // caller through onCallTimeout, and a callee through onCallEnded. exitRoom runs after
        // every one of them.
        if (exiting) {
            onExitConfirmed();

        } else if (creatingRoom) {
            onCallTimeout();
        } else {
            onCallEnded();
        }
        exitRoom();

    }

    private void toggleLoudspeaker(Object o) throws Exception {
        // The loudspeaker state is kept in the field hangingUp and passed to setLoudspeakerOn.
        boolean hangingUp = !binding.ivLoudspeakerIcon.isOpen();
        this.hangingUp = hangingUp;
        binding.ivLoudspeakerIcon.setOpen(this.hangingUp);
        RtcManager.getInstance().setLoudspeakerOn(this.hangingUp);
    }

    private void onCallStart(Object o) throws Exception {
        joinRoom();
    }

    @Override
    public void onCallReady() {
        // The hint changes to the connected text only when exiting is true; this method never sets
        // the waiting text back.
        if (this.exiting) {
            //状态
            binding.tvHint.setText("\u5df2\u63a5\u901a");
        }
        binding.tvDuration.setVisibility(exiting ? View.VISIBLE : View.INVISIBLE);

        // The caller always sees the info, action and mute rows. The callee sees the answer row
        // until exiting is true, and then the info and mute rows instead.
        if (creatingRoom) {
            binding.infoLl.setVisibility(View.VISIBLE);
            binding.llAction.setVisibility(View.VISIBLE);
            binding.llAnswer.setVisibility(View.GONE);
            binding.llMute.setVisibility(View.VISIBLE);

        } else {
            binding.infoLl.setVisibility(exiting ? View.VISIBLE : View.GONE);
            binding.llAction.setVisibility(View.VISIBLE);
            binding.llAnswer.setVisibility(exiting ? View.GONE : View.VISIBLE);
            binding.llMute.setVisibility(exiting ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * 对方退出房间回调
     */
    @Override
    public void onPeerLeft(String roomId, String uid, int scene) {
        super.onPeerLeft(roomId, uid, scene);
        // Unlike the video screen, the toast and exitRoom run directly on the thread that delivers
        // this callback.
        if (isFinishing()) return;
        ToastUtils.showToast("\u5bf9\u65b9\u5df2\u9000\u51fa");
        exitRoom();
    }

    /////////////////////////////////////回调事件/////////////////////////////////////////////

    public void onCallReadyRequested(Object o) {
        joinRoom();
    }

    @Override
    public void onUserJoined(String roomId, String uid, String data) {
        super.onUserJoined(roomId, uid, data);
        if (isFinishing()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike the video screen, a join by this device's own uid is not skipped: it sets
                // exiting to false and still sets the microphone and starts the timers.
                exiting = !Objects.equals(uid, roomCode);
                // the microphone as the mute button shows it
                RtcManager.getInstance().setMuted(binding.ivMute.isOpen());
                // onCallReady reads the exiting value just set, then the duration timer starts and
                // the invite timeout stops.
                onCallReady();
                startDurationTimer();
                stopTimeoutTimer();
            }
        });
    }

    //////////////////////////////////event/////////////////////////////////////////////
    //接受对方
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerEvent(RTCAnswerEvent event) {
        RtcManager.log("voice onAnswerEvent: cur=" + roomName + ", incoming =" + getCallMsgType(event.data));
        // Only the caller reacts to an answer, and it only stops the timeout; the layout changes
        // in onUserJoined. Events rejected by shouldShowMessage are only logged.
        if (!creatingRoom || !shouldShowMessage(event.data)) return;
        stopTimeoutTimer();
    }

    //对方忙
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusyEvent(RTCBusyEvent event) {
        RtcManager.log("voice onBusyEvent: cur=" + roomName + ", incoming =" + getCallMsgType(event.data));
        if (!shouldShowMessage(event.data)) return;
        // Busy is the only ending event that shows a toast; cancel, close and reject leave the
        // room without one.
        ToastUtils.showToast("\u5bf9\u65b9\u5fd9");
        exitRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelEvent(RTCCancelEvent event) {
        RtcManager.log("voice onCancelEvent: cur=" + roomName + ", incoming =" + getCallMsgType(event.data));
        if (!shouldShowMessage(event.data)) return;
        exitRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(RTCCloseEvent event) {
        RtcManager.log("voice onCloseEvent: cur=" + roomName + ", incoming =" + getCallMsgType(event.data));
        if (!shouldShowMessage(event.data)) return;
        exitRoom();
    }

    //拒绝通话
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRejectEvent(RTCRejectEvent event) {
        RtcManager.log("voice onRejectEvent: cur=" + roomName + ", incoming =" + getCallMsgType(event.data));
        if (!shouldShowMessage(event.data)) return;
        exitRoom();
    }
}
