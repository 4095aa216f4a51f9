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
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.ByteString;
import com.protoc.message.Message;

import com.huawei.rtc.IHRTCEngineEventHandler;
import com.huawei.rtc.internal.HRTCEngineImpl;
import com.huawei.rtc.internal.HRTCVideoOrientation;
import com.huawei.rtc.models.HRTCUserInfo;
import com.huawei.rtc.utils.HRTCEnums;
import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.lite.shell.ShellRTCVideoA;
import com.valdelor.lite.shell.ShellRTCVoiceA;
import com.valdelor.lite.view.chat.ChatFlowTest;
import com.valdelor.lite.view.chat.OtherMember;
import com.valdelor.lite.view.rtc.window.FloatingWindowService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import standin.StandInServer;

/**
 * A call started from a one-to-one chat (its online bar's call icon, then CallTypeDialog)
 * invites the friend over IM and rings until the friend's phone joins the room, then runs (timer,
 * mute, switch camera); hanging up returns to the chat and its record, and the mini-window button
 * or the Home key keeps the call in the floating window.
 * The friend's invitation rings this phone's call screen, to be answered or declined.
 */
@RunWith(RobolectricTestRunner.class)
public class RtcCallTest {
    private StandInServer server;
    private String me;
    private String friend;
    private HRTCEngineImpl friendEngine;
    private final List<String> friendSaw = new ArrayList<>();
    /** What this phone's engine was told of its own microphone and camera, in order. */
    private final List<String> engineSaw = new ArrayList<>();
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private Socket friendIm;
    private DataInputStream friendIn;
    private DataOutputStream friendOut;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        // a fresh app process: its one engine comes with the call
        ReflectionHelpers.setStaticField(RtcManager.class, "instance", null);
        StartApp.launch(server, "demo");
        ReflectionHelpers.setField(RtcManager.getInstance(), "engine", new HRTCEngineImpl(RuntimeEnvironment.getApplication(),
                "valdelor", StringUtils3.getToken(), RtcManager.getInstance()) {
            @Override
            public int muteLocalAudio(boolean muted) {
                engineSaw.add("microphone " + (muted ? "muted" : "on"));
                return super.muteLocalAudio(muted);
            }

            @Override
            public int enableLocalVideo(boolean enable) {
                engineSaw.add("camera " + (enable ? "on" : "off"));
                return super.enableLocalVideo(enable);
            }
        });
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
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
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
        T activity = shown(Robolectric.buildActivity(screen, intent));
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
        friendSends(Integer.parseInt(roomName), "{\"call\":\"" + call + "\",\"isVideo\":" + isVideo + "}");
    }

    /** A chat message of this type from the friend's phone. */
    private void friendSends(int type, String content) throws Exception {
        Message.IMChatMessage message = Message.IMChatMessage.newBuilder()
                .setMsgId(Protocal.genFingerPrint()).setCType(Message.ChatType.SingleChat)
                .setMTypeValue(type).setFrom(friend).setTo(me).setNick("friend")
                .setContent(ByteString.copyFromUtf8(content)).setSendTime(System.currentTimeMillis())
                .build();
        new Protocal(Protocal.DATA, friend, me, Base64.getEncoder().encodeToString(message.toByteArray()), message.getMsgId()).write(friendOut);
        StartApp.settle();
    }

    /** The next chat message the friend's phone gets: its type and content. */
    private String friendReceives() throws Exception {
        while (true) {
            OtherMember.awaitData(friendIn);
            Protocal p = Protocal.read(friendIn);
            if (p.type == Protocal.DATA) {
                new Protocal(Protocal.ACK, friend, "0", "", p.fp).write(friendOut);
                Message.IMChatMessage message = Message.IMChatMessage.parseFrom(Base64.getDecoder().decode(p.dataContent));
                if (message.getMTypeValue() < 110) continue; // the chat's read receipt
                return message.getMTypeValue() + " " + message.getContent().toStringUtf8();
            }
        }
    }

    private void post(String path, String json) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
    }

    /** The call screen this phone opened. */
    private <T extends Activity> T started(Class<T> screen) throws InterruptedException {
        Intent intent = Screens.opened(screen);
        return shown(Robolectric.buildActivity(screen, intent));
    }

    /** A call screen shown; it is closed after the test, as the system closes a finished one (its timers end there). */
    private <T extends Activity> T shown(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
    }

    /** The friend's chat as the user reaches it: friends since before this start of the app, the friend's text lists the chat. */
    private Activity openChat() throws Exception {
        post("api/addFriend", "{\"userUid\":\"" + friend + "\",\"friendUserUid\":\"" + me + "\",\"desc\":\"hi\",\"friendAddType\":\"0\"}");
        post("api/agreeFriend", "{\"userUid\":\"" + me + "\",\"friendUserUid\":\"" + friend + "\"}");
        Activity main = StartApp.launch(server, null);
        friendSends(0, "{\"mContent\":\"方便通话吗\"}"); // a TextMsgContent
        Screens.click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(0));
        Activity chat = Robolectric.buildActivity(ShellChatA.class, ChatFlowTest.openRow(main, "方便通话吗")).setup().get();
        StartApp.settle();
        return chat;
    }

    /** The call's record the chat shows last (its live row). */
    private static String callRecord(Activity chat) {
        RecyclerView list = chat.findViewById(R.id.rv_content);
        String record = null; // the last one
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_desc);
            if (row != null) record = row.getText().toString();
        }
        return record;
    }

    @Test
    public void voiceCallFromTheChatRingsConnectsAndHangsUpBackToChat() throws Exception {
        Activity chat = openChat();
        assertEquals("在线", ((TextView) chat.findViewById(R.id.status_content)).getText().toString());
        View callIcon = chat.findViewById(R.id.logo);
        assertTrue(callIcon.isShown() && callIcon.isEnabled());
        Screens.click(callIcon);
        ViewGroup types = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        TextView voice = (TextView) ((ViewGroup) types.getChildAt(0)).getChildAt(1);
        assertEquals("语音通话", voice.getText().toString());
        Screens.click(voice);
        ShellRTCVoiceA screen = started(ShellRTCVoiceA.class);
        StartApp.settle();
        assertEquals("正在等待对方接受邀请中...", screen.binding.tvHint.getText().toString());
        assertEquals(View.INVISIBLE, screen.binding.tvDuration.getVisibility());
        assertEquals("112 {\"call\":\"invite\",\"isVideo\":false}", friendReceives());

        friendJoins();
        assertEquals("已接通", screen.binding.tvHint.getText().toString());
        String duration = screen.binding.tvDuration.getText().toString();
        assertTrue(duration.matches("00:0\\d"));
        StartApp.settle();
        assertTrue("the duration runs", duration.compareTo(screen.binding.tvDuration.getText().toString()) < 0);
        // connected, the friend hears this phone, as its mute button shows; the button mutes it
        assertEquals("microphone on", engineSaw.get(engineSaw.size() - 1));
        Screens.click(screen.binding.ivMute);
        assertEquals("microphone muted", engineSaw.get(engineSaw.size() - 1));

        Screens.click(screen.binding.ivCancel);
        StartApp.settle();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShellChatA.class.getName(), back.getComponent().getClassName());
        assertEquals(friend, back.getStringExtra("user_uid"));
        assertTrue(screen.isFinishing());
        assertEquals("[offline " + me + "]", friendSaw.toString());
        assertTrue(friendReceives().matches("112 \\{\"call\":\"record\",\"isVideo\":false,\"content\":\"通话时长 00:0\\d\"}"));

        // the record in the chat the call returns to, and in the chat opened again
        Activity returned = Robolectric.buildActivity(ShellChatA.class, back).setup().get();
        StartApp.settle();
        String record = callRecord(returned);
        assertTrue(record, record.matches("通话时长 00:0\\d"));
        returned.finish();
        chat.finish();
        Activity again = Robolectric.buildActivity(ShellChatA.class, back).setup().get();
        StartApp.settle();
        assertEquals(record, callRecord(again));
    }

    /** The mini-window button keeps the call in the floating window, its timer going on; a tap there wakes the call; the Home key does the same. */
    @Test
    public void minimizedVoiceCallGoesOnInFloatingWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ShellRTCVoiceA screen = call(ShellRTCVoiceA.class, false);
        friendJoins();
        assertEquals("已接通", screen.binding.tvHint.getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices(); // the main screen's sync service
        Screens.click(screen.binding.ivMiniWindow);
        StartApp.settle();
        assertTrue(shadowOf(screen).isTaskMovedToBack());
        Intent started = floatingWindowStarted();
        assertTrue(started.getLongExtra("duration", 0) >= 1);

        FloatingWindowService window = Robolectric.buildService(FloatingWindowService.class, started).create().get();
        window.onBind(started);
        StartApp.settle();
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews();
        View floating = views.get(views.size() - 1);
        assertTrue(((TextView) floating.findViewById(R.id.tv_state)).getText().toString().matches("00:0\\d"));

        Screens.click(floating);
        StartApp.settle();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> FloatingWindowService.WAKEUP_VIDEO_ACTION.equals(i.getAction())).count());

        screen.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        StartApp.settle();
        assertTrue(floatingWindowStarted().getLongExtra("duration", 0) >= 1);
    }

    private Intent floatingWindowStarted() {
        Intent started;
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!FloatingWindowService.class.getName().equals(started.getComponent().getClassName()));
        return started;
    }

    @Test
    public void friendDeclinesTheCall() throws Exception {
        ShellRTCVoiceA screen = call(ShellRTCVoiceA.class, false);
        assertEquals("112 {\"call\":\"invite\",\"isVideo\":false}", friendReceives());
        friendSignals("reject", "112", false);
        Screens.await(screen::isFinishing);
        assertEquals("com.valdelor.lite.shell.ShellChatA", shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Nobody answers: at a minute of ringing the friend gets the cancel and the caller's screen ends, back to the chat. */
    @Test
    public void unansweredCallEndsAfterAMinute() throws Exception {
        ShellRTCVoiceA screen = call(ShellRTCVoiceA.class, false);
        assertEquals("112 {\"call\":\"invite\",\"isVideo\":false}", friendReceives());
        screen.ringSeconds = 58; // it has rung 58 s
        assertEquals("112 {\"call\":\"cancel\",\"isVideo\":false}", friendReceives());
        Screens.await(screen::isFinishing);
        Screens.toast("呼叫超时");
        assertEquals(ShellChatA.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void friendsVideoCallRingsAndIsAnswered() throws Exception {
        friendJoins();
        friendSignals("invite", "110", true);
        ShellRTCVideoA screen = started(ShellRTCVideoA.class);
        assertEquals("邀请你进行视频通话...", screen.binding.tvHint.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.llAnswer.getVisibility());

        Screens.click(screen.binding.ivAnswer);
        StartApp.settle();
        assertEquals(View.GONE, screen.binding.llAnswer.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.tvDuration.getVisibility());
        assertEquals("remote and local video", 2, screen.binding.videoBig.getChildCount());

        Screens.click(screen.binding.ivMute);
        assertTrue(screen.binding.ivMute.isOpen());
        int camera = HRTCVideoOrientation.getInstance().getCameraId();
        // the camera switch turns the camera off, without switching it
        Screens.click(screen.binding.ivCamera);
        assertEquals("camera off", engineSaw.get(engineSaw.size() - 1));
        assertEquals(camera, HRTCVideoOrientation.getInstance().getCameraId());
        Screens.click(screen.binding.ivChangeCamera);
        assertEquals(1 - camera, HRTCVideoOrientation.getInstance().getCameraId());
    }

    @Test
    public void friendsVoiceCallRingsAndIsDeclined() throws Exception {
        openChat(); // friends: the call screen names the friend from the friend list
        friendSignals("invite", "112", false);
        ShellRTCVoiceA screen = started(ShellRTCVoiceA.class);
        // the ringing screen shows who calls: the friend's avatar, name and invitation
        assertTrue(screen.binding.ivAvatar.isShown());
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).containsAll(List.of("friend", "邀请你进行语音通话...")));

        Screens.click(screen.binding.ivCancel);
        assertEquals("112 {\"call\":\"reject\",\"isVideo\":false}", friendReceives());
        assertTrue(screen.isFinishing());
    }

    /** The engine's audio device plays and records for the call and routes it: speaker, headset, back to normal at the end. */
    @Test
    public void callAudioIsRouted() throws Exception {
        ShellRTCVoiceA screen = call(ShellRTCVoiceA.class, false);
        AudioManager audio = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());

        Screens.click(screen.binding.ivLoudspeakerIcon);
        assertTrue(audio.isSpeakerphoneOn());
        audio.setWiredHeadsetOn(true);
        screen.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        StartApp.settle();
        assertTrue(!audio.isSpeakerphoneOn());

        Screens.click(screen.binding.ivCancel);
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }
}
