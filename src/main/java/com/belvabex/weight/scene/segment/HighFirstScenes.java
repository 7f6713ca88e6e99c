/*
 * Gives six scenes, in the order init adds them, a chance to show on the given activity and stops
 * at the first that reports success. canShow returns true, and showIfReady reports whether a scene
 * was actually shown, so false means every child declined or init has not run yet and the list is
 * empty.
 */
package com.belvabex.weight.scene.segment;

import android.app.Activity;

import com.belvabex.weight.scenes2.LimitedTimeRedEnvelopeScene;
import com.belvabex.weight.scenes2.AnswerGuideScene;
import com.belvabex.weight.scenes2.GoldCoinFloatScene;
import com.belvabex.weight.scenes2.IdiomGuideScene;
import com.belvabex.weight.scenes2.LowDailyScenesBase;
import com.belvabex.weight.scenes2.TimedLotteryScene;
import com.belvabex.weight.scenes2.SignInDialogScene;

import java.util.ArrayList;

public class HighFirstScenes implements SceneSegment {

    private ArrayList<LowDailyScenesBase> children = new ArrayList<>();

    public static final boolean DEBUG = false;

    public static final String SEGMENT_NAME = "main.HighFirstScenesSegment";

    private SignInDialogScene stepText = new SignInDialogScene();

    private GoldCoinFloatScene goldCoinFloatScene = new GoldCoinFloatScene();

    private AnswerGuideScene answerGuideScene = new AnswerGuideScene();

    private IdiomGuideScene idiomGuideScene = new IdiomGuideScene();

    private TimedLotteryScene midTimedScene = new TimedLotteryScene();

    private LimitedTimeRedEnvelopeScene adCallback = new LimitedTimeRedEnvelopeScene();


    @Override
    public boolean showIfReady(Activity activity) {
        if (canShow()) {
            for (LowDailyScenesBase scene : children) {
                if (scene.showIfReady(activity)) {
                    // Returning here keeps later scenes from being asked once one has shown; for
                    // example, if stepText's SignInDialogScene shows, midTimedScene is never
                    // called.
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void init() {
        // Insertion order is priority order for the loop in showIfReady.
        children.add(stepText);
        children.add(goldCoinFloatScene);
        children.add(idiomGuideScene);
        children.add(answerGuideScene);
        children.add(adCallback);
        children.add(midTimedScene);
    }

    @Override
    public boolean canShow() {
        return true;
    }
}
