package app.step.core.feature.dialog;

/** An ad the home keeps while it is pending or shown; dismissing closes it. */
public interface AdItem {
    void dismiss();
}
