/*
 * Drives demo's group chat with bob, another member, over the server's IM connection, and checks
 * what bob receives, what the server's history keeps and what the chat shows. openGroup must run
 * first in every test: it launches demo and sets the demo, bob and gid fields, and bob's greeting
 * puts the group's row on the Chats tab. The static find, openRow and receive come from
 * ChatMessageOpsTest. tearDown closes bob only if openGroup got as far as creating him.
 */
package com.valdelor.lite.view.chat;

import static com.valdelor.lite.view.chat.ChatMessageOpsTest.find;
import static com.valdelor.lite.view.chat.ChatMessageOpsTest.openRow;
import static com.valdelor.lite.view.chat.ChatMessageOpsTest.receive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.Screens;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellGroupChatA;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;

import net.openmob.mobileimsdk.server.protocal.Protocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import standin.StandInServer;

/** A picture, a recall and missed texts in a group chat opened from the Chats tab, with bob, another member, on the stand-in's IM server. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatOpsTest {
    private StandInServer server;
    /**
     * These fields are set by openGroup and read by the test methods and tearDown.
     */
    private OtherMember bob;
    private String demo;
    private String gid;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void tearDown() throws Exception {
        // bob is null if a test failed before openGroup assigned it.
        if (bob != null) bob.close();
        server.stop();
    }

    /**
     * Demo's text in the group, recalled from its long-press menu, is recalled for bob and leaves the chat and the
     * server's history; bob's recalled greeting leaves demo's chat.
     */
    @Test
    public void recallReachesTheMember() throws Exception {
        // The group's row is found by bob's greeting 大家好, which openGroup sends.
        Activity chat = Robolectric.buildActivity(ShellGroupChatA.class, openRow(openGroup(), "大家好")).setup().get();
        StartApp.settle();
        ((EditText) chat.findViewById(R.id.et_edit)).setText("发错群了");
        Screens.click(chat.findViewById(R.id.btn_send));
        StartApp.settle();
        Message.IMChatMessage sent = receive(bob, Message.IMChatMessage.MessageType.TextMessage);

        // Opens the message menu by hand, the same steps as ChatMessageOpsTest.longPress.
        row(chat, "发错群了").findViewById(R.id.cl_layout).performLongClick();
        shadowOf(Looper.getMainLooper()).idle(); // the menu lays out

        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = find(menu.getContentView().findViewById(R.id.rcv_long_click), chat.getString(R.string.withdraw));
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        Screens.click(item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.click(find(dialog.getWindow().getDecorView(), chat.getString(R.string.ok)));
        StartApp.settle();

        Message.IMChatMessage recall = receive(bob, Message.IMChatMessage.MessageType.BackMessage);
        assertEquals(gid, recall.getTo());
        assertEquals(sent.getMsgId(), Message.BackDelMessage.parseFrom(recall.getContent()).getSMsgId());
        Screens.await(() -> find(chat.findViewById(R.id.rv_content), "发错群了") == null);
        // The recalled message's msgId must no longer be anywhere in the group's history on the
        // server.
        for (Message.IMChatMessage kept : server.store.history.get(gid)) {
            assertNotEquals(sent.getMsgId(), kept.getMsgId());
        }

        // bob recalls his greeting, the chat's first row
        String hello = server.store.history.get(gid).get(0).getMsgId();
        // The BackDelMessage is sent as a string of its bytes, naming the first message in the
        // server's history, bob's greeting.
        bob.send(gid, Message.IMChatMessage.MessageType.BackMessage_VALUE, Message.BackDelMessage.newBuilder().setSMsgId(hello).build().toByteString().toStringUtf8());
        Screens.await(() -> find(chat.findViewById(R.id.rv_content), "大家好") == null);
    }

    /** A picture picked in the album reaches bob in the group, its file in the file store. */
    @Test
    public void albumPictureReachesTheMember() throws Exception {
        Activity main = openGroup();
        Application app = RuntimeEnvironment.getApplication();
        // Grants every permission the app's manifest requests, so the picture button is not
        // stopped by a permission prompt.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Activity chat = Robolectric.buildActivity(ShellGroupChatA.class, openRow(main, "大家好")).setup().get();
        StartApp.settle();
        Screens.click(chat.findViewById(R.id.iv_pic));
        // The album picker is only captured as an Intent; its result is made up and handed back
        // below.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // A 240×320 picture, so the width that reaches bob can be checked as 240.
        Bitmap bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 40));
        File picture = File.createTempFile("album", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setMimeType("image/png");
        // The result carries one LocalMedia under PictureConfig.EXTRA_RESULT_SELECTION, as the
        // picker would return it.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(Collections.singletonList(media))));
        StartApp.settle();

        Message.IMChatMessage got = receive(bob, Message.IMChatMessage.MessageType.ImageMessage);
        assertEquals(gid, got.getTo());
        // The content string is turned back into bytes with ISO-8859-1, one byte per character,
        // before it is parsed as an ImageMessage.
        Message.ImageMessage image = Message.ImageMessage.parseFrom(got.getContent().toStringUtf8().getBytes(StandardCharsets.ISO_8859_1));
        assertEquals(240, image.getWith());
        // The size in the message must match the length of the file stored under its name, so the
        // upload completed before the message was sent.
        assertEquals(image.getSize(), server.store.files.get(image.getName()).length);
    }

    /** Bob's newer group text, on the server but missed by this phone, shows once the group chat opens. */
    @Test
    public void openingTheGroupLoadsItsServerHistory() throws Exception {
        Activity main = openGroup();
        TextMsgContent text = new TextMsgContent();
        text.setContent("改到七点了");
        // Added straight to the server's history without going over IM, so the phone holds no copy
        // until the group chat loads it; it gets a new fingerprint and the store's next server id.
        server.store.history.get(gid).add(Message.IMChatMessage.newBuilder().setMsgId(Protocal.genFingerPrint()).setSMsgId(server.store.nextId())
                .setCType(Message.ChatType.GroupChat).setMType(Message.IMChatMessage.MessageType.TextMessage).setFrom(bob.uid).setTo(gid)
                .setNick("bob").setGName("周末群").setContent(ByteString.copyFromUtf8(new Gson().toJson(text)))
                .setSendTime(System.currentTimeMillis()).build());

        Activity chat = Robolectric.buildActivity(ShellGroupChatA.class, openRow(main, "大家好")).setup().get();
        StartApp.settle();
        RecyclerView list = chat.findViewById(R.id.rv_content);
        assertNotNull(find(list, "改到七点了"));
        // The greeting the phone already held still shows next to the loaded message.
        assertNotNull(find(list, "大家好"));
    }

    /** demo is started; bob makes a group with him and greets it; the Chats tab shows the greeting. */
    private Activity openGroup() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        bob = new OtherMember(server, "bob");
        gid = bob.createGroup(server, demo);
        TextMsgContent hello = new TextMsgContent();
        hello.setContent("大家好");
        // The greeting is sent after createGroup, so it lands in the new group and its text
        // becomes the Chats tab row that openRow finds.
        bob.send(gid, 0, new Gson().toJson(hello));
        StartApp.settle();
        return main;
    }

    /**
     * Same as ChatMessageOpsTest.row: only attached rows are searched.
     */
    private static View row(Activity chat, String text) {
        RecyclerView list = chat.findViewById(R.id.rv_content);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text);
    }

}
