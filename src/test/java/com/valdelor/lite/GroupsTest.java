/*
 * Drives the app's group features end to end under Robolectric, with each test talking to a local
 * HTTP server that is started fresh before it and stopped after it. Tests seed accounts and groups
 * through the server's store and API, build the real screens from the intents the previous screen
 * started, click their views, and then check both what the screen shows and what the server's
 * group maps hold. Screens are never started automatically: each next screen is built by hand from
 * the intent that getNextStartedActivity or getNextStartedActivityForResult hands back, and
 * results are delivered back with receiveResult. The private helpers cover making groups over
 * HTTP, building a GroupBean as the chat hands it on, finding rows in lists, and letting the main
 * looper run layout.
 */
package com.valdelor.lite;

import static com.valdelor.lite.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valdelor.lite.shell.ShellGroupNoticeA;
import com.valdelor.lite.shell.ShellGroupNoticeDetailA;
import com.valdelor.lite.shell.ShellCreateGroupA;
import com.valdelor.lite.shell.ShellGAA;
import com.valdelor.lite.shell.ShellGroupForbinA;
import com.valdelor.lite.shell.ShellGroupManageA;
import com.valdelor.lite.shell.ShellIntoGroupNewsA;
import com.valdelor.lite.shell.ShellGroupSelectorA;
import com.valdelor.lite.shell.ShellGroupQrCodeA;
import com.valdelor.lite.shell.ShellGroupA;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.lite.shell.ShellGroupInfoA;
import com.valdelor.lite.shell.ShellSendGroupNoticeA;
import com.valdelor.lite.view.group_manager.ConfirmedIntoGroupActivity;
import com.valdelor.lite.view.group_manager.IntoGroupNewsDetailActivity;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.GroupMemberBean;
import com.valdelor.module_base.model.bean.database_table.FriendBean;
import com.valdelor.module_base.model.bean.database_table.GroupBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.net.NicknameFormatter;
import app.net.SpHelper;
import standin.StandInServer;

