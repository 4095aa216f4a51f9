/*
 * Checks the group shake path both ways. OtherMember posts a type 1018 message whose JSON carries
 * the bubble text, owner, group name and gid. That message makes the app start
 * ShockRemindActivity, whose labels come from that content. Tapping into the group must record
 * demo's answer on the server and open the group chat. There the more panel's group-shake item, a
 * text dialog and its confirm button send a type 1018 message back that bob's socket receives.
 */
package com.valdelor.lite.view.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.protoc.message.Message;

import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.lite.view.ShockRemindActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Another member's group shake opens the reminder; going to the group answers it; a shake back reaches him. */
@RunWith(RobolectricTestRunner.class)
public class GroupShakeTest {
    /**
     * Started before and stopped after each test by the two methods below.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void shakeOpensTheReminderAndAShakeBackReachesTheMember() throws Exception {
        StartApp.launch(server, "demo");
        String demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        try (OtherMember bob = new OtherMember(server, "bob")) {
            String gid = bob.createGroup(server, demo);
            // owner_name and bubble_message are the values the reminder's send_name and remark
            // labels are checked against below.
            bob.send(gid, 1018, "{\"bubble_message\":\"快上线\",\"top_message\":\"快上线\",\"group_name\":\"周末群\",\"owner_name\":\"bob\",\"group_id\":\"" + gid + "\"}");

            Intent remind = Screens.opened(ShockRemindActivity.class);
            ShockRemindActivity shake = Robolectric.buildActivity(ShockRemindActivity.class, remind).setup().get();
            assertEquals("bob", ((TextView) shake.findViewById(R.id.send_name)).getText().toString());
            assertEquals("快上线", ((TextView) shake.findViewById(R.id.remark)).getText().toString());

            Screens.click(shake.findViewById(R.id.into_group));
            Intent open = Screens.opened("com.valdelor.lite.shell.ShellGroupChatA");
            // The server keeps answers per group, keyed by "sender uid>answerer uid"; into_group
            // must set bob's shake, as answered by demo, to "1".
            assertEquals("1", server.groupChat.shockAnswers.get(gid).get(bob.uid + ">" + demo));
            assertEquals(gid, open.getStringExtra("g_id"));

            Activity chat = Robolectric.buildActivity(ShellGroupChatA.class, open).setup().get();
            StartApp.settle();
            // Both permissions are granted before the more panel is used; the test answers no
            // permission request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
            Screens.click(chat.findViewById(R.id.more));
            RecyclerView items = chat.findViewById(R.id.rcv);
            // Items without a name view are skipped by the null check; the match is against the
            // group_shake string resource.
            for (int i = 0; i < items.getChildCount(); i++) {
                TextView name = items.getChildAt(i).findViewById(R.id.name);
                if (name != null && name.getText().toString().equals(chat.getString(R.string.group_shake))) {
                    Screens.click(items.getChildAt(i));
                }
            }
            // The latest dialog is the one the shake item opened; its contentEt takes the text and
            // determineTv confirms it.
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.contentEt)).setText("收到");
            Screens.click(input.findViewById(R.id.determineTv));
            StartApp.settle();
            // The first DATA frame bob gets must be the reply: same type number, addressed to the
            // group, carrying the typed text.
            Message.IMChatMessage got = bob.receive();
            assertEquals(1018, got.getMTypeValue());
            assertEquals(gid, got.getTo());
            assertTrue(got.getContent().toStringUtf8(), got.getContent().toStringUtf8().contains("收到"));
        }
    }
}
