/*
 * Captures the generic type ResponseBaseBean<ConfigBean> so Gson can parse that wrapped config at
 * runtime.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import base.HomeScenes.app.net.data.ApiResponse as ResponseBaseBean
import base.common.core.net.api.model.ConfigBean

import com.google.gson.reflect.TypeToken

class ResponseTypeToken: TypeToken<ResponseBaseBean<ConfigBean>>()
