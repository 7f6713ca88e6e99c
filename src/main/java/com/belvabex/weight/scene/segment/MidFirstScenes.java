/*
 * Tries six scenes on the activity in the order init adds them, stopping once one reports it was
 * shown. canShow returns true so the loop runs, but showIfReady returns true in every case,
 * whether a scene showed, none did, or init has not filled the list yet.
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

public class MidFirstScenes implements SceneSegment {

    private ArrayList<LowDailyScenesBase> children = new ArrayList<>();

    public static final boolean DEBUG = false;

    public static final String SEGMENT_NAME = "main.MidFirstScenesSegment";

    private SignInDialogScene stepText = new SignInDialogScene();

    private GoldCoinFloatScene goldCoinFloatScene = new GoldCoinFloatScene();

    private AnswerGuideScene answerGuideScene = new AnswerGuideScene();

    private IdiomGuideScene idiomGuideScene = new IdiomGuideScene();

    private TimedLotteryScene midTimedScene = new TimedLotteryScene();

    private LimitedTimeRedEnvelopeScene adCallback = new LimitedTimeRedEnvelopeScene();

    @Override
    public boolean showIfReady(Activity activity) {
        if (canShow()) {
            // Early scenes block later ones; if goldCoinFloatScene shows, idiomGuideScene and
            // everything after it wait for a later call.
            for (LowDailyScenesBase scene : children) {
                if (scene.showIfReady(activity)) {
                    break;
                }
            }
        }
        // Same result whether or not any scene was shown.
        return true;
    }

    @Override
    public void init() {
        // List order is the asking order in showIfReady, with stepText first and midTimedScene
        // last.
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
