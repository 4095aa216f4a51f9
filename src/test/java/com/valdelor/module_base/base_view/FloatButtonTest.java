package com.valdelor.module_base.base_view;

import com.valdelor.lite.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lzf.easyfloat.EasyFloat;
import com.valdelor.lite.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.net.ProxySettings;
import standin.StandInServer;

/** B05: the float button lists the proxy lines the server offers; picking one switches to it, "关闭加速" switches it off. */
@RunWith(RobolectricTestRunner.class)
public class FloatButtonTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void pickAProxyLineFromTheFloatButton() throws Exception {
        server.base.addProxyNode("香港线路", "socks5", "127.0.0.1", "1080");
        Activity main = StartApp.launch(server, "demo");
        // as LiteApplication sets it at start, with the setting pointing at this server
        FloatButtonServiceActivity.nodeListUrl = server.baseUrl() + "fhim-Proxy.txt";

        Screens.click(EasyFloat.getFloatView(main, "TAG_FLOAT_VIEW"));
        Intent next = shadowOf(main).getNextStartedActivity();
        FloatButtonServiceActivity lines = Robolectric.buildActivity(FloatButtonServiceActivity.class, next).setup().get();
        RecyclerView list = lines.binding.rvContent;
        Screens.await(() -> name(list, 2) != null);
        assertEquals("香港线路", name(list, 2).getText().toString());

        Screens.click(name(list, 2));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否切换到加速节点：香港线路", ((TextView) confirm.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        Screens.click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("socks5:127.0.0.1:1080", ProxySettings.selectedProxy);
        assertTrue(lines.isFinishing());

        lines = Robolectric.buildActivity(FloatButtonServiceActivity.class, next).setup().get();
        RecyclerView again = lines.binding.rvContent;
        Screens.await(() -> name(again, 1) != null);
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
