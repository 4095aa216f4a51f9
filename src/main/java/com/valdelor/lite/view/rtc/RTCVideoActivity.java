/*
 * Runs one side of a video call. initViews reads the chat id, user id and room name from the
 * launching Intent and leaves the room if any of them is empty. Otherwise it shows the friend's
 * name and avatar and registers for RTC callbacks; the caller also starts a timeout timer and
 * joins at once, while the callee joins only when the answer button is tapped. Engine callbacks
 * hand their view work to runOnUiThread. When a uid other than roomCode joins, exiting becomes
 * true, which switches onCallReady to the in-call layout. EventBus events that pass
 * shouldShowMessage end the room.
 */
package com.valdelor.lite.view.rtc;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActRtcVideoBinding;
import com.valdelor.lite.view.rtc.event.RTCAnswerEvent;
import com.valdelor.lite.view.rtc.event.RTCBusyEvent;
import com.valdelor.lite.view.rtc.event.RTCCancelEvent;
import com.valdelor.lite.view.rtc.event.RTCCloseEvent;
import com.valdelor.lite.view.rtc.event.RTCRejectEvent;

import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.ConfirmDialog2;
import app.net.ImageLoader;
import app.net.NicknameFormatter;
import app.net.RtcCallback;
import app.net.RtcManager;
import app.net.SwitchCameraListener;
import app.net.ToastUtils;
import app.net.VideoHangupListener;
import app.net.CallStateChecker;

public class RTCVideoActivity extends RTCBaseAct<RTCPresenter, ActRtcVideoBinding> implements RtcCallback {
    @Override
    public int getLayoutId() {
        return R.layout.act_rtc_video;
    }

    @Override
    public RTCPresenter createPresenter() {
        return new RTCPresenter();    //返回实例化Presenter
    }

    @Override
    public void initListeners() {
        // The mini-window button hands the call to CallStateChecker with the elapsed
        // durationSeconds and this task id; true marks it as video, where the voice screen passes
        // false.
        bindClick(binding.ivMiniWindow, this::joinVideoRoom);
        bindClick(binding.ivMute, this::toggleMicrophone);
        bindClick(binding.ivLoudspeakerIcon, this::toggleSpeaker);
        bindClick(binding.ivChangeCamera, new SwitchCameraListener(this));
        bindClick(binding.ivCamera, this::toggleCamera);
        bindClick(binding.ivCancel, new VideoHangupListener(this));
        bindClick(binding.ivLoudspeakerIcon, this::toggleLoudspeaker);
        bindClick(binding.ivAnswer, this::onCallStartRequested);
    }

    /**
     * 初始化view
     */
    @Override
    public void initViews() {
        binding.tvCamera.setText(getFormattedString(R.string.turn_off_the_camera));
        binding.tvMute.setText(getFormattedString(R.string.turn));
        binding.tvAnswer.setText(getFormattedString(R.string.answer));

        setViewHeight(binding.rootLayout);

        // The user info is read before the Intent check, so it is set even when the room
        // parameters turn out to be invalid.
        userInfo = LiteApplication.getInstance().getUserInfoBean();

        Intent intent = getIntent();
        if (intent != null){
            chatId = intent.getStringExtra("chatId");
            roomCode = intent.getStringExtra("userId");
            roomName = intent.getStringExtra("roomName");
            creatingRoom = intent.getBooleanExtra("isCreator", false);
            // Defaults to true here, unlike the voice screen.
            isVideo = intent.getBooleanExtra("isVideo", true);
            // 检查房间参数是否为空
            if (TextUtils.isEmpty(chatId) || TextUtils.isEmpty(roomCode) || TextUtils.isEmpty(roomName)) {
                // The room is left before the toast and the method returns, so for an invalid
                // Intent the friend lookup, listener registration and onCallReady are skipped. The
                // toast text depends on whether this side is the creator.
                exitRoom();
                String text = creatingRoom ? "\u521b\u5efa\u89c6\u9891\u623f\u95f4\u5931\u8d25" : "\u52a0\u5165\u89c6\u9891\u623f\u95f4\u5931\u8d25";
                ToastUtils.showToast(text);
                return;
            }

            binding.tvRoomId.setText(
                    new StringBuilder().append(roomName).toString());

            // 查找对应好友
            this.friend = NicknameFormatter.getFriend(String.valueOf(chatId), roomCode + "");
        }
        
        // The avatar loads only when a friend was found and has a non-empty avatar file name;
        // otherwise the layout's own image stays.
        if (this.friend != null && !TextUtils.isEmpty(this.friend.getUserAvatarFileName())) {
            // 使用 ImageLoader 加载头像
            ImageLoader.loadUserAvatar(this, binding.ivAvatar, this.friend.getUserAvatarFileName(), this.friend.getUser_uid());
        }
        
        // The same label is passed to CallStateChecker by joinVideoRoom.
        friendLabel = NicknameFormatter.getDisplayName(this.friend);
        binding.tvName.setText(friendLabel);
        binding.tvHint.setText(creatingRoom ? "\u6b63\u5728\u7b49\u5f85\u5bf9\u65b9\u63a5\u53d7\u9080\u8bf7\u4e2d..." : "\u9080\u8bf7\u4f60\u8fdb\u884c\u89c6\u9891\u901a\u8bdd...");

        // Registered before the caller's joinRoom below, so the join result and user-joined
        // callbacks for that join come back to this screen.
        registerRtcListener();

        // Only the caller joins and arms the timeout here; the callee waits for ivAnswer, which
        // calls onCallStartRequested.
        if (creatingRoom) {
            startTimeoutTimer();
            joinRoom();
        }

        // At this point exiting has not been set by onUserJoined, so this lays out the waiting
        // state.
        onCallReady();
    }

