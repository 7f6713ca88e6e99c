/*
 * Holds the init settings made by Builder; appName and channel default to empty strings, and only
 * appId and channel can be read back.
 */
package com.vibranium.lib.core;

/**
 * Stand-in for the Vibranium SDK's init settings (the SDK is not served).
 */
public final class VibraniumConfig {
    private final String appKey;
    private final String appId;
    private final boolean logEnabled;
    private final String appName;
    private final String channel;

    private VibraniumConfig(Builder b) {
        appKey = b.appKey;
        appId = b.appId;
        logEnabled = b.logEnabled;
        appName = b.appName;
        channel = b.channel;
    }

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public static final class Builder {
        private final String appKey;
        private final String appId;
        private boolean logEnabled;
        private String appName = "";
        private String channel = "";

        public Builder(String appKey, String appId) {
            this.appKey = appKey;
            this.appId = appId;
        }

        public Builder setLogEnabled(boolean enabled) {
            logEnabled = enabled;
            return this;
        }

        public Builder setAppName(String name) {
            appName = name;
            return this;
        }

        public Builder setChannel(String value) {
            channel = value;
            return this;
        }

        public VibraniumConfig build() {
            return new VibraniumConfig(this);
        }
    }
}
