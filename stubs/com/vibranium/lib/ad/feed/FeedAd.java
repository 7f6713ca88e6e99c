/*
 * Fakes a loaded native ad with no network. render fills the bound title, description and
 * call-to-action with fixed texts and wires click reporting. It makes the logo and close views
 * close the ad, marks the ad shown, and watches the host activity so that its destruction also
 * closes the ad. close acts only once, whatever triggers it.
 */
package com.vibranium.lib.ad.feed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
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
 * click on the bound logo (AdChoices) or close view closes the ad: the close callback and the listener
 * hear it, as they do when the page that rendered the ad goes away first. A rendered ad is shown.
 */
public class FeedAd extends BaseAdInfo {
    private AdCallback callback;
    private AdLoadListener adListener;
    private boolean closed;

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
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }
                });
            }
        }
        for (int closeId : new int[]{adView.getBinder().logoId, adView.getBinder().dislikeId}) {
            View close = adView.findView(closeId);
            if (close != null) {
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        close();
                    }
                });
            }
        }
        shown = true;
        activity.getApplication().registerActivityLifecycleCallbacks(new HostWatcher(activity));
        Vibranium.report("ad_show", this);
        if (adListener != null) {
            adListener.onAdShow();
        }
    }

    /** The user closed the rendered ad. */
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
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

    public void setCloseListener(AdCallback callback) {
        setCallback(callback);
    }

    public void setEventListener(AdLoadListener listener) {
        setAdListener(listener);
    }

    public void setListener(AdLoadListener listener) {
        setAdListener(listener);
    }

    public void show(Activity activity, NativeAdView adView, List<View> clickViews, String positionId) {
        render(activity, adView, clickViews, positionId);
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

    /** Closes the ad when the page that rendered it is destroyed. */
    private class HostWatcher implements Application.ActivityLifecycleCallbacks {
        private final Activity host;

        HostWatcher(Activity host) {
            this.host = host;
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == host) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                close();
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }
    }

    private static void setText(View v, String text) {
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
    }
}
