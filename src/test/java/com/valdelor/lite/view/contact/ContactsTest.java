/*
 * Covers contacts through the UI under Robolectric. A friend request made over the server's HTTP
 * API is accepted from the new-friends screen. A user search leads to a profile and to a request
 * whose greeting lands in the server's contacts store. The add-friend hub's share row saves an
 * invite card and starts a share chooser. Each next screen comes from follow, which takes the
 * intent the current activity started and builds that activity by hand. The Contacts tab, the main
 * tabs' second button, is opened before its list or the hub is used.
 */
package com.valdelor.lite.view.contact;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.StandInServer;

/** The contacts tab, friend requests both ways, finding a user and their profile. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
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

    /** Bob asks demo; demo accepts under 新的朋友; both are friends, bob is in demo's contacts. */
    @Test
    public void acceptedRequestPutsTheFriendInContacts() throws Exception {
        // bob exists before the app starts; his returned uid is used as the sender of the request.
        String bob = server.store.addAccount("bob", "86", "13800000001", "");
        Activity main = StartApp.launch(server, "demo");
        String demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        // The request goes straight to the API as bob, so it is already waiting when demo opens
        // the new-friends screen.
        post("api/addFriend", "{\"userUid\":\"" + bob + "\",\"friendUserUid\":\"" + demo + "\",\"desc\":\"你好，我是bob\",\"friendAddType\":\"0\"}");

        RecyclerView list = openContacts(main);
        // The new-friends entry sits inside the contacts list, and main is the activity that
        // starts its screen.
        click(list.findViewById(R.id.ll_new_friend));
        Activity newFriends = follow(main);
        RecyclerView requests = newFriends.findViewById(R.id.rcv);
        // The layout step lets the RecyclerView bind its rows before getChildAt(0) reads bob's
        // request.
        layout(requests);
        View row = requests.getChildAt(0);
        assertEquals("你好，我是bob", ((TextView) row.findViewById(R.id.message)).getText().toString());
        click(row.findViewById(R.id.sure));
        StartApp.settle();

        // Accepting must store the friendship under both uids.
        assertTrue(server.contacts.friends.get(bob).containsKey(demo));
        assertTrue(server.contacts.friends.get(demo).containsKey(bob));
        layout(requests);
        // The list is laid out again so the row shows the button's changed text after the accept.
        assertEquals("已添加", ((TextView) requests.getChildAt(0).findViewById(R.id.sure)).getText().toString());
        layout(list);
        assertTrue(texts(list).contains("bob"));
    }

    /** From the add-friend hub demo finds carol by her ID, opens her profile and sends a request with a greeting. */
    @Test
    public void searchProfileAndFriendRequest() throws Exception {
        String carol = server.store.addAccount("carol", "86", "13800000002", "");
        Activity main = StartApp.launch(server, "demo");
        Activity search = follow(openHub(main).findViewById(R.id.search), main);

        EditText keyword = search.findViewById(R.id.search_edit);
        TextView tip = search.findViewById(R.id.search_tip_text);
        // An unknown keyword plus a tap on the tip runs the search; the empty view must then show
        // and carry the not-found text.
        keyword.setText("nobody");
        click(tip);
        StartApp.settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.empty_text).getVisibility());
        assertEquals("该用户不存在", ((TextView) search.findViewById(R.id.empty_text)).getText().toString());

        keyword.setText("carol");
        click(tip);
        StartApp.settle();
        RecyclerView results = search.findViewById(R.id.recycler_view);
        layout(results);
        // The first result row opens the profile, which must show carol's name and the add button.
        click(results.getChildAt(0));
        Activity profile = follow(search);
        assertEquals("carol", ((TextView) profile.findViewById(R.id.name_text)).getText().toString());
        TextView add = profile.findViewById(R.id.add_friend_button);
        assertEquals("添加朋友", add.getText().toString());
        click(add);
        Activity verification = follow(profile);
        EditText greeting = verification.findViewById(R.id.message_edit);
        // The greeting starts filled in with the user's own name; it is replaced before sending.
        assertEquals("你好，我是demo", greeting.getText().toString());
        greeting.setText("我是demo，加个好友");
        // The title bar's right subtitle sends the request, after which the screen must finish
        // with a toast.
        click(verification.findViewById(R.id.base_right_subtitle));
        StartApp.settle();

        assertEquals("好友申请已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(verification.isFinishing());
        // Requests are stored under the receiver's uid; beDesc holds the greeting as sent.
        List<Map<String, Object>> received = server.contacts.requests.get(carol);
        assertEquals("我是demo，加个好友", received.get(0).get("beDesc"));
    }

    /** The hub's share row makes my invite QR card; saving it says so and offers the picture to share. */
    @Test
    public void hubSharesMyInviteCard() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        Activity hub = openHub(main);
        assertEquals("我的ID: demo", ((TextView) hub.findViewById(R.id.myid)).getText().toString());
        // the user has allowed what the app asks for (the save asks for all of it)
        shadowOf(hub.getApplication()).grantPermissions(hub.getPackageManager().getPackageInfo(hub.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // The share row builds the card dialog, which must show the user's name before it is
        // saved.
        click(hub.findViewById(R.id.sharell));
        StartApp.settle();
        Dialog card = ShadowDialog.getLatestDialog();
        assertEquals("demo", ((TextView) card.findViewById(R.id.tv_action_name)).getText().toString());
        click(card.findViewById(R.id.btn_action_save));
        StartApp.settle();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Saving must start a chooser wrapping an ACTION_SEND intent with a stream extra.
        Intent chooser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The add-friend hub, from the Contacts tab's add button. */
    private Activity openHub(Activity main) throws Exception {
        // The add button belongs to the Contacts tab, so that tab is opened first.
        openContacts(main);
        return follow(main.findViewById(R.id.add_friend), main);
    }

    /**
     * Taps a button, then follows the screen it started from the given activity.
     */
    private static Activity follow(View button, Activity from) throws Exception {
        click(button);
        return follow(from);
    }

    private RecyclerView openContacts(Activity main) throws Exception {
        // Child 1 of the tab group is the Contacts tab; its list must exist after settling.
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        click(tabs.getChildAt(1));
        StartApp.settle();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertNotNull(list);
        layout(list);
        return list;
    }

    /** The screen the activity started, created and settled. */
    private static Activity follow(Activity from) throws Exception {
        // getNextStartedActivity removes the start it returns; the class is looked up by name, so
        // any screen can be followed, and setup takes it through create, start and resume.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity shown = Robolectric.buildActivity(type, next).setup().get();
        StartApp.settle();
        return shown;
    }

    /** The window lays the view out, as its next frame does. */
    private static void layout(View view) {
        // Moves the main looper's clock 100 ms ahead and runs what is due, layout passes included.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    private void post(String path, String json) throws Exception {
        // The OkHttp response is closed by the try block; any status but 200 fails the test.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute()) {
            assertEquals(200, response.code());
        }
    }
}
