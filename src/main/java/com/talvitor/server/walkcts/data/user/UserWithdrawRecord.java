package com.talvitor.server.walkcts.data.user;

import app.business.common.coinBalance.UserRecordReporter;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/** The user's withdraw counters as the withdraw replies stored them. */
public final class UserWithdrawRecord {
    private UserWithdrawRecord() {
    }

    /** Withdraws made today. */
    public static int getTodayCount() {
        return MmkvStore.getInt("key_user_withdraw_count_today", 0);
    }

    /** Money withdrawn in all. */
    public static float getTotalAmount() {
        return UserRecordReporter.getWithdrawMoney();
    }
}
