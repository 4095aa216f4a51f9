/*
 * Covers the daily sign-in red packet as the demo user on a new server. The test turns the sign-in
 * switch on by reflection, goes to the fourth tab and waits for the grid's second tile before
 * tapping it. It then signs in and opens the reward dialog, checks that the server paid the reward
 * into the balance, and checks that the screen now blocks a second sign-in. Last, it checks the
 * rules screen's text and the sign screen's back button.
 */
package com.valdelor.lite.view.redPacket;

import static com.valdelor.lite.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellSignRedEnvelopeA;
import com.valdelor.lite.shell.ShellSignRedRulesA;
import com.valdelor.lite.view.find_page.FindFragment;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.net.SignRedDialog;
import io.reactivex.plugins.RxJavaPlugins;
import standin.StandInServer;

/** The discover tab's sign-in tile opens the daily red packet; opening it pays today's packet into the balance once; its bar's back closes it. */
@RunWith(RobolectricTestRunner.class)
public class SignRedEnvelopeTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so the balance starts at zero and today's sign-in is not taken
        // yet.
        server = StandInServer.start(0, 0);
        useTestTime();
    }

    @After
    public void tearDown() {
        // Clears every RxJava plugin hook set during the test, including whatever useTestTime
        // installed.
        RxJavaPlugins.reset();
        server.stop();
    }


    @Test
    public void signInOncePaysTodaysPacket() throws Exception {
        FragmentActivity main = (FragmentActivity) StartApp.launch(server, "demo");
        String me = LiteApplication.getInstance().getUserInfoBean().getUser_uid();
        // the operator opened the sign-in packet to this user: the login answer's signInSwitch, which Gson sets
        Field signInSwitch = UserInfoBean.class.getDeclaredField("signInSwitch");
        signInSwitch.setAccessible(true);
        signInSwitch.setInt(LiteApplication.getInstance().getUserInfoBean(), 1);
        // Child 3 of the tab group is the discover tab that holds the sign-in tile.
        click(((RadioGroup) main.findViewById(R.id.main_tabs)).getChildAt(3));
        StartApp.settle();
        Fragment find = null;
        // The discover tab's fragment is found by type among the activity's fragments; the last
        // match wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) find = f;
        }
        RecyclerView list = find.getView().findViewById(R.id.recycler_view);
        RecyclerView[] tiles = new RecyclerView[1];
        // The tiles sit in a nested RecyclerView inside one of the list's rows and are bound
        // later, so the test polls until position 1 has a view holder.
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (list.getChildAt(i).findViewById(R.id.rcv) != null) tiles[0] = list.getChildAt(i).findViewById(R.id.rcv);
            }
            return tiles[0] != null && tiles[0].findViewHolderForAdapterPosition(1) != null;
        });
        click(tiles[0].findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.logo));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ShellSignRedEnvelopeA.class.getName(), started.getComponent().getClassName());

        ShellSignRedEnvelopeA sign = Robolectric.buildActivity(ShellSignRedEnvelopeA.class, started).setup().get();
        // Waits for the week's seven items and for the server to enable signing, with the first
        // item labelled 今天.
        await(() -> sign.signItems.size() == 7 && sign.binding.sign.isEnabled());
        assertEquals("今天", sign.signItems.get(0).getDay());

        click(sign.binding.sign);
        await(() -> ShadowDialog.getLatestDialog() instanceof SignRedDialog);
        SignRedDialog dialog = (SignRedDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.open_bt));
        // The claim is answered by the server, so the test waits for the dialog to record it
        // before reading the balance.
        await(dialog::isRewardClaimed);
        long paid = server.pay.balance(me);
        // The reward is random, between 10 and 100 cents; the whole balance equals it only because
        // the account started empty.
        assertTrue("paid " + paid, paid >= 10 && paid <= 100);
        assertEquals(paid, dialog.getRewardMoney());
        click(dialog.findViewById(R.id.close));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sign.signItems.get(0).isReceive());
        // After today's claim the sign button stays disabled, so the packet can't be paid twice in
        // one day.
        assertFalse(sign.binding.sign.isEnabled());
        assertEquals("已连续签到1天", sign.binding.continuousSign.getText().toString());

        click(sign.binding.rules);
        // Advances the test clock so the delayed work behind the rules click starts the rules
        // screen.
        TIME.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        Intent rulesIntent = shadowOf(sign).getNextStartedActivity();
        assertEquals(ShellSignRedRulesA.class.getName(), rulesIntent.getComponent().getClassName());
        // the rules screen heads its text with 规则说明, the rule the operator set below it
        Field signRule = UserInfoBean.class.getDeclaredField("signRule");
        signRule.setAccessible(true);
        signRule.set(LiteApplication.getInstance().getUserInfoBean(), "连续签到7天有额外奖励");
        ShellSignRedRulesA rules = Robolectric.buildActivity(ShellSignRedRulesA.class, rulesIntent).setup().get();
        // The heading and the rule text are the first two children of the layout that holds the
        // back button.
        ViewGroup column = (ViewGroup) rules.binding.back.getParent();
        assertEquals("规则说明", ((TextView) column.getChildAt(0)).getText().toString());
        assertEquals("连续签到7天有额外奖励", ((TextView) column.getChildAt(1)).getText().toString());
        // The click goes to the sign screen's own back button, not the rules screen's.
        click(sign.binding.back); // its own bar's back closes it
        assertTrue(sign.isFinishing());
    }
}
