/*
 * Gson fills each field from its annotated key; the code is read from "status" or "code", and any
 * missing key leaves 0 or null.
 */
package base.HomeScenes.app.net.data;

import com.google.gson.annotations.SerializedName;

/** The server's reply envelope: {"status": code, "msg": message, "data": payload}. */
public class ApiResponse<T> {
    @SerializedName(value = "status", alternate = {"code"})
    private int code;

    @SerializedName("msg")
    private String message;

    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
