/*
 * Lazily created singleton that turns CloudTradeConfig's nullable cloud values into usable
 * numbers, using a fixed default when a value is missing. The arpu and cpm_key getters prefer
 * CloudTrade's value when EnvironmentConfig.useCloudTrade() is set.
 */
package com.talvitor.server.walkcts.core.cloud;

import org.garnorio.base.libenvironment.EnvironmentConfig;

public class CloudConfigManager {
  private static final boolean DEBUG = false;
  private static String PREF_NAME = "TradeCloudConfig";
  private static volatile CloudConfigManager instance;

  private CloudConfigManager() {}

  /**
   * Double-checked locking on the volatile field yields a single instance across threads.
   */
  public static CloudConfigManager getInstance() {
    if (instance == null) {
      synchronized (CloudConfigManager.class) {
        if (instance == null) {
          instance = new CloudConfigManager();
        }
      }
    }
    return instance;
  }

  public int getLimitValue() {
    // Example: arpu 5 gives 500. With the flag on, a non-null CloudTrade arpu overrides it. With
    // neither value present, the result is 160,000.
    Integer cl = CloudTradeConfig.getInstance().getArpu();
    if (EnvironmentConfig.useCloudTrade()) {
      Integer ll = CloudTrade.getInstance().getArpu();
      if (ll != null) {
        cl = ll;
      }
    }
    if (cl == null) {
      return 160_000;
    }
    return 100 * cl;
  }

  public int getRetryCount() {
    Integer retryCount = CloudTradeConfig.getInstance().getIpuAc();
    if (retryCount == null) {
      return 2;
    } else {
      return retryCount;
    }
  }

  /**
   * d_act is in minutes: 3 gives 180,000 ms, and a missing value gives 240,000 ms.
   */
  public long getRetryIntervalMillis() {
    Integer i = CloudTradeConfig.getInstance().getDAct();
    if (i == null) {
      i = 4;
    }
    return i * 60_000L;
  }

  public long getMaxRetryDays() {
    Integer i = CloudTradeConfig.getInstance().getInterval();
    if (i == null) {
      i = 7;
    }
    return i;
  }

  /**
   * cpm 25 gives 2,500; a missing value gives 4,000.
   */
  public int getBaseLimit() {
    Integer limit = CloudTradeConfig.getInstance().getCpm();
    if (limit == null) {
      return (2 + 38) * 100;
    }
    return limit * 100;
  }

  public int getTypeAcLevel() {
    Integer typeAc = CloudTradeConfig.getInstance().getTypeAc();
    if (typeAc == null) {
      typeAc = 1;
    }
    return typeAc;
  }

  /**
   * Lookup order: the CloudTrade value when enabled and non-null, then CloudTradeConfig, then 100.
   */
  public int getCpmKeyLimit() {
    if (EnvironmentConfig.useCloudTrade()) {
      Integer _c = CloudTrade.getInstance().getCpmKey();
      if (_c != null) {
        return _c;
      }
    }
    Integer c = CloudTradeConfig.getInstance().getCpmKey();
    if (c != null) {
      return c;
    }
    return 100;
  }
}
