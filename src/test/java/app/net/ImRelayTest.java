/*
 * Runs the app's IM session under Robolectric against a StandInServer, collecting what the app
 * posts on EventBus into one queue. The test class is itself the ImAppCallbacks the session
 * reports to, so login state lands in onLine. setUp wires listeners into an ImClientManager before
 * handing it to ImSessionManager.init and registers for events last; tearDown undoes this and
 * stops the server. Each wait on the queue has a timeout, so a missing event makes poll return
 * null and the next field read fails the test.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valdelor.lite.model.bus_event.MsgBusEvent;
import com.valdelor.lite.model.bus_event.SendMsgResultChatViewEvent;
import com.valdelor.module_base.model.bean.database_table.MsgBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

/**
 * A text sent with ChatMessageSender reaches the other user through the IM stand-in: kept while
 * they are offline, delivered at their login to the app's ImMessageListener, acknowledged to the
 * sender.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImRelayTest implements ImAppCallbacks {
    private StandInServer server;
    private boolean onLine;
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();

    @Override
    public void netWorkStatus(boolean netConnected) {
    }

    @Override
    public void setOnLine(boolean isOnLine) {
        // Set by the session during login; the first test checks it right after login returns.
        onLine = isOnLine;
    }

    @Override
    public boolean isOnLine() {
        return onLine;
    }

    @Override
    public void saveOffLineTime() {
    }

    @Subscribe
    public void onMessage(MsgBusEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onSendResult(SendMsgResultChatViewEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        // The IM port is read back from the started server, and commit writes the setting
        // synchronously, so it is stored before the session is initialised below.
        UrlSelector.settings().edit().putString("im_server", "127.0.0.1:" + server.imPort()).commit();
        // the session as LiteApplication.initMsgServer sets it up
        ImClientManager manager = new ImClientManager();
        // Listeners go on the manager before init, so the session starts with them attached; each
        // gets this class for its callbacks.
        manager.setMessageListener(new ImMessageListener(this));
        manager.setChatMessageEvent(new ChatMessageEvent(this));
        manager.setQosEvent(new MessageQosEvent(this));
        ImSessionManager.getInstance().init(RuntimeEnvironment.getApplication(), ImConfigProvider.getInstance().getImConfig(), manager);
        ImSessionManager.getInstance().setAppCallbacks(this);
        // Registered only after the session exists; tearDown unregisters it before logging the
        // client out.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        ImClientCore.getInstance().logout();
        server.stop();
    }

    private String token(String uid) {
        // Issues a new token for the user's stored record; the uid must be one addAccount
        // returned, or the record lookup finds nothing.
        return (String) server.store.issueToken(server.store.users.get(uid)).get("token");
    }

    @Test
    public void textReachesTheOfflineRecipientAtLoginAndIsAcknowledged() throws Exception {
        // Both accounts exist only in the server's store; the recipient logs in only after the
        // send, so the server has to hold the message.
        String alice = server.store.addAccount("alice", "86", "13800000001", "x");
        String bob = server.store.addAccount("bob", "86", "13800000002", "y");

        assertEquals(0, ImSessionManager.getInstance().login(alice, token(alice)));
        assertTrue(onLine);
        MsgBean text = new MsgBean(20, true);
        // The fingerprint set here comes back in the acknowledgement's fp, pairing the ack with
        // this message.
        text.setFp(MsgBean.getFpMsgId());
        text.setMessageType(0);
        text.setContent("{\"content\":\"你好，bob\"}");
        assertEquals(0, ChatMessageSender.sendText(RuntimeEnvironment.getApplication(), bob, text));

        // The first queued event must be the send result, since the recipient is offline and
        // nothing can be delivered yet.
        SendMsgResultChatViewEvent ack = (SendMsgResultChatViewEvent) events.poll(15, TimeUnit.SECONDS);
        assertEquals(text.getFp(), ack.fp);
        assertEquals(2, ack.sendResult);
        // One ImClientCore singleton serves both users in turn, so the sender logs out before the
        // recipient logs in.
        ImClientCore.getInstance().logout();

        assertEquals(0, ImSessionManager.getInstance().login(bob, token(bob)));
        MsgBusEvent received = (MsgBusEvent) events.poll(15, TimeUnit.SECONDS);
        assertEquals(alice, received.getFromId());
        assertEquals(alice, received.getMsgBean().getFromUid());
        assertEquals(text.getContent(), received.getMsgBean().getContent());
        // The server message id in the ack equals the one on the delivered message, tying the held
        // copy to the acknowledged send.
        assertEquals(ack.msgId, received.getMsgBean().getsMsgId());
    }

    @Test
    public void aBadTokenIsRefused() {
        String alice = server.store.addAccount("alice", "86", "13800000001", "x");

        // A token the server never issued is refused with the client's refusal code and leaves the
        // client logged out.
        assertEquals(ImClientCore.CODE_LOGIN_REFUSED, ImSessionManager.getInstance().login(alice, "not-a-token"));
        assertTrue(!ImClientCore.getInstance().isLoggedIn());
    }
}
