package com.bytedance.applog.tracker;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Stand-in for ByteDance AppLog's Tracker hooks (not served by any registry). The code calls them
 * first in its click, check-change and item-click handlers. Auto-tracking is off: they and
 * progress record nothing, and loadUrl just loads the page.
 */
public final class Tracker {

    private Tracker() {
    }

    public static void onClick(View view) {
    }

    public static void onClick(DialogInterface dialog, int which) {
    }

    public static void onCheckedChanged(CompoundButton button, boolean checked) {
    }

    public static void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    public static void loadUrl(WebView webView, String url) {
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    public static void onProgressChanged(WebChromeClient client, WebView view, int progress) {
    }
}
