package com.vibranium.lib.ad.feed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vibranium.lib.ad.AdType;
import com.vibranium.lib.ad.BaseAdInfo;
import com.vibranium.lib.ad.callback.AdCallback;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.widget.NativeAdView;
import com.vibranium.lib.loader.source.AdLoadListener;

import java.util.List;

/**
 * Stand-in for a loaded Vibranium native (feed) ad (the SDK is not served). Rendering puts plain
 * texts into the bound views, reports the show and reports a click from each clickable view. A
 * click on the bound logo (AdChoices) view closes the ad: the close callback and the listener
 * hear it.
 */
public class FeedAd extends BaseAdInfo {
    private AdCallback callback;
    private AdLoadListener adListener;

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
        View close = adView.findView(adView.getBinder().logoId);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    close();
                }
            });
        }
        Vibranium.report("ad_show", this);
        if (adListener != null) {
            adListener.onAdShow();
        }
    }

    /** The user closed the rendered ad. */
    public void close() {
        Vibranium.report("ad_close", this);
        if (callback != null) {
            callback.onAdClosed();
        }
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public void setAdListener(AdLoadListener listener) {
        this.adListener = listener;
    }

    public void iLzmhCyVg(AdCallback callback) {
        setCallback(callback);
    }

    public void iLzmhCyVg(AdLoadListener listener) {
        setAdListener(listener);
    }

    public void iLzmhCyVg(Activity activity, NativeAdView adView, List<View> clickViews, String positionId) {
        render(activity, adView, clickViews, positionId);
    }

    private static void setText(View v, String text) {
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
    }
}
