package common.step.callback;

/**
 * Told of the day's step total each time StepService counts a step.
 */
public interface StepCallback {
    void onStepChanged(int counter);
}
