/*
 * Holds one shared cloud trade config whose fields come from JSON cached in MMKV under
 * "cloud_trade". checkTrade loads that cache into the shared instance. It then calls requestConfig
 * when there is no cache, when the cached status is off, or when the current time has passed
 * startTime plus expire minutes. requestConfig returns early while the requesting flag is set, or
 * when a cache exists and its VALID_TIME_KEY timestamp is at most two minutes old. Otherwise it
 * sets the flag and sends package, c_id and version parameters through HttpUtil with a
 * CloudTradeConfigCallback.
 */
package com.talvitor.server.walkcts.core.cloud;

import com.google.gson.Gson;

import java.util.HashMap;

import org.garnorio.base.libenvironment.util.AppInfo;
import org.garnorio.base.libenvironment.util.HttpUtil;
import org.garnorio.base.libenvironment.util.StringUtil;

import sdk.common.core.config.UrlResolver;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public class CloudTradeConfig {
  private static final String TAG = "CloudTrade";
  public static final int STATUS_ON = 1;
  public static final int STATUS_OFF = 0;
  static String VALID_TIME_KEY = "CLOUD_VALID_TIME";
  private static final String CACHE_KEY = "cloud_trade";
  /**
   * Set before each request; nothing in this class clears it, so requestConfig returns at once
   * until it is reset.
   */
  public static boolean requesting = false;

  private static final String CONFIG_TAG = UrlResolver.resolve("");
  private static final boolean DEBUG_ENABLED = false;

  /**
   * Eagerly created shared instance: getInstance and CloudConfigManager read its fields, and
   * copyFrom writes into it.
   */
  static CloudTradeConfig instance = new CloudTradeConfig();

  private CloudTradeConfig() {}

  /**
   * Returns null when nothing is cached or the string is empty; Gson parse errors are not caught
   * here.
   */
  private CloudTradeConfig readCache() {
    String str =
        MmkvStore.getString(CACHE_KEY, (String) null);
    CloudTradeConfig config = null;
    if (!StringUtil.isEmpty(str)) {
      config = new Gson().fromJson(str, CloudTradeConfig.class);
    }
    return config;
  }

  @com.google.gson.annotations.SerializedName("arpu")
  Integer arpu;

  @com.google.gson.annotations.SerializedName("cpm_key")
  Integer cpmKey;

  @com.google.gson.annotations.SerializedName("d_act")
  Integer dAct;

  @com.google.gson.annotations.SerializedName("cpm")
  Integer cpm;

  @com.google.gson.annotations.SerializedName("interval")
  Integer interval;

  /**
   * Minutes after startTime before the cache counts as expired in checkAndRequest.
   */
  @com.google.gson.annotations.SerializedName("expire")
  Integer expire;

  @com.google.gson.annotations.SerializedName("type_ac")
  Integer typeAc;

  @com.google.gson.annotations.SerializedName("ipu_ac")
  Integer ipuAc;

  /**
   * Milliseconds, compared against System.currentTimeMillis.
   */
  @com.google.gson.annotations.SerializedName("startTime")
  Long startTime;

  @com.google.gson.annotations.SerializedName("first_audit_time")
  Long firstAuditTime;

  @com.google.gson.annotations.SerializedName("second_audit_time")
  Long secondAuditTime;

  @com.google.gson.annotations.SerializedName("status")
  Integer status;

  /**
   * Writes into the static instance rather than this, so the shared config is updated whichever
   * object it is called on. Every field is copied, including nulls.
   */
  private void copyFrom(CloudTradeConfig cloudTradeConfig) {
    CloudTradeConfig self = this.instance;
    self.arpu = cloudTradeConfig.arpu;
    self.cpmKey = cloudTradeConfig.cpmKey;
    self.dAct = cloudTradeConfig.dAct;
    self.cpm = cloudTradeConfig.cpm;
    self.ipuAc = cloudTradeConfig.ipuAc;
    self.typeAc = cloudTradeConfig.typeAc;
    self.interval = cloudTradeConfig.interval;
    self.expire = cloudTradeConfig.expire;
    self.startTime = cloudTradeConfig.startTime;
    self.firstAuditTime = cloudTradeConfig.firstAuditTime;
    self.secondAuditTime = cloudTradeConfig.secondAuditTime;
    self.status = cloudTradeConfig.status;
  }

  public static CloudTradeConfig getInstance() {
    return instance;
  }

  public Integer getArpu() {
    return arpu;
  }

  public Integer getCpm() {
    return cpm;
  }

  public Integer getDAct() {
    return dAct;
  }

  public Long getFirstAuditTime() {
    return firstAuditTime;
  }

  public Integer getIpuAc() {
    return ipuAc;
  }

  public Integer getInterval() {
    return interval;
  }

  public Integer getCpmKey() {
    return cpmKey;
  }

  public Long getSecondAuditTime() {
    return secondAuditTime;
  }

  public Integer getStatus() {
    return status;
  }

  public Integer getTypeAc() {
    return typeAc;
  }

  @Override
  public String toString() {
    return "CloudTrade{"
        + "arpu="
        + arpu
        + ", cpm_key="
        + cpmKey
        + ", d_act="
        + dAct
        + ", cpm="
        + cpm
        + ", interval="
        + interval
        + ", expire="
        + expire
        + ", type_ac="
        + typeAc
        + ", ipu_ac="
        + ipuAc
        + ", startTime="
        + startTime
        + ", first_audit_time="
        + firstAuditTime
        + ", second_audit_time="
        + secondAuditTime
        + ", status="
        + status
        + '}';
  }

  private void checkAndRequest(String c_id) {
    CloudTradeConfig cache = readCache();
    if (cache != null) {
      copyFrom(cache);
      // An off status forces a request even when the config has not expired.
      if (status != null && status == STATUS_OFF) {
        requestConfig(c_id);
      } else if (startTime != null && expire != null) {
        // Example: startTime 1,000,000 and expire 30 give 1,000,000 + 1,800,000 = 2,800,000 ms; a
        // request is made at or after that time. Without startTime or expire, the cache is kept
        // with no request.
        if (System.currentTimeMillis() >= startTime + expire * 60_000L) {
          requestConfig(c_id);
        }
      }
    } else {
      requestConfig(c_id);
    }
  }

  public void requestConfig(String c_id) {
    if (requesting) {
      return;
    }
    // Throttle: a cached config whose valid-time stamp is within 120,000 ms suppresses the
    // request. With no stamp the stored default is 0, so the gap is large and the request
    // proceeds.
    CloudTradeConfig c = readCache();
    if (c != null) {
      long valid_time = (long) MmkvStore.getLong(
          VALID_TIME_KEY, 0L);
      if (System.currentTimeMillis() - valid_time <= 60 * 2 * 1000) {
        return;
      }
    }

    requesting = true;
    HashMap<String, Object> extParams = new HashMap<>();
    extParams.put("pkg", AppInfo.getPackageName());
    extParams.put("c_id", c_id);
    extParams.put("a_ver", AppInfo.getVersionName());
    extParams.put("ver", "1");
    HttpUtil.request(
        CONFIG_TAG, extParams, new CloudTradeConfigCallback(this));
  }

  /**
   * Public entry point; it only delegates to checkAndRequest.
   */
  public void checkTrade(String c_id) {
    checkAndRequest(c_id);
  }
}
