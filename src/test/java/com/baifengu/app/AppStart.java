/*
 * Starts MainActivity under Robolectric and prints what it set up: the loaded URL, the JavaScript
 * setting, the client class, the bridge object and the bundled page.
 */
package com.baifengu.app;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app under Robolectric, its host here, and prints what its screen shows:
 * mvn -q -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // loaded the page.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = (WebView) activity.findCachedViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(webView);
        System.out.println("MainActivity shows WebView webview");
        System.out.println("  page loaded: " + shadow.getLastLoadedUrl());
        System.out.println("  JavaScript on: " + webView.getSettings().getJavaScriptEnabled());
        System.out.println("  client: " + shadow.getWebViewClient().getClass().getSimpleName());
        System.out.println("  bridge: window." + MainActivity.BRIDGE_NAME + " -> "
                + shadow.getJavascriptInterface(MainActivity.BRIDGE_NAME).getClass().getName());
        System.out.println("  the page:");
        // The page is read straight from the app's assets as UTF-8 text rather than taken from the
        // WebView.
        System.out.println(new String(activity.getAssets().open("index.html").readAllBytes(), UTF_8));
    }
}
