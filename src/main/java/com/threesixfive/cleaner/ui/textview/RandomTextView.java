/*
 * Shows random digits in place of the real ones for a few 50 ms frames, then the stored text.
 * setText records the target, and start replays it through a runnable that reposts itself and
 * counts frames until no digit is still rolling. Nothing happens unless setRolling(true) was
 * called first.
 */
package com.threesixfive.cleaner.ui.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Random;

/**
 * Text whose digits roll through random values before settling on the set text. Each digit
 * position rolls for its own number of frames (its speed); positions without a speed settle at
 * once.
 */
public class RandomTextView extends TextView {
    private static final long FRAME_MS = 50L;
    private final Random random = new Random();
    private int mode;
    private boolean rolling;
    /**
     * Indexed by character position in the text, not by digit count; a position past the array's
     * end never rolls.
     */
    private int[] digitSpeeds = new int[0];
    private CharSequence target;
    private int frame;

    public RandomTextView(Context context) {
        super(context);
    }

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Remembered here because the rolling frames are written through super.setText, which does
        // not touch target.
        target = text;
        super.setText(text, type);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRolling(boolean rolling) {
        this.rolling = rolling;
    }

    public void setDigitSpeeds(int[] speeds) {
        digitSpeeds = speeds;
    }

    /** Rolls the digits, then shows the set text. */
    public void start() {
        if (!rolling) {
            return;
        }
        frame = 1;
        post(new Runnable() {
            @Override
            public void run() {
                boolean done = true;
                StringBuilder out = new StringBuilder();
                for (int i = 0; i < target.length(); i++) {
                    char c = target.charAt(i);
                    // A digit rolls while frame < its speed: speed 3 gives random values on frames
                    // 1 and 2 and the real digit on frame 3.
                    if (Character.isDigit(c) && i < digitSpeeds.length && frame < digitSpeeds[i]) {
                        out.append((char) ('0' + random.nextInt(10)));
                        done = false;
                    } else {
                        out.append(c);
                    }
                }
                RandomTextView.super.setText(out, BufferType.NORMAL);
                if (done) {
                    // Reset to 0 once every position shows its real character.
                    frame = 0;
                } else {
                    frame++;
                    postDelayed(this, FRAME_MS);
                }
            }
        });
    }
}
