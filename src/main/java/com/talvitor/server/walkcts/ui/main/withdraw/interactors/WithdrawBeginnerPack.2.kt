package com.talvitor.server.walkcts.ui.main.withdraw.interactors

import ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo.DataState
import com.threesixfive.cleaner.domain.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * 提现相关
 * 新手提现
 */
class WithdrawBeginnerPack {

    /**
     * withdrawText and insufficientCoinsMessage repeat the same texts as WithdrawWonderful.
     */
    companion object {
        const val withdrawText = "去提现"
        const val beginnerTaskIncompleteMessage = "新手任务未完成"
        const val insufficientCoinsMessage = "金币不足"
    }

    /**
     * 返回新手提现结果的数据流
     */
    fun execute(
        isBeginnerComplete: Boolean,
        coin: Int,
        withdrawMoney: Float
    ): Flow<DataState<Response>> {
        // Nothing runs until collected, and each collection builds a new BeginnerWithdrawFlow from
        // the captured arguments.
        return flow {
            emitAll(BeginnerWithdrawFlow(isBeginnerComplete, coin, withdrawMoney).execute())
        }
    }

}
