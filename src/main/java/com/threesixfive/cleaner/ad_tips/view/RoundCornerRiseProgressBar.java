package com.threesixfive.cleaner.ad_tips.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded progress bar whose fill can rise to a new value over a short animation.
 */
public class RoundCornerRiseProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float maxProgress = 100f;
    private float progress;
    private long animDuration = 800L;
    private ValueAnimator animator;

    public RoundCornerRiseProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerRiseProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#FFEDEDED"));
        fillPaint.setColor(Color.parseColor("#FFFF5A3C"));
    }

    public void setMaxProgress(float maxProgress) {
        this.maxProgress = maxProgress > 0 ? maxProgress : 100f;
        invalidate();
    }

    public void setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
    }

    public void setProgress(float progress) {
        if (animator != null) {
            animator.cancel();
        }
        this.progress = Math.max(0f, Math.min(progress, maxProgress));
        invalidate();
    }

    public void setProgress(int progress) {
        setProgress((float) progress);
    }

    /** Rises from the current value to the target. */
    public void setProgressAnimated(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, Math.min(target, maxProgress));
        animator.setDuration(animDuration);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void setTargetProgress(int target) {
        setProgressAnimated(target);
    }

    public float getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        rect.right = getWidth() * progress / maxProgress;
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }
}
