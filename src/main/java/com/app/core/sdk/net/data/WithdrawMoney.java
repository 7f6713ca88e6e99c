/*
 * Holds one withdrawal amount as a float with an on flag, mapped to the JSON keys money and on by
 * both fastjson and Gson. Absent keys leave 0.0 and false.
 */
package com.app.core.sdk.net.data;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class WithdrawMoney {

    @JSONField(name="on")
    @SerializedName("on")
    private boolean on;
    @JSONField(name="money")
    @SerializedName("money")
    private float money;

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }

    @Override
    public String toString() {
        return "WithdrawMoney{" +
                "money=" + money +
                ", on=" + on +
                '}';
    }
}
