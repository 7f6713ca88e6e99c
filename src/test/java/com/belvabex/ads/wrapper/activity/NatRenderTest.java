/*
 * Follows a native ad from the ad layer into its full-screen page and back. Showing a loaded ad
 * starts an activity. The test takes the started intent from the host and builds that page from
 * it, so the ad reaches the page only through the intent and the layer's own state. After the
 * default page is checked, a cloud setting switches shows to the new-style page.
 */
package com.belvabex.ads.wrapper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvabex.ads.R;
import com.belvabex.ads.core.AdShowListener;
import com.belvabex.ads.core.model.AdInfo;
import com.belvabex.ads.manager.AdManager;

import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.VibraniumConfig;

import org.garnorio.base.libcloud.CloudConfig;
import org.garnorio.base.libcloud.CloudSdk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * A native ad shown through the ad layer opens the full-screen page, which renders it and reports
 * shown, clicked and, once the page goes, closed; the new-style page when the cloud asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class NatRenderTest {

    @Test
    public void nativeAdPagesRenderTheAdAndClose() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<>();
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        // Loads with a null listener; getAd then returns the ad cached under the same code.
        AdManager.loadByCode("20001", host, null);
        AdInfo ad = AdManager.getAd("20001");
        ad.show(host, new AdShowListener() {
            public void onAdClosed(AdInfo a) { events.add("closed"); }
            public void onAdClicked() { events.add("clicked"); }
            public void onAdShow(AdInfo a) { events.add("shown"); }
            public void onAdError(AdInfo a) { events.add("error"); }
        });
        // Robolectric records started activities instead of launching them, so the page is built
        // by hand from the recorded intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        ActivityController<NatRenderActivity> controller = Robolectric.buildActivity(NatRenderActivity.class, intent).setup();
        NatRenderActivity page = controller.get();
        assertEquals("Ad", ((TextView) page.findViewById(R.id.uKFVqDLuGpd)).getText().toString());
        // The ad view click should add clicked, and the close control finishes the page. Events
        // are compared only after the controller destroys the page.
        page.findViewById(R.id.BGleJEzud).performClick();
        page.findViewById(R.id.YxP).performClick();
        assertTrue(page.isFinishing());
        controller.destroy();
        assertEquals(List.of("shown", "clicked", "closed"), events);
        // A shown ad is used up.
        assertFalse(ad.isReady());

        // With the cloud key at 1, the next show opens the new-style page; a null listener is
        // accepted here.
        CloudSdk.init(host, new CloudConfig.Builder("key").build());
        CloudSdk.apply("{\"app_in_gg_inters_type\":\"1\"}");
        AdManager.loadByCode("20001", host, null);
        AdManager.getAd("20001").show(host, null);

        intent = shadowOf(host).getNextStartedActivity();
        NatRenderNewActivity newPage = Robolectric.buildActivity(NatRenderNewActivity.class, intent).setup().get();
        assertEquals("Sponsored content", ((TextView) newPage.findViewById(R.id.YxfHK)).getText().toString());
        // A back press leaves the new page open; only its close control finishes it.
        newPage.onBackPressed();
        assertFalse(newPage.isFinishing());
        newPage.findViewById(R.id.fJDpRHKUNtY).performClick();
        assertTrue(newPage.isFinishing());
        // Sets the key to 2 before the test ends so the value 1 does not stay in effect.
        CloudSdk.apply("{\"app_in_gg_inters_type\":\"2\"}");
    }
}
