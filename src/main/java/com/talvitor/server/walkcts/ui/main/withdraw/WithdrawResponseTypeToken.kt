/*
 * Gson type token that keeps the generic ApiResponse-of-PageIndexData type, which the page load
 * callback uses for parsing.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import lib.common.core.net.bean.pageindex.PageIndexData as WithdrawPageData
import base.HomeScenes.app.net.data.ApiResponse as BaseResponse

import com.google.gson.reflect.TypeToken

class WithdrawResponseTypeToken : TypeToken<BaseResponse<WithdrawPageData>>()
