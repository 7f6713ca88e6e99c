package org.garnorio.base.libcloud;

import org.garnorio.base.libcloud.config.CloudConfigStore;

/** The app key, channel and token that the cloud config is asked for with. */
public final class CloudConfig {
    final String appKey;
    final String channel;
    final String token;

    /** Told when one of a module's keys changed. */
    public interface ConfigListener {
        void onConfigChanged();
    }

    /** The store the config values are read from. */
    public static final class Store {
        private Store() {
        }

        public static CloudConfigStore get() {
            return CloudConfigStore.get();
        }
    }

    private CloudConfig(Builder builder) {
        appKey = builder.appKey;
        channel = builder.channel;
        token = builder.token;
    }

    public static final class Builder {
        private final String appKey;
        private String channel;
        private String token;

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public CloudConfig build() {
            return new CloudConfig(this);
        }
    }
}
