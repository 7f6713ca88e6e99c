/*
 * Shows the "/home/about" screen: app info text, a back button, and two rows that open web pages.
 * Each row click sends a tracker event and then calls startUserWebViewFinish with a fixed address
 * and a Chinese title. That method passes both values to the "/pop/privacy" route. The activity
 * stays open underneath.
 */
package com.talvitor.server.walkcts.ui.main.personal

import app.common.base.router.launcher.ActivityLauncher
import app.step.core.feature.home.StringFormatter

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.talvitor.server.walkcts.R
import com.threesixfive.cleaner.common.component.BaseActivity

import org.garnorio.base.libenvironment.util.AppInfo

@Route(path = "/home/about")
class AppAboutActivity : BaseActivity() {
    override fun getName(): String? = "app_about_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_about)
        findViewById<TextView>(R.id.tv_app_info).apply {
            // Fills the about_app_info string resource with the value from
            // AppInfo.getDisplayInfo().
            text =
                    StringFormatter.formatString(R.string.about_app_info, AppInfo.getDisplayInfo())
        }
        //返回
        findViewById<ImageView>(R.id.iv_back).apply {
            setOnClickListener { view ->
                Tracker.onClick(view)
                finish()
            }
        }
        //隐私协议'
        findViewById<RelativeLayout>(R.id.rl_privacy_policy).apply {
            setOnClickListener { view ->
                Tracker.onClick(view)
                // Opens the privacy policy page. The title shown is "隐私协议".
                startUserWebViewFinish(
                    "https://docs.example/app/privacy.html",
                    "隐私协议"
                )
            }
        }
        //服务条款
        findViewById<RelativeLayout>(R.id.rl_user_agreement).apply {
            setOnClickListener { view ->
                Tracker.onClick(view)
                startUserWebViewFinish(
                    "https://docs.example/app/service.html",
                    "用户服务条款"
                )
            }
        }
    }

    /**
     * Bundles "url" and "title" together with this page's name and source, then launches
     * "/pop/privacy". The name is misleading, because this activity is never finished here.
     */
    private fun startUserWebViewFinish(url: String, title: String) {
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("title", title)
        BaseActivity.appendPageInfo(bundle, getName(), getSource())
        ActivityLauncher.startActivity(
            this,
            bundle,
            "/pop/privacy"
        )
    }
}
