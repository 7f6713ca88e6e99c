package com.belvabex.ads.wrapper.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.belvabex.ads.R;
import com.vibranium.lib.ad.feed.FeedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A native feed ad handed to the full-screen pages is rendered into their views and closes from the close view. */
@RunWith(RobolectricTestRunner.class)
public class NatRenderTest {

    @Test
    public void nativeAdPagesRenderTheAdAndClose() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        NatRenderActivity.startActivity(host, new FeedAd("102126504", 100), "20001");
        Intent intent = shadowOf(host).getNextStartedActivity();
        NatRenderActivity page = Robolectric.buildActivity(NatRenderActivity.class, intent).setup().get();
        assertEquals("Ad", ((TextView) page.findViewById(R.id.uKFVqDLuGpd)).getText().toString());
        page.findViewById(R.id.YxP).performClick();
        assertTrue(page.isFinishing());

        NatRenderNewActivity.startActivity(host, new FeedAd("102126504", 100), "20001");
        intent = shadowOf(host).getNextStartedActivity();
        NatRenderNewActivity newPage = Robolectric.buildActivity(NatRenderNewActivity.class, intent).setup().get();
        assertEquals("Sponsored content", ((TextView) newPage.findViewById(R.id.YxfHK)).getText().toString());
        newPage.onBackPressed();
        assertFalse(newPage.isFinishing());
        newPage.findViewById(R.id.fJDpRHKUNtY).performClick();
        assertTrue(newPage.isFinishing());
    }
}
