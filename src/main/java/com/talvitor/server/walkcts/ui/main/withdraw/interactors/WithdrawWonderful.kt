package com.talvitor.server.walkcts.ui.main.withdraw.interactors

import ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo.DataState
import ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo.MessageType
import ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo.Response2
import ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo.UiComponentType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

/**
 * 提现相关
 * Checks run in a fixed order and the first failure decides. Each call emits one outcome, except a
 * coin shortfall, which emits two.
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
    ): Flow<DataState<Response2>> {
        // Nothing runs until the flow is collected, and each collection runs the rules below from
        // the captured arguments.
        return flow {
            // Arguments are positional and in a different order from this method's parameters, so
            // swapping two Ints still compiles but mixes their values.
            emitAll(
                execute(
                    wonderfulProcess, withdrawIndex, wonderfulCurrentTimes,
                    wonderfulThirdTotalTimes, minWithdrawIndex, coin, withdrawMoney, isBeginnerWithdraw
                )
            )
        }
    }

    private fun execute(
        wonderfulProcess: Int,
        withdrawIndex: Int,
        wonderfulCurrentTimes: Int,
        wonderfulThirdTotalTimes: Int,
        minWithdrawIndex: Int,
        coin: Int,
        withdrawMoney: Float,
        isBeginnerWithdraw: Boolean,
    ): Flow<DataState<Response2>> = flow {
        // From the third round on, the round counts as done once the current times reach the total
        if (!(if (wonderfulProcess >= 3 && withdrawIndex >= 3) wonderfulCurrentTimes >= wonderfulThirdTotalTimes else withdrawIndex < wonderfulProcess)) {
            // Before the third round, a button opens only while withdrawIndex is below
            // wonderfulProcess; process 2 opens indexes below 2.
            emit(DataState.data(null, response = Response2("未完成本轮任务", UiComponentType.Blank(), MessageType.Toast())))
        } else {
//        可以提现
            if (minWithdrawIndex != withdrawIndex) {
//            不是应该可以提现的那个按钮
                emit(DataState.data(null, response = Response2("请按照顺序提现", UiComponentType.Blank(), MessageType.Toast())))
            } else {
                // Coins needed are withdrawMoney times 100000, truncated; 0.3 needs 30000 coins.
                if (coin < (withdrawMoney * 100000).toInt()) {
//                coin_not_enough, not_submit
                    emit(DataState.data(null, response = Response2("金币不足", UiComponentType.ViewComponent(0), MessageType.Toast())))
                    // Unset follows ViewComponent(0), so collectors end on a cleared component
                    // state.
                    emit(DataState.data(null, response = Response2("金币不足", UiComponentType.Unset(), MessageType.Toast())))

                } else {
                    // Runs after the coin check, so a shortfall is reported before this rule.
                    if (withdrawIndex == 3 && !isBeginnerWithdraw) {
                        emit(DataState.data(null, response = Response2("请先完成新手提现", UiComponentType.Unset(), MessageType.Toast())))
                    } else {
                        emit(DataState.data(null, response = Response2("去提现", UiComponentType.WithdrawButton(), MessageType.Dialog())))
                    }
                }
            }
        }
    }
}
