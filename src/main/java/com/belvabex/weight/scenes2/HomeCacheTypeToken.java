package com.belvabex.weight.scenes2;

import com.google.gson.reflect.TypeToken;

import base.HomeScenes.app.net.data.ApiResponse;
import base.HomeScenes.app.net.data.bean.HomeData;

/**
 * Keeps the HomeData type argument for Gson, which a raw class would lose.
 */
class HomeCacheTypeToken extends TypeToken<ApiResponse<HomeData>> {
}
