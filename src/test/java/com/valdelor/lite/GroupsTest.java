package com.valdelor.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.valdelor.lite.view.group_manager.ConfirmedIntoGroupActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.net.SpHelper;
import standin.StandInServer;

/** The group jobs (L38–L49) through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A group of the given users, made by the first of them through the server's API. */
    private String createGroup(String... uids) throws Exception {
        List<Map<String, Object>> params = new ArrayList<>();
        for (String uid : uids) {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("userUid", uid);
            params.add(member);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ownerUid", uids[0]);
        body.put("groupMemberParams", params);
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + "api/postMembers").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        Map<?, ?> reply = new Gson().fromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
        return (String) ((Map<?, ?>) reply.get("data")).get("groupId");
    }

    private String uidOf(String userName) {
        return (String) server.store.findUser("userName", userName).get("user_uid");
    }

    /** L46: an invitation saved on the device opens the invitation at start; joining puts the user in the group. */
    @Test
    public void joinGroupFromInvitation() throws Exception {
        String owner = server.store.addAccount("owner", "86", "", "");
        String friend = server.store.addAccount("friend", "86", "", "");
        String gid = createGroup(owner, friend);
        SpHelper.getInstance().putString("isNeedComeInGroup", gid);
        SpHelper.getInstance().putString("NeedComeInGroupAddress", owner);

        Activity shown = StartApp.launch(server, "demo");
        assertTrue(shown.getClass().getName(), shown instanceof ConfirmedIntoGroupActivity);
        assertEquals("2人", ((android.widget.TextView) shown.findViewById(R.id.member_count)).getText().toString());

        shown.findViewById(R.id.join_button).performClick();
        StartApp.settle();
        assertTrue(server.groups.members.get(gid).containsKey(uidOf("demo")));
        Intent chat = shadowOf(shown).getNextStartedActivity();
        assertEquals("com.valdelor.lite.shell.ShellGroupChatA", chat.getComponent().getClassName());
        assertEquals(gid, chat.getStringExtra("g_id"));
    }
}
