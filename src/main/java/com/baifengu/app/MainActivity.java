/*
 * Shows the bundled start page in a JavaScript-enabled WebView and connects it to native features.
 * When the page's file input opens, UploadChromeClient stores the page's callback in
 * uploadCallback and shows a photo menu. The camera path goes through a permission check and
 * openCamera, and the album path through a pick intent; the result callbacks then answer through
 * deliverUpload with a Uri or null. The same client shows and hides the shared loading dialog, and
 * JSInterface lets the page call back in.
 */
package com.baifengu.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.dialog.DialogHost;
import app.dialog.DialogUtils;
import app.dialog.DismissDialogTask;
import app.dialog.ShowDialogTask;
import app.ui.DismissAndRunListener;
import app.ui.DismissOnClick;
import app.ui.FinishActivityTask;
import app.ui.LoadInPlaceWebViewClient;
import app.ui.MenuDialog;
import app.ui.MenuItemClickListener;
import app.ui.ShowMessageScript;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's one screen: a WebView showing the start page, with a bridge for the page, a photo
 * menu for its file input, a loading dialog and a confirmation before exit.
 */
public class MainActivity extends Activity {

    public static final String START_PAGE = "file:///android_asset/index.html";
    /**
     * The page reaches JSInterface as window.android under this name.
     */
    public static final String BRIDGE_NAME = "android";
    /**
     * These request codes tell the result callbacks which flow returned. onActivityResult matches
     * only REQUEST_CAMERA, so any other successful result is read as an album pick.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_ALBUM = 2;
    public static final int REQUEST_CAMERA_PERMISSION = 3;

    public final SparseArray<View> cachedViews = new SparseArray<View>();
    /**
     * Holds the one loading dialog that every show and dismiss task posted from onProgressChanged
     * works on.
     */
    public final DialogHost loadingDialogHost = new DialogHost(this);
    public Dialog photoChoiceDialog;
    /** The page's file input waits on this until a Uri, or null, is handed back. */
    public ValueCallback<Uri[]> uploadCallback;
    /** Where the camera writes the photo it takes. */
    public Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        WebView webView = (WebView) findCachedViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LoadInPlaceWebViewClient());
        webView.setWebChromeClient(new UploadChromeClient());
        // Registered before loadUrl because an added interface is only visible to pages loaded
        // after it.
        webView.addJavascriptInterface(new JSInterface(this), BRIDGE_NAME);
        webView.loadUrl(START_PAGE);
    }

    /**
     * Looks a view up once and answers the same instance afterwards.
     */
    public View findCachedViewById(int id){
        View view = cachedViews.get(id);
        // A null lookup is cached as well, but it reads back as a miss, so an id absent from the
        // layout is searched again on every call.
        if(view == null){
            view = findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    @Override
    public void onBackPressed(){
        WebView webView = (WebView) findCachedViewById(R.id.webview);
        // Back first walks the page history, and only on the first page does it ask before
        // finishing. The OK button dismisses and then finishes; Cancel only dismisses.
        if(webView.canGoBack()){
            webView.goBack();
        }else{
            DialogUtils.showAlertDialog(this, getString(R.string.exit_title), getString(R.string.exit_message),
                    getString(R.string.ok), new DismissAndRunListener(new FinishActivityTask(this)),
                    getString(R.string.cancel), DismissOnClick.INSTANCE);
        }
    }

    public static Dialog getPhotoChoiceDialog(MainActivity activity){
        return activity.photoChoiceDialog;
    }

    /**
     * Opens the camera when its permission is granted, or asks for it first.
     */
    public static void triggerCheckPhotoPermission(MainActivity activity){
        if(activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
            activity.openCamera();
        }else{
            activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    public static void triggerGetPicFromAlbum(MainActivity activity){
        activity.startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    /**
     * Hands null to the page, so that its file input works again.
     */
    public static void cancelUpload(MainActivity activity){
        activity.deliverUpload(null);
    }

    public void deliverUpload(Uri[] result){
        // A chooser must be pending, because uploadCallback is used without a null check.
        uploadCallback.onReceiveValue(result);
        // Cleared after each answer, so every chooser gets exactly one value.
        uploadCallback = null;
    }

    public void openCamera(){
        // Inserting an empty MediaStore row yields a content Uri for the camera to write into. The
        // Uri is kept here because the capture result may carry no Intent data.
        cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri), REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        // An empty grantResults counts as a refusal and hands null to the page. This happens when
        // the request is interrupted.
        if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            openCamera();
        }else{
            cancelUpload(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // A non-OK result from either flow answers null, so the page is not left waiting.
        if(resultCode != RESULT_OK){
            cancelUpload(this);
        }else if(requestCode == REQUEST_CAMERA){
            // The photo is taken from cameraUri rather than from data, which can be null for a
            // capture.
            deliverUpload(new Uri[]{cameraUri});
        }else{
            deliverUpload(new Uri[]{data.getData()});
        }
    }

    public final class UploadChromeClient extends WebChromeClient {

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams){
            uploadCallback = filePathCallback;
            ArrayList<String> items = new ArrayList<String>(
                    Arrays.asList(getResources().getStringArray(R.array.photo_choices)));
            photoChoiceDialog = new MenuDialog.Builder(MainActivity.this)
                    .setItemClickListener(new MenuItemClickListener(MainActivity.this)).create(items);
            photoChoiceDialog.show();
            // Returning true tells the WebView that the app handles the chooser and will call
            // filePathCallback itself. fileChooserParams are not read.
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress){
            // Progress of 10 and then 60 posts two show tasks but still leaves one dialog, because
            // both go through loadingDialogHost. Progress of 100 posts the dismiss.
            if(newProgress < 100){
                runOnUiThread(new ShowDialogTask(loadingDialogHost));
            }else{
                runOnUiThread(new DismissDialogTask(loadingDialogHost));
            }
        }
    }

    public static class JSInterface {

        public final MainActivity mainActivity;

        public JSInterface(MainActivity mainActivity){
            this.mainActivity = mainActivity;
        }

        /**
         * Called by the page from a background thread; the script runs on the UI thread.
         */
        @JavascriptInterface
        public void callAndroid(){
            // The WebView must be driven from the UI thread, so the script is posted rather than
            // run on the calling bridge thread.
            mainActivity.runOnUiThread(new ShowMessageScript(this));
        }
    }
}
