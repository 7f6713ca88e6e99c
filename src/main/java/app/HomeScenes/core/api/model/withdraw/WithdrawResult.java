package app.HomeScenes.core.api.model.withdraw;

import com.google.gson.annotations.SerializedName;

/** The withdraw reply's data: its status (200 paid, 50005 paid later, else failed), message and coins left. */
public class WithdrawResult {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName(value = "goldCoin", alternate = {"coin"})
    private int goldCoin;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getGoldCoin() {
        return goldCoin;
    }
}
