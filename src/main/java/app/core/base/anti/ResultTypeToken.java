package app.core.base.anti;

import app.core.base.net.model.ApiResult;

import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken captures ApiResult<Boolean> at runtime for Gson deserialization.
 */
class ResultTypeToken extends TypeToken<ApiResult<Boolean>> {
    final StateResponseCallback owner;

    ResultTypeToken(StateResponseCallback owner) {
        this.owner = owner;
    }
}
