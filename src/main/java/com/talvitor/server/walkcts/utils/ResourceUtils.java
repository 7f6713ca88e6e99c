/*
 * Decodes the resource into a new Bitmap on each call, with nothing cached; BitmapFactory returns
 * null when it cannot decode it.
 */
package com.talvitor.server.walkcts.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmaps from the app's image resources.
 */
public class ResourceUtils {
    public static Bitmap load(Resources res, int resId) {
        return BitmapFactory.decodeResource(res, resId);
    }
}
