package com.valdelor.lite.view.chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.protobuf.ByteString;
import com.protoc.message.Message;
import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.shell.ShellChatA;
import com.valdelor.module_base.model.bean.msg_content.TextMsgContent;

import net.openmob.mobileimsdk.server.protocal.Protocal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import standin.Store;

/** L14: a chat opened from the Chats tab fetches what the server holds of it and this phone lacks. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** alice's newest text, on the server but missed by this phone, shows beside the one it got once the chat opens. */
    @Test
    public void openingTheChatLoadsItsServerHistory() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String demo = (String) server.store.findUser("userName", "demo").get("user_uid");
        try (OtherMember alice = new OtherMember(server, "alice")) {
            alice.sendText(demo, "收到了吗");
            StartApp.settle();
            // her next text reached the server but not this phone (it went to demo's other device)
            TextMsgContent text = new TextMsgContent();
            text.setContent("照片发你了");
            server.store.history.get(Store.conversationKey(alice.uid, demo, false))
                    .add(Message.IMChatMessage.newBuilder().setMsgId(Protocal.genFingerPrint()).setSMsgId(server.store.nextId())
                            .setCType(Message.ChatType.SingleChat).setMType(Message.IMChatMessage.MessageType.TextMessage)
                            .setFrom(alice.uid).setTo(demo).setNick("alice").setContent(ByteString.copyFromUtf8(new Gson().toJson(text)))
                            .setSendTime(System.currentTimeMillis()).build());

            Activity chat = Robolectric.buildActivity(ShellChatA.class, ChatFlowTest.openRow(main, "收到了吗")).setup().get();
            StartApp.settle();
            RecyclerView list = chat.findViewById(R.id.rv_content);
            assertTrue(ChatFlowTest.shows(list, "照片发你了"));
            assertTrue(ChatFlowTest.shows(list, "收到了吗"));
        }
    }
}
