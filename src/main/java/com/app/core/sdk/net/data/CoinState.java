/*
 * Holds four int values mapped to the JSON keys coin, status, increase and week. Each field
 * carries both a fastjson and a Gson name annotation, so either library reads and writes the same
 * key. A key missing from the input leaves its field at 0.
 */
package com.app.core.sdk.net.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class CoinState {

    @JSONField(name="coin")
    @SerializedName("coin")
    private int coin;
    @JSONField(name="status")
    @SerializedName("status")
    private int status;
    @JSONField(name="increase")
    @SerializedName("increase")
    private int increase;
    @JSONField(name="week")
    @SerializedName("week")
    private int week;


    public void setWeek(int week) {this.week = week;}

    public void setIncrease(int increase) {this.increase = increase;}

    public void setStatus(int status) {this.status = status;}

    public int getCoin() {
        return coin;
    }

    public int getWeek() {
        return week;
    }

    public int getIncrease() {
        return increase;
    }

    public int getStatus() {
        return status;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }
}
