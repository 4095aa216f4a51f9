/*
 * Checks the main bar's password-guarded web tab against a StandInServer that is started fresh for
 * each test and stopped after it. Each test registers one web tab on the server and launches the
 * app signed in as demo. It then opens the tab, types into et_tab_password and presses
 * btn_tab_password. A matching password starts an activity whose "content" extra is the tab's URL.
 * The first test serves a real PNG as the icons and also checks the wrong-password toast and the
 * tab's new label. The second shows that an icon file the server lacks doesn't stop the page
 * opening.
 */
package com.valdelor.lite.view.main;

import com.valdelor.lite.Screens;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.RadioButton;

import com.valdelor.lite.R;
import com.valdelor.lite.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;

import standin.StandInServer;

/**
 * The main bar's password tab opens the server's web page its password stands for, which
 * then becomes the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTabTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void passwordOpensItsWebPage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 48x48 bitmap compressed to PNG gives real image bytes, so the icon the app
        // downloads is a decodable picture.
        Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.store.files.put("tab.png", png.toByteArray());
        String icon = server.baseUrl() + "file/tab.png";
        // The same URL is passed for both icon arguments, and "8888" is the tab's password, which
        // the second attempt below must match.
        server.find.addWebTab("商城", "https://shop.example/", "8888", icon, icon);
        Activity main = StartApp.launch(server, "demo");

        RadioButton webTab = main.findViewById(R.id.tab_web);
        // Until a password is accepted, the tab shows 口令 rather than the name given to addWebTab.
        assertEquals("口令", webTab.getText().toString());
        Screens.click(webTab);
        StartApp.settle();
        EditText password = main.findViewById(R.id.et_tab_password);
        password.setText("1234");
        Screens.click(main.findViewById(R.id.btn_tab_password));
        StartApp.settle();
        // 1234 differs from 8888, so the attempt only ends in this toast.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());

        password.setText("8888");
        Screens.click(main.findViewById(R.id.btn_tab_password));
        StartApp.settle();
        // Only the matching password starts an activity, so the first started intent is the
        // browser one.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals("https://shop.example/", browser.getStringExtra("content"));
        // Once the page has opened, the tab takes the name given to addWebTab.
        assertEquals("商城", webTab.getText().toString());
    }

    /** A tab whose icons can't be had (no such file on the server) still opens its page on the right password. */
    @Test
    public void passwordOpensPageWithoutIcons() throws Exception {
        String icon = server.baseUrl() + "file/missing.png";
        server.find.addWebTab("商城", "https://shop.example/", "8888", icon, icon);
        Activity main = StartApp.launch(server, "demo");

        Screens.click(main.findViewById(R.id.tab_web));
        StartApp.settle();
        ((EditText) main.findViewById(R.id.et_tab_password)).setText("8888");
        Screens.click(main.findViewById(R.id.btn_tab_password));
        StartApp.settle();
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals("https://shop.example/", browser.getStringExtra("content"));
    }
}
