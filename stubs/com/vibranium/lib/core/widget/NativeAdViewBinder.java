/*
 * Records, through a builder, the view id for each native ad part; unset ids stay 0. Every setter
 * writes one of the nine ids, and several names write the same one.
 */
package com.vibranium.lib.core.widget;

/**
 * Stand-in for the Vibranium SDK's map of native ad parts to view ids (the SDK is not served).
 * An id of 0 means the part is not shown.
 */
public class NativeAdViewBinder {
    public final NativeViewAdContainer container;
    public final int titleId;
    public final int descriptionId;
    public final int iconId;
    public final int callToActionId;
    public final int sourceId;
    public final int mainImageId;
    /**
     * logoId doubles as a close control, because FeedAd.render closes the ad when that view is
     * clicked, as it does for dislikeId.
     */
    public final int logoId;
    public final int mediaViewId;
    public final int dislikeId;

    NativeAdViewBinder(NativeViewBinderBuilder b) {
        container = b.container;
        titleId = b.titleId;
        descriptionId = b.descriptionId;
        iconId = b.iconId;
        callToActionId = b.callToActionId;
        sourceId = b.sourceId;
        mainImageId = b.mainImageId;
        logoId = b.logoId;
        mediaViewId = b.mediaViewId;
        dislikeId = b.dislikeId;
    }

    public static class NativeViewBinderBuilder {
        final NativeViewAdContainer container;
        int titleId;
        int descriptionId;
        int iconId;
        int callToActionId;
        int sourceId;
        int mainImageId;
        int logoId;
        int mediaViewId;
        int dislikeId;

        public NativeViewBinderBuilder(NativeViewAdContainer container) {
            this.container = container;
        }

        public NativeViewBinderBuilder titleId(int id) {
            titleId = id;
            return this;
        }

        public NativeViewBinderBuilder descriptionId(int id) {
            descriptionId = id;
            return this;
        }

        public NativeViewBinderBuilder iconId(int id) {
            iconId = id;
            return this;
        }

        public NativeViewBinderBuilder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public NativeViewBinderBuilder sourceId(int id) {
            sourceId = id;
            return this;
        }

        public NativeViewBinderBuilder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public NativeViewBinderBuilder logoId(int id) {
            logoId = id;
            return this;
        }

        public NativeViewBinderBuilder mediaViewId(int id) {
            mediaViewId = id;
            return this;
        }

        public NativeViewBinderBuilder dislikeId(int id) {
            dislikeId = id;
            return this;
        }

        public NativeViewBinderBuilder adLogoId(int id) {
            return logoId(id);
        }

        public NativeViewBinderBuilder setTitleId(int id) {
            return titleId(id);
        }

        public NativeViewBinderBuilder setDescId(int id) {
            return descriptionId(id);
        }

        public NativeViewBinderBuilder setIconId(int id) {
            return iconId(id);
        }

        public NativeViewBinderBuilder setMediaId(int id) {
            return mediaViewId(id);
        }

        public NativeViewBinderBuilder setAdLogoId(int id) {
            return logoId(id);
        }

        public NativeViewBinderBuilder setCallToActionId(int id) {
            return callToActionId(id);
        }

        /** The ad's close control; a click on it closes the ad. */
        public NativeViewBinderBuilder setCloseId(int id) {
            return dislikeId(id);
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }

        public NativeViewBinderBuilder JtXWcsuVHwii(int id) {
            return titleId(id);
        }

        public NativeViewBinderBuilder cTkXykZGZDDZ(int id) {
            return descriptionId(id);
        }

        public NativeViewBinderBuilder XlbipRKUS(int id) {
            return iconId(id);
        }

        public NativeViewBinderBuilder ZenveFen(int id) {
            return mainImageId(id);
        }

        public NativeViewBinderBuilder iqzGpWILonmt(int id) {
            return callToActionId(id);
        }

        public NativeViewBinderBuilder iLzmhCyVg(int id) {
            return logoId(id);
        }

        public NativeViewBinderBuilder KAUhgbCFjFL(int id) {
            return sourceId(id);
        }

        public NativeAdViewBinder iLzmhCyVg() {
            return build();
        }
    }
}
