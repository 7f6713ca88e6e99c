package com.vibranium.lib.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Vibranium SDK's native ad container view (the SDK is not served).
 */
public class NativeViewAdContainer extends FrameLayout {
    public NativeViewAdContainer(Context context) {
        super(context);
    }

    public NativeViewAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
