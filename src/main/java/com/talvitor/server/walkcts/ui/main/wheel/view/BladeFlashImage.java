/*
 * Draws a translucent flash bitmap that sweeps across the image. setProgress moves the sweep and
 * triggers a redraw, and onDraw paints the bitmap over the image's own pixels at the current
 * position. totalWidth is the view width plus the flash width, so the flash can start fully off
 * the left edge and end fully off the right. A negative progress draws no flash, and setFlashAlpha
 * changes its opacity.
 */
package com.talvitor.server.walkcts.ui.main.wheel.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvitor.server.walkcts.R;
import org.garnorio.base.libenvironment.util.DensityUtils;
import com.talvitor.server.walkcts.utils.ResourceUtils;

/**
 *  图片上的闪光动画
 */
public class BladeFlashImage extends AppCompatImageView {

    public int totalWidth; // ImageView 的宽度加闪光宽度
    public final int flashWidth; // 闪光宽度
    public final Bitmap flashBitmap; // 闪光bitmap
    public final Paint paint;
    public final Rect flashRect = new Rect();
    // 闪光进度，小于 0 时不绘制闪光
    public float progress = -1f;

    public BladeFlashImage(Context context, AttributeSet attrs) {
        super(context, attrs);

        Resources res = context.getResources();
        // At run time a visible view starts invisible; the layout editor preview keeps it visible.
        if (!isInEditMode() && getVisibility() == VISIBLE) {
            // 默认隐藏
            setVisibility(View.INVISIBLE);
        }
        // A software layer gives the view its own layer, so SRC_ATOP is limited to the pixels the
        // image has already drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        // 0.3 * 255 truncates to an alpha of 76.
        paint.setAlpha((int) (0.3f * 255));
        // SRC_ATOP paints the flash only where the image is not transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        flashBitmap = ResourceUtils.load(res, R.drawable.shXbbBRdkVQdrM);

        flashWidth = DensityUtils.dp2px(50);
    }

    public void setProgress(float progress) {
        // Computed once, from the view width at the time of the first call.
        if (totalWidth == 0) {
            totalWidth = getWidth() + flashWidth;
        }
        this.progress = progress;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode()) {
            return;
        }
        if (progress >= 0f) {
            // 绘制闪光
            drawFlash(canvas);
        }
    }

    public final void drawFlash(Canvas canvas) {
        // Example: with totalWidth 300 and flashWidth 100 px, progress 0 gives -100..0
        // (off-screen), 0.5 gives 50..150, and 1 gives 200..300, just past a 200 px view.
        int right = (int) (progress * totalWidth); // 闪光右边缘的位置

        flashRect.set(
                right - flashWidth,
                0,
                right,
                getHeight()
        );
        // A null source rectangle stretches the whole bitmap into flashRect.
        canvas.drawBitmap(flashBitmap, null, flashRect, paint);
    }

    public void setFlashAlpha(float alpha) {
        // alpha is taken in 0..1; for example, 0.5 gives 127.
        paint.setAlpha((int) (alpha * 255));
        invalidate();
    }
}
