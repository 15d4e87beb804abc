/*
 * WebViewClient that loads every navigated URL in the same WebView and returns true to claim the
 * navigation.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LoadInPlaceWebViewClient extends WebViewClient{

    public LoadInPlaceWebViewClient(){
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url){
        view.loadUrl(url);
        return true;
    }
}
