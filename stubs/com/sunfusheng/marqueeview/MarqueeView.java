package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for sunfusheng's MarqueeView (com.sunfusheng:marqueeview, not served here): a
 * ViewFlipper that shows one line of text at a time and flips to the next every few seconds,
 * with the in/out animations given. Only the members the app calls, under the names it calls
 * them: ZenveFen(list) sets the lines, startWithList(list, in, out) starts them.
 */
public class MarqueeView extends ViewFlipper {
    private static final int INTERVAL = 3000;
    private final List<CharSequence> notices = new ArrayList<>();

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
    }

    /** Sets the lines to show. */
    public void ZenveFen(List<? extends CharSequence> list) {
        notices.clear();
        notices.addAll(list);
    }

    /** Shows the lines one after another with the given in and out animations. */
    public void startWithList(List<? extends CharSequence> list, int inAnimResId, int outAnimResId) {
        ZenveFen(list);
        stopFlipping();
        removeAllViews();
        if (inAnimResId != 0) setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
        if (outAnimResId != 0) setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
        for (CharSequence notice : notices) {
            TextView text = new TextView(getContext());
            text.setText(notice);
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            addView(text);
        }
        if (notices.size() > 1) {
            startFlipping();
        }
    }
}
