/*
 * Gson model of a config response: an int status, a message and a data payload parsed as
 * CloudTradeConfig, with plain getters and setters.
 */
package com.talvitor.server.walkcts.core.cloud;

public class ApiResponse {
    @com.google.gson.annotations.SerializedName("status")
    private int status;

    @com.google.gson.annotations.SerializedName("data")
    private CloudTradeConfig data;

    /**
     * The JSON key is "msg", so renaming the field is safe but changing the annotation breaks
     * parsing.
     */
    @com.google.gson.annotations.SerializedName("msg")
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CloudTradeConfig getData() {
        return data;
    }

    public void setData(CloudTradeConfig data) {
        this.data = data;
    }
}
