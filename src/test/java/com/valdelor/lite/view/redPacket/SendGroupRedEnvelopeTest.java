package com.valdelor.lite.view.redPacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.GroupRedDetailBean;
import com.valdelor.lite.shell.ShellSendGroupRedEnvelopeA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.net.AmountFormatter;
import app.net.PaymentPasswordDialog;
import app.net.RedEnvelopeDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.StandInServer;

/**
 * L84: a group red packet is refused while the group is muted, then paid with the pay password;
 * its shares, taken by the members, add up to the amount, and a member past the count is told so.
 */
@RunWith(RobolectricTestRunner.class)
public class SendGroupRedEnvelopeTest {
    private StandInServer server;
    private final TestScheduler time = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        server.stop();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            time.advanceTimeBy(10, TimeUnit.MILLISECONDS);
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** A call to the server's API as another user's app makes it. */
    private Map<?, ?> post(String path, Map<String, Object> body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        return new Gson().fromJson(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8), Map.class);
    }

    @Test
    public void sendGroupRedPacketAndShareIt() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String me = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        String alice = server.store.addAccount("alice", "86", "", "");
        String bob = server.store.addAccount("bob", "86", "", "");
        List<Map<String, Object>> members = new ArrayList<>();
        for (String uid : new String[]{alice, me, bob}) {
            members.add(Map.of("userUid", uid));
        }
        String gid = (String) ((Map<?, ?>) post("api/postMembers", Map.of("ownerUid", alice, "groupMemberParams", members)).get("data")).get("groupId");
        server.groups.groups.get(gid).put("isGroupChat", 1);
        server.pay.recharge(me, 1000);
        server.pay.payPasswords.put(me, AmountFormatter.encryptPassword("123456"));

        // the group chat's red-packet button (the chat is not in the build yet) starts this screen so
        Intent intent = new Intent().setClassName(main, "com.valdelor.lite.shell.ShellSendGroupRedEnvelopeA")
                .putExtra("uid", gid).putExtra("groupCount", "3").putExtra("role", "0").putExtra("walletType", 6);
        ShellSendGroupRedEnvelopeA send = Robolectric.buildActivity(ShellSendGroupRedEnvelopeA.class, intent).setup().get();
        await(() -> send.presenter.payConfig != null);
        send.binding.etCount.setText("2");
        send.binding.etAmount.setText("1");
        assertTrue(send.binding.btnSend.isEnabled());
        send.binding.btnSend.performClick();
        await(() -> "群被禁言，暂无法发送".equals(ShadowToast.getTextOfLatestToast()));

        server.groups.groups.get(gid).put("isGroupChat", 0);
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        send.binding.btnSend.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PaymentPasswordDialog);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.password)).setText("123456");
        await(send::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
        assertEquals(900L, server.pay.balance(me));
        String orderId = server.pay.redPackets.packets.keySet().iterator().next();

        // this user taps the packet in the group chat: GroupChatPresenter shows the open dialog;
        // meanwhile alice and bob take the two shares in their apps, together the whole amount
        post("api/receiveRedPacket", Map.of("orderId", orderId, "userUid", alice));
        GroupRedDetailBean detail = new Gson().fromJson(new Gson().toJson(((Map<?, ?>) post("api/getRedPacketDetail",
                Map.of("orderId", orderId, "userUid", me)).get("data"))), GroupRedDetailBean.class);
        RedEnvelopeDialog dialog = new RedEnvelopeDialog(main, 0, detail.getImRedPack(), detail, "fp", gid, "s1", gid);
        int[] status = {0};
        dialog.setOnResultListener(new RedEnvelopeDialog.OnResultListener() {
            @Override
            public void onSelected(int newStatus) {
                status[0] = newStatus;
            }

            @Override
            public void onFailed(int position) {
            }
        });
        dialog.show();
        post("api/receiveRedPacket", Map.of("orderId", orderId, "userUid", bob));
        assertEquals(100L, server.pay.balance(alice) + server.pay.balance(bob));
        dialog.findViewById(R.id.open).performClick();
        await(() -> status[0] == 2);
        assertEquals("手慢了，红包派完了", ((TextView) dialog.findViewById(R.id.remark)).getText().toString());
    }
}
