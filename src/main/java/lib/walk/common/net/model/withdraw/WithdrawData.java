package lib.walk.common.net.model.withdraw;

import com.google.gson.annotations.SerializedName;

/**
 * The reply of a withdraw request: its status (200 paid, 50005 paid later, else refused), the
 * coins left and the server's message.
 */
public class WithdrawData {
    @SerializedName("status")
    private int status;
    @SerializedName("coin")
    private int goldCoin;
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public String getMessage() {
        return message;
    }
}
