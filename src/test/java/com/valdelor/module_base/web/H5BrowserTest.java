/*
 * Opens ShellH5BrowserA directly with a type-1 intent whose content extra is a page on the
 * StandInServer, then works its more menu. The first test copies the link to the clipboard and
 * closes the browser. The second test shrinks the page into an EasyFloat app float: it is refused
 * without overlay permission, allowed after ShadowSettings grants it, and after the browser is
 * destroyed a tap on the float reopens the page with the same URL. tearDown resets RxJavaPlugins
 * so hooks set during a test don't reach the next one.
 */
package com.valdelor.module_base.web;

import com.valdelor.lite.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.valdelor.lite.StartApp;
import com.valdelor.module_base.R;
import com.lzf.easyfloat.EasyFloat;
import com.valdelor.module_base.shell.ShellH5BrowserA;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** An H5 page opens in the in-app browser (platform WebView, no X5 core) and floats. */
@RunWith(RobolectricTestRunner.class)
public class H5BrowserTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0, 0);
        Screens.useTestTime();
    }

    @After
    public void stopServer() {
        io.reactivex.plugins.RxJavaPlugins.reset();
        server.stop();
    }

    @Test
    public void pageLoadsAndMoreMenuCopiesItsLink() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String url = server.baseUrl() + "h5/app.html";
        Intent intent = new Intent(main, ShellH5BrowserA.class).putExtra("type", 1).putExtra("content", url);
        ShellH5BrowserA browser = Robolectric.buildActivity(ShellH5BrowserA.class, intent).setup().get();
        // Settling lets start-up work and the load finish before the WebView is read.
        StartApp.settle();

        // The WebView is the first child added into flWebView at run time, not a view of the
        // binding.
        WebView webView = (WebView) browser.binding.flWebView.getChildAt(0);
        // ShadowWebView records the last loadUrl call, which shows that the content extra was
        // loaded unchanged.
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        Screens.click(browser.binding.ivMore);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        Screens.click(menu.findViewById(R.id.ll_copy_url));
        ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is read back from the clipboard's primary clip, item 0.
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Screens.click(browser.binding.ivClose);
        assertTrue(browser.isFinishing());
    }

    /** The page shrinks into a float over the main screen; tapping the float opens the page again. */
    @Test
    public void floatingPageReopensFromTheFloat() throws Exception {
        Activity main = StartApp.launch(server, "demo");
        String url = server.baseUrl() + "h5/game.html";
        Intent intent = new Intent(main, ShellH5BrowserA.class).putExtra("type", 1).putExtra("content", url);
        ActivityController<ShellH5BrowserA> controller = Robolectric.buildActivity(ShellH5BrowserA.class, intent).setup();
        Screens.click(controller.get().binding.ivMore);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_float_windows));
        // Without overlay permission the menu entry only shows this toast, and no float with the
        // tag "float" exists.
        assertEquals("请开启悬浮窗权限", ShadowToast.getTextOfLatestToast());
        assertNull(EasyFloat.getAppFloatView("float"));

        // After the grant, the same menu path creates the app float.
        ShadowSettings.setCanDrawOverlays(true);
        Screens.click(controller.get().binding.ivMore);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_float_windows));
        View floatView = EasyFloat.getAppFloatView("float");
        assertTrue(floatView.isAttachedToWindow());
        // Destroying the browser leaves the float as the only way back, and the float view must
        // stay usable after its activity is gone.
        controller.pause().stop().destroy();

        Screens.click(floatView.findViewById(R.id.view));
        // The reopening intent is taken from main's shadow and has to carry the original URL in
        // content.
        Intent reopen = shadowOf(main).getNextStartedActivity();
        assertEquals(ShellH5BrowserA.class.getName(), reopen.getComponent().getClassName());
        assertEquals(url, reopen.getStringExtra("content"));
        ShellH5BrowserA browser = Robolectric.buildActivity(ShellH5BrowserA.class, reopen).setup().get();
        Screens.click(browser.binding.ivClose);
        // Closing the reopened browser also removes the float.
        assertNull(EasyFloat.getAppFloatView("float"));
    }
}
