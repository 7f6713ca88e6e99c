package com.talvitor.server.walkcts.ui.main.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ui.main.splash.UserWebViewActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import common.base.core.page.event.Payload;
import core.common.lib.ui.event.BusEvent;

import org.garnorio.base.libenvironment.EnvConfig;
import org.garnorio.base.libenvironment.EnvHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The personal page shows the sign-in and opens settings and support; settings keep their switches and open about; about opens the policy pages; feedback loads its form. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPagesTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        EnvHelper.init(app, new EnvConfig.Builder("key").setChannel("2007000").build(), () -> "2007000");
    }

    @Test
    public void settingsSwitchPersistsAndAboutOpensPolicy() {
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        View hint = settings.findViewById(R.id.ll_personalized_ad_off);
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals("个性化推荐服务已经关闭",
                ((TextView) settings.findViewById(R.id.tv_personalized_ad_closed)).getText().toString());
        settings.findViewById(R.id.rl_personalized_ad).performClick();
        assertFalse(((SwitchCompat) settings.findViewById(R.id.switch_personalized_ad)).isChecked());
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertFalse(MMKV.defaultMMKV().decodeBool("personalized_ad_enable", true));
        settings.findViewById(R.id.rl_music).performClick();
        assertFalse(MMKV.defaultMMKV().decodeBool("personalized_music_enable", true));

        settings.findViewById(R.id.rl_about).performClick();
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals(AppAboutActivity.class.getName(), about.getComponent().getClassName());
        AppAboutActivity aboutPage = Robolectric.buildActivity(AppAboutActivity.class, about).setup().get();
        assertTrue(((TextView) aboutPage.findViewById(R.id.tv_app_info)).getText().toString().contains("Android"));
        aboutPage.findViewById(R.id.rl_privacy_policy).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(UserWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://docs.example/app/privacy.html", web.getStringExtra("url"));
    }

    @Test
    public void feedbackLoadsItsFormAndHidesTheLoadingView() {
        UserFeedBackActivity page = Robolectric.buildActivity(UserFeedBackActivity.class).setup().get();
        WebView web = page.findViewById(R.id.feedback_webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/feedback"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.loading_view).getVisibility());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, page.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void personalPageShowsTheSignInAndOpensSettingsAndSupport() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PersonalActivity.startActivity(host);
        PersonalActivity page = Robolectric.buildActivity(PersonalActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView name = page.findViewById(R.id.tv_personal_name);
        assertEquals("点击登录", name.getText().toString());

        BusEvent signedIn = new BusEvent(104);
        signedIn.userInfo = new Payload();
        signedIn.userInfo.nickname = "walker";
        LiveEventBus.get("key_main_wx", BusEvent.class).post(signedIn);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("walker", name.getText().toString());
        assertTrue(page.loggedIn);

        page.findViewById(R.id.rl_personal_setting).performClick();
        assertEquals(AppSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.rl_personal_support).performClick();
        assertEquals(UserFeedBackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
