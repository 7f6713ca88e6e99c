package com.threesixfive.cleaner.net.data.withdraw_index;

import com.google.gson.annotations.SerializedName;

/**
 * One withdraw tier of the withdraw page reply: its index, title, amount (yuan), whether it is
 * open and whether the coins cover it.
 */
public class StrategyList {
    @SerializedName("index")
    private int index;

    @SerializedName("title")
    private String title;

    @SerializedName("amount")
    private float amount;

    @SerializedName("available")
    private boolean available;

    @SerializedName("enable")
    private boolean enable;

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public float getAmount() {
        return amount;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isEnable() {
        return enable;
    }
}
