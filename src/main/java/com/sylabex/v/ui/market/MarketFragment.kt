/*
 * Shows a market web page through WebFragment, taking the URL from UserConfig.info with a fixed
 * fallback when it is null, and hides the title bar's back, title and menu views.
 */
package com.sylabex.v.ui.market

import android.util.Log

import androidx.core.view.isVisible

import com.sylabex.v.func.config.UserConfig
import com.sylabex.v.ui.web.WebFragment
import com.sylabex.v.ui.web.WebFragmentArgs

class MarketFragment : WebFragment() {
    private fun getUrl(): String {
        return UserConfig.info?.application ?: "https://app.market.example"
    }

    /**
     * Evaluated once, on the first access of args, so later changes to UserConfig.info leave the
     * URL unchanged.
     */
    private val marketArgs by lazy {
        Log.d("Market", "get : ${getUrl()}")
        WebFragmentArgs(
            getUrl(),
            ""
        )
    }

    override val args: WebFragmentArgs
        get() = marketArgs

    override fun initView() {
        super.initView()
        binding.includeTitleBar.ivBack.isVisible = false
        binding.includeTitleBar.tvTitle.isVisible = false
        binding.includeTitleBar.tvMenu.isVisible = false
    }

    override fun initData() {
        webView.addJavascriptInterface(AndroidJs(requireContext()), "jsAndroid")
        super.initData()
    }
}
