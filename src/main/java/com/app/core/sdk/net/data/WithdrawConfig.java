/*
 * Carries a withdrawal configuration parsed from JSON: seven int fields and a list of
 * WithdrawMoney entries. Both fastjson and Gson annotations give each field the same key, so
 * either parser fills it. A key absent from the input leaves an int at 0 and the list at null.
 */
package com.app.core.sdk.net.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawConfig {

    @JSONField(name="currentTimesInLoop")
    @SerializedName("currentTimesInLoop")
    private int currentTimesInLoop;
    @JSONField(name="withdrawMoney")
    @SerializedName("withdrawMoney")
    private List<WithdrawMoney> withdrawMoney;
    @JSONField(name="currentLoopTimes")
    @SerializedName("currentLoopTimes")
    private int currentLoopTimes;
    @JSONField(name="secondTimes")
    @SerializedName("secondTimes")
    private int secondTimes;
    @JSONField(name="thirdTimes")
    @SerializedName("thirdTimes")
    private int thirdTimes;
    @JSONField(name="adNum")
    @SerializedName("adNum")
    private int adNum;
    @JSONField(name="firstTimes")
    @SerializedName("firstTimes")
    private int firstTimes;
    /** Wonderful-reward progress the coin reward reply reports. */
    @JSONField(name="progress")
    @SerializedName("progress")
    private int progress;

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     * It is null when the input had no withdrawMoney key.
     */
    public List<WithdrawMoney> getWithdrawMoney() {
        return withdrawMoney;
    }

    public int getProgress() {
        return progress;
    }

    public void setSecondTimes(int secondTimes) {this.secondTimes = secondTimes;}

    public void setThirdTimes(int thirdTimes) {this.thirdTimes = thirdTimes;}

    public void setCurrentTimesInLoop(int currentTimesInLoop) {this.currentTimesInLoop = currentTimesInLoop;}

    public void setFirstTimes(int firstTimes) {
        this.firstTimes = firstTimes;
    }

    public void setWithdrawMoney(List<WithdrawMoney> withdrawMoney) {this.withdrawMoney = withdrawMoney;}

    /**
     * The text covers only firstTimes, secondTimes, withdrawMoney, currentLoopTimes and
     * currentTimesInLoop. The list is rendered by its own toString; with an ArrayList that reads
     * like [WithdrawMoney{money=1.0, on=true}].
     */
    @Override
    public String toString() {
        return "WithdrawConfig{" +
                "firstTimes=" + firstTimes +
                ", secondTimes=" + secondTimes +
                ", withdrawMoney=" + withdrawMoney +
                ", currentLoopTimes=" + currentLoopTimes +
                ", currentTimesInLoop=" + currentTimesInLoop +
                '}';
    }

    public int getSecondTimes() {
        return secondTimes;
    }

    public int getThirdTimes() {
        return thirdTimes;
    }

    public int getCurrentTimesInLoop() {
        return currentTimesInLoop;
    }

    public int getFirstTimes() {
        return firstTimes;
    }

    public void setCurrentLoopTimes(int currentLoopTimes) {this.currentLoopTimes = currentLoopTimes;}

    /**
     * adNum and progress have getters but no setters, so code outside this class can only read
     * them.
     */
    public int getAdNum() {
        return adNum;
    }

    public int getCurrentLoopTimes() {
        return currentLoopTimes;
    }
}
