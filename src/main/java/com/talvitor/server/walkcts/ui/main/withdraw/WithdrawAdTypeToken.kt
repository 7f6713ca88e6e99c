/*
 * Gson type token that keeps the generic ApiResponse-of-CoinInfo type, which erasure would
 * otherwise lose.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import base.HomeScenes.app.net.data.ApiResponse as BaseResponse
import app.reward.core.net.compat.coin.CoinInfo as RewardData

import com.google.gson.reflect.TypeToken

class WithdrawAdTypeToken :
    TypeToken<BaseResponse<RewardData>>()
