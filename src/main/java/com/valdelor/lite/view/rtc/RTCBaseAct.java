/*
 * Base activity for a voice or video call screen driven by RtcManager, which subclasses extend
 * with their own presenter and layout binding. onCreate keeps the screen awake, registers for
 * EventBus and a broadcast receiver, and sets CallStateChecker.isRtcUiRunning, and onDestroy
 * undoes all of these. Subclasses call registerRtcListener and joinRoom. onJoinRoom then picks
 * audio-only or video, and the room creator sends the INVITE signal. Two Timers share the
 * counters: the timeout timer counts ringSeconds up to 60, and the duration timer counts
 * durationSeconds and feeds formatDuration into updateDurationText. exitRoom records the call for
 * the creator, opens the chat screen, finishes, and leaves the room.
 */
package com.valdelor.lite.view.rtc;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;

import com.valdelor.lite.R;
import com.valdelor.lite.model.bus_event.HomeKeyPressEvent;
import com.valdelor.lite.view.rtc.receiver.HomeKeyReceiver;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.MsgBean;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.huawei.rtc.utils.HRTCEnums;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import app.net.CallSignal;
import app.net.CallStateChecker;
import app.net.ConfirmDialog2;
import app.net.RtcCallback;
import app.net.RtcManager;
import app.net.RtcRoomInfo;
import app.net.ToastUtils;
import com.valdelor.lite.shell.ShellChatA;

/**
 * The activity passes itself as both RtcCallback and RtcEventListener when registerRtcListener
 * runs.
 */
public abstract class RTCBaseAct<P extends BasePresenter, B extends ViewDataBinding> extends BaseActivity<P,B> implements RtcCallback, RtcManager.RtcEventListener {
    public static final String CHAT_ID = "chatId";
    public static final String ROOM_NAME = "roomName";
    public static final String USER_ID = "userId";
    public static final String IS_CREATOR = "isCreator";
    public static final String IS_VIDEO = "isVideo";
    public static final String FLOWERS = "flowers";
    public static final String TIMES = "times";

    public final String className = this.getClass().getSimpleName();

    public String roomCode;
    public boolean isVideo;
    public String chatId;
    public String userId;
    /**
     * Passed to the float window as the label shown for the other party.
     */
    public String friendLabel = "好友";

    public UserInfoBean userInfo;
    public FriendBean friend;

    public boolean roomJoined;
    /**
     * Marks this side as the caller: it sends INVITE on join, writes the call record on exit and
     * gets the creator wording in onError.
     */
    public boolean creatingRoom;
    public String pendingText = "";
    /**
     * When true, CANCEL and REJECT signals are suppressed, and the exit record shows the call
     * duration instead of the cancel text.
     */
    public boolean exiting = false;

    public boolean enabled = true;
    public boolean muted = false;
    public boolean callConnected = false;
    public String roomName;
    public boolean hangingUp;

    /**
     * Does nothing; callers get no effect from it.
     */
    public static void logCallState(String event, String chatId, boolean isVideo, String detail) {}

    //------------------------------------ 生命周期 --------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the display on for as long as this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Needed for onHomeKeyPress to receive HomeKeyPressEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

        // A static flag that other code can read to tell whether a call screen exists.
        CallStateChecker.isRtcUiRunning = true;
        RtcManager.log("act onCreate isRTCUIRunning "+CallStateChecker.isRtcUiRunning);

        // The receiver listens for system dialogs closing and the custom wakeup action; onDestroy
        // unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction("com.float.wakeup_video");
        homeKeyReceiver = new HomeKeyReceiver();
        registerReceiver(homeKeyReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RtcManager.log("act onDestroy ");
        CallStateChecker.isRtcUiRunning = false;
        unregisterReceiver(homeKeyReceiver);
        // Cancels both timers so no tick or timeout runs after the activity is gone.
        stopDurationTimer();
        stopTimeoutTimer();
        CallStateChecker.dismissFloatWindow(this);
        dismissExitDialog();
        EventBus.getDefault().unregister(this);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed so the call never closes without the confirm dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);


    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the float window that onHomeKeyPress shows once the call screen is visible again.
        CallStateChecker.dismissFloatWindow(this);

    }
    //------------------------------------ 公共弹窗 --------------------------------------------
    private Timer timeoutTimer;
    private Timer durationTimer;

    public ConfirmDialog2 exitDialog;

    public void showExitDialog() {
        // Because dismissExitDialog nulls the field, the null check below passes each time and a
        // fresh dialog is built on every call.
        dismissExitDialog();
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog2(this, "退出", "确定退出聊天吗", getResources().getString(R.string.cancel), getResources().getString(R.string.determine), R.color.color_333333, R.color.color_eb4f4f);
            exitDialog.setListener(new ConfirmDialog2.ConfirmListener() {
                @Override
                public void onConfirm() {
                    // Confirming dismisses, leaves the room, then lets the subclass react through
                    // onExitConfirmed.
                    exitDialog.dismiss();
                    exitRoom();
                    onExitConfirmed();
                }

                @Override
                public void onCancel() {
                    exitDialog.dismiss();
                }
            });
        }

        exitDialog.show();
    }

    public void dismissExitDialog() {
        Dialog dialog = exitDialog;
        if (dialog != null) {
            dialog.dismiss();
            exitDialog = null;
        }
    }

    /**
     * Empty hook for subclasses, run after exitRoom on confirm.
     */
    public void onExitConfirmed() {
    }

    //------------------------------------ 计时器 --------------------------------------------
    public long ringSeconds;
    public long durationSeconds;
