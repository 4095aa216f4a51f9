package com.valdelor.lite.view.redPacket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.bean.OrdinaryDetailsBean;
import com.valdelor.lite.shell.ShellMyRedEnvelopDetailA;
import com.valdelor.lite.shell.ShellRedEnvelopeDetailA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.net.RedPacketDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import standin.StandInServer;

/** L85/L86: a friend's red packet opened in the chat pays into the balance; its detail and my statistics show it. */
@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeDetailTest {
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

    @Test
    public void openFriendsPacketThenSeeDetailAndStatistics() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String me = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        String alice = server.store.addAccount("alice", "86", "", "");
        server.pay.recharge(alice, 1000);
        String orderId = server.pay.redPackets.createPacket(alice, me, null, null, 300, 1, 1, "恭喜发财");

        // the chat (not in the build yet) shows the packet's dialog as ChatPresenter does after getRedPacketDetail
        OrdinaryDetailsBean packet = new OrdinaryDetailsBean();
        packet.setOrderId(orderId);
        packet.setNickName("alice");
        packet.setRemark("恭喜发财");
        packet.setStatus(1);
        packet.setRedPackType(1);
        RedPacketDialog dialog = new RedPacketDialog(main, 0, packet, "fp", alice, "s1", main);
        int[] confirmed = {-1};
        dialog.setOpenListener(new RedPacketDialog.OnOpenListener() {
            @Override
            public void onConfirm(int position) {
                confirmed[0] = position;
                dialog.dismiss();
                RedEnvelopeDetailActivity.launchDetail(main, orderId, 1, false, "alice");
            }

            @Override
            public void onCancel(int newStatus) {
            }
        });
        dialog.show();
        assertEquals("alice的红包", ((android.widget.TextView) dialog.findViewById(R.id.name)).getText().toString());
        dialog.findViewById(R.id.open).performClick();
        await(() -> confirmed[0] == 0);
        assertEquals(300L, server.pay.balance(me));
        assertEquals(700L, server.pay.balance(alice));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShellRedEnvelopeDetailA.class.getName(), started.getComponent().getClassName());
        ShellRedEnvelopeDetailA detail = Robolectric.buildActivity(ShellRedEnvelopeDetailA.class, started).setup().get();
        await(() -> "3.00".equals(detail.binding.money.getText().toString()));
        assertEquals("alice的红包", detail.binding.name.getText().toString());
        assertEquals("已存入余额，可用于发红包", detail.binding.alarm.getText().toString());

        detail.binding.myRedEnvelopDetail.performClick();
        time.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent mine = shadowOf(detail).getNextStartedActivity();
        assertEquals(ShellMyRedEnvelopDetailA.class.getName(), mine.getComponent().getClassName());
        ShellMyRedEnvelopDetailA statistics = Robolectric.buildActivity(ShellMyRedEnvelopDetailA.class, mine).setup().get();
        await(() -> statistics.records.size() == 1);
        assertEquals("3.00", statistics.binding.money.getText().toString());
        assertEquals("收到红包1个", statistics.binding.count.getText().toString());
        assertEquals("alice", statistics.records.get(0).getNickName());
    }
}
