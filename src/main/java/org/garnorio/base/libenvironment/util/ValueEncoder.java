package org.garnorio.base.libenvironment.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Packs a request value for the strategy server: UTF-8 bytes in Base64, no line breaks.
 */
public class ValueEncoder {

    public static String encode(String value) {
        return Base64.encodeToString((value == null ? "" : value).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
