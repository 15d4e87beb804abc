/*
 * Runnable that calls the page's showMsg JavaScript in the activity's webview with a fixed text
 * ending in the current time in milliseconds; it touches the WebView, so it belongs on the UI
 * thread.
 */
package app.ui;

import android.webkit.WebView;

import com.baifengu.app.MainActivity;
import com.baifengu.app.R;

public final class ShowMessageScript implements Runnable {

    public final MainActivity.JSInterface host;

    public ShowMessageScript(MainActivity.JSInterface host){
        this.host = host;
    }

    @Override
    public void run(){
        ((WebView)host.mainActivity.findCachedViewById(R.id.webview)).loadUrl("javascript:showMsg('Android传过来的数据" + System.currentTimeMillis() + "')");
    }
}