    /////////////////////////////////////点击事件/////////////////////////////////////////////

    private void joinVideoRoom(Object o) throws Exception {
        CallStateChecker.startCall(this, true, chatId, friendLabel, durationSeconds, getTaskId());
    }

    /**
     * The "turn off the camera" switch: on, the local video stops (the call goes on as audio only);
     * off, it runs again. Its state is inverted before the engine call so that the control shows
     * the new state even if the call fails.
     */
    private void toggleCamera(Object o) throws Exception {
        enabled = !binding.ivCamera.isOpen();
        binding.ivCamera.setOpen(enabled);
        RtcManager.getInstance().setAudioOnly(enabled);
    }

    private void toggleSpeaker(Object o) throws Exception {
        // The speaker state is kept in the field roomJoined, and the icon and engine both follow
        // the inverted icon state.
        boolean roomJoined = !binding.ivLoudspeakerIcon.isOpen();
        this.roomJoined = roomJoined;
        binding.ivLoudspeakerIcon.setOpen(this.roomJoined);
        RtcManager.getInstance().setSpeakerOn(this.roomJoined);
    }

    private void toggleMicrophone(Object o) throws Exception {
        // The microphone state is kept in the field muted; an open mute icon means the engine is
        // muted.
        boolean muted = !binding.ivMute.isOpen();
        this.muted = muted;
        binding.ivMute.setOpen(this.muted);
        RtcManager.getInstance().setMuted(this.muted);
    }

    private void onEndClicked(Object o) throws Exception {
        if (exiting) {
            showExitDialog();
        } else {
            exitRoom();
        }
    }


    private void onCallStart(Object o) throws Exception {
        joinRoom();
    }

    private void toggleLoudspeaker(Object o) throws Exception {
        // The loudspeaker state is kept in the field hangingUp and passed to setLoudspeakerOn.
        boolean hangingUp = !binding.ivLoudspeakerIcon.isOpen();
        this.hangingUp = hangingUp;
        binding.ivLoudspeakerIcon.setOpen(this.hangingUp);
        RtcManager.getInstance().setLoudspeakerOn(this.hangingUp);
    }

