/*
 * Immutable set of app keys, built only through Builder, whose instance EnvHelper holds. The
 * static getters read EnvHelper or PrivacyState at call time, not any instance. getActivationAppId
 * gives null until a config is set. The channel comes from the ChannelProvider first and from the
 * built value otherwise.
 */
package org.garnorio.base.libenvironment;

import android.content.Context;

import org.garnorio.base.libenvironment.util.PrivacyState;

/** The app's keys and channel, given to EnvHelper.init. */
public final class EnvConfig {
    /**
     * Fixed value returned by getSdkVersion; it does not depend on any config.
     */
    static final String SDK_VERSION = "1.0.0";

    /**
     * Package-private so that EnvHelper reads them directly. Any value the builder never set stays
     * null.
     */
    final String appKey;
    final String channel;
    final String productId;
    final String secret;
    final String token;
    final String packageName;

    /** Gives the channel at call time. */
    public interface ChannelProvider {
        /**
         * Asked on every EnvHelper.getChannel call, so its answer may change between calls. A null
         * answer makes EnvHelper fall back to the built channel.
         */
        String getChannel();
    }

    private EnvConfig(Builder builder) {
        appKey = builder.appKey;
        channel = builder.channel;
        productId = builder.productId;
        secret = builder.secret;
        token = builder.token;
        packageName = builder.packageName;
    }

    public static String getChannel() {
        return EnvHelper.getChannel();
    }

    public static Context getContext() {
        return EnvHelper.getContext();
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    /** The app key the activation server knows the app by. */
    public static String getActivationAppId() {
        EnvConfig config = EnvHelper.getConfig();
        return config == null ? null : config.appKey;
    }

    /** First start of the app on this device, in ms. */
    public static long getActivationTime() {
        // Same value as AppEnvironment.getLaunchTime. EnvHelper.init stores the current time here
        // when none is stored yet.
        return PrivacyState.getFirstTime();
    }

    public static final class Builder {
        private final String appKey;
        private String channel;
        private String productId;
        private String secret;
        private String token;
        private String packageName;

        /**
         * appKey is the only value fixed at construction. Each setter may be called any number of
         * times, and the last call wins.
         */
        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public EnvConfig build() {
            return new EnvConfig(this);
        }
    }
}
