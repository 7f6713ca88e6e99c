/*
 * Gson model of the withdraw reply. Gson fills the fields by reflection, and callers only read
 * them through the getters.
 */
package com.threesixfive.cleaner.net.data.withdraw;

import com.google.gson.annotations.SerializedName;
import com.threesixfive.cleaner.net.data.withdraw_index.StrategyList;

import java.util.List;

/**
 * The withdraw reply: status 200 paid, 50005 paid later, anything else refused with wit_msg; the
 * coin balance left, the tiers and the withdraw counts after it.
 */
public class ResponseWithdrawInfo {
    @SerializedName("status")
    private int status;

    @SerializedName("wit_msg")
    private String wit_msg;

    /**
     * The field accepts either goldCoin or coin as its name; if neither is present, it stays 0.
     */
    @SerializedName(value = "goldCoin", alternate = {"coin"})
    private int goldCoin;

    @SerializedName("strategyList")
    private List<StrategyList> strategyList;

    @SerializedName("withdrawCount")
    private int withdrawCount;

    /**
     * Like the other int fields, it is 0 when the reply leaves it out.
     */
    @SerializedName("todayWithdrawCount")
    private int todayWithdrawCount;

    /**
     * Kept as a String, so the amount keeps the server's own formatting. The name amount is
     * accepted too.
     */
    @SerializedName(value = "money", alternate = {"amount"})
    private String money;

    public int getStatus() {
        return status;
    }

    public String getWit_msg() {
        return wit_msg;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public List<StrategyList> getStrategyList() {
        return strategyList;
    }

    public int getWithdrawCount() {
        return withdrawCount;
    }

    public int getTodayWithdrawCount() {
        return todayWithdrawCount;
    }

    public String getMoney() {
        return money;
    }
}
