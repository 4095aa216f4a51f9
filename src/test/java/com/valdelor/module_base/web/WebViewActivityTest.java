/*
 * Follows the first clickable link in the agreement text of OpenWalletProtocolHintActivity into
 * WebViewActivity. It builds that activity from the captured intent, checks that its WebView
 * loaded exactly the intent's content extra, and checks that the back button finishes it. No
 * server is started, since the address is compared only with the extra.
 */
package com.valdelor.module_base.web;

import com.valdelor.lite.Screens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.welmebex.wepay.R;
import com.welmebex.wepay.ui.activity.OpenWalletProtocolHintActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet terms link opens the plain web page, which loads the terms' address. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void termsLinkOpensThePlainWebPage() {
        OpenWalletProtocolHintActivity hint = Robolectric.buildActivity(OpenWalletProtocolHintActivity.class).setup().get();
        TextView protocol = hint.findViewById(R.id.tv_protocol);
        // The links are ClickableSpans inside the text, so they are collected with getSpans over
        // its whole length and links[0] is clicked directly instead of tapping at a screen
        // position.
        ClickableSpan[] links = ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class);
        links[0].onClick(protocol);

        Intent next = shadowOf(hint).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        WebView webView = (WebView) page.binding.flWebView.getChildAt(0);
        // The expected URL is whatever the link put in content, so the test doesn't depend on the
        // terms address itself.
        assertEquals(next.getStringExtra("content"), shadowOf(webView).getLastLoadedUrl());

        Screens.click(page.binding.ivLeftBack);
        assertTrue(page.isFinishing());
    }
}
