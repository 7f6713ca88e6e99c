package com.vibranium.lib.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.vibranium.lib.core.Vibranium;

/**
 * Stand-in for a loaded Vibranium ad (the SDK is not served). Showing it reports shown, then
 * rewarded (reward and full-video kinds), then closed, each posted on the main looper. An ad
 * is shown once; after that it is invalid.
 */
public class BaseAdInfo {

    /** What a shown ad reports. */
    public interface ShowListener {
        void onShow();

        void onClick();

        void onReward(boolean verified);

        void onClose();
    }

    private final String slotId;
    private final AdType adType;
    private final int ecpm;
    protected boolean shown;

    public BaseAdInfo(String slotId, AdType adType, int ecpm) {
        this.slotId = slotId;
        this.adType = adType;
        this.ecpm = ecpm;
    }

    public String getSlotId() {
        return slotId;
    }

    public AdType getAdType() {
        return adType;
    }

    public int getEcpm() {
        return ecpm;
    }

    public boolean isInvalid() {
        return shown;
    }

    public void show(Activity activity, final ShowListener listener) {
        shown = true;
        final boolean rewards = adType == AdType.TYPE_REWARD || adType == AdType.TYPE_FULL_VIDEO;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Vibranium.report("ad_show", BaseAdInfo.this);
                listener.onShow();
                if (rewards) {
                    Vibranium.report("ad_reward", BaseAdInfo.this);
                    listener.onReward(true);
                }
                Vibranium.report("ad_close", BaseAdInfo.this);
                listener.onClose();
            }
        });
    }

    /** A click on the ad's view. */
    protected void click(ShowListener listener) {
        Vibranium.report("ad_click", this);
        if (listener != null) {
            listener.onClick();
        }
    }
}
