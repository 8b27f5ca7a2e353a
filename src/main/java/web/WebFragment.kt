/*
 * Makes a WebView the whole view of the fragment, turns on JavaScript, and loads the address that
 * newInstance put in the arguments.
 */
package web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * Shows the page at the "web_url" argument in a WebView that keeps its links inside it.
 */
class WebFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        // getString returns null for a missing key, and the elvis fallback keeps the loadUrl
        // argument non-null.
        webView.loadUrl(requireArguments().getString(ARG_URL) ?: String())
        return webView
    }

    companion object {
        private const val ARG_URL = "web_url"

        @JvmStatic
        fun newInstance(url: String): WebFragment {
            val fragment = WebFragment()
            // The URL travels in the arguments rather than a constructor parameter because the
            // framework recreates fragments through the no-argument constructor and restores only
            // this Bundle.
            fragment.arguments = Bundle().apply { putString(ARG_URL, url) }
            return fragment
        }
    }
}
