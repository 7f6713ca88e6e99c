package com.talvitor.server.walkcts.ui.main.personal

import android.os.Bundle
import android.webkit.WebView

import com.alibaba.android.arouter.facade.annotation.Route
import com.talvitor.server.walkcts.R
import com.threesixfive.cleaner.common.component.BaseActivity

import okhttp3.HttpUrl
import sdk.common.core.config.UrlResolver

/**
 * The feedback and support page: the server's feedback form in a web view, with a loading view
 * until the page has finished.
 */
@Route(path = "/home/feedback")
class UserFeedBackActivity : BaseActivity() {

    override fun getName(): String? = "user_feedback_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_feedback)
        val webView = findViewById<WebView>(R.id.feedback_webview)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = FeedbackWebViewClient(this)
        // On the server the base URL setting names, as every other request of the app.
        webView.loadUrl(UrlResolver.rewrite(HttpUrl.get(UrlResolver.resolve("/feedback"))).toString())
    }
}
