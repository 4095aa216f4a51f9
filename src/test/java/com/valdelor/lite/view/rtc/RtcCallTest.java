package com.valdelor.lite.view.rtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.rtc.IHRTCEngineEventHandler;
import com.huawei.rtc.internal.HRTCEngineImpl;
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

import java.util.ArrayList;
import java.util.List;

import app.net.StringUtils3;
import standin.StandInServer;

/**
 * L16, L17: a call started from a one-to-one chat (as its CallTypeDialog does) rings until the
 * friend's phone joins the room, then runs; hanging up returns to the chat, and the Home key keeps
 * the call in the floating window.
 */
@RunWith(RobolectricTestRunner.class)
public class RtcCallTest {
    private StandInServer server;
    private String me;
    private String friend;
    private HRTCEngineImpl friendEngine;
    private final List<String> friendSaw = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        StartApp.launch(server, "demo");
        me = StringUtils3.getCurrentUserUid();
        friend = server.store.addAccount("friend", "86", "", "");
    }

    @After
    public void tearDown() throws Exception {
        if (friendEngine != null) friendEngine.leaveRoom();
        StartApp.settle();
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
        friendEngine.joinRoom(user, me, HRTCEnums.HRTCMediaType.HRTC_MEDIA_TYPE_VIDEO);
        StartApp.settle();
    }

    @Test
    public void videoCallRingsConnectsAndHangsUpBackToChat() throws Exception {
        ShellRTCVideoA screen = call(ShellRTCVideoA.class, true);
        assertEquals("正在等待对方接受邀请中...", screen.binding.tvHint.getText().toString());
        assertEquals(View.INVISIBLE, screen.binding.tvDuration.getVisibility());

        friendJoins();
        assertEquals(View.VISIBLE, screen.binding.tvDuration.getVisibility());
        assertTrue(screen.binding.tvDuration.getText().toString().matches("00:0\\d"));
        assertEquals("remote and local video", 2, screen.binding.videoBig.getChildCount());

        screen.binding.ivMute.performClick();
        assertTrue(screen.binding.ivMute.isOpen());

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
    }

    @Test
    public void homeKeyKeepsVoiceCallInFloatingWindow() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        ShellRTCVoiceA screen = call(ShellRTCVoiceA.class, false);
        friendJoins();
        assertEquals("已接通", screen.binding.tvHint.getText().toString());

        screen.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        StartApp.settle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FloatingWindowService.class.getName(), started.getComponent().getClassName());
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
}
