package app.step.core.feature.home;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import base.common.core.app.context.AppContext;

/**
 * Strings, colours and text spans from the application's resources.
 */
public final class StringFormatter {

    private StringFormatter() {
    }

    public static String getString(int resId, Object... args) {
        return args.length == 0
                ? AppContext.getContext().getString(resId)
                : AppContext.getContext().getString(resId, args);
    }

    public static String format(int resId, Object... args) {
        return getString(resId, args);
    }

    public static String formatString(int resId, Object... args) {
        return getString(resId, args);
    }

    public static int getColor(int colorResId) {
        return ContextCompat.getColor(AppContext.getContext(), colorResId);
    }

    /** Colours the first occurrence of {@code target} in {@code text}; no-op when absent. */
    public static void setColorSpan(Spannable text, String target, int color) {
        setSpan(text, target, new ForegroundColorSpan(color));
    }

    /** Same as {@link #setColorSpan}. */
    public static void highlight(Spannable text, String target, int color) {
        setColorSpan(text, target, color);
    }

    /** {@code text} with the first occurrence of {@code target} coloured. */
    public static SpannableString highlight(String text, String target, int color) {
        SpannableString span = new SpannableString(text);
        setColorSpan(span, target, color);
        return span;
    }

    /** Sets the first occurrence of {@code target} in {@code text} to {@code sizeDp} dp. */
    public static void setSizeSpan(Spannable text, String target, int sizeDp) {
        setSpan(text, target, new AbsoluteSizeSpan(sizeDp, true));
    }

    private static void setSpan(Spannable text, String target, Object span) {
        int start = text.toString().indexOf(target);
        if (start >= 0 && !target.isEmpty()) {
            text.setSpan(span, start, start + target.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
