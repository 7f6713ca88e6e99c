package com.talvitor.server.walkcts.ui.main.withdraw.state

/**
 * Withdraw screen state. coin and withdrawMoney are read-only, so changing them needs copy(), but
 * the other fields can be changed on the same instance. Equality compares every field, and the
 * defaults show no dialog or toast.
 */
data class WithdrawState(
    val coin: Int = 0,                                  // Current coin amount
    val withdrawMoney: Float = 0f,                      // Current withdraw money
    var isBeginnerComplete: Boolean = false,            // Beginner completion status
    var showBeginnerGuideDialog: Boolean = false,       // Show beginner guide dialog
    var showCoinView: Boolean = false,                  // Show coin view
    var minWithdrawIndex: Int = 0,                      // Minimum withdraw index
    var withdrawIndex: Int = 0,                         // User's withdraw index
    var wonderfulProcess: Int = 0,                      // Wonderful progress
    var showWonderfulProgressDialog: Boolean = false,   // Show wonderful progress dialog
    var showToast: Boolean = false,                     // Show toast message
    var toastMessage: String = "",                      // Toast message content
    var isBeginnerWithdraw: Boolean = false,            // Is beginner withdraw
    var wonderfulCurrentTimes: Int = 0,                 // Wonderful current times
    var wonderfulThirdTotalTimes: Int = 0               // Wonderful third total times
)
