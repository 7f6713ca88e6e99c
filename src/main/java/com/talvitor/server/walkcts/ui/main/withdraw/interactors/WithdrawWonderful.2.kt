package com.talvitor.server.walkcts.ui.main.withdraw.interactors

import ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo.DataState
import com.threesixfive.cleaner.domain.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * 提现相关
 */
class WithdrawWonderful {

    companion object {
        const val withdrawText = "去提现"
        const val insufficientCoinsMessage = "金币不足"
        const val beginnerFirstMessage = "请先完成新手提现"
        const val roundTasksIncompleteMessage = "未完成本轮任务"
        const val orderWithdrawMessage = "请按照顺序提现"
    }

    /**
     * 返回提现结果的数据流
     */
    fun execute(
        coin: Int,
        withdrawMoney: Float,
        minWithdrawIndex: Int,
        withdrawIndex: Int,
        wonderfulProcess: Int,
        isBeginnerWithdraw: Boolean,
        wonderfulCurrentTimes: Int,
        wonderfulThirdTotalTimes: Int
    ): Flow<DataState<Response>> {
        // Nothing runs until the flow is collected, and each collection builds a new
        // WithdrawWonderfulFlow from the captured arguments.
        return flow {
            // Arguments are positional and in a different order from this method's parameters, so
            // swapping two Ints still compiles but mixes their values.
            emitAll(
                WithdrawWonderfulFlow(
                    wonderfulProcess, withdrawIndex, wonderfulCurrentTimes,
                    wonderfulThirdTotalTimes, minWithdrawIndex, coin, withdrawMoney, isBeginnerWithdraw
                ).execute()
            )
        }
    }

}
