/*
 * Shows a full-window tip over the current top activity and drives its fade animations.
 * showTip(true) records the top activity, attaches AdTagOverlay to it, inflates the tip layout and
 * adds it over the window's content. startLoop then builds the fade-in and fade-out animations and
 * posts RestartFadeTask, so the fade-in begins 1000 ms later. When the fade-in ends, a task is
 * posted to run 2200 ms later, while the end of a fade-out only sets the finished flag. Each
 * animation step checks canShow first, and dismiss removes pending posts and clears the view and
 * activity, which makes canShow false.
 */
package app.business.common.adtips;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvitor.server.pub.R;
import app.business.common.anim.FadeAnimations;
import app.step.core.feature.home.AppUtils;

@SuppressLint("LongLogTag")
public class FullVideoTipOverlay {

    private static final String TAG = "AdTips.AdFullVideoAddTagUtils2";
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile FullVideoTipOverlay sInstance = null;
    private AlphaAnimation fadeInAnimation = null;
    private AlphaAnimation fadeOutAnimation = null;
    private View tipView = null;
    /**
     * Set when a fade-out ends while the tip is still showable; dismiss resets it to false.
     */
    private boolean finished = false;
    private Activity activity;
    /**
     * Runnables posted on tipView and kept so dismiss can remove them; startLoop replaces the
     * first, and each end of a fade-in replaces the second.
     */
    private Runnable restartFadeTask = null;
    private Runnable fadeOutTask = null;

    private FullVideoTipOverlay() {
    }

    private void startLoop() {
        if (canShow()) {
            try {
                // Cancelling first drops animations left from an earlier loop before new ones are
                // built.
                cancelAnimations();
                // Runs from alpha 0 to 0, keeping the tip hidden until the delayed fade-in starts.
                tipView.startAnimation(FadeAnimations.create(tipView, 0f, 0f, 50));
                fadeInAnimation = FadeAnimations.create(tipView, 0f, 1f, 1000);
                fadeOutAnimation = FadeAnimations.create(tipView, 1.0f, 0f, 1000);
                fadeInAnimation.setAnimationListener(new FadeInListener());
                fadeOutAnimation.setAnimationListener(new FadeOutListener());
                restartFadeTask = new RestartFadeTask(this);
                // The 1000 ms delay holds the hidden state before restartFade clears it and starts
                // the fade-in.
                tipView.postDelayed(restartFadeTask, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void cancelAnimations() {
        try {
            if (fadeInAnimation != null) {
                fadeInAnimation.cancel();
                fadeInAnimation = null;
            }
            if (fadeOutAnimation != null) {
                fadeOutAnimation.cancel();
                fadeOutAnimation = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean canShow(){
        // False after dismiss, before showTip(true), or once the activity is finishing, which
        // stops each animation step from touching the view.
        return activity != null && !activity.isFinishing() && tipView != null;
    }

    public static FullVideoTipOverlay getInstance() {
        if (sInstance == null) {
            synchronized (FullVideoTipOverlay.class) {
                if (sInstance == null) {
                    sInstance = new FullVideoTipOverlay();
                }
            }
        }
        return sInstance;
    }

    public void dismiss() {
        try {
            AdTagOverlay.getInstance().clear();
            finished = false;
            cancelAnimations();
            if (tipView != null) {
                tipView.clearAnimation();
                // Pending posts are removed so neither runnable fires against a detached view.
                tipView.removeCallbacks(restartFadeTask);
                tipView.removeCallbacks(fadeOutTask);
                if (tipView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) tipView.getParent()).removeView(tipView);
                }
                // Nulling the view and then the activity makes canShow false for any listener that
                // still runs.
                tipView = null;
            }
            activity = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void restartFade() {
        if (canShow()) {
            // Clearing drops whatever animation is attached, so the fade-in starts from its own
            // first frame.
            tipView.clearAnimation();
            tipView.startAnimation(fadeInAnimation);
        }
    }

    public Activity showTip(boolean show) {
        try {
            Activity topActivity = AppUtils.getTopActivity();
            // With show false, the top activity is returned without touching the overlay's state.
            if (!show) {
                return topActivity;
            }
            // Stored before the checks, so a null or finishing activity also leaves canShow false,
            // and the method then returns null.
            activity = topActivity;
            if (topActivity != null && !topActivity.isFinishing()) {
                AdTagOverlay.getInstance().attach(activity);
                Window window = activity.getWindow();
                window.setGravity(Gravity.CENTER);
                LayoutInflater viewLayoutInflater = LayoutInflater.from(activity);

                // Inflating with a null root ignores the layout root's own parameters; the
                // match-parent parameters passed below size the view to the whole window instead.
                tipView = viewLayoutInflater.inflate(R.layout.layout_full_video_tip, null);
                TextView tv_tip = tipView.findViewById(R.id.tv_tip);
                tv_tip.setText(Html.fromHtml("可得<font color='#FFF004'>大量奖励</font>"));
                // addContentView layers the tip over the window's existing content rather than
                // replacing it.
                window.addContentView(tipView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                startLoop();
                return activity;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public class FadeOutListener implements Animation.AnimationListener {


        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // The flag flips only the first time and only while the tip is still showable.
            if (!finished && canShow()) {
                finished = true;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }


        /**
         * Restarts the fade-in, replacing any running animation, when the tip is still showable.
         */
        public void restartFadeIn() {
            if (canShow()) {
                tipView.clearAnimation();
                tipView.startAnimation(fadeInAnimation);
            }
        }
    }

    public class FadeInListener implements Animation.AnimationListener {


        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (canShow()) {
                // Stored in fadeOutTask so dismiss can remove it; it receives this listener and
                // runs 2200 ms after the fade-in ends.
                fadeOutTask = new StartFadeOutTask(this);
                tipView.postDelayed(fadeOutTask, 2200);
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }


        /**
         * Starts the prepared fade-out in place of any running animation, if the tip is still
         * showable.
         */
        public void restartFadeOut() {
            if (canShow()) {
                tipView.clearAnimation();
                tipView.startAnimation(fadeOutAnimation);
            }
        }
    }
}
