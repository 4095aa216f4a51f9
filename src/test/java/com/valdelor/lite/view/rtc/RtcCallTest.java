package com.valdelor.lite.view.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.protobuf.ByteString;
import com.protoc.message.Message;

import com.huawei.rtc.IHRTCEngineEventHandler;
import com.huawei.rtc.internal.HRTCEngineImpl;
import com.huawei.rtc.internal.HRTCVideoOrientation;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.utils.HRTCEnums;
import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellRTCVideoA;
import com.valdelor.lite.shell.ShellRTCVoiceA;
import com.valdelor.lite.view.rtc.window.FloatingWindowService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import app.net.RtcManager;
import app.net.StringUtils3;
import net.openmob.mobileimsdk.server.protocal.Protocal;
import standin.StandInServer;

/**
 * L16, L17: a call started from a one-to-one chat (as its CallTypeDialog does) invites the friend
 * over IM and rings until the friend's phone joins the room, then runs (timer, mute, switch
 * camera); hanging up returns to the chat, and the Home key keeps the call in the floating window.
 * The friend's invitation rings this phone's call screen, to be answered or declined.
 */
@RunWith(RobolectricTestRunner.class)
public class RtcCallTest {
    private StandInServer server;
    private String me;
    private String friend;
    private HRTCEngineImpl friendEngine;
    private final List<String> friendSaw = new ArrayList<>();
    private Socket friendIm;
    private DataInputStream friendIn;
    private DataOutputStream friendOut;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        // a fresh app process: its one engine comes with the call
        ReflectionHelpers.setStaticField(RtcManager.class, "instance", null);
        StartApp.launch(server, "demo");
        me = StringUtils3.getCurrentUserUid();
        friend = server.store.addAccount("friend", "86", "", "");
        // the friend's phone, online at the IM server
        friendIm = new Socket("127.0.0.1", server.imPort());
        friendIm.setSoTimeout(15000);
        friendIn = new DataInputStream(friendIm.getInputStream());
        friendOut = new DataOutputStream(friendIm.getOutputStream());
        String token = (String) server.store.issueToken(server.store.users.get(friend)).get("token");
        new Protocal(Protocal.LOGIN, friend, "0", token, Protocal.genFingerPrint()).write(friendOut);
        assertEquals("0", Protocal.read(friendIn).dataContent);
    }

    @After
    public void tearDown() throws Exception {
        if (friendEngine != null) friendEngine.leaveRoom();
        StartApp.settle();
        friendIm.close();
        server.stop();
    }

    /** What BaseChatActivity.startCall hands the call screen. */
    private <T extends Activity> T call(Class<T> screen, boolean isVideo) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("chatId", friend).putExtra("userId", me)
                .putExtra("roomName", isVideo ? "110" : "112")
                .putExtra("isVideo", isVideo).putExtra("isCreator", true);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        StartApp.settle();
        return activity;
    }

    /** The friend's phone answers: its engine joins the room the caller opened. */
    private void friendJoins() throws Exception {
        friendEngine = new HRTCEngineImpl(RuntimeEnvironment.getApplication(), "valdelor", "friend-token", new IHRTCEngineEventHandler() {
            @Override
            public void onUserOffline(String roomId, String userId, int reason) {
                friendSaw.add("offline " + userId);
            }
        });
        HRTCUserInfo user = new HRTCUserInfo();
        user.setUserId(friend);
        user.setDisplayName("friend");
        String room = me.compareTo(friend) < 0 ? me + "-" + friend : friend + "-" + me;
        friendEngine.joinRoom(user, room, HRTCEnums.HRTCMediaType.HRTC_MEDIA_TYPE_VIDEO);
        StartApp.settle();
    }

    /** A call signal from the friend's phone, as its call screen sends it. */
    private void friendSignals(String call, String roomName, boolean isVideo) throws Exception {
        Message.IMChatMessage message = Message.IMChatMessage.newBuilder()
                .setMsgId(Protocal.genFingerPrint()).setCType(Message.ChatType.SingleChat)
                .setMTypeValue(Integer.parseInt(roomName)).setFrom(friend).setTo(me)
                .setContent(ByteString.copyFromUtf8("{\"call\":\"" + call + "\",\"isVideo\":" + isVideo + "}"))
                .build();
        new Protocal(Protocal.DATA, friend, me, Base64.getEncoder().encodeToString(message.toByteArray()), message.getMsgId()).write(friendOut);
        StartApp.settle();
    }

    /** The next chat message the friend's phone gets: its type and content. */
    private String friendReceives() throws Exception {
        while (true) {
            Protocal p = Protocal.read(friendIn);
            if (p.type == Protocal.DATA) {
                new Protocal(Protocal.ACK, friend, "0", "", p.fp).write(friendOut);
                Message.IMChatMessage message = Message.IMChatMessage.parseFrom(Base64.getDecoder().decode(p.dataContent));
                return message.getMTypeValue() + " " + message.getContent().toStringUtf8();
            }
        }
    }

    /** The call screen this phone opened. */
    private <T extends Activity> T started(Class<T> screen) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void videoCallRingsConnectsAndHangsUpBackToChat() throws Exception {
        ShellRTCVideoA screen = call(ShellRTCVideoA.class, true);
        assertEquals("正在等待对方接受邀请中...", screen.binding.tvHint.getText().toString());
        assertEquals(View.INVISIBLE, screen.binding.tvDuration.getVisibility());
        assertEquals("110 {\"call\":\"invite\",\"isVideo\":true}", friendReceives());

        friendJoins();
        assertEquals(View.VISIBLE, screen.binding.tvDuration.getVisibility());
        assertTrue(screen.binding.tvDuration.getText().toString().matches("00:0\\d"));
        assertEquals("remote and local video", 2, screen.binding.videoBig.getChildCount());

        screen.binding.ivMute.performClick();
        assertTrue(screen.binding.ivMute.isOpen());
        int camera = HRTCVideoOrientation.getInstance().getCameraId();
        screen.binding.ivChangeCamera.performClick();
        assertEquals(1 - camera, HRTCVideoOrientation.getInstance().getCameraId());

        screen.binding.ivCancel.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定退出聊天吗", ((TextView) confirm.findViewById(R.id.tv_dialog_content)).getText().toString());
        confirm.findViewById(R.id.btn_dialog_confirm).performClick();
        StartApp.settle();

        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.valdelor.lite.shell.ShellChatA", back.getComponent().getClassName());
        assertEquals(friend, back.getStringExtra("user_uid"));
        assertTrue(screen.isFinishing());
        assertEquals("[offline " + me + "]", friendSaw.toString());

        // the call's record, sent to the friend's chat
        assertTrue(friendReceives().matches("110 \\{\"call\":\"record\",\"isVideo\":true,\"content\":\"通话时长 00:0\\d\"}"));
    }

    @Test
    public void homeKeyKeepsVoiceCallInFloatingWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ShellRTCVoiceA screen = call(ShellRTCVoiceA.class, false);
        friendJoins();
        assertEquals("已接通", screen.binding.tvHint.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the main screen's sync service
        screen.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        StartApp.settle();
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!FloatingWindowService.class.getName().equals(started.getComponent().getClassName()));
        assertTrue(started.getLongExtra("duration", 0) >= 1);

        FloatingWindowService window = Robolectric.buildService(FloatingWindowService.class, started).create().get();
        window.onBind(started);
        StartApp.settle();
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        View floating = views.get(views.size() - 1);
        assertTrue(((TextView) floating.findViewById(R.id.tv_state)).getText().toString().matches("00:0\\d"));

        floating.performClick();
        StartApp.settle();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> FloatingWindowService.WAKEUP_VIDEO_ACTION.equals(i.getAction())).count());
    }

    @Test
    public void friendDeclinesTheCall() throws Exception {
        ShellRTCVoiceA screen = call(ShellRTCVoiceA.class, false);
        assertEquals("112 {\"call\":\"invite\",\"isVideo\":false}", friendReceives());
        friendSignals("reject", "112", false);
        assertTrue(screen.isFinishing());
        assertEquals("com.valdelor.lite.shell.ShellChatA", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void friendsVideoCallRingsAndIsAnswered() throws Exception {
        friendJoins();
        friendSignals("invite", "110", true);
        ShellRTCVideoA screen = started(ShellRTCVideoA.class);
        assertEquals("邀请你进行视频通话...", screen.binding.tvHint.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.llAnswer.getVisibility());

        screen.binding.ivAnswer.performClick();
        StartApp.settle();
        assertEquals(View.GONE, screen.binding.llAnswer.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.tvDuration.getVisibility());
        assertEquals("remote and local video", 2, screen.binding.videoBig.getChildCount());
    }

    @Test
    public void friendsVoiceCallRingsAndIsDeclined() throws Exception {
        friendSignals("invite", "112", false);
        ShellRTCVoiceA screen = started(ShellRTCVoiceA.class);
        assertEquals("邀请你进行语音通话...", screen.binding.tvHint.getText().toString());

        screen.binding.ivCancel.performClick();
        assertEquals("112 {\"call\":\"reject\",\"isVideo\":false}", friendReceives());
        assertTrue(screen.isFinishing());
    }

    /** H02: the engine's audio device plays and records for the call and routes it: speaker, headset, back to normal at the end. */
    @Test
    public void callAudioIsRouted() throws Exception {
        ShellRTCVoiceA screen = call(ShellRTCVoiceA.class, false);
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());

        screen.binding.ivLoudspeakerIcon.performClick();
        assertTrue(audio.isSpeakerphoneOn());
        audio.setWiredHeadsetOn(true);
        screen.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        StartApp.settle();
        assertTrue(!audio.isSpeakerphoneOn());

        screen.binding.ivCancel.performClick();
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }
}
