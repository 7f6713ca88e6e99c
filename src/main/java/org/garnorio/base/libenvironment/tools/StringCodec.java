package org.garnorio.base.libenvironment.tools;

/**
 * Reads the SDK's stored string constants. They are kept as written: nothing is decoded here.
 */
public class StringCodec {

    public static String decode(String value) {
        return value == null ? "" : value;
    }
}
