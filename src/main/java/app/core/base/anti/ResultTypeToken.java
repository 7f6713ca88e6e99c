package app.core.base.anti;

import base.HomeScenes.app.net.data.ApiResponse;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken captures ApiResponse<Boolean> at runtime for Gson deserialization.
 */
class ResultTypeToken extends TypeToken<ApiResponse<Boolean>> {
    final StateResponseCallback owner;

    ResultTypeToken(StateResponseCallback owner) {
        this.owner = owner;
    }
}
