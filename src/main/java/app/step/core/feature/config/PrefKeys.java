package app.step.core.feature.config;

/** Names of the stored values HomeManager reads. */
public final class PrefKeys {
    public static final PrefKeys INSTANCE = new PrefKeys();

    private PrefKeys() {
    }

    /** Set once the WeChat sign-in stored the user's profile. */
    public String getWxFlag() {
        return "mmkv_wx_is_login";
    }

    /** The step counter's last reading, as the step listener stores it. */
    public String getLastStepCountKey() {
        return "mmkv_user_step_total_time";
    }
}