/** The group jobs through the real screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * Replaced before every test, so no group, member or notice carries over from one test to the
     * next.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Started before each test; the tests reach its state through server.store and
        // server.groups and its HTTP API through baseUrl().
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        // Stopped after each test, including failed ones, so the next test's server starts from
        // scratch.
        server.stop();
    }

    /** A group of the given users, made by the first of them through the server's API. */
    private String createGroup(String... uids) throws Exception {
        // Every uid becomes one {"userUid": uid} entry, the first uid included. For example,
        // createGroup(owner, friend) posts {"ownerUid": owner, "groupMemberParams": [{"userUid":
        // owner}, {"userUid": friend}]}, which is why a group made this way counts two people.
        List<Map<String, Object>> params = new ArrayList<>();
        for (String uid : uids) {
            Map<String, Object> member = new LinkedHashMap<>();
            member.put("userUid", uid);
            params.add(member);
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ownerUid", uids[0]);
        body.put("groupMemberParams", params);
        // The new group's id is read from data.groupId in the reply; a reply without a data map
        // fails here with a cast or null error rather than returning null.
        return (String) ((Map<?, ?>) post("api/postMembers", body).get("data")).get("groupId");
    }

    /** A call to the server's API as another user's app makes it. */
    private Map<?, ?> post(String path, Map<String, Object> body) throws Exception {
        // Posts straight to the server, bypassing the app, so the test can act as a second user's
        // device.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            // Sends the body as UTF-8 JSON; closing the stream in the try block finishes the
            // request body before the reply is read.
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream waits for the reply; HttpURLConnection throws an IOException
        // here on an error status. Gson turns the JSON object into a Map, with numbers becoming
        // Doubles.
        return new Gson().fromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
    }

    private String uidOf(String userName) {
        // Looks the account up by its userName column and returns its user_uid; a name with no
        // account fails with a null error.
        return (String) server.store.findUser("userName", userName).get("user_uid");
    }

    /** An invitation saved on the device opens the invitation at start; joining puts the user in the group. */
    @Test
    public void joinGroupFromInvitation() throws Exception {
        String owner = server.store.addAccount("owner", "86", "", "");
        String friend = server.store.addAccount("friend", "86", "", "");
        String gid = createGroup(owner, friend);
        // These two preference entries are written before launch so that the app finds a pending
        // invitation to this group from the owner when it starts.
        SpHelper.getInstance().putString("isNeedComeInGroup", gid);
        SpHelper.getInstance().putString("NeedComeInGroupAddress", owner);

        Activity shown = StartApp.launch(server, "demo");
        assertTrue(shown.getClass().getName(), shown instanceof ConfirmedIntoGroupActivity);
        // Two members, as createGroup added the owner and the friend; the joining user is not in
        // the group yet.
        assertEquals("2人", ((android.widget.TextView) shown.findViewById(R.id.member_count)).getText().toString());

        click(shown.findViewById(R.id.join_button));
        StartApp.settle();
        // The user the app was launched as is now a member on the server.
        assertTrue(server.groups.members.get(gid).containsKey(uidOf("demo")));
        // The join screen starts the group chat for the group it joined, passing the id as the
        // g_id extra.
        Intent chat = shadowOf(shown).getNextStartedActivity();
        assertEquals("com.valdelor.lite.shell.ShellGroupChatA", chat.getComponent().getClassName());
        assertEquals(gid, chat.getStringExtra("g_id"));
    }

    /** The current user's view of a group, as the chat screen hands it to the member picker. */
    private GroupBean groupOf(String gid, String role) {
        // Owner and name are copied from the server's group map, so the bean matches the group
        // createGroup made; type "1" and isMemberShow 1 are fixed for every caller, and only the
        // role varies.
        GroupBean group = new GroupBean();
        group.setG_id(gid);
        group.setG_owner_user_uid((String) server.groups.groups.get(gid).get("ownerUid"));
        group.setG_name((String) server.groups.groups.get(gid).get("groupName"));
        group.setRole(role);
        group.setType("1");
        group.setIsMemberShow(1);
        return group;
    }

    private Activity openSelector(GroupBean group, int type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellGroupSelectorA.class);
        intent.putExtra("data", group);
        intent.putExtra("type", type);
        // setup() runs create, start and resume, so the screen's loading has begun before
        // settling.
        Activity selector = Robolectric.buildActivity(ShellGroupSelectorA.class, intent).setup().get();
        StartApp.settle();
        return selector;
    }

    /** Clicks the row of the member shown with this name. */
    private void clickMember(Activity selector, String name) {
        // Only rows currently laid out are children of the RecyclerView, so a member scrolled out
        // of view is not found and the method throws.
        RecyclerView list = selector.findViewById(R.id.friend_recycler);
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                // The tap goes to the row's bg view, not the row itself.
                click(row.findViewById(R.id.bg));
                return;
            }
        }
        throw new AssertionError("no member " + name);
    }

    /** The members picked for an @ go back to the chat; the owner removes a member from the group. */
    @Test
    public void pickGroupMembers() throws Exception {
        StartApp.launch(server, "demo");
        String alice = server.store.addAccount("Alice", "86", "", "");
        String bob = server.store.addAccount("Bob", "86", "", "");
        String gid = createGroup(uidOf("demo"), alice, bob);

        // Type 4 is the mode this test uses for picking members to @; role "2" is the role groupOf
        // is given for the current user throughout this file.
        Activity at = openSelector(groupOf(gid, "2"), 4);
        // Confirming with nobody picked only shows a toast and leaves the screen open.
        click(at.findViewById(R.id.confirm_button));
        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());
        clickMember(at, "Alice");
        Thread.sleep(900); // a second click on a button within 800 ms is dropped
        click(at.findViewById(R.id.confirm_button));
        // The picker returns its choice as a result instead of calling the server; the result
        // holds exactly the one member ticked.
        assertEquals(Activity.RESULT_OK, shadowOf(at).getResultCode());
        List<GroupMemberBean> picked = shadowOf(at).getResultIntent().getParcelableArrayListExtra("data");
        assertEquals(1, picked.size());
        assertEquals(alice, picked.get(0).getUser_uid());

        // Type 2 is the removal mode; here confirming calls the server and the screen finishes on
        // success.
        Activity remove = openSelector(groupOf(gid, "2"), 2);
        clickMember(remove, "Bob");
        click(remove.findViewById(R.id.confirm_button));
        StartApp.settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(remove.isFinishing());
        // Only Bob is gone; Alice, who was picked in the other selector, stays.
        assertTrue(!server.groups.members.get(gid).containsKey(bob));
        assertTrue(server.groups.members.get(gid).containsKey(alice));
    }

    /** The owner posts a pinned announcement (an empty one is refused), and reads it from the list with its time. */
    @Test
    public void postAndReadAnnouncement() throws Exception {
        StartApp.launch(server, "demo");
        String gid = createGroup(uidOf("demo"), server.store.addAccount("Alice", "86", "", ""));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ShellGroupNoticeA.class);
        open.putExtra("data", groupOf(gid, "2"));
        // Typed as BaseActivity because the test needs its rightSubtitleView, the title bar's
        // right-hand action.
        BaseActivity<?, ?> notices = Robolectric.buildActivity(ShellGroupNoticeA.class, open).setup().get();
        StartApp.settle();
        // A new group has no announcements, so the empty view shows.
        assertEquals(View.VISIBLE, notices.findViewById(R.id.empty).getVisibility());

        click(notices.rightSubtitleView);
        // The list screen asks to open the send screen; the test builds that screen from the same
        // intent.
        Intent next = shadowOf(notices).getNextStartedActivity();
        BaseActivity<?, ?> send = Robolectric.buildActivity(ShellSendGroupNoticeA.class, next).setup().get();
        click(send.rightSubtitleView);
        // Sending with no text is refused with a toast and sends nothing.
        assertEquals("请填写公告内容", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.et_edit)).setText("周五晚八点开会");
        Screens.click(send.findViewById(R.id.check_ll)); // 是否置顶
        // Without this wait the second tap on rightSubtitleView would fall inside the 800 ms
        // window and be dropped.
        Thread.sleep(900);
        click(send.rightSubtitleView);
        StartApp.settle();
        assertTrue(send.isFinishing());
        // The server keeps a list of notices per group; index 0 is the one just sent.
        assertEquals("周五晚八点开会", server.groups.notices.get(gid).get(0).get("content"));

        // Hands the list screen the send screen's OK result, which makes it reload and show the
        // new notice.
        shadowOf(notices).receiveResult(next, Activity.RESULT_OK, null);
        StartApp.settle();
        RecyclerView list = notices.findViewById(R.id.rv_content);
        layout(list);
        assertEquals("周五晚八点开会", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());
        // The pinned flag set by check_ll shows as the label_top badge on the row.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.label_top).getVisibility());
        String time = ((TextView) list.getChildAt(0).findViewById(R.id.time)).getText().toString();
        // The row's time has a four-digit year, two-digit month and day, then hours and minutes
        // with no seconds.
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        click(list.getChildAt(0).findViewById(R.id.bg));
        Activity detail = Robolectric.buildActivity(ShellGroupNoticeDetailA.class, shadowOf(notices).getNextStartedActivity()).setup().get();
        StartApp.settle();
        assertEquals("周五晚八点开会", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        // Opening the detail screen records the current user among the notice's readers on the
        // server.
        assertTrue(((java.util.Set<?>) server.groups.notices.get(gid).get(0).get("readers")).contains(uidOf("demo")));
    }

    /** Drags the app's float button (加速, at the right edge of every screen) to the left edge, as a person moves it out of the way. */
    private static void moveFloatButtonLeft(Activity activity) {
        // The float view is looked up by the tag it was added under, in this activity's window.
        View button = com.lzf.easyfloat.EasyFloat.getFloatView(activity, "TAG_FLOAT_VIEW");
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The drag starts at the button's centre, in window coordinates.
        float x = at[0] + button.getWidth() / 2f;
        float y = at[1] + button.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Events are 50 ms apart: DOWN at the centre (x) at time now, then two MOVEs and the
            // UP at x 0 at now+50, now+100 and now+150, all at the same y, so the button ends at
            // the left edge.
            button.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50 * i, actions[i], i == 0 ? x : 0, y, 0));
        }
        // Runs the work the drag queued on the main thread so the button has moved before the next
        // click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The group management screen as the group info screen opens it. */
    private Activity openManage(String gid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellGroupManageA.class);
        intent.putExtra("data", groupOf(gid, "2"));
        // Role "2" makes the current user the owner on this screen, as groupOf sets it for the
        // group's creator.
        Activity manage = Robolectric.buildActivity(ShellGroupManageA.class, intent).setup().get();
        StartApp.settle();
        return manage;
    }

    /** The owner turns on join verification, makes the group public, then lifts a member's mute from the muted list. */
    @Test
    public void manageGroupAndMutedMembers() throws Exception {
        StartApp.launch(server, "demo");
        String alice = server.store.addAccount("Alice", "86", "", "");
        String gid = createGroup(uidOf("demo"), alice);
        Activity manage = openManage(gid);
        moveFloatButtonLeft(manage); // it sits over the switches at the screen's right edge
        click(manage.findViewById(R.id.sb_group_invite_ok));
        StartApp.settle();
        // The verification switch reaches the server at once; the value is stored as the integer
        // 1.
        assertEquals(1, server.groups.groups.get(gid).get("isNeedVerify"));
        assertTrue(((com.valdelor.lite.custom_view.SwitchButton) manage.findViewById(R.id.sb_group_invite_ok)).isChecked());
        Screens.click(manage.findViewById(R.id.sb_public_private_group));
        com.valdelor.lite.custom_view.SwitchButton open = manage.findViewById(R.id.sb_public_private_group);
        // Making the group public is checked by polling until the server's type is 2 and the
        // switch shows checked, not by a single settle.
        Screens.await(() -> Integer.valueOf(2).equals(server.groups.groups.get(gid).get("type")) && open.isChecked());

        // Giving Alice a ten-minute mute (600000 ms) that began now puts her on the muted list
        // when it loads.
        server.groups.members.get(gid).get(alice).put("forbidExpire", 600000L);
        server.groups.members.get(gid).get(alice).put("forbidUpdate", System.currentTimeMillis());
        click(manage.findViewById(R.id.ll_forbid));
        Intent next = shadowOf(manage).getNextStartedActivity();
        // The muted list is its own screen, ShellGroupForbinA.
        assertEquals(ShellGroupForbinA.class.getName(), next.getComponent().getClassName());
        Activity forbin = Robolectric.buildActivity(ShellGroupForbinA.class, next).setup().get();
        StartApp.settle();
        RecyclerView list = forbin.findViewById(R.id.friendlist);
        layout(list);
        assertEquals("Alice", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        click(list.getChildAt(0).findViewById(R.id.tv_forbin));
        StartApp.settle();
        // Lifting the mute sets the expiry to 0 on the server, and her row leaves the list, which
        // is then empty.
        assertEquals(0L, server.groups.members.get(gid).get(alice).get("forbidExpire"));
        assertEquals(0, list.getAdapter().getItemCount());

        // made a plain member elsewhere, the user opens the group's chat (the device keeps the group), then taps
        // whole-group mute on the management screen: the server refuses it, and the device keeps the group unmuted too
        server.groups.members.get(gid).get(uidOf("demo")).put("role", "0");
        // Only built up to resume; the chat screen is what stores the group on the device with the
        // user's new role.
        Robolectric.buildActivity(ShellGroupChatA.class, new Intent(manage, ShellGroupChatA.class).putExtra("g_id", gid)).setup();
        StartApp.settle();
        click(manage.findViewById(R.id.sb_no_talk));
        Screens.toast("只有群主和管理员可以修改");
        // Both the server's flag and the device's copy of the group stay at 0 after the refusal.
        assertEquals(0, server.groups.groups.get(gid).get("isGroupChat"));
        assertEquals("0", app.net.GroupStore.getGroup(gid, uidOf("demo")).getIs_group_chat());
    }

    /** The owner adds an admin through the member picker; the admins list shows them; the owner removes them. */
    @Test
    public void addGroupAdmin() throws Exception {
        StartApp.launch(server, "demo");
        String alice = server.store.addAccount("Alice", "86", "", "");
        String gid = createGroup(uidOf("demo"), alice, server.store.addAccount("Bob", "86", "", ""));
        Activity manage = openManage(gid);
        // ll_manager opens the admins screen, ShellGAA, which the test builds from the started
        // intent.
        click(manage.findViewById(R.id.ll_manager));
        Intent next = shadowOf(manage).getNextStartedActivity();
        Activity admins = Robolectric.buildActivity(ShellGAA.class, next).setup().get();
        StartApp.settle();
        click(admins.findViewById(R.id.ll_add_admin));
        Intent pick = shadowOf(admins).getNextStartedActivity();
        // The admin picker is the same member selector, opened by the admins screen with its own
        // intent.
        Activity selector = Robolectric.buildActivity(ShellGroupSelectorA.class, pick).setup().get();
        StartApp.settle();
        clickMember(selector, "Alice");
        click(selector.findViewById(R.id.confirm_button));
        StartApp.settle();
        // Confirming in the picker already sets Alice's role to "1" on the server before the
        // admins screen hears back.
        assertEquals("1", server.groups.members.get(gid).get(alice).get("role"));
        // Passes the picker's own result code and intent back so the admins screen refreshes its
        // list.
        shadowOf(admins).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        StartApp.settle();
        RecyclerView list = admins.findViewById(R.id.recycler_view);
        layout(list);
        assertEquals("Alice", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        // Forces a fresh layout so the remove button gets a real size and position before it is
        // clicked.
        list.requestLayout(); // as the window lays it out
        Screens.click(list.getChildAt(0).findViewById(R.id.remove));
        Screens.await(() -> list.getAdapter().getItemCount() == 1); // the footer alone
        assertEquals("0", server.groups.members.get(gid).get(alice).get("role"));
    }

    /** A member invites a friend while joining needs approval; the owner lets the friend in from the requests. */
    @Test
    public void approveJoinRequest() throws Exception {
        StartApp.launch(server, "demo");
        String alice = server.store.addAccount("Alice", "86", "", "");
        String bob = server.store.addAccount("Bob", "86", "", "");
        String gid = createGroup(uidOf("demo"), alice);
        // Verification is turned on directly in the server's map, so an invitation becomes a
        // request and not a join.
        server.groups.groups.get(gid).put("isNeedVerify", 1);
        Map<String, Object> invite = new LinkedHashMap<>();
        invite.put("groupId", gid);
        invite.put("userUid", alice);
        invite.put("inviteDesc", "老同学");
        invite.put("groupMemberParams", List.of(Map.of("userUid", bob)));
        // Sent as Alice's app would send it, with the reason the detail screen later shows.
        post("api/postParams", invite);
        // With verification on, the invitation alone does not add Bob.
        assertTrue(!server.groups.members.get(gid).containsKey(bob));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellIntoGroupNewsA.class);
        intent.putExtra("gid", gid);
        Activity news = Robolectric.buildActivity(ShellIntoGroupNewsA.class, intent).setup().get();
        StartApp.settle();
        RecyclerView list = news.findViewById(R.id.rcv);
        layout(list);
        View row = list.getChildAt(0);
        assertEquals("Alice", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        // The row counts the invited people; one entry in groupMemberParams gives 1.
        assertEquals("邀请1位朋友加入群聊", ((TextView) row.findViewById(R.id.describe)).getText().toString());
        click(row.findViewById(R.id.bg));
        Activity detail = Robolectric.buildActivity(IntoGroupNewsDetailActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        StartApp.settle();
        assertEquals("老同学", ((TextView) detail.findViewById(R.id.describe)).getText().toString());
        // Approving from the detail screen adds Bob on the server and closes the detail screen.
        click(detail.findViewById(R.id.sure));
        StartApp.settle();
        assertTrue(server.groups.members.get(gid).containsKey(bob));
        assertTrue(detail.isFinishing());
    }

    /**
     * The user picks friends for a new group (one alone is refused with the code's message); the group's chat opens;
     * the next picker starts with nobody ticked; the group is listed in 群聊 before its chat was shown.
     */
    @Test
    public void createGroupWithFriends() throws Exception {
        StartApp.launch(server, "demo");
        List<FriendBean> friends = new ArrayList<>();
        for (String name : new String[]{"Alice", "Bob"}) {
            FriendBean friend = new FriendBean();
            friend.setUser_uid(server.store.addAccount(name, "86", "", ""));
            friend.setNickname(name);
            friends.add(friend);
        }
        NicknameFormatter.saveFriends(friends, uidOf("demo")); // the friends the device already holds
        // the conversation list's "+" menu (PopupDialog) starts it by class name
        Activity create = Robolectric.buildActivity(ShellCreateGroupA.class, new Intent(RuntimeEnvironment.getApplication(), ShellCreateGroupA.class)).setup().get();
        StartApp.settle();
        RecyclerView list = create.findViewById(R.id.friend_recycler);
        layout(list);
        // Ticks the first friend only, so together with the user the group would be too small and
        // confirming is refused.
        click(list.getChildAt(0).findViewById(R.id.bg));
        click(create.findViewById(R.id.confirm_button));
        assertEquals("请选择2人及以上创建群聊", ShadowToast.getTextOfLatestToast());
        // The tick redrew the list, so it is laid out again before the second row is used.
        layout(list);
        click(list.getChildAt(1).findViewById(R.id.bg));
        Thread.sleep(900); // a second click on a button within 800 ms is dropped
        // Without the earlier wait this second tap on the confirm button would be dropped.
        click(create.findViewById(R.id.confirm_button));
        StartApp.settle();
        Intent chat = shadowOf(create).getNextStartedActivity();
        assertEquals("com.valdelor.lite.shell.ShellGroupChatA", chat.getComponent().getClassName());
        String gid = chat.getStringExtra("g_id");
        // The user plus both friends: three members.
        assertEquals(3, server.groups.members.get(gid).size());

        Activity again = Robolectric.buildActivity(ShellCreateGroupA.class, new Intent(RuntimeEnvironment.getApplication(), ShellCreateGroupA.class)).setup().get();
        StartApp.settle();
        RecyclerView next = again.findViewById(R.id.friend_recycler);
        // Both friends show again and neither box is ticked, so ticks from the first pick are not
        // kept.
        assertEquals(2, next.getChildCount());
        for (int i = 0; i < next.getChildCount(); i++) {
            assertTrue(!((android.widget.CheckBox) next.getChildAt(i).findViewById(R.id.selecotor)).isChecked());
        }
        // the new group, its chat not opened, picked in 群聊 as the forward picker opens it (type 2)
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), ShellGroupA.class).putExtra("type", 2);
        Activity groups = Robolectric.buildActivity(ShellGroupA.class, pick).setup().get();
        StartApp.settle();
        RecyclerView rows = groups.findViewById(R.id.rcv);
        // The first row of the groups list carries the name the server gave the new group.
        assertEquals(server.groups.groups.get(gid).get("groupName"), ((TextView) rows.getChildAt(0).findViewById(R.id.nickname)).getText().toString());
        Screens.click(rows.getChildAt(0));
        // In this picking mode a tap on the row ticks its box instead of opening the chat.
        assertTrue(((android.widget.CheckBox) rows.getChildAt(0).findViewById(R.id.cb_check)).isChecked());
    }

    /** The group's QR card shows a code that leads to the group's card on the server; saving it stores a picture; the link is copied. */
    @Test
    public void showSaveAndCopyGroupQrCard() throws Exception {
        StartApp.launch(server, "demo");
        String gid = createGroup(uidOf("demo"), server.store.addAccount("Alice", "86", "", ""));
        GroupBean group = groupOf(gid, "2");
        // The card screen is given type "2" instead of the "1" groupOf sets.
        group.setType("2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShellGroupQrCodeA.class);
        intent.putExtra("data", group);
        Activity card = Robolectric.buildActivity(ShellGroupQrCodeA.class, intent).setup().get();
        android.widget.ImageView image = card.findViewById(R.id.qr_code_image);
        // A one-element array lets the polling lambda hand the decoded text out.
        String[] decoded = new String[1];
        Screens.await(() -> image.getDrawable() instanceof android.graphics.drawable.BitmapDrawable // the card the server keeps, drawn
                && (decoded[0] = cn.bingoogolapple.qrcode.zxing.QRCodeDecoder.syncDecodeQRCode(((android.graphics.drawable.BitmapDrawable) image.getDrawable()).getBitmap())) != null);
        String link = decoded[0];
        // The code holds a link into the server under group/3/.
        assertTrue(link, link.startsWith(server.baseUrl() + "group/3/"));
        // The last path segment of the link is the card's key in the server's cards map, and that
        // card names this group; for a link ending in /abc the key is abc.
        assertTrue(server.groups.cards.get(link.substring(link.lastIndexOf('/') + 1)).contains(gid));

        click(card.findViewById(R.id.save_button));
        StartApp.settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        click(card.findViewById(R.id.more_button));
        androidx.appcompat.app.AlertDialog menu = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The second entry of the more menu (position 1) copies the link.
        shadowOf(menu.getListView()).performItemClick(1);
        StartApp.settle();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        String copied = ((android.content.ClipboardManager) card.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        // The copied link is also a server link, under group/4/ this time, not group/3/.
        assertTrue(copied, copied.startsWith(server.baseUrl() + "group/4/"));
    }

    /**
     * A group the owner opened once from the Chats tab is listed under the Contacts
     * tab's groups and opens its chat; the chat's title opens the group's info, where the owner
     * pins the chat, invites a friend from the member grid's "+" (the grid then shows her), gives the group an avatar (shown when
     * the info opens again), deletes the chat's messages both ways, is refused a blank group name, renames the group, and dissolves it.
     */
    @Test
    public void groupListAndGroupInfo() throws Exception {
        String demo = server.store.addAccount("demo", "86", "", "");
        String alice = server.store.addAccount("Alice", "86", "", "");
        // Alice asks demo for friendship and demo agrees, so Alice is a friend the invite picker
        // can list.
        post("api/addFriend", Map.of("userUid", alice, "friendUserUid", demo, "desc", "hi", "friendAddType", "0"));
        post("api/agreeFriend", Map.of("userUid", demo, "friendUserUid", alice));
        Activity main = StartApp.launch(server, "demo");
        // The try-with-resources closes the second member's connection when the test ends, even on
        // failure.
        try (com.valdelor.lite.view.chat.OtherMember bob = new com.valdelor.lite.view.chat.OtherMember(server, "bob")) {
            String gid = createGroup(demo, bob.uid);
            // Bob's message gives the group a row on the Chats tab, which the next line opens.
            bob.send(gid, 0, "{\"content\":\"大家好\",\"atInfo\":\"{}\"}");
            StartApp.settle();
            // The chat is opened once and taken through pause, stop and destroy, as a user would
            // open it and leave.
            Robolectric.buildActivity(ShellGroupChatA.class, tapRow(main, main.findViewById(R.id.content_recycler_view), "周末群")).setup().pause().stop().destroy();

            // The second tab of main_tabs holds the contacts.
            click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(1));
            StartApp.settle();
            RecyclerView contacts = main.findViewById(R.id.recycler_view);
            layout(contacts);
            click(contacts.findViewById(R.id.ll_group));
            Activity groups = Robolectric.buildActivity(ShellGroupA.class, shadowOf(main).getNextStartedActivity()).setup().get();
            StartApp.settle();
            // Matches the row by text contained anywhere in it, not by the whole text.
            Intent open = tapRow(groups, groups.findViewById(R.id.rcv), "demo、bob");
            assertEquals(gid, open.getStringExtra("g_id"));
            BaseActivity<?, ?> chat = Robolectric.buildActivity(ShellGroupChatA.class, open).setup().get();
            StartApp.settle();

            click(chat.findViewById(R.id.iv_right_icon));
            Activity info = Robolectric.buildActivity(ShellGroupInfoA.class, shadowOf(chat).getNextStartedActivity()).setup().get();
            StartApp.settle();
            // Pinning is saved per member on the server as the string "1".
            click(info.findViewById(R.id.sb_top));
            StartApp.settle();
            assertEquals("1", server.groups.members.get(gid).get(demo).get("msgTop"));
            RecyclerView members = info.findViewById(R.id.rv_content); // the members, then the owner's invite and remove tiles
            // The second-last tile is the invite tile, since the owner's remove tile comes last.
            click(members.getChildAt(members.getChildCount() - 2).findViewById(R.id.bg));
            Intent invite = shadowOf(info).getNextStartedActivityForResult().intent;
            Activity picker = Robolectric.buildActivity(ShellCreateGroupA.class, invite).setup().get();
            StartApp.settle();
            RecyclerView friends = picker.findViewById(R.id.friend_recycler);
            layout(friends);
            click(friends.getChildAt(0).findViewById(R.id.bg)); // Alice
            Thread.sleep(900); // a second click on a button within 800 ms is dropped
            click(picker.findViewById(R.id.confirm_button));
            StartApp.settle();
            assertTrue(server.groups.members.get(gid).containsKey(alice));
            shadowOf(info).receiveResult(invite, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            Screens.await(() -> Screens.texts(members).contains("Alice"));
            Screens.click(info.findViewById(R.id.riv_group_img));
            // An 8×8 bitmap filled with one opaque colour, so any pixel shown later can be
            // compared with 0xFF2E7D32.
            android.graphics.Bitmap green = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
            green.eraseColor(0xFF2E7D32);
            java.io.File png = java.io.File.createTempFile("group", ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
                green.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
            com.luck.picture.lib.entity.LocalMedia picture = new com.luck.picture.lib.entity.LocalMedia();
            picture.setPath(png.getPath());
            // Delivers the picked file as the picture picker's result list, which the info screen
            // then uploads.
            shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                    .putExtra(com.luck.picture.lib.config.PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(picture))));
            Screens.toast("上传成功");
            // The group's avatar now names a file the server's store holds.
            assertTrue(server.store.files.containsKey((String) server.groups.groups.get(gid).get("avatar")));
            // Reuses the intent of the first opening, so it is the same group's chat.
            BaseActivity<?, ?> again = Robolectric.buildActivity(ShellGroupChatA.class, open).setup().get(); // the chat opened again
            StartApp.settle();
            click(again.findViewById(R.id.iv_right_icon));
            android.widget.ImageView head = Robolectric.buildActivity(ShellGroupInfoA.class, shadowOf(again).getNextStartedActivity()).setup().get().findViewById(R.id.riv_group_img);
            // The second info screen loads the uploaded avatar; its centre pixel (4, 4) must be
            // the colour drawn above.
            Screens.await(() -> head.getDrawable() instanceof com.makeramen.roundedimageview.RoundedDrawable
                    && ((com.makeramen.roundedimageview.RoundedDrawable) head.getDrawable()).getSourceBitmap().getPixel(4, 4) == 0xFF2E7D32);

            click(info.findViewById(R.id.ll_clear_two_all)); // 双向删除聊天记录, asked first
            // The confirm button of the ask-first dialog.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
            Screens.toast("双向删除成功");

            // A name of a single space counts as blank and is refused with the toast below.
            rename(info, " ");
            assertEquals("请输入群聊名称", ShadowToast.getTextOfLatestToast());
            Thread.sleep(900); // a second click on a button within 800 ms is dropped
            rename(info, "周末群");
            StartApp.settle();
            assertEquals("周末群", server.groups.groups.get(gid).get("groupName"));
            assertEquals("周末群", ((TextView) info.findViewById(R.id.tv_group_name)).getText().toString());

            click(info.findViewById(R.id.ll_qr_code));
            // The QR row starts the group card screen.
            assertEquals(ShellGroupQrCodeA.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

            click(info.findViewById(R.id.ll_dissolve_group));
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm));
            StartApp.settle();
            // Dissolving marks the group with status "-1" on the server rather than removing it,
            // and the info screen closes.
            assertEquals("-1", server.groups.groups.get(gid).get("status"));
            assertTrue(info.isFinishing());
        }
    }

    /**
     * Opens the name dialog from the edit icon, writes the name into its input and confirms it;
     * the server check and toasts are left to the caller.
     */
    private static void rename(Activity info, String name) {
        click(info.findViewById(R.id.iv_edit_name));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(name);
        click(dialog.findViewById(R.id.btn_input_confirm));
    }

    /** The window lays the view out, as its next frame does. */
    private static void layout(View view) {
        // Advances the main looper by 100 ms so the layout and drawing it has queued run, whatever
        // view is passed.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Taps the list's row showing text; returns the screen it starts. */
    private static Intent tapRow(Activity from, RecyclerView list, String text) {
        // Rows are laid out first, since only laid-out rows are children that can be searched.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                View row = list.getChildAt(i);
                // Clicks cl_root when the row has one, else the row itself, as rows in different
                // lists take the tap on different views.
                click(row.findViewById(R.id.cl_root) != null ? row.findViewById(R.id.cl_root) : row);
                // The screen the tap starts is returned as its intent; nothing is built from it
                // here.
                return shadowOf(from).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        // Depth-first over the view tree, stopping at the first TextView whose text contains the
        // wanted text; views that are neither TextView nor ViewGroup never match.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
