/*
 * Drives the personal, settings, about and feedback screens under Robolectric and asserts on their
 * views and on the intents that clicks start. Each test relies on setUp, which initializes MMKV
 * and EnvHelper before any activity is built. A click is checked by reading the next started
 * intent from the application's shadow, and that intent is then used to build the page where the
 * flow continues. The feedback test points UrlResolver at a local server through a system property
 * and uses OkHttp to make the requests the web view would make.
 */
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
import com.talvitor.server.walkcts.server.StandInServer;
import com.talvitor.server.walkcts.ui.main.splash.UserWebViewActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import common.base.core.page.event.Payload;
import core.common.lib.ui.event.BusEvent;
import sdk.common.core.config.UrlResolver;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.garnorio.base.libenvironment.EnvConfig;
import org.garnorio.base.libenvironment.EnvHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The personal page shows the sign-in and opens settings and support; settings keep their switches and open about; about opens the policy pages; feedback loads the server's form. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPagesTest {
    /**
     * All started activities are read from this application's shadow, whichever page started them.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The settings page reads and writes the default MMKV store, so MMKV must be initialized
        // before any page is built.
        MMKV.initialize(app);
        EnvHelper.init(app, new EnvConfig.Builder("key").setChannel("2007000").build(), () -> "2007000");
    }

    @Test
    public void settingsSwitchPersistsAndAboutOpensPolicy() {
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        View hint = settings.findViewById(R.id.ll_personalized_ad_off);
        // Before any click the closed hint is hidden; the row click below unchecks the switch and
        // shows the hint.
        assertEquals(View.GONE, hint.getVisibility());
        assertEquals("个性化推荐服务已经关闭",
                ((TextView) settings.findViewById(R.id.tv_personalized_ad_closed)).getText().toString());
        settings.findViewById(R.id.rl_personalized_ad).performClick();
        assertFalse(((SwitchCompat) settings.findViewById(R.id.switch_personalized_ad)).isChecked());
        assertEquals(View.VISIBLE, hint.getVisibility());
        // decodeBool defaults to true here, so this passes only if the click actually stored
        // false; an unset key would fail.
        assertFalse(MMKV.defaultMMKV().decodeBool("personalized_ad_enable", true));
        settings.findViewById(R.id.rl_music).performClick();
        // For the music row only the stored flag is checked, with the same default-true rule.
        assertFalse(MMKV.defaultMMKV().decodeBool("personalized_music_enable", true));

        settings.findViewById(R.id.rl_about).performClick();
        // getNextStartedActivity removes the oldest unread intent, so it is read right after each
        // click to get the intent that click started.
        Intent about = shadowOf(app).getNextStartedActivity();
        assertEquals(AppAboutActivity.class.getName(), about.getComponent().getClassName());
        // Builds the about page from the recorded intent, so it starts with whatever extras the
        // settings page sent.
        AppAboutActivity aboutPage = Robolectric.buildActivity(AppAboutActivity.class, about).setup().get();
        assertTrue(((TextView) aboutPage.findViewById(R.id.tv_app_info)).getText().toString().contains("Android"));
        aboutPage.findViewById(R.id.rl_privacy_policy).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(UserWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The policy address travels as the string extra named url.
        assertEquals("https://docs.example/app/privacy.html", web.getStringExtra("url"));
    }

    @Test
    public void feedbackLoadsTheServersFormWhoseSentTextReachesTheServer() throws Exception {
        StandInServer server = new StandInServer().start();
        // Set after start, because the address comes from the running server; the feedback page
        // built next asks this server.
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
        try {
            UserFeedBackActivity page = Robolectric.buildActivity(UserFeedBackActivity.class).setup().get();
            WebView web = page.findViewById(R.id.feedback_webview);
            // Robolectric's web view records loadUrl calls without fetching anything, so the
            // requested address is read from its shadow.
            String url = shadowOf(web).getLastLoadedUrl();
            assertEquals(server.baseUrl() + "/feedback", url);
            // The loading view stays visible until the page is told it has finished.
            assertEquals(View.VISIBLE, page.findViewById(R.id.loading_view).getVisibility());

            // What the web view does with it (Robolectric's loads nothing): get the form, send a text.
            OkHttpClient browser = new OkHttpClient();
            // A GET of the same URL must return a form with a text area named text, the field the
            // POST below fills.
            assertTrue(browser.newCall(new Request.Builder().url(url).build()).execute().body().string()
                    .contains("<textarea name=\"text\">"));
            // The response is closed unread, since only its effect on the server is checked.
            browser.newCall(new Request.Builder().url(url)
                    .post(new FormBody.Builder().add("text", "步数不准").build()).build()).execute().close();
            // Exactly one entry shows that the single POST reached the server with its text
            // intact.
            assertEquals(List.of("步数不准"), server.feedback());

            // Calls the page's own WebViewClient as a finished load would; this call is what hides
            // the loading view.
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            assertEquals(View.GONE, page.findViewById(R.id.loading_view).getVisibility());
        } finally {
            // Stopping the server and clearing the property in finally keeps a failed assertion
            // from leaving later tests pointed at a stopped server.
            server.stop();
            System.clearProperty(UrlResolver.PROPERTY);
        }
    }

    @Test
    public void personalPageShowsTheSignInAndOpensSettingsAndSupport() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is started through its static startActivity, and the intent that method
        // produces is then built, so that intent is covered too.
        PersonalActivity.startActivity(host);
        PersonalActivity page = Robolectric.buildActivity(PersonalActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView name = page.findViewById(R.id.tv_personal_name);
        assertEquals("点击登录", name.getText().toString());

        // An event with code 104 and a payload carrying a nickname, posted on the key_main_wx
        // channel the page listens to.
        BusEvent signedIn = new BusEvent(104);
        signedIn.userInfo = new Payload();
        signedIn.userInfo.nickname = "walker";
        LiveEventBus.get("key_main_wx", BusEvent.class).post(signedIn);
        // Delivery is queued on the main looper, so it must be run before the name is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("walker", name.getText().toString());
        // loggedIn is a field the page sets on that event, read directly by the test.
        assertTrue(page.loggedIn);

        page.findViewById(R.id.rl_personal_setting).performClick();
        assertEquals(AppSettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.rl_personal_support).performClick();
        assertEquals(UserFeedBackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
