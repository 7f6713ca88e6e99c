/*
 * Named Gson TypeToken subclass that captures the full generic type
 * ApiResponse<ResponseWithdrawInfo> for parsing wrapped withdraw responses.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import com.threesixfive.cleaner.net.data.withdraw.ResponseWithdrawInfo as WithdrawInfo
import base.HomeScenes.app.net.data.ApiResponse as ResponseBaseBean

import com.google.gson.reflect.TypeToken

class WithDrawTypeToken internal constructor() : TypeToken<ResponseBaseBean<WithdrawInfo>>()
