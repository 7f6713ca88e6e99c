package com.talvitor.server.walkcts.feature.data;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * The user's coin balance as the home data last stored it.
 */
public class AccountData {
    private static final String BALANCE_KEY = "mmkv_new_user_gold_coin";
    private static volatile int balance;

    public static void init() {
        balance = MmkvStore.getInt(BALANCE_KEY, 0);
    }

    public static int getBalance() {
        balance = MmkvStore.getInt(BALANCE_KEY, balance);
        return balance;
    }
}
