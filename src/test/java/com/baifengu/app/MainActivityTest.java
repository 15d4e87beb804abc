/*
 * Drives MainActivity under Robolectric through start-up wiring, the bridge call, the photo menu's
 * album, cancel and camera paths, the loading dialog and the back button. The photo tests open the
 * menu through the real chrome client with a recording callback. They then answer the started
 * intents with receiveResult, which routes them to onActivityResult or onRequestPermissionsResult.
 */
package com.baifengu.app;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ListView;

import app.dialog.DialogHost;
import app.ui.LoadInPlaceWebViewClient;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private WebView webView;
    /**
     * Holds the last value handed to the page's callback; a cancel leaves it null.
     */
    private Uri[] chosen;
    /**
     * Counts callback calls, so a second answer for one chooser would show up here.
     */
    private int answers;

    @Before
    public void setUp(){
        // Each test gets a fresh, resumed activity with the start page already loaded.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = (WebView) activity.findCachedViewById(R.id.webview);
    }

    @Test
    public void startLoadsTheShippedPageWithClientAndBridge() throws Exception {
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(MainActivity.START_PAGE, shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadow.getJavascriptInterface(MainActivity.BRIDGE_NAME) instanceof MainActivity.JSInterface);
        String page = new String(activity.getAssets().open("index.html").readAllBytes(), UTF_8);
        assertTrue(page.contains("function showMsg(msg)"));
        assertTrue(page.contains("window.android.callAndroid()"));
        assertTrue(page.contains("<input type=\"file\" accept=\"image/*\">"));

        // A link stays in the WebView.
        assertTrue(shadow.getWebViewClient() instanceof LoadInPlaceWebViewClient);
        // True means the client handled the link itself by loading it in place.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "file:///android_asset/next.html"));
        assertEquals("file:///android_asset/next.html", shadow.getLastLoadedUrl());
    }

    @Test
    public void bridgeCallFromThePageShowsTheMessageOnTheUiThread() throws Exception {
        MainActivity.JSInterface bridge =
                (MainActivity.JSInterface) shadowOf(webView).getJavascriptInterface(MainActivity.BRIDGE_NAME);
        // callAndroid is called off the UI thread, so runOnUiThread posts the script instead of
        // running it at once.
        Thread pageThread = new Thread(bridge::callAndroid);
        pageThread.start();
        pageThread.join();
        // Until the main looper runs, the start page is still the last URL loaded.
        assertEquals(MainActivity.START_PAGE, shadowOf(webView).getLastLoadedUrl());

        // Running the posted task loads a javascript: URL that calls showMsg with a numbered
        // message.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(webView).getLastLoadedUrl().matches("javascript:showMsg\\('Android传过来的数据\\d+'\\)"));
    }

    private ListView openPhotoMenu(){
        ValueCallback<Uri[]> callback = value -> {
            chosen = value;
            answers++;
        };
        // The params are null, since the activity does not read them.
        assertTrue(shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, callback, null));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        return menu.findViewById(R.id.listview_dialog);
    }

    @Test
    public void albumRowHandsThePickedUriAndCancelsHandNull(){
        ListView rows = openPhotoMenu();
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals(Arrays.asList("拍照", "从相册选择", "取消"),
                Arrays.asList(rows.getAdapter().getItem(0), rows.getAdapter().getItem(1), rows.getAdapter().getItem(2)));
        // Row 1 is the album. Clicking it closes the menu and starts a pick intent.
        shadowOf(rows).performItemClick(1);
        assertFalse(MainActivity.getPhotoChoiceDialog(activity).isShowing());
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Answering that intent with OK and a data Uri hands exactly that Uri to the page.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, chosen);

        // The third row cancels, so null comes back as the second answer overall.
        shadowOf(openPhotoMenu()).performItemClick(2);
        assertNull(chosen);
        assertEquals(2, answers);

        shadowOf(openPhotoMenu()).performItemClick(1);
        // A cancelled pick also answers null, which makes three answers for three menus.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(chosen);
        assertEquals(3, answers);
    }

    /** Answers the pending permission request as the system does. */
    private void answerCameraRequest(int grant){
        Intent request = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{grant}));
    }

    @Test
    public void cameraRowAsksForThePermissionAndARefusalHandsNull(){
        // Row 0 is the camera. Without the permission it asks for CAMERA instead of starting the
        // camera.
        shadowOf(openPhotoMenu()).performItemClick(0);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        answerCameraRequest(PackageManager.PERMISSION_DENIED);
        assertNull(chosen);
        assertEquals(1, answers);
        // The refusal started nothing: the permission intent was consumed above, and no capture
        // intent followed.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(openPhotoMenu()).performItemClick(0);
        // Granting at the application level makes later checkSelfPermission calls pass.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answerCameraRequest(PackageManager.PERMISSION_GRANTED);
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
        assertNotNull(output);
        // The result carries no data, so the activity answers from the Uri it kept, which is the
        // capture's output Uri.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertArrayEquals(new Uri[]{output}, chosen);

        // Once granted, the camera opens without asking.
        shadowOf(openPhotoMenu()).performItemClick(0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void loadingDialogShowsOnceWhileThePageLoadsAndClosesAtTheEnd(){
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        chrome.onProgressChanged(webView, 10);
        chrome.onProgressChanged(webView, 60);
        Dialog loading = DialogHost.getDialog(activity.loadingDialogHost);
        assertTrue(loading.isShowing());
        // Progress of 10 and then 60 showed only one dialog, and 100 closes that same dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        chrome.onProgressChanged(webView, 100);
        assertFalse(loading.isShowing());
    }

    @Test
    public void backGoesBackInThePageThenAsksBeforeExit(){
        // With history present, back only steps back in the page and opens no dialog.
        shadowOf(webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shadowOf(webView).setCanGoBack(false);
        activity.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The exit question cannot be closed by touching outside it, nor by the back key below.
        assertFalse(shadowOf(ask).isCancelableOnTouchOutside());
        ask.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ask.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(ask.isShowing());

        // Cancel stands in the positive slot (DialogUtils.positiveFirst).
        assertEquals("取消", ask.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the posted dismissal takes effect before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // The negative slot holds OK, whose listener dismisses the dialog and finishes the
        // activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
