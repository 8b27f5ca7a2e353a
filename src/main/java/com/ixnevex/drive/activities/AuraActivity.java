/*
 * Loads a bundled HTML page into a WebView with JavaScript enabled and caching off. It then passes
 * the page a fixed set of sleep values by calling Aura.draw.
 */
package com.ixnevex.drive.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.ixnevex.drive.R;
import com.ixnevex.drive.ui.BaseActivity;

public class AuraActivity extends BaseActivity {

    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aura);

        webView = findViewById(R.id.web_container);
        // Renders the WebView on a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true);

        webView.loadUrl("file:///android_asset/www/aura/index.html");
        // onProgressChanged fires repeatedly while the page loads, so the draw call is issued on
        // every progress report, each time with the same literal values.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                //send data
                view.loadUrl("javascript:Aura.draw({title:'Yo',onset: 4,disruption: 10,light: 4,deep: 16,rem: 19,totalSleep: 36,sleepScore: 89})");
            }
        });
    }
}