//超时时间
    public void startTimeoutTimer() {
        // ringSeconds is not reset here, so a restart continues the previous count.
        stopTimeoutTimer();

        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                ringSeconds++;
                // The first tick runs at once (delay 0) and makes ringSeconds 1, so from 0 the
                // 60th tick, about 59 s later, triggers the timeout.
                if (ringSeconds >= 60) {
                    stopTimeoutTimer();
                    onCallTimeout();
                    ToastUtils.showToast("呼叫超时");
                    exitRoom();
                }

            }
        }, 0, 1000L);
    }
//计时
    public void startDurationTimer() {
        stopDurationTimer();

        // Reset before each start; the immediate first tick makes the first shown text 00:01.
        durationSeconds = 0;
        durationTimer = new Timer();
        durationTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                durationSeconds++;

                // Runs on the Timer's own background thread, not the main thread.
                updateDurationText(
                        formatDuration()
                );
            }
        }, 0L, 1000L);
    }

    public void stopTimeoutTimer() {
        // Nulling after cancel lets stop be called repeatedly and lets start create a new Timer.
        if (timeoutTimer != null) {
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
    }

    public void stopDurationTimer() {
        if (durationTimer != null) {
            durationTimer.cancel();
            durationTimer = null;
        }
    }

    /**
     * Abstract hook; nothing in this class calls it.
     */
    public abstract void onCallReady();

    public abstract void updateDurationText(String text);

    /** The caller gives up: until the callee is in the room, only IM tells it. */
    public void onCallTimeout() {
        if (!exiting) CallSignal.send(chatId, CallSignal.CANCEL, roomName, isVideo);
    }

    public void onCallAnswered() {
    }

    /** The callee declines: until it is in the room, only IM tells the caller. */
    public void onCallEnded() {
        if (!exiting) CallSignal.send(chatId, CallSignal.REJECT, roomName, isVideo);
    }


    //------------------------------------ 消息发送 --------------------------------------------
    public void sendCallMessage() {
        // Any exception from sending is caught and reported by a toast chosen by isVideo.
        try {
            // The invitation rings the friend's call screen; a failure shows the toast.
            CallSignal.send(chatId, CallSignal.INVITE, roomName, isVideo);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(isVideo ? getFormattedString(R.string.video_call_failed) : getFormattedString(R.string.voice_call_failed));
        }
    }

    public String getCallMsgType(MsgBean msgBean) {
        // Ignores its argument and returns a fixed type.
        return "110";
    }

    public MsgBean createCallMessage(
            int msgType,
            int mediaType,
            String chatId,
            String content,
            String mediaFid,
            String mediaTime) {
        // Only msgType and content are used; mediaType, chatId, mediaFid and mediaTime are
        // ignored.
        MsgBean msgBean = MsgBean.createMeSendBaseMsg(msgType);
        msgBean.setContent(content);
        return msgBean;
    }

    public boolean shouldShowMessage(MsgBean msgBean) {

        // Every message is shown.
        return true;
    }
//-------------------------------------- Rtc退出停止--------------------------------------
    public void exitRoom() {
        // the caller leaves the call's record in the chat, once
        if (creatingRoom && !isFinishing()) {
            // Type 120 with mediaType 1 for video, 0 for voice; content is the duration text when
            // exiting, else a fixed text. The isFinishing check stops a second record after finish
            // below.
            CallSignal.record(chatId, createCallMessage(120, isVideo ? 1 : 0, chatId, exiting ? "通话时长 " + formatDuration() : "已取消", "", formatDuration()), roomName, isVideo);
        }
        // Cleared here as well as in onLeaveRoom and onDestroy, so the flag drops as soon as exit
        // starts.
        CallStateChecker.isRtcUiRunning = false;
        RtcManager.log("act doExitRoom " + (isVideo ? "Video" : "Voice") + "" + chatId+",isRTCUIRunning= "+CallStateChecker.isRtcUiRunning);

        // The screen returns to the chat with the friend (chatId).
        Intent intent = new Intent(this, ShellChatA.class);
        // The uid extra is the chatId as a string, "null" if chatId is null.
        intent.putExtra("user_uid", "" + chatId);
        startActivity(intent);
        finish();

        // Listener removal and leaving happen after the chat screen is started and finish is
        // requested.
        RtcManager.getInstance().removeListener(this);
        RtcManager.getInstance().leaveRoom();
    }

    public void showError(String message) {}

    public void registerRtcListener() {
        RtcManager.getInstance().setListeners(this, this);
    }

    public void joinRoom() {
        // roomCode + "" turns a null roomCode into "null"; the same string is passed as both of
        // the first two arguments.
        RtcManager.getInstance().joinRoom(roomCode + "", roomCode + "", chatId, isVideo);
    }
//--------------------------------------  Rtc回调 --------------------------------------

    @Override
    public void onConnectionStateChanged(HRTCEnums.HRTCConnStateTypes hrtcConnStateTypes, HRTCEnums.HRTCConnChangeReason hrtcConnChangeReason, String description) {

    }

    @Override
    public void onJoinRoom(boolean audioInTraceEnable, String userId, String channelId) {
        // Voice calls switch the engine to audio-only once inside the room.
        RtcManager.getInstance().setAudioOnly(!isVideo);
        // Only the creator invites, and only after the join succeeds, so the friend is rung for a
        // room that exists.
        if (creatingRoom) sendCallMessage();
        RtcManager.log("act onJoinRoom:" + userId + ",uid " + channelId + ",success " + audioInTraceEnable);
    }

    @Override
    public void onError(int code, String msg) {
        // Once finishing, errors are ignored so exitRoom is not run twice.
        if (isFinishing()) return;

        RtcManager.log("act onError:"+(creatingRoom ? "创建房间失败" : "加入房间失败")+code+",msg"+msg);
        // The joiner gets showError and a toast with code and message; the creator gets only a
        // fixed toast.
        if (creatingRoom == false) {
            showError("加入房间失败，error " + code + ",msg" + msg);
        }
        ToastUtils.showToast(creatingRoom == false ? "加入房间失败， " + code + ",msg" + msg : "创建房间失败");
        exitRoom();
    }

    @Override
    public void onUserOffline(String roomId, String uid, final int reason) {
        RtcManager.log(" act onUserOffline:"+roomId+",uid "+uid+",reason "+reason);
    }


    @Override
    public void onUserJoined(String roomId, String uid, String nickname) {
        RtcManager.log("act onUserJoined:"+roomId+",uid "+uid+",nickname "+nickname);

    }

    @Override
    public void onLeaveRoom(HRTCEnums.HRTCLeaveReason hrtcLeaveReason, RtcRoomInfo rtcRoomInfo) {
        RtcManager.log("act onLeaveRoom:"+hrtcLeaveReason.name());
        CallStateChecker.isRtcUiRunning = false;
        // Both global call flags are cleared when the engine reports leaving.
        CallStateChecker.isInRoom = false;
    }




    // Formats the call duration as h:mm:ss, or mm:ss below one hour
    public String formatDuration() {
        // Example: 3725 s gives h=1, m=2, s=5, so "1:02:05"; 125 s gives h=0, so "02:05".
        long duration = durationSeconds;
        int h = (int) (duration / 3600);
        int m = (int) (duration % 3600 / 60);
        int s = (int) (duration % 60);
        if (h > 0) {
            return h + ":" + (m > 9 ? m + "" : "0" + m) + ":" + (s > 9 ? s + "" : "0" + s);
        } else {
            return (m > 9 ? m + "" : "0" + m) + ":" + (s > 9 ? s + "" : "0" + s);
        }
    }

    /**
     * Created in onCreate and unregistered in onDestroy.
     */
    private HomeKeyReceiver homeKeyReceiver;


    @Subscribe
    public void onHomeKeyPress(HomeKeyPressEvent event) {
        // No float window is shown while the activity is already closing.
        if (isFinishing()) return;
        RtcManager.log("act home  key press :");


        // The float window gets the running durationSeconds and this task id; onResume dismisses
        // it again.
        CallStateChecker.showFloatWindow(this,isVideo, userId, friendLabel, durationSeconds, getTaskId());

    }




}
