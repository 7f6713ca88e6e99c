package com.vibranium.lib.ad;

/**
 * Stand-in for the Vibranium SDK's load error (the SDK is not served).
 */
public class VibAdError {
    private final int code;
    private final String message;

    public VibAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
