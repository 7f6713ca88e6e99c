package com.belvabex.weight.scenes2;

import com.google.gson.reflect.TypeToken;

import base.common.core.model.home.HomeData;
import base.common.core.model.home.user.HomeUserData;

/**
 * Keeps the HomeUserData type argument for Gson, which a raw class would lose.
 */
class HomeCacheTypeToken extends TypeToken<HomeData<HomeUserData>> {
}
