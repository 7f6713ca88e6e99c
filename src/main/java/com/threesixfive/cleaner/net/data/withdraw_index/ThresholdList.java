package com.threesixfive.cleaner.net.data.withdraw_index;

import com.google.gson.annotations.SerializedName;

/** One threshold of the withdraw page reply; the page keeps the one whose threshold is the user's level. */
public class ThresholdList {
    @SerializedName("threshold")
    private int threshold;

    public int getThreshold() {
        return threshold;
    }
}
