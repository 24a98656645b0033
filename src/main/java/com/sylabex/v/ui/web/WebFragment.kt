/*
 * Shows a web page inside a fragment, taking its title and URL from the navigation arguments.
 * initView wires the title bar, builds a web view in code, configures it and adds it to the
 * content frame. initData then loads the URL into that view, so initView has to run first. If the
 * page itself fails because the network is unavailable, a local offline message is loaded instead.
 * When the view is destroyed, the web view is detached, cleared and destroyed.
 */
package com.sylabex.v.ui.web

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.just.agentweb.AgentWebView
import com.sylabex.v.R
import com.sylabex.v.databinding.FragmentWebBinding
import com.sylabex.v.func.lang.AppLanguage
import com.aldavio.base.base.BaseFragment
import com.aldavio.base.ext.viewBinding

open class WebFragment : BaseFragment<FragmentWebBinding>() {

    override val binding: FragmentWebBinding by viewBinding()

    /**
     * Open and protected so subclasses can override it. It supplies the title shown in initView
     * and the URL loaded in initData.
     */
    protected open val args by navArgs<WebFragmentArgs>()

    /**
     * Assigned only in initView. Reading it before that throws
     * UninitializedPropertyAccessException, which affects initData and the teardown in
     * onDestroyView.
     */
    protected lateinit var webView: AgentWebView

    /**
     * Resolved on first use, which is the first qualifying load error, while the fragment is
     * attached. The string is passed to loadData as HTML markup.
     */
    private val errorHtml by lazy { getString(R.string.web_view_error_no_network) }

    override fun initView() {
        binding.includeTitleBar.ivBack.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.includeTitleBar.tvTitle.text = args.title
        binding.includeTitleBar.tvMenu.visibility = View.GONE

        webView = initWebView()

        AppLanguage.applyLanguage(requireContext())
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(): AgentWebView {
        return AgentWebView(requireContext()).also { w ->
            binding.frameContent.addView(w, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            w.settings.apply {
                javaScriptCanOpenWindowsAutomatically = true
                allowContentAccess = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
                setSupportZoom(false)
                builtInZoomControls = false
                useWideViewPort = true
                setSupportMultipleWindows(true)
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                // Every load goes to the network, so with no connection the error path below is
                // taken rather than showing stale content.
                cacheMode = WebSettings.LOAD_NO_CACHE
                javaScriptEnabled = true
                displayZoomControls = false
                loadWithOverviewMode = true
                defaultTextEncodingName = Charsets.UTF_8.name()
            }
            // Only onReceivedError is overridden, so navigation and every other callback keep the
            // default WebViewClient behaviour.
            w.webViewClient = object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // On a failed host lookup, show the offline page instead
                    if (request?.isForMainFrame == true && (error?.errorCode == ERROR_HOST_LOOKUP || error?.description?.contains("ERR_INTERNET_DISCONNECTED") == true)) {
                        // Only network-unavailable failures of the page itself swap in the offline
                        // page; any other error, or one of an embedded resource, leaves the
                        // current content as loaded.
                        view?.loadData(errorHtml, "text/html", Charsets.UTF_8.name())
                    }
                }
            }
            w.webChromeClient = object : WebChromeClient() {}
        }
    }

    override fun initData() {
        val loadUrl = args.url
        // An empty URL loads nothing, which leaves the web view blank.
        if (loadUrl.isNotEmpty()) {
            webView.loadUrl(loadUrl)
        }

        AppLanguage.applyLanguage(requireContext())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception thrown during teardown is swallowed. That includes an uninitialized
        // webView, so destroying the view never crashes here.
        runCatching {
            // The web view is removed from its parent frame before it is cleared and destroyed.
            binding.frameContent.removeAllViews()
            webView.apply {
                clearFormData()
                clearHistory()
                clearCache(true)
                settings.databasePath = null
                stopLoading()
                removeAllViews()
                clearView()
                destroy()
            }
        }
    }

    override fun initialize() {}

}
