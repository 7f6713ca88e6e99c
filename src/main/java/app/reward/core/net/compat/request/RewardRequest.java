package app.reward.core.net.compat.request;

/** What a coin reward is claimed for: the reward type (ad id) and its extra (session id). */
public class RewardRequest {
    public int type;
    public String extra;

    public RewardRequest(int adId, String sessionId) {
        this.type = adId;
        this.extra = sessionId;
    }
}
