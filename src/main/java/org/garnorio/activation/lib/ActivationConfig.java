/*
 * Immutable settings built once through Builder: the chosen vendor, one key per vendor and an app
 * id. getVendorValue picks the key that matches the vendor, so only that vendor's key needs
 * setting; the rest default to empty strings.
 */
package org.garnorio.activation.lib;

/**
 * What App hands to ActivationSdk.init: the vendor and the app key each vendor is started with.
 */
public class ActivationConfig {
    private final Vendor vendor;
    private final String csjValue;
    private final String ultimateValue;
    private final String reyunValue;
    private final String appId;

    private ActivationConfig(Builder builder) {
        vendor = builder.vendor;
        csjValue = builder.csjValue;
        ultimateValue = builder.ultimateValue;
        reyunValue = builder.reyunValue;
        appId = builder.appId;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public String getAppId() {
        return appId;
    }

    /** The key the chosen vendor is started with. */
    public String getVendorValue() {
        // vendor must not be null, since switching on a null enum throws NullPointerException.
        // ULTIMATE, and any vendor without a case of its own, gets ultimateValue.
        switch (vendor) {
            case CSJ:
                return csjValue;
            case REYUN:
                return reyunValue;
            default:
                return ultimateValue;
        }
    }

    public static class Builder {
        /**
         * Without setVendor the config uses ULTIMATE, and the keys and app id left unset are empty
         * strings.
         */
        private Vendor vendor = Vendor.ULTIMATE;
        private String csjValue = "";
        private String ultimateValue = "";
        private String reyunValue = "";
        private String appId = "";

        public Builder setVendor(Vendor vendor) {
            this.vendor = vendor;
            return this;
        }

        public Builder setCsjValue(String value) {
            this.csjValue = value;
            return this;
        }

        public Builder setUltimateValue(String value) {
            this.ultimateValue = value;
            return this;
        }

        public Builder setReyunValue(String value) {
            this.reyunValue = value;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public ActivationConfig build() {
            return new ActivationConfig(this);
        }
    }
}
