/*
 * Shows a web page inside a WebView, taking the address from the launching intent's "url" extra. A
 * cover view is hidden three seconds after creation. onCreate schedules the cover hide, sets up
 * the WebView's client and settings, and then loads the address if one was given. WebDisplayClient
 * keeps navigations inside the WebView.
 */
package com.ixnevex.drive.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util.setGone
import com.ixnevex.drive.R
import com.ixnevex.drive.ui.BaseActivity

class WebDisplayActivity : BaseActivity() {
    private fun scheduleCoverHide() {
        val cover = findViewById<View>(R.id.rl_web_cover)
        // The delay is in milliseconds, so the cover goes away 3000 ms after onCreate whether or
        // not the page has finished loading.
        cover.postDelayed({ hideCover(cover) }, 3000)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_web_content)

        scheduleCoverHide()
        val url = intent.getStringExtra("url")
        val webView = findViewById<WebView>(R.id.web_container)

        webView.webViewClient = WebDisplayClient()
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.mixedContentMode = 2
        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        // With no "url" extra nothing is loaded, and the WebView stays blank once the cover is
        // hidden.
        url?.let { webView.loadUrl(it) }
    }

    class WebDisplayClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning false lets this WebView load the requested address itself rather than
            // handing it to another app.
            return false
        }
    }

    companion object {
        private fun hideCover(cover: View) = cover.setGone()
    }
}
