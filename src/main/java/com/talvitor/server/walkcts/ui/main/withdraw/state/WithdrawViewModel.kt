/*
 * Runs two withdraw interactors and turns their results into page state for the observing UI. Each
 * public call collects the interactor's flow in viewModelScope and reads result.data. The message
 * text picks a private setter. That setter copies the caller-supplied WithdrawState with one or
 * two flags changed and publishes it through stateLiveData. When result.data is null, nothing is
 * published. Every call starts its own collection, so overlapping calls can publish in any order.
 */
package com.talvitor.server.walkcts.ui.main.withdraw.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talvitor.server.walkcts.ui.main.withdraw.interactors.WithdrawBeginnerPack
import com.talvitor.server.walkcts.ui.main.withdraw.interactors.WithdrawWonderful
import ZenveFen.XtCMRSF.iLzmhCyVg.SjTGfUeo.UiComponentType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 提现页面状态管理ViewModel
 * 负责管理提现页面的状态变化和业务逻辑
 */
class WithdrawViewModel : ViewModel() {

    // LiveData用于状态管理
    val stateLiveData = MutableLiveData<WithdrawState>()

    private val beginnerPackWithdraw = WithdrawBeginnerPack()
    private val wonderfulRepository = WithdrawWonderful()

    /**
     * 设置失败状态（原样重新发布当前状态）
     */
    private fun setFailedState(currentState: WithdrawState) {
        // A copy with no changes still reaches observers, because assigning LiveData.value
        // dispatches even when the value is equal.
        val newState = currentState.copy()
        stateLiveData.value = newState
    }

    /**
     * 设置金币不足状态
     */
    private fun setInsufficientCoinsState(currentState: WithdrawState) {
        // Setters copy the state passed in, not stateLiveData's latest value, so flags set by an
        // earlier emission are dropped.
        val newState = currentState.copy(showCoinView = true)
        stateLiveData.value = newState
    }

    /**
     * 未完成本轮任务时更新状态
     */
    private fun setCompletedState(currentState: WithdrawState) {
        // Despite the method name, this handles the "round task unfinished" message by opening the
        // wonderful-progress dialog.
        val newState = currentState.copy(showWonderfulProgressDialog = true)
        stateLiveData.value = newState
    }

    /**
     * 设置新手任务未完成状态
     */
    private fun setRoundIncompleteState(currentState: WithdrawState) {
        val newState = currentState.copy(showBeginnerGuideDialog = true)
        stateLiveData.value = newState
    }

    /**
     * 设置提现错误状态
     */
    private fun setWithdrawErrorState(currentState: WithdrawState, errorMessage: String) {
        // This setter, setPendingMessageState and setToastState produce identical states (toast
        // flag plus message), so which one runs changes nothing.
        val newState = currentState.copy(
            showToast = true,
            toastMessage = errorMessage
        )
        stateLiveData.value = newState
    }

    /**
     * 设置待处理消息状态
     */
    private fun setPendingMessageState(currentState: WithdrawState, message: String) {
        val newState = currentState.copy(
            showToast = true,
            toastMessage = message
        )
        stateLiveData.value = newState
    }

    /**
     * 设置Toast消息状态
     */
    private fun setToastState(currentState: WithdrawState, message: String) {
        val newState = currentState.copy(
            showToast = true,
            toastMessage = message
        )
        stateLiveData.value = newState
    }

    /**
     * 精彩提现
     */
    fun withdrawWonderful(currentState: WithdrawState) {
            // Every field passed here comes from the snapshot given by the caller. The result is
            // checked against exact Chinese strings, so any wording change on the interactor side
            // falls through to setFailedState.
            wonderfulRepository
                .execute(
                    coin = currentState.coin,
                    withdrawMoney = currentState.withdrawMoney,
                    minWithdrawIndex = currentState.minWithdrawIndex,
                    withdrawIndex = currentState.withdrawIndex,
                    wonderfulProcess = currentState.wonderfulProcess,
                    isBeginnerWithdraw = currentState.isBeginnerWithdraw,
                    wonderfulCurrentTimes = currentState.wonderfulCurrentTimes,
                    wonderfulThirdTotalTimes = currentState.wonderfulThirdTotalTimes
                )
                .onEach {result->
                    result.data?.let {
                        // If message is null, no string branch matches, so the else branch
                        // republishes the unchanged state.
                        when (it.message) {
                            "金币不足" ->
                               it.component2().run {
                                   // For the insufficient-coins message, the second component of
                                   // data decides the outcome: Unset shows the message as a toast,
                                   // ViewComponent shows the coin view, and any other type
                                   // publishes nothing.
                                   when(this){
                                       is UiComponentType.Unset->{
                                           it.message?.let { it1 ->  setPendingMessageState(currentState,it1)}
                                       }
                                       is UiComponentType.ViewComponent->{
                                           setInsufficientCoinsState(currentState)
                                       }
                                       else -> {}
                                   }
                               }
                            "请按照顺序提现" -> setWithdrawErrorState(currentState, it.message!!)
                            "未完成本轮任务" -> setCompletedState(currentState)
                            "请先完成新手提现" -> it.message?.let { it1 -> setToastState(currentState, it1)}
                            else -> setFailedState(currentState)
                        }
                    }
                }.launchIn(viewModelScope)
    }

    /**
     * 新手包提现
     */
    fun withdrawBeginner(currentState: WithdrawState) {
            // Collection runs in viewModelScope, so it stops when the ViewModel is cleared, and
            // assigning value happens on that scope's main dispatcher.
            beginnerPackWithdraw
                .execute(
                    isBeginnerComplete = currentState.isBeginnerComplete,
                    coin = currentState.coin,
                    withdrawMoney = currentState.withdrawMoney
                ).onEach { result->
                    result.data?.let {
                        // Any unrecognised message, including null, republishes the snapshot
                        // unchanged.
                        when (it.message) {
                            "新手任务未完成" -> setRoundIncompleteState(currentState)
                            "金币不足" -> setInsufficientCoinsState(currentState)
                            else -> setFailedState(currentState)
                        }
                    }
                }.launchIn(viewModelScope)
    }
}
