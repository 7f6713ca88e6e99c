package org.garnorio.base.libenvironment.util;

/** Picks the first value that is not empty. */
public final class ValueMerger {
    private ValueMerger() {
    }

    public static Object pick(Object value, Object fallback) {
        if (value == null || (value instanceof CharSequence && ((CharSequence) value).length() == 0)) {
            return fallback;
        }
        return value;
    }
}
