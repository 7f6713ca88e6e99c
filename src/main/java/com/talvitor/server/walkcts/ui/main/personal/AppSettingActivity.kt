/*
 * Settings screen for two persisted switches, personalized ads and music, plus an about link. The
 * channel's last four characters and the restricted-mode flags decide which rows stay visible and
 * which texts appear. Each switch state is read from default MMKV into a local variable in
 * onCreate. A row click flips that variable, updates the switch and writes the new value back. The
 * helper methods at the bottom hold the only storage keys.
 */
package com.talvitor.server.walkcts.ui.main.personal

import app.common.base.router.launcher.ActivityLauncher
import app.reward.sdk.common.util.DeviceUtils as DeviceInfo

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.talvitor.server.walkcts.R
import com.threesixfive.cleaner.common.component.BaseActivity
import com.tencent.mmkv.MMKV

import org.garnorio.base.libenvironment.util.EventLogLoger
import org.garnorio.base.libenvironment.AppEnvironment

@Route(path = "/home/setting")
class AppSettingActivity : BaseActivity() {

    override fun getName(): String? = "app_setting_page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_setting)

        // Logs this event every time the screen is created, including after recreation.
        EventLogLoger.event("notify_common_scenes").log("common_notify")
        //返回
        findViewById<ImageView>(R.id.iv_back).apply {
            setOnClickListener { view ->
                Tracker.onClick(view)
                finish()
            }
        }

        val channel = AppEnvironment.getChannel()
        // Takes the last four characters, so "abcd7000" gives "7000". A channel shorter than four
        // characters makes substring throw.
        val channelKey = channel.substring(channel.length - 4)

        // In restricted mode or a restricted channel, the extra, static and music rows are hidden.
        // The ad row title is changed only for keys 7000 and 4000.
        if (AppEnvironment.isRestrictedMode() || AppEnvironment.isRestrictedChannel()) {
            // 特定环境下隐藏部分设置项
            findViewById<RelativeLayout>(R.id.rl_extra_setting).visibility = View.GONE

            if ("7000" == channelKey) {
                findViewById<TextView>(R.id.tv_personalized_ad_title).text = "个性化推荐"
            } else if ("4000" == channelKey) {
                findViewById<TextView>(R.id.tv_personalized_ad_title).text = "个性化广告推送"
            }

            findViewById<RelativeLayout>(R.id.rl_static_setting).apply {
                visibility = View.GONE
            }

            findViewById<RelativeLayout>(R.id.rl_music).apply {
                visibility = View.GONE
            }
        }

        // Applies whether or not restrictions are active. Any other key keeps the layout's text.
        if ("7000" == channelKey) {
            findViewById<TextView>(R.id.tv_personalized_ad_closed).text = "个性化推荐服务已经关闭"
        } else if ("4000" == channelKey) {
            findViewById<TextView>(R.id.tv_personalized_ad_closed).text = "个性化广告推送服务已经关闭"
        }
        //关于页面
        findViewById<RelativeLayout>(R.id.rl_about).apply {
            setOnClickListener { view ->
                Tracker.onClick(view)
                ActivityLauncher.startActivity(
                    this@AppSettingActivity,
                    BaseActivity.buildSource(getName(), getSource()),
                    "/home/about"
                )
                // Prints device and account identifiers only when the "system.out" tag is loggable
                // at DEBUG.
                if (Log.isLoggable("system.out", Log.DEBUG)) Log.d("system.out", """
                did:${DeviceInfo.getUserDid()}
                ai:${DeviceInfo.getAppId()}
                oaid:${DeviceInfo.getDeviceId()}
                imei:${DeviceInfo.getImei(AppEnvironment.getContext())}
                openId:${DeviceInfo.getWxOpenId()}
            """.trimIndent())
            }
        }
        // This click only records a tracker event and does nothing else.
        findViewById<RelativeLayout>(R.id.rl_static_setting).apply {
            setOnClickListener {
                Tracker.onClick(it)
            }
        }

        /**
         * 控制是否显示个性化广告
         */
        var personalizedAdEnable = isPersonalizedAdEnabled()
        // Starts as true when nothing has been stored yet. The click lambda below captures and
        // changes this local variable.
        findViewById<SwitchCompat>(R.id.switch_personalized_ad).apply {
            isChecked = personalizedAdEnable
        }
        // The "turned off" notice is visible only while the ad setting is disabled.
        if (personalizedAdEnable) {
            findViewById<LinearLayout>(R.id.ll_personalized_ad_off).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_personalized_ad_off).visibility = View.VISIBLE
        }

        findViewById<RelativeLayout>(R.id.rl_personalized_ad).apply {
            setOnClickListener { view ->
                Tracker.onClick(view)
                // The order is: flip the state, mirror it on the switch, persist it, then update
                // the notice. The saved value always matches what is shown.
                personalizedAdEnable = !personalizedAdEnable
                this@AppSettingActivity.findViewById<SwitchCompat>(R.id.switch_personalized_ad).isChecked =
                    personalizedAdEnable
                setPersonalizedAdEnabled(personalizedAdEnable)

                if (personalizedAdEnable) {
                    this@AppSettingActivity.findViewById<LinearLayout>(R.id.ll_personalized_ad_off).visibility = View.GONE
                } else {
                    this@AppSettingActivity.findViewById<LinearLayout>(R.id.ll_personalized_ad_off).visibility = View.VISIBLE
                }
            }
        }


        /**
         * 控制是否显示音效
         */
        var personalizedMusicEnable = isMusicEnabled()
        // Same flow as the ad switch, but with no notice to update.
        findViewById<SwitchCompat>(R.id.switch_music).apply {
            isChecked = personalizedMusicEnable
        }
        findViewById<RelativeLayout>(R.id.rl_music).apply {
            setOnClickListener { view ->
                Tracker.onClick(view)
                personalizedMusicEnable = !personalizedMusicEnable
                this@AppSettingActivity.findViewById<SwitchCompat>(R.id.switch_music).isChecked =
                    personalizedMusicEnable
                setMusicEnabled(personalizedMusicEnable)
            }
        }
    }

    /**
     * Reads the default MMKV instance. A missing key counts as enabled.
     */
    private fun isPersonalizedAdEnabled(): Boolean {
        return MMKV.defaultMMKV().decodeBool("personalized_ad_enable", true)
    }

    private fun isMusicEnabled(): Boolean {
        return MMKV.defaultMMKV().decodeBool("personalized_music_enable", true)
    }

    /**
     * The stored value is read again the next time this screen is created.
     */
    private fun setPersonalizedAdEnabled(enabled: Boolean) {
        MMKV.defaultMMKV().encode("personalized_ad_enable", enabled)
    }

    private fun setMusicEnabled(enabled: Boolean) {
        MMKV.defaultMMKV().encode("personalized_music_enable", enabled)
    }
}
