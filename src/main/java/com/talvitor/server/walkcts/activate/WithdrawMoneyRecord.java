/*
 * Reads the stored withdraw amount from MMKV, returning 0 when the key was never written.
 */
package com.talvitor.server.walkcts.activate;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public final class WithdrawMoneyRecord {
  public static float getWithdrawMoney() {
    return MmkvStore.getFloat(
        "mmkv_record_withdraw_money", 0f);
  }
}
