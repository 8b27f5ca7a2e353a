/*
 * Opens a web page in a WebView and adds the stored user id and auth token as query parameters.
 * onCreate reads the title and address extras, decides whether the address is an experiment link,
 * and only then calls loadWebPage, which needs binding and url already set. An experiment link is
 * loaded directly with the parameters appended. Any other address is encoded and passed as the
 * finalURL parameter of a fixed transition page.
 */
package com.ixnevex.drive.ui.web

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.databinding.WebContainerBinding
import app.util.hasText
import com.ixnevex.drive.R
import com.ixnevex.drive.ui.BaseActivity

class WebViewClinicalActivity : BaseActivity() {
    /**
     * Set to true only when onCreate finds a non-empty "experiment_url" and no "clinical_url". It
     * picks the direct-load branch in loadWebPage.
     */
    private var hasExperimentUrl: Boolean = false
    private var url: String = ""
    private lateinit var binding: WebContainerBinding

    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebPage() {
        with(binding.webView) {
            setBackgroundColor(0x00000000)
            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            webViewClient = ClinicalWebClient()
            with(settings) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                javaScriptEnabled = true
                allowFileAccess = true
                domStorageEnabled = true
                databaseEnabled = true
            }
            val authToken = preferencesRepository.authToken
            val userId = preferencesRepository.userId
            this@WebViewClinicalActivity.url.run {
                if (hasText(this)) {
                    if (hasExperimentUrl) {
                        val url = "$this?userId=$userId&authToken=$authToken"
                        binding.webView.loadUrl(url)
                    } else {
                        val url =
                            "https://portal.vendor.example/webviewtransition?finalURL=${Uri.encode(this, ":/")}&userId=$userId&authToken=$authToken"
                        binding.webView.loadUrl(url)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_webview_clinical
        )
        binding.titleText.text = intent.getStringExtra("nugget_title") ?: ""
        binding.headerBackButton.setOnClickListener(
            {
                onBackPressed()
            }
        )
        intent.getStringExtra("experiment_url").run {
            if (hasText(this) && intent.getStringExtra("clinical_url") == null) {
                hasExperimentUrl = true
            }
        }
        // clinical_url takes priority over experiment_url. When both are missing, url is empty and
        // loadWebPage loads nothing.
        url = intent.getStringExtra("clinical_url") ?: intent.getStringExtra("experiment_url") ?: ""
        loadWebPage()
    }

    class ClinicalWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return false
        }
    }
}
