package com.valdelor.lite.view.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.view.ShockRemindActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** L18: another member's group shake opens the reminder; going to the group answers the shake. */
@RunWith(RobolectricTestRunner.class)
public class GroupShakeTest {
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
    public void shakeOpensTheReminderAndGoingToTheGroupAnswersIt() throws Exception {
        StartApp.launch(server, "demo");
        String demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        try (OtherMember bob = new OtherMember(server, "bob")) {
            String gid = bob.createGroup(server, demo);
            bob.send(gid, 1018, "{\"bubble_message\":\"快上线\",\"top_message\":\"快上线\",\"group_name\":\"周末群\",\"owner_name\":\"bob\",\"group_id\":\"" + gid + "\"}");
            StartApp.settle();

            Intent remind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ShockRemindActivity.class.getName(), remind.getComponent().getClassName());
            ShockRemindActivity shake = Robolectric.buildActivity(ShockRemindActivity.class, remind).setup().get();
            assertEquals("bob", ((TextView) shake.findViewById(R.id.send_name)).getText().toString());
            assertEquals("快上线", ((TextView) shake.findViewById(R.id.remark)).getText().toString());

            shake.findViewById(R.id.into_group).performClick();
            StartApp.settle();
            assertEquals("1", server.groupChat.shockAnswers.get(gid).get(bob.uid + ">" + demo));
            Intent open = shadowOf(shake).getNextStartedActivity();
            assertEquals("com.valdelor.lite.shell.ShellGroupChatA", open.getComponent().getClassName());
            assertEquals(gid, open.getStringExtra("g_id"));
        }
    }
}
