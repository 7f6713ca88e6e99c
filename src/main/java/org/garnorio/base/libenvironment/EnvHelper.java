package org.garnorio.base.libenvironment;

import android.app.Application;
import android.content.Context;

import org.garnorio.base.libenvironment.util.PrivacyState;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Entry of the environment SDK: holds the application, its config and channel, the privacy
 * agreement, and the listeners that the app registers for agreement, cloud init and consent.
 */
public final class EnvHelper {

    /** Version of the privacy text that the consent page shows. */
    static final String PRIVACY_VERSION = "1";

    private static final List<String> EUROPE = Arrays.asList("AT", "BE", "BG", "HR", "CY", "CZ",
            "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT", "LU", "MT", "NL", "PL",
            "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH");

    private static Application application;
    private static EnvConfig config;
    private static EnvConfig.ChannelProvider channelProvider;
    private static AgreeListener agreeListener;
    private static CloudListener cloudListener;
    private static ConsentListener consentListener;
    private static boolean initDone;
    private static boolean cloudStarted;

    public interface AgreeListener {
        void onAgree();

        void onRefuse();
    }

    public interface CloudListener {
        void onInit();
    }

    public interface ConsentListener {
        void onConsentCheck();
    }

    private EnvHelper() {
    }

    /** Called from Application.attachBaseContext; loads the stored privacy state. */
    public static void init(Application app, EnvConfig envConfig, EnvConfig.ChannelProvider provider) {
        application = app;
        config = envConfig;
        channelProvider = provider;
        initDone = false;
        cloudStarted = false;
        PrivacyState.load(app);
        if (PrivacyState.getFirstTime() == 0L) {
            PrivacyState.setFirstTime(System.currentTimeMillis());
        }
    }

    /**
     * Registers the app's callbacks. The consent check runs at once; the cloud SDK starts at once
     * when the privacy is already agreed, otherwise on agreement.
     */
    public static void setListeners(AgreeListener agree, CloudListener cloud, ConsentListener consent) {
        agreeListener = agree;
        cloudListener = cloud;
        consentListener = consent;
        if (consentListener != null) {
            consentListener.onConsentCheck();
        }
        if (isAgreePrivacy()) {
            startCloud();
        }
    }

    /** The user agreed on the consent page: store it, then tell the app. */
    public static void agreePrivacy() {
        PrivacyState.setAgreed(PRIVACY_VERSION);
        if (agreeListener != null) {
            agreeListener.onAgree();
        }
        startCloud();
    }

    /** The user refused on the consent page; nothing is stored. */
    public static void refusePrivacy() {
        if (agreeListener != null) {
            agreeListener.onRefuse();
        }
    }

    private static void startCloud() {
        if (!cloudStarted && cloudListener != null) {
            cloudStarted = true;
            cloudListener.onInit();
        }
    }

    public static boolean isAgreePrivacy() {
        return PrivacyState.isAgreed();
    }

    public static boolean isInitDone() {
        return initDone;
    }

    public static void markInitDone() {
        initDone = true;
    }

    /** The privacy version the user agreed to, or the current one before agreement. */
    public static String getPrivacyVersion() {
        String agreed = PrivacyState.getAgreedVersion();
        return agreed == null ? PRIVACY_VERSION : agreed;
    }

    /** Devices set to a country of the European economic area run without the SDKs. */
    public static boolean isEurope() {
        return EUROPE.contains(Locale.getDefault().getCountry().toUpperCase(Locale.ROOT));
    }

    public static Context getContext() {
        return application;
    }

    public static Application getApplication() {
        return application;
    }

    static EnvConfig getConfig() {
        return config;
    }

    static String getChannel() {
        if (channelProvider != null && channelProvider.getChannel() != null) {
            return channelProvider.getChannel();
        }
        return config == null ? null : config.channel;
    }
}
