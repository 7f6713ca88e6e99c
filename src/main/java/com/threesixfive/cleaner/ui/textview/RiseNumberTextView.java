/*
 * Animates the shown number from `from` to `to` with a ValueAnimator, writing the value plus the
 * suffix on every frame. setRange (or its alias setNumberRange) and setSuffix chain before start.
 */
package com.threesixfive.cleaner.ui.textview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text that counts up from one whole number to another, with an optional suffix.
 */
public class RiseNumberTextView extends TextView {

    private int from;
    private int to;
    private String suffix = "";
    /**
     * Length of the count, 1000 ms.
     */
    private long duration = 1000L;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView setRange(int from, int to) {
        this.from = from;
        this.to = to;
        return this;
    }

    public RiseNumberTextView setNumberRange(int from, int to) {
        return setRange(from, to);
    }

    public RiseNumberTextView setSuffix(String suffix) {
        // Null becomes empty so the text never ends in "null".
        this.suffix = suffix == null ? "" : suffix;
        return this;
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(duration);
        // With 0 to 100 and suffix "MB", a mid-way frame shows e.g. "50MB"; a range with from
        // greater than to counts down.
        animator.addUpdateListener(a -> setText(a.getAnimatedValue() + suffix));
        animator.start();
    }
}
