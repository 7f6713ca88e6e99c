package app.core.base.net.api;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/** The user's access token from the last login ("token" header of the signed-in requests). */
public final class TokenStore {
    public static final String KEY_ACCESS_TOKEN = "mmkv_user_access_token";

    private TokenStore() {
    }

    /** Empty until a login stored one. */
    public static String getAccessToken() {
        return MmkvStore.getString(KEY_ACCESS_TOKEN, "");
    }
}
