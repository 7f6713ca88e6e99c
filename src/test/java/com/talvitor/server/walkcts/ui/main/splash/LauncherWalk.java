package com.talvitor.server.walkcts.ui.main.splash;

import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ui.main.MainActivity;
import com.threesixfive.cleaner.cn.biz_splash.ui.UserWarrantActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import sdk.common.core.config.UrlResolver;

/** A new user's way from the launcher: consent (agree), the splash's decision and ad, then main. */
final class LauncherWalk {
    private LauncherWalk() {
    }

    static MainActivity toMain() throws InterruptedException {
        // The device's id, which the promote query carries.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "launcher-device");
        SplashActivityNew splash = Robolectric.buildActivity(SplashActivityNew.class).setup().get();
        UserWarrantActivity consent = Robolectric.buildActivity(UserWarrantActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        consent.findViewById(R.id.btn_agree).performClick();
        SplashActivityNew again = Robolectric.buildActivity(SplashActivityNew.class,
                shadowOf(consent).getNextStartedActivity()).setup().get();
        // The server's replies come in on OkHttp's threads; a slow machine waits
        // for the last of them.
        for (int i = 0; i < 30 || (i < 300 && UrlResolver.CLIENT.dispatcher().runningCallsCount() > 0); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return Robolectric.buildActivity(MainActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
    }
}
