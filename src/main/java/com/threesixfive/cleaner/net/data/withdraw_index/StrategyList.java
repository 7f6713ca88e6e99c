package com.threesixfive.cleaner.net.data.withdraw_index;

import com.google.gson.annotations.SerializedName;

/** One withdraw tier of the withdraw page reply: its title, amount (yuan) and whether it is open. */
public class StrategyList {
    @SerializedName("title")
    private String title;

    @SerializedName("amount")
    private float amount;

    @SerializedName("available")
    private boolean available;

    public String getTitle() {
        return title;
    }

    public float getAmount() {
        return amount;
    }

    public boolean isAvailable() {
        return available;
    }
}
