// Stand-in for the AgentWeb library's web view (io.github.justson:agentweb-core, which no
// registry serves): the app uses only the WebView API, so it is a plain WebView.
package com.just.agentweb

import android.content.Context
import android.webkit.WebView

class AgentWebView(context: Context) : WebView(context)
