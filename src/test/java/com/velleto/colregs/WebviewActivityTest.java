/*
 * Starts WebviewActivity with a "url" extra and checks that it loads that URL with JavaScript on.
 * It also checks that a followed link loads in the same WebView instead of being handed to another
 * activity.
 */
package com.velleto.colregs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @Test
    public void viewerLoadsItsUrlWithJavaScriptAndKeepsFollowedLinks() {
        Intent intent = new Intent().putExtra("url", "file:///android_asset/rule5.html");
        WebviewActivity viewer = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        WebView webView = viewer.findViewById(R.id.webview);
        assertEquals("file:///android_asset/rule5.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // True means the client handled the link itself; the new last-loaded URL and the absence
        // of any started activity show it stayed in this viewer.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/rule6.html"));
        assertEquals("file:///android_asset/rule6.html", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(viewer).getNextStartedActivity());
    }
}
