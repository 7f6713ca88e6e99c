/*
 * WebView client for the feedback activity that hides that activity's loading view once a page has
 * finished loading.
 */
package com.talvitor.server.walkcts.ui.main.personal

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.talvitor.server.walkcts.R
import com.belvabex.weight.view.LoadingView

class FeedbackWebViewClient internal constructor(private val activity: UserFeedBackActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs after every finished page, including later navigations.
        activity.findViewById<LoadingView>(R.id.loading_view).visibility = View.GONE
    }
}
