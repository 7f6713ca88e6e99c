package com.belvabex.weight.verify;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drag-to-verify slider: the user drags the thumb from the left end of the track to the right
 * end. Letting go before the end puts the thumb back; reaching the end verifies once and tells
 * the listener.
 */
public class DragVerifyView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint donePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnVerifyListener listener;
    private float offset;
    private boolean dragging;
    private boolean verified;

    public DragVerifyView(Context context) {
        this(context, null);
    }

    public DragVerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#FFE0E0E0"));
        donePaint.setColor(Color.parseColor("#FF4CAF50"));
        thumbPaint.setColor(Color.WHITE);
    }

    public void setListener(OnVerifyListener listener) {
        this.listener = listener;
    }

    private float maxOffset() {
        return Math.max(0, getWidth() - getHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (verified) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the thumb starts a drag.
                dragging = event.getX() <= offset + getHeight();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    offset = Math.min(maxOffset(), Math.max(0, event.getX() - getHeight() / 2f));
                    invalidate();
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (maxOffset() > 0 && offset >= maxOffset()) {
                        verified = true;
                        if (listener != null) {
                            listener.onVerified();
                        }
                    } else {
                        offset = 0;
                    }
                    invalidate();
                }
                return true;
            default:
                return dragging;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float r = h / 2f;
        rect.set(0, 0, getWidth(), h);
        canvas.drawRoundRect(rect, r, r, trackPaint);
        rect.set(0, 0, offset + h, h);
        canvas.drawRoundRect(rect, r, r, donePaint);
        canvas.drawCircle(offset + r, r, r * 0.85f, thumbPaint);
    }

    /** Told once, when the thumb is let go at the end of the track. */
    public interface OnVerifyListener {
        void onVerified();
    }
}
