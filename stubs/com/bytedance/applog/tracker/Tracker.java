package com.bytedance.applog.tracker;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Stand-in for ByteDance AppLog's Tracker hooks (not served by any registry). Auto-tracking is
 * off: clicks and progress record nothing, and loadUrl just loads the page.
 */
public final class Tracker {

    private Tracker() {
    }

    public static void onClick(View view) {
    }

    public static void onClick(DialogInterface dialog, int which) {
    }

    public static void loadUrl(WebView webView, String url) {
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    public static void onProgressChanged(WebChromeClient client, WebView view, int progress) {
    }
}
