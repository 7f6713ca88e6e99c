/*
 * Exercises the ad layer under Robolectric with the ad SDK initialised from test options, and
 * checks the order in which listeners hear about loads, shows and closes. Each test appends event
 * strings to the shared events list. It then compares that list with an expected sequence after
 * idling the main looper, because the callbacks are posted there. Ads are reached by flag pair
 * through AdConfig and by code through AdManager, and the slot routing of both is checked
 * directly.
 */
package com.belvabex.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.config.AdConfigManager;
import com.belvabex.ads.core.AdLoadListener;
import com.belvabex.ads.core.AdShowListener;
import com.belvabex.ads.core.model.AdInfo;
import com.belvabex.ads.core.model.AdWrapper;
import com.belvabex.ads.listener.AdListener;
import com.belvabex.ads.listener.model.AdResponse;
import com.belvabex.ads.manager.AdManager;
import com.talvitor.server.walkcts.core.report.VibraniumSetup;
import com.vibranium.lib.ad.AdType;
import com.vibranium.lib.ad.VibAdError;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.VibraniumConfig;

import core.ad.listener.AdListenerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    /**
     * Starts empty for each test, since JUnit builds a new instance per test method.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // The SDK gets the test options before init; the eCPM expected in shown and loaded events
        // is taken from these options.
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(),
                new VibraniumConfig.Builder("", "app").build(), null);
        // A started activity is needed because both loading and showing take an activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void rewardAdReportsShownRewardedClosed() {
        // Loads with a null listener and then shows. The reward path reports the show with the
        // ad's eCPM, then a close with the reward verified, and afterwards the used ad is no
        // longer ready.
        AdConfig.load(activity, 50, 0, null, true);
        assertTrue(AdConfig.isReady(50, 0));
        AdInfo ad = AdConfig.getAd(50, 0);
        ad.showAd(activity, new AdListenerAdapter(false, "") {
            @Override
            public void onAdShow(AdInfo shown) {
                events.add("shown " + shown.getThirdCpm());
            }

            @Override
            public void onAdClosed(boolean rewardVerify) {
                events.add("closed rewarded=" + rewardVerify);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("shown " + VibraniumSetup.ECPM, "closed rewarded=true"), events);
        assertFalse(AdConfig.isReady(50, 0));
    }

    @Test
    public void interstitialShowsOnceAndCloses() {
        String code = AdCodes.getAdCodeForFlag(30, 0);
        // Builds a loader for the code with the slot settings of the same flag pair, loads, and
        // then fetches the cached ad by that code.
        AdManager.createLoader(code, AdConfig.of(30, 0)).load(code, activity, null, true);
        AdInfo ad = AdManager.getAd(code);
        AdShowListener listener = new AdShowListener() {
            public void onAdClosed(AdInfo a) { events.add("closed"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdShow(AdInfo a) { events.add("shown"); }
            public void onAdError(AdInfo a) { events.add("error"); }
        };
        ad.show(activity, listener);
        shadowOf(Looper.getMainLooper()).idle();
        // A second show on the same ad, already used, reports an error instead of showing again.
        ad.show(activity, listener);
        // Through AdConfig, with none cached, the listener hears the error too.
        AdConfig.show(activity, 30, 0, listener, true);
        // The first show yields shown and closed; the repeat show and the AdConfig show each add
        // one error.
        assertEquals(List.of("shown", "closed", "error", "error"), events);
    }

    @Test
    public void unknownAdTypeIsDisabledAndItsLoadFails() {
        // A flag pair with no slot settings is disabled. Loading it reports only a failure with
        // code -1, with no start event, and nothing is cached for it.
        assertFalse(AdConfig.isEnabled(99, 0));
        AdConfig.load(activity, 99, 0, new AdLoadListener() {
            public void onAdStart() { events.add("start"); }
            public void onAdLoaded(AdWrapper<?> ad) { events.add("loaded"); }
            public void onAdFailed(VibAdError error) { events.add("failed " + error.getCode()); }
        }, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("failed -1"), events);
        assertNull(AdConfig.getAd(99, 0));
    }

    @Test
    public void splashReportsRequestedLoadedClosed() {
        // Loading a splash by code reports the request, then the load with the eCPM, then the
        // close once the looper idles, with no click in between.
        AdManager.loadSplash("50001", activity, new AdListener() {
            public void onAdRequested(AdResponse ad) { events.add("requested"); }
            public void onAdLoaded(AdResponse ad) { events.add("loaded " + ad.getEcpm()); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdClosed(AdResponse ad) { events.add("closed"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("requested", "loaded " + VibraniumSetup.ECPM, "closed"), events);
    }

    @Test
    public void codesRouteToTheirSlotTables() {
        // Flag pairs and codes map to fixed slot ids and ad types; a code with no entry in its
        // table yields null.
        assertEquals("102221056", AdConfig.of(61, 0).getSlotId());
        assertEquals(AdType.TYPE_REWARD, AdConfig.of(61, 0).getAdType());
        assertEquals(AdType.TYPE_NATIVE, AdConfig.of(1, 0).getAdType());
        assertEquals("102153194", AdConfigManager.from("300002").getConfig("300002").getSlotId());
        assertNull(AdConfigManager.from("300101").getConfig("300101"));
    }
}
