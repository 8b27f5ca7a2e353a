/*
 * Shows a sleep report PDF in a WebView, with buttons to download it or go back. newInstance
 * stores the URL in the fragment arguments, and onCreateView reads it into pdfUrl, which loadPdf
 * and startDownload both use. onCreateView inflates the binding first, then wires the buttons and
 * starts loading.
 */
package app.scoredetails

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.databinding.SleepReportPdfBinding

class SleepReportFragment  : Fragment() {

    private lateinit var binding: SleepReportPdfBinding
    private lateinit var pdfUrl: String

    companion object {
        private const val SLEEP_REPORT_PDF_URL = "SLEEP_REPORT_PDF_URL"

        @JvmStatic
        fun newInstance(sleepReportPdfUrl: Any) = SleepReportFragment().apply {
            arguments = bundleOf(SLEEP_REPORT_PDF_URL to sleepReportPdfUrl)
        }
    }

    private fun bindClickListeners() {
        binding.backButton.setOnClickListener(::onBackClicked)
        binding.downloadButton.setOnClickListener(::startDownload)
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * An empty URL queues nothing. Otherwise the system DownloadManager fetches the file over
     * Wi-Fi or mobile data, but not while roaming, saves it as "SleepReport" in the public
     * Downloads directory, and shows a notification during and after the download.
     */
    private fun startDownload(view: View) {
        if (pdfUrl.isNotEmpty()) {
            val uri: Uri = Uri.parse(pdfUrl)

            val request = DownloadManager.Request(uri)
                .setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI or
                        DownloadManager.Request.NETWORK_MOBILE
                )
                .setTitle("Sleep Report")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setAllowedOverMetered(true)
                .setAllowedOverRoaming(false)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "SleepReport")

            val downloadManager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            downloadManager.enqueue(request)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadPdf() {
        if (pdfUrl.isNotEmpty()) {
            // The client shows the progress bar from the start of each page load until that page
            // finishes.
            binding.webView.apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        binding.progressBar.visibility = View.GONE
                    }

                    override fun onPageStarted(
                        view: WebView?,
                        url: String?,
                        favicon: Bitmap?
                    ) {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                }
                loadUrl(pdfUrl)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SleepReportPdfBinding.inflate(inflater, container, false)
        // This must run before loadPdf and before any click reaches startDownload, since both read
        // the lateinit pdfUrl.
        pdfUrl = requireNotNull(arguments?.getString(SLEEP_REPORT_PDF_URL))

        bindClickListeners()
        loadPdf()


        return binding.root
    }
}
