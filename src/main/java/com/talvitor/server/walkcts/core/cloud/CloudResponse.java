/*
 * Gson model of the server reply wrapper that maps the msg, status and data JSON keys onto fields,
 * with data parsed as a CloudTrade.
 */
package com.talvitor.server.walkcts.core.cloud;

import com.google.gson.annotations.SerializedName;

public class CloudResponse {

    @SerializedName("msg")
    private String message;

    @SerializedName("status")
    private int status;

    /**
     * CloudTradeCallback reads only this field, and a null value means nothing gets applied.
     */
    @SerializedName("data")
    private CloudTrade data;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CloudTrade getData() {
        return data;
    }

    public void setData(CloudTrade data) {
        this.data = data;
    }
}
