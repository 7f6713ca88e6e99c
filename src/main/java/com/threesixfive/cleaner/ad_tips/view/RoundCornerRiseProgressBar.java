/*
 * Draws a progress bar whose value is set at once or animated. setProgress stores the value and
 * redraws. setProgressAnimated runs a ValueAnimator that feeds setProgress on each frame; it first
 * cancels one that is still running, so two never fight over the value. setMaxProgress,
 * setTargetProgress and animateTo only forward to setMax and setProgressAnimated.
 */
package com.threesixfive.cleaner.ad_tips.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal progress bar with round ends: a grey track and a green filled part. */
public class RoundCornerRiseProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float max = 100f;
    private float progress;
    /**
     * In milliseconds; it is read when an animation starts, so a change does not affect one
     * already running.
     */
    private long animDuration = 800L;
    private ValueAnimator animator;

    public RoundCornerRiseProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerRiseProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFE0E0E0);
        barPaint.setColor(0xFF01AE3A);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setMaxProgress(float max) {
        setMax(max);
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    /** Rises from the current value to the target over the animation duration. */
    public void setProgressAnimated(int target) {
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the value shown now, so a rise cut short by a new target carries on from
        // where it stopped.
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(animDuration);
        animator.addUpdateListener(a -> setProgress((float) a.getAnimatedValue()));
        animator.start();
    }

    public void setTargetProgress(int target) {
        setProgressAnimated(target);
    }

    public void animateTo(int target) {
        setProgressAnimated(target);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        rect.set(0, 0, getWidth(), h);
        // A radius of half the height makes the track's ends half circles.
        canvas.drawRoundRect(rect, h / 2, h / 2, trackPaint);
        // Progress 30 of max 120 fills a quarter of the width. Values below 0 or above max clamp
        // to an empty or full bar, and a max of 0 or less draws only the track.
        float ratio = max <= 0 ? 0 : Math.max(0f, Math.min(1f, progress / max));
        // A zero ratio skips drawing the green part.
        if (ratio > 0) {
            rect.set(0, 0, getWidth() * ratio, h);
            canvas.drawRoundRect(rect, h / 2, h / 2, barPaint);
        }
    }
}
