package com.vibranium.lib.ad.feed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vibranium.lib.ad.AdType;
import com.vibranium.lib.ad.BaseAdInfo;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.widget.NativeAdView;

import java.util.List;

/**
 * Stand-in for a loaded Vibranium native (feed) ad (the SDK is not served). Rendering puts plain
 * texts into the bound views, reports the show and reports a click from each clickable view.
 */
public class FeedAd extends BaseAdInfo {

    public FeedAd(String slotId, int ecpm) {
        super(slotId, AdType.TYPE_NATIVE, ecpm);
    }

    /** The stand-in ad has no image. */
    public String getImageUrl() {
        return "";
    }

    public boolean prefersLargeLayout() {
        return false;
    }

    public boolean shouldShowExtraInfo() {
        return false;
    }

    public void render(Activity activity, NativeAdView adView, List<View> clickViews, String positionId) {
        setText(adView.findView(adView.getBinder().titleId), "Ad");
        setText(adView.findView(adView.getBinder().descriptionId), "Sponsored content");
        setText(adView.findView(adView.getBinder().callToActionId), "Open");
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Vibranium.report("ad_click", FeedAd.this);
                    }
                });
            }
        }
        Vibranium.report("ad_show", this);
    }

    private static void setText(View v, String text) {
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
    }
}