    /**
     * 加入房间回调
     *
     * @param success true 加入成功 反之失败
     * @param roomId  房间id
     * @param data    房间数据
     */
    @Override
    public void onJoinRoomResult(boolean success, String roomId, String data) {
        // The base class handles the result first; the view work then runs on the UI thread. On
        // failure a toast is shown and the room is left. On success the local camera preview fills
        // videoBig, with true as the last argument, where onUserJoined later passes false.
        super.onJoinRoomResult(success, roomId, data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!success) {
                    ToastUtils.showToast("\u52a0\u5165\u623f\u95f4\u5931\u8d25");
                    exitRoom();
                    return;
                }
                // 设置本地视图
                RtcManager.getInstance().setupLocalVideo(RTCVideoActivity.this, roomCode, binding.videoBig, true);
            }
        });
    }

    /**
     * 通话时长回调
     *
     * @param durationText 通话时长
     */
    @Override
    public void updateDurationText(String durationText) {
        // Posting to the view sets the text on the UI thread whichever thread the duration timer
        // calls from.
        binding.tvDuration.post(new Runnable() {
            @Override
            public void run() {
                binding.tvDuration.setText(new StringBuilder().append(durationText).toString());
            }
        });
    }

    /**
     * 展示退出弹框
     */
    @Override
    public void showExitDialog() {
        // Any dialog already showing is dismissed first. The dialog and its listener are built
        // once and then reused, and the listener reads creatingRoom at confirm time.
        dismissExitDialog();
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog2(this, getFormattedString(R.string.dismission_video), "\u786e\u5b9a\u9000\u51fa\u804a\u5929\u5417", getFormattedString(R.string.cancel), getFormattedString(R.string.determine),
                    R.color.color_333333, R.color.color_eb4f4f);

            exitDialog.setListener(new ConfirmDialog2.ConfirmListener() {
                @Override
                public void onConfirm() {
                    exitDialog.dismiss();
                    // Before leaving, the caller reports the call through onCallTimeout and the
                    // callee through onCallEnded.
                    if (creatingRoom) {
                        onCallTimeout();
                    } else {
                        onCallEnded();
                    }
                    exitRoom();
                }

                @Override
                public void onCancel() {
                    exitDialog.dismiss();
                }
            });
        }
        exitDialog.show();
    }

    @Override
    public void onCallReady() {
        // With exiting false, the info block shows and the duration is INVISIBLE, which keeps its
        // space. With exiting true, the info block is gone, the duration shows, and the action and
        // camera rows appear. The loudspeaker row and its label are gone in every state.
        binding.infoLl.setVisibility(exiting ? View.GONE : View.VISIBLE);
        binding.tvDuration.setVisibility(exiting ? View.VISIBLE : View.INVISIBLE);
        if (creatingRoom) {
            //显示本地视图
            binding.videoBig.setVisibility(View.VISIBLE);
            binding.llAnswer.setVisibility(View.GONE);
            binding.llAction.setVisibility(exiting ? View.VISIBLE : View.GONE);
            binding.llChangeCamrea.setVisibility(exiting ? View.VISIBLE : View.GONE);
            binding.llLoudspeaker.setVisibility(View.GONE);
            binding.tvLoudspeakerTxt.setVisibility(View.GONE);
        } else {
            // The callee's answer row shows only until the other side has joined.
            binding.llAnswer.setVisibility(exiting ? View.GONE : View.VISIBLE);
            binding.videoBig.setVisibility(View.VISIBLE);
            binding.llAction.setVisibility(exiting ? View.VISIBLE : View.GONE);
            binding.llChangeCamrea.setVisibility(exiting ? View.VISIBLE : View.GONE);
            binding.llLoudspeaker.setVisibility(View.GONE);
            binding.tvLoudspeakerTxt.setVisibility(View.GONE);
        }
    }

    /**
     * 对方退出房间回调
     */
    @Override
    public void onPeerLeft(String roomId, String uid, int scene) {
        super.onPeerLeft(roomId, uid, scene);
        // No UI work is posted once the activity is finishing.
        if (isFinishing()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The toast is shown and then the room is left on the UI thread.
                ToastUtils.showToast("\u5bf9\u65b9\u5df2\u9000\u51fa");
                exitRoom();
            }
        });
    }
    /////////////////////////////////////回调事件/////////////////////////////////////////////

    public void onCallStartRequested(Object o) {
        joinRoom();
    }

    public void onHangupRequested(Object o) {
        // Once the other side has joined, hanging up asks for confirmation first; before that it
        // leaves the room at once.
        if (exiting) {
            showExitDialog();
        } else {
            exitRoom();

        }
    }

    @Override
    public void onUserJoined(String roomId, String uid, String data) {
        super.onUserJoined(roomId, uid, data);
        if (isFinishing()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // roomCode holds the userId extra, so this checks whether the join is this
                // device's own.
                boolean isSelf = Objects.equals(uid, roomCode);
                RtcManager.log("act onUserJoined: " +
                        roomId + ",uid " +
                        uid + ",isSelf" + "  " +
                        isSelf + ",isOtherJoin " +
                        exiting);
                // This device's own join changes nothing; only another uid moves the screen into
                // the in-call state.
                if (isSelf) return;
                exiting = true;
                // 设置远端视图
                RtcManager.getInstance().setupRemoteVideo(RTCVideoActivity.this, uid, binding.videoBig);
                // 设置本地视图
                RtcManager.getInstance().setupLocalVideo(RTCVideoActivity.this, roomCode, binding.videoBig, false);
                // This order matters: onCallReady reads the exiting flag just set, then the
                // duration timer starts and the invite timeout stops.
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
        RtcManager.log("video onAnswerEvent: cur=" + roomName + ", incoming =" + getCallMsgType(event.data));
        // Only the caller reacts to an answer, and it only stops the timeout; the layout switches
        // later in onUserJoined. Events rejected by shouldShowMessage are only logged.
        if (!creatingRoom || !shouldShowMessage(event.data)) return;
        stopTimeoutTimer();

    }

    //对方忙
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBusyEvent(RTCBusyEvent event) {
        RtcManager.log("video onBusyEvent: cur=" + roomName + ", incoming =" + getCallMsgType(event.data));
        if (!shouldShowMessage(event.data)) return;
        // Busy is the only ending event that shows a toast; cancel, close and reject below leave
        // the room without one.
        ToastUtils.showToast("\u5bf9\u65b9\u5fd9");
        exitRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelEvent(RTCCancelEvent event) {
        RtcManager.log("video onCancelEvent: cur=" + roomName + ", incoming =" + getCallMsgType(event.data));
        if (!shouldShowMessage(event.data)) return;
        exitRoom();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseEvent(RTCCloseEvent event) {
        RtcManager.log("video onCloseEvent: cur=" + roomName + ", incoming =" + getCallMsgType(event.data));
        if (!shouldShowMessage(event.data)) return;
        exitRoom();

    }

    //拒绝通话
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRejectEvent(RTCRejectEvent event) {
        RtcManager.log("video onRejectEvent: cur=" + roomName + ", incoming =" + getCallMsgType(event.data));
        if (!shouldShowMessage(event.data)) return;
        exitRoom();
    }
}
