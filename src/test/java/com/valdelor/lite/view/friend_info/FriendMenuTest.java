/*
 * Runs a friend's profile and the screens it leads to under Robolectric, against a StandInServer
 * that gets a fresh bob account before each test. bobsProfile posts bob's friend request straight
 * to the server, accepts it under 新的朋友 in Contacts, and opens bob's profile from the list. follow
 * builds whichever screen the last click started. When a screen returns a result, the test passes
 * it back by hand with receiveResult, since Robolectric does not deliver it on its own. Assertions
 * read the server's contacts and groups maps, as well as the labels on screen.
 */
package com.valdelor.lite.view.friend_info;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellChatSettingA;
import com.valdelor.lite.shell.ShellFriendDetailA;

import app.net.NicknameFormatter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandInServer;

/** A friend's profile from Contacts: remark, friend menu (delete, report) and muting a group member. */
@RunWith(RobolectricTestRunner.class)
public class FriendMenuTest {
    private StandInServer server;
    /**
     * demo is only known once the app has logged in, so each path reads it after StartApp.launch.
     */
    private String bob, demo;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
        // bob exists on the server only; no app logs in as bob.
        bob = server.store.addAccount("bob", "86", "13800000001", "");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The profile's remark row opens the editor; the remark is saved and becomes the profile's name. */
    @Test
    public void remarkBecomesTheName() throws Exception {
        Activity profile = bobsProfile();
        click(profile.findViewById(R.id.description_label));
        Activity editor = follow(profile);
        ((EditText) editor.findViewById(R.id.remark)).setText("老鲍");
        ((EditText) editor.findViewById(R.id.describe)).setText("同事");
        click(editor.findViewById(R.id.sure));
        StartApp.settle();

        // The remark is stored on demo's side of the friendship, under friends[demo][bob].
        assertEquals("老鲍", server.contacts.friends.get(demo).get(bob).get("remarks"));
        assertTrue(editor.isFinishing());
        // The editor's result code and intent are passed back to the profile under the request
        // that started the editor; the profile then shows the new name and description.
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("老鲍", ((TextView) profile.findViewById(R.id.name_text)).getText().toString());
        assertEquals("同事", ((TextView) profile.findViewById(R.id.description_text)).getText().toString());
    }

    /** The friend menu's delete asks first, then ends the friendship on both sides and closes the menu. */
    @Test
    public void friendMenuDeletesTheFriend() throws Exception {
        Activity profile = bobsProfile();
        click(profile.findViewById(R.id.base_right_icon));
        Activity menu = follow(profile);
        click(menu.findViewById(R.id.delete_layout));
        // Delete first opens a dialog, and the friendship is ended only by the dialog's own delete
        // button.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("删除", ((TextView) ask.findViewById(R.id.delete)).getText().toString());
        click(ask.findViewById(R.id.delete));
        StartApp.settle();

        // The friendship must be gone from both users' maps.
        assertFalse(server.contacts.friends.get(demo).containsKey(bob));
        assertFalse(server.contacts.friends.get(bob).containsKey(demo));
        assertTrue(menu.isFinishing());
    }

    /** Report from the friend menu: a reason, no text is refused, then text and a screenshot are sent. */
    @Test
    public void reportWithScreenshot() throws Exception {
        Activity profile = bobsProfile();
        click(profile.findViewById(R.id.base_right_icon));
        Activity menu = follow(profile);
        click(menu.findViewById(R.id.report_layout));
        Activity reasons = follow(menu);
        click(reasons.findViewById(R.id.ll_gambling));
        Activity form = follow(reasons);
        assertEquals("赌博", ((TextView) form.findViewById(R.id.report_type_text)).getText().toString());

        // An empty form is refused with a toast and sends nothing, so reports stays empty until
        // the second submit.
        click(form.findViewById(R.id.submit_button));
        assertEquals("请填写举报内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.content_edit)).setText("拉人赌博");
        RecyclerView pictures = form.findViewById(R.id.picture_recycler);
        layout(pictures);
        // The first picture cell starts a picker; its result is a LocalMedia pointing at a
        // temporary three-byte file.
        click(pictures.getChildAt(0));
        File shot = File.createTempFile("shot", ".png");
        Files.write(shot.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(shot.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The result is matched to the picker's start by the intent taken from
        // getNextStartedActivityForResult.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        Thread.sleep(900); // the submit button keeps one click in 800 ms
        click(form.findViewById(R.id.submit_button));
        StartApp.settle();

        Map<String, Object> report = server.contacts.reports.get(0);
        assertEquals(bob, report.get("reportToUid"));
        assertEquals("赌博", report.get("reportTitle"));
        assertEquals("拉人赌博", report.get("reportContent"));
        // file_attach must be a key in the server's stored files, that is, the screenshot was
        // uploaded before the report was sent.
        assertTrue(server.store.files.containsKey(report.get("file_attach")));
        assertTrue(form.isFinishing());
    }

    /** A group owner opens a member's profile (as the group chat's avatar does) and mutes them for 10 minutes. */
    @Test
    public void muteGroupMember() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        // The group is created over HTTP with demo as owner and both users as members; its id is
        // read from data.groupId in the reply.
        String group = JsonParser.parseString(post("api/postMembers", "{\"ownerUid\":\"" + demo + "\",\"groupMemberParams\":[{\"userUid\":\""
                + demo + "\"},{\"userUid\":\"" + bob + "\"}]}")).getAsJsonObject().getAsJsonObject("data").get("groupId").getAsString();
        // The extras are the ones the group chat's avatar passes: role 0 for bob and meRole 2 for
        // demo; with these the ban row is shown.
        Intent open = new Intent(main, ShellFriendDetailA.class).putExtra("uid", bob).putExtra("from_group", true)
                .putExtra("group_id", group).putExtra("role", "0").putExtra("meRole", "2");
        Activity profile = Robolectric.buildActivity(ShellFriendDetailA.class, open).setup().get();
        StartApp.settle();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ban_layout).getVisibility());
        click(profile.findViewById(R.id.ban_layout));
        Activity times = follow(profile);
        click(times.findViewById(R.id.tv_10_min));
        shadowOf(profile).receiveResult(shadowOf(profile).getNextStartedActivityForResult().intent, shadowOf(times).getResultCode(), shadowOf(times).getResultIntent());
        StartApp.settle();

        // The 10-minute choice is stored as forbidExpire: 10 × 60 × 1000 = 600000 ms.
        assertEquals(600000L, server.groups.members.get(group).get(bob).get("forbidExpire"));
        assertEquals("禁言中", ((TextView) profile.findViewById(R.id.ban_status_text)).getText().toString());
    }

