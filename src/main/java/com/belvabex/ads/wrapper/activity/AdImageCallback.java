/*
 * A Glide target that receives a native ad's decoded bitmap and sets it on the ad page's image
 * view, unless the page is finishing or there is no view.
 */
package com.belvabex.ads.wrapper.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Puts the native ad's loaded main image into its image view while the ad page is open.
 */
class AdImageCallback extends CustomTarget<Bitmap> {
    final Activity activity;
    final ImageView imageView;
    final Context context;

    AdImageCallback(Activity activity, ImageView imageView, Context context) {
        this.activity = activity;
        this.imageView = imageView;
        this.context = context;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // The bitmap can arrive after the page began finishing; setting it then is skipped.
        if (!activity.isFinishing() && imageView != null) {
            imageView.setImageBitmap(resource);
        }
    }

    /**
     * No placeholder is applied here and the view is left as it is.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
