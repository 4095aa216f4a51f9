package com.valdelor.module_base.base_view;

import com.valdelor.lite.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzf.easyfloat.EasyFloat;
import com.valdelor.lite.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.net.ProxySettings;
import standin.StandInServer;

/** A tap on the float button, dragged first or not, opens the proxy lines the server offers; picking one switches to it, "关闭加速" switches it off. */
@RunWith(RobolectricTestRunner.class)
public class FloatButtonTest {
    private StandInServer server;
    /** What ends a thread of the app: on a phone, the app with it. */
    private final List<Throwable> crashes = new CopyOnWriteArrayList<>();
    private Thread.UncaughtExceptionHandler platform;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
        platform = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
    }

    @After
    public void stopServer() {
        Thread.setDefaultUncaughtExceptionHandler(platform);
        server.stop();
    }

    @Test
    public void pickAProxyLineFromTheFloatButton() throws Exception {
        server.base.addProxyNode("香港线路", "socks5", "127.0.0.1", "1080");
        // a line without its user and pass: the list ends before it, the app goes on
        server.base.addProxyNode("日本线路", "socks5", "127.0.0.1", "1081");
        server.base.proxyNodes.get(1).remove("pass");
        Activity main = StartApp.launch(server, "demo");
        // as LiteApplication sets it at start, with the setting pointing at this server
        FloatButtonServiceActivity.nodeListUrl = server.baseUrl() + "fhim-Proxy.txt";

        // over a slow network the list opens at once with its two fixed entries, the lines following
        CountDownLatch slow = new CountDownLatch(1);
        server.route("fhim-Proxy.txt", request -> {
            try {
                slow.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return new Gson().toJson(server.base.proxyNodes).getBytes(StandardCharsets.UTF_8);
        });
        View button = EasyFloat.getFloatView(main, "TAG_FLOAT_VIEW");
        Screens.click(button);
        FloatButtonServiceActivity lines = Screens.next(FloatButtonServiceActivity.class);
        RecyclerView list = lines.binding.rvContent;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关闭加速", name(list, 1).getText().toString());
        assertNull(name(list, 2));
        slow.countDown();
        Screens.await(() -> name(list, 2) != null);
        assertEquals("香港线路", name(list, 2).getText().toString());
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(String.valueOf(crashes), crashes.isEmpty());

        Screens.click(name(list, 2));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否切换到加速节点：香港线路", ((TextView) confirm.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        Screens.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("socks5:127.0.0.1:1080", ProxySettings.selectedProxy);
        assertTrue(lines.isFinishing());

        float top = button.getY();
        Screens.dragFloat(main, 0.8f);
        assertTrue(button.getY() > top);
        Screens.click(button);
        lines = Screens.next(FloatButtonServiceActivity.class);
        RecyclerView again = lines.binding.rvContent;
        Screens.await(() -> name(again, 1) != null);
        // the server's list changes, the bare line going and another coming: 刷新节点 shows it
        server.base.proxyNodes.remove(1);
        server.base.addProxyNode("美国线路", "socks5", "127.0.0.1", "1082");
        Screens.click(name(again, 0));
        Screens.await(() -> name(again, 3) != null);
        assertEquals("美国线路", name(again, 3).getText().toString());
        assertEquals("关闭加速", name(again, 1).getText().toString());
        Screens.click(name(again, 1));
        Screens.click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ProxySettings.selectedProxy);
    }

    private static TextView name(RecyclerView list, int position) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView.findViewById(com.valdelor.module_base.R.id.float_button_service_item_textView);
    }
}
