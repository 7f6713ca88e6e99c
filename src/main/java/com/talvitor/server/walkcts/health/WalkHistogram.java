/*
 * Custom View that draws one bar per slot. setData copies both lists and invalidates; onDraw
 * splits the width into equal slots and scales each bar against the largest value. The longer of
 * the two lists sets the slot count. A missing or null value draws as a zero-height bar with "0"
 * above it, and a missing label is skipped.
 */
package com.talvitor.server.walkcts.health;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar chart of the week's steps: one bar per value, its label under it, bars scaled to the
 * largest value.
 */
public class WalkHistogram extends View {
    private final List<Long> values = new ArrayList<>();
    private final List<String> labels = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WalkHistogram(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.rgb(0x2E, 0x9E, 0x5B));
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(List<Long> values, List<String> labels) {
        this.values.clear();
        this.labels.clear();
        if (values != null) {
            this.values.addAll(values);
        }
        if (labels != null) {
            this.labels.addAll(labels);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = Math.max(values.size(), labels.size());
        if (count == 0) {
            return;
        }
        // Starting at 1 keeps the later division away from zero when every value is zero or null.
        long max = 1;
        for (Long v : values) {
            max = Math.max(max, v == null ? 0 : v);
        }
        float slot = getWidth() / (float) count;
        float textHeight = textPaint.getTextSize() * 1.5f;
        // One text height, 1.5 times the text size, is reserved above the bars for the value and
        // one below for the label. For example, height 300 and text size 20 give textHeight 30 and
        // chartHeight 240. With max 100, a value of 50 gets top 30 + 240 × 0.5 = 150 and bottom
        // 270.
        float chartHeight = getHeight() - 2 * textHeight;
        for (int i = 0; i < count; i++) {
            long v = i < values.size() && values.get(i) != null ? values.get(i) : 0;
            float cx = slot * i + slot / 2;
            float top = textHeight + chartHeight * (1 - v / (float) max);
            // Each bar is half a slot wide and centred on its slot.
            canvas.drawRect(cx - slot / 4, top, cx + slot / 4, textHeight + chartHeight, barPaint);
            canvas.drawText(String.valueOf(v), cx, top - 4, textPaint);
            if (i < labels.size()) {
                canvas.drawText(labels.get(i), cx, getHeight() - 4, textPaint);
            }
        }
    }
}