    /** The one-to-one chat settings (opened with the friend as the chat's title icon opens them): pin, a burn-after-reading time and a two-way deletion. */
    @Test
    public void chatSettingsPinAndBurnTime() throws Exception {
        Activity profile = bobsProfile();
        Bundle friend = new Bundle();
        // The settings screen takes the friend object under "friend", built here by
        // NicknameFormatter.getFriend from bob's and demo's uids.
        friend.putSerializable("friend", NicknameFormatter.getFriend(bob, demo));
        Activity settings = Robolectric.buildActivity(ShellChatSettingA.class, new Intent(profile, ShellChatSettingA.class).putExtras(friend)).setup().get();
        StartApp.settle();
        assertEquals("关闭", ((TextView) settings.findViewById(R.id.tv_burn_after_reading_time)).getText().toString());

        click(settings.findViewById(R.id.chattop));
        StartApp.settle();
        // Pinning stores msg_top as the string "1" on demo's side of the friendship.
        assertEquals("1", server.contacts.friends.get(demo).get(bob).get("msg_top"));
        click(settings.findViewById(R.id.ll_burn_after_reading));
        Activity times = follow(settings);
        // The first burn option is 10 seconds: the server's stored expire time is 10, and the
        // label reads 10秒.
        click(times.findViewById(R.id.burn_time_option1));
        shadowOf(settings).receiveResult(shadowOf(settings).getNextStartedActivityForResult().intent, shadowOf(times).getResultCode(), shadowOf(times).getResultIntent());
        StartApp.settle();

        assertEquals(Long.valueOf(10), server.contacts.expireTimes.values().iterator().next());
        assertEquals("10秒", ((TextView) settings.findViewById(R.id.tv_burn_after_reading_time)).getText().toString());

        click(settings.findViewById(R.id.ll_clear_all)); // 双向删除聊天记录, asked first
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
        toast("双向删除成功");
        assertEquals(bob, server.contacts.twoWayDeletes.get(0).get("friendUserUID"));
    }

    /** bob asks demo, demo accepts under 新的朋友 (as in ContactsTest) and opens bob from Contacts. */
    private Activity bobsProfile() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        // bob's request is posted straight to the server, as bob's own app would send it.
        post("api/addFriend", "{\"userUid\":\"" + bob + "\",\"friendUserUid\":\"" + demo + "\",\"desc\":\"hi\",\"friendAddType\":\"0\"}");
        click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(1));
        StartApp.settle();
        // Contacts' list is laid out before ll_new_friend is looked up, since only attached
        // children can be found.
        RecyclerView list = main.findViewById(R.id.recycler_view);
        layout(list);
        click(list.findViewById(R.id.ll_new_friend));
        Activity newFriends = follow(main);
        RecyclerView requests = newFriends.findViewById(R.id.rcv);
        layout(requests);
        // The first request row is bob's, the only one pending; its sure button accepts it.
        click(requests.getChildAt(0).findViewById(R.id.sure));
        StartApp.settle();
        // After accepting, the list is laid out again so that bob's new row is attached before the
        // rows are scanned.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains("bob")) {
                click(row);
                break;
            }
        }
        Activity profile = follow(main);
        assertEquals("bob", ((TextView) profile.findViewById(R.id.name_text)).getText().toString());
        return profile;
    }

    private static Activity follow(Activity from) throws Exception {
        // Takes the next start off from's queue, so each call uses up exactly one start; it fails
        // at once if nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        // The screen's class is loaded from the intent's component name, so any screen can be
        // followed without naming it.
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(type, next).setup().get();
        StartApp.settle();
        return shown;
    }

    /** The window lays the view out, as its next frame does. */
    private static void layout(View view) {
        // Advances the main looper by 100 ms, running any posted work that falls due in that time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private String post(String path, String json) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        }
    }
}
