package core.ad.reward;

/**
 * The outcome of showing a reward ad: true when the reward was earned.
 */
public abstract class ResultCallback {
    public abstract void onResult(boolean success);
}
