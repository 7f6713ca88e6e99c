/*
 * Screen reached through the router path /pop/privacy that shows a titled web page. Its address
 * and title come from the intent extras "url" and "title". onCreate makes the status bar
 * transparent, wires the back icon to finish, configures the WebView and loads the page through
 * Tracker so the load is recorded. The hardware back key steps back through WebView history before
 * leaving the screen, and MyWebChromeClient forwards loading progress to Tracker.
 */
package com.talvitor.server.walkcts.ui.main.splash

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.talvitor.server.walkcts.R
import com.threesixfive.cleaner.common.component.BaseActivity

@Route(
    path = "/pop/privacy"
)
class UserWebViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTranslucentStatus()
        setContentView(R.layout.activity_user_webview)

        val bundle: Bundle? = intent.extras
        // Both extras are nullable. A missing title leaves the title view empty, and a missing url
        // stops onCreate before anything loads.
        val webUrl = bundle?.getString("url");
        val webTitle = bundle?.getString("title");
        (findViewById<View>(R.id.tv_title) as TextView).text = webTitle

        (findViewById<View>(R.id.iv_back) as ImageView).setOnClickListener {
            Tracker.onClick(it)
            this@UserWebViewActivity.finish()
        }
        val mWebView = findViewById<View>(R.id.user_webview) as WebView
        // 通过WebSettings类完成相关控件的设置
        val settings = mWebView.settings
        settings.apply {
            setAppCacheEnabled(true)
            // File access is switched off while JavaScript and geolocation are on. Zoom works by
            // pinch, with the on-screen zoom buttons hidden.
            setAllowFileAccess(false)
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            setGeolocationEnabled(true)
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false // 不显示缩放按钮
        }
        mWebView.webChromeClient = MyWebChromeClient()

        settings.apply {
            // Cached copies are used even when stale, and the network is used only when nothing is
            // cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK //优先使用缓存
            javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
            loadsImagesAutomatically = true             //支持自动加载图片
            defaultTextEncodingName = "utf-8"           //设置编码格式
        }

        webUrl ?: return
        Tracker.loadUrl(mWebView, webUrl)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            val mWebView = findViewById<View>(R.id.user_webview) as WebView
            // The WebView is looked up again because onCreate keeps it only in a local. Returning
            // true consumes the key, so the activity stays open.
            if (mWebView.canGoBack()) {
                mWebView.goBack() //返回上一页面

                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    class MyWebChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            Tracker.onProgressChanged(this, view, newProgress)
            super.onProgressChanged(view, newProgress)
        }
    }

    /**************************************************** 沉浸式状态栏代码 */
    // 开启沉浸式状态栏
    protected fun setTranslucentStatus() {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // On Lollipop and up, the layout extends under a transparent status bar drawn by the
            // window. KitKat only gets the translucent flag, and older versions are left
            // unchanged.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        } else if (sdk >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }


    protected override fun getName(): String? {
        return "user_webview_page"
    }


}
