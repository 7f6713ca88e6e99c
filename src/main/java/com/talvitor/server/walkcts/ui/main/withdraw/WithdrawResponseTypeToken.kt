package com.talvitor.server.walkcts.ui.main.withdraw

import lib.core.common.net.data.withdraw.WithdrawPageData
import base.HomeScenes.app.net.data.ApiResponse as BaseResponse

import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic BaseResponse<WithdrawPageData> type for Gson, which erasure would otherwise
 * lose.
 */
class WithdrawResponseTypeToken : TypeToken<BaseResponse<WithdrawPageData>>()
