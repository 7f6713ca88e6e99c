/*
 * startEffect runs one repeating 1,000 ms scale pulse, from 1 to 1.08 and back on both axes.
 * Detaching cancels it and clears the field, so a later startEffect builds a new one.
 */
package com.belvabex.ads.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The native ad's call-to-action button, which pulses (grows and shrinks) to draw the eye.
 */
public class EffectAnimButton extends Button {
    private ObjectAnimator effect;

    public EffectAnimButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startEffect() {
        // Already pulsing: a second animator would fight the first over the same scale.
        if (effect != null) {
            return;
        }
        effect = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 1.08f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 1.08f, 1f));
        effect.setDuration(1000L);
        effect.setRepeatCount(ValueAnimator.INFINITE);
        effect.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (effect != null) {
            // The infinite repeat never ends on its own, so it is stopped here.
            effect.cancel();
            effect = null;
        }
    }
}
