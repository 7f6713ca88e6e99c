/*
 * Turns a beginner withdraw request into a UI response emitted from a flow. The beginner-task flag
 * is checked first, and only then is the coin balance compared against the withdraw amount scaled
 * by 100000. The result is either a coin-shortfall toast or a withdraw-button dialog.
 */
package com.talvitor.server.walkcts.ui.main.withdraw.interactors

import ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo.DataState
import ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo.MessageType
import ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo.Response2
import ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo.UiComponentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 提现相关
 * 新手提现
 * Emits exactly one outcome per call.
 */
class WithdrawBeginnerPack {

    companion object {
        const val withdrawText = "去提现"
        const val beginnerTaskIncompleteMessage = "新手任务未完成"
        const val insufficientCoinsMessage = "金币不足"
    }

    /**
     * 返回新手提现结果的数据流. Nothing runs until collected.
     */
    fun execute(
        isBeginnerComplete: Boolean,
        coin: Int,
        withdrawMoney: Float
    ): Flow<DataState<Response2>> = flow {
        // For example, withdrawMoney 0.5 needs 50000 coins: 49999 gets the shortfall toast, and
        // exactly 50000 passes because the comparison is strict.
        if (isBeginnerComplete) {
//        新手任务完成
            if (coin < (withdrawMoney * 100000).toInt()) {
//                coin_not_enough, not_submit
                emit(DataState.data(null, response = Response2("金币不足", UiComponentType.ViewComponent(0), MessageType.Toast())))
            } else {
//                去提现
                emit(DataState.data(null, response = Response2("去提现", UiComponentType.WithdrawButton(), MessageType.Dialog())))
            }
        } else {
            // The coin balance is never examined on this path.
            emit(DataState.data(null, response = Response2("新手任务未完成", UiComponentType.Blank(), MessageType.Toast())))
        }
    }
}
