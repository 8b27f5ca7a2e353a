package web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * Shows one web page, given as the "url" argument, and keeps links inside the page.
 */
class WebFragment : Fragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        requireArguments().getString(ARG_URL)?.takeIf { it.isNotEmpty() }?.let { webView.loadUrl(it) }
        return webView
    }

    companion object {
        private const val ARG_URL = "url"

        @JvmStatic
        fun newInstance(url: String): WebFragment =
            WebFragment().apply { arguments = Bundle().apply { putString(ARG_URL, url) } }
    }
}
