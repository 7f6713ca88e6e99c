/*
 * Holds the coin reward payload that the reward endpoint returns, as a plain bean that both Gson
 * and fastjson can fill from the same JSON keys, given by the paired annotations on each mapped
 * field. CoinRewardCallback reads it after parsing, stores cindex and requestId, and passes the
 * nested WithdrawConfig on to storage.
 */
package app.reward.core.net.compat.coin;

import com.alibaba.fastjson.annotation.JSONField;
import com.app.core.sdk.net.data.WithdrawConfig;

import com.google.gson.annotations.SerializedName;

public class CoinInfo {
    @JSONField(name = "coin")
    @SerializedName("coin")
    private int coin;
    @JSONField(name = "requestId")
    @SerializedName("requestId")
    private String requestId;
    @JSONField(name = "timestamp")
    @SerializedName("timestamp")
    private long timestamp;
    /**
     * The JSON key is spelled coinBlance, so the field coinBalance is filled only through these
     * annotations; renaming the key on one side alone would leave the balance at zero.
     */
    @JSONField(name = "coinBlance")
    @SerializedName("coinBlance")
    private long coinBalance;
    @JSONField(name = "coin_version")
    @SerializedName("coin_version")
    private int coinVersion;
    @JSONField(name = "rewardRpu")
    @SerializedName("rewardRpu")
    private int rewardRpu;
    /**
     * Has no key annotation, so both libraries map it by its own name, cindex; the callback stores
     * its value under mmkv_gold_common_index.
     */
    private int cindex;
    /**
     * Nested object that may be absent from a reply; the callback checks it for null before
     * reading its ad count and progress.
     */
    @JSONField(name = "withdrawConfig")
    @SerializedName("withdrawConfig")
    private WithdrawConfig withdrawConfig;

    public int getCoin() {
        return this.coin;
    }

    public String getRequestId() {
        return this.requestId ;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getCoinBalance() {
        return this.coinBalance;
    }

    public int getCoinVersion() {
        return this.coinVersion ;
    }

    public int getRewardRpu() {
        return this.rewardRpu;
    }

    public int getCindex() {
        return this.cindex ;
    }

    public WithdrawConfig getWithdrawConfig() {
        return this.withdrawConfig;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCoinBalance(long coinBalance) {
        this.coinBalance = coinBalance;
    }

    public void setCoinVersion(int coinVersion) {
        this.coinVersion = coinVersion ;
    }

    public void setRewardRpu(int rewardRpu) {
        this.rewardRpu = rewardRpu;
    }

    public void setCindex( int cindex) {
        this.cindex = cindex;
    }

    public void setWithdrawConfig(WithdrawConfig withdrawConfig) {
        this.withdrawConfig = withdrawConfig;
    }

    @Override
    public String toString() {
        return "ResponseCoinInfo{" +
                "coin=" + coin +
                ", requestId='" + requestId + '\'' +
                ", timestamp=" + timestamp +
                ", coinBlance=" + coinBalance +
                ", coin_version=" + coinVersion +
                ", rewardRpu=" + rewardRpu +
                ", cindex=" + cindex +
                ", withdrawConfig=" + withdrawConfig +
                '}';
    }
}
