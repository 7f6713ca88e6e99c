/*
 * Collects seven daily scenes that would be tried in init order, stopping at the first that
 * reports it was shown on the activity. canShow returns false, so showIfReady never enters the
 * loop and always returns true without asking any scene. The list stays empty until init runs, and
 * it is the only state the methods share.
 */
package com.belvabex.weight.scene.segment;

import android.app.Activity;

import com.belvabex.weight.scenes2.LimitedTimeRedEnvelopeScene;
import com.belvabex.weight.scenes2.AnswerGuideScene;
import com.belvabex.weight.scenes2.ChatGroupScene;
import com.belvabex.weight.scenes2.GoldCoinFloatScene;
import com.belvabex.weight.scenes2.IdiomGuideScene;
import com.belvabex.weight.scenes2.LowDailyScenesBase;
import com.belvabex.weight.scenes2.TimedLotteryScene;
import com.belvabex.weight.scenes2.SignInDialogScene;

import java.util.ArrayList;

public class LowDailyScenes implements SceneSegment {

    /**
     * Appended to only by init; a second init call duplicates every entry.
     */
    private ArrayList<LowDailyScenesBase> children = new ArrayList<>();


    public static final boolean DEBUG = false;

    public static final String SEGMENT_NAME = "main.LowDailyScenesSegment";

    private AnswerGuideScene answerGuideScene = new AnswerGuideScene();

    private GoldCoinFloatScene goldCoinFloatScene = new GoldCoinFloatScene();

    private IdiomGuideScene idiomGuideScene = new IdiomGuideScene();

    private TimedLotteryScene midTimedScene = new TimedLotteryScene();

    private LimitedTimeRedEnvelopeScene adCallback = new LimitedTimeRedEnvelopeScene();

    private SignInDialogScene stepText = new SignInDialogScene();

    private ChatGroupScene chatGroupScene = new ChatGroupScene();

    @Override
    public boolean showIfReady(Activity activity) {
        // Always false here, so the loop below is skipped.
        if (canShow()) {
            for (LowDailyScenesBase scene : children) {
                if (scene.showIfReady(activity)) {
                    break;
                }
            }
        }
        // Does not depend on whether a scene was shown, since the loop's outcome is never
        // recorded.
        return true;
    }

    @Override
    public void init() {
        // stepText goes first and chatGroupScene last, which would be the order of asking if the
        // loop ran.
        children.add(stepText);
        children.add(adCallback);
        children.add(goldCoinFloatScene);
        children.add(idiomGuideScene);
        children.add(answerGuideScene);
        children.add(midTimedScene);
        children.add(chatGroupScene);
    }

    @Override
    public boolean canShow() {
        return false;
    }
}
