/*
 * Rotates six home dialog scenes so that successive showIfReady calls start with different scenes.
 * Each call drains the queue from the front until a scene shows, then puts every scene it asked
 * back at the tail, leaving untried scenes at the head for the next call. The queue is the only
 * state kept between calls and is filled by init; before init runs, showIfReady finds an empty
 * queue and returns false.
 */
package com.belvabex.weight.scene.segment;

import android.app.Activity;

import com.belvabex.weight.scenes2.LowDailyScenesBase;
import com.belvabex.weight.scenes.daily.dialogs.ClockDialogScenes;
import com.belvabex.weight.scenes.daily.dialogs.InterstitialAdScenes;
import com.belvabex.weight.scenes.daily.dialogs.NewRedLimitTimeDialog;
import com.belvabex.weight.scenes.daily.dialogs.NewRedSurpriseDialog;
import com.belvabex.weight.scenes.daily.dialogs.RedHeavenDialogScenes;
import com.belvabex.weight.scenes.daily.dialogs.WonderfulDialog;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Stack;

public class HomeDialogScenes implements SceneSegment {

    private Queue<LowDailyScenesBase> children = new LinkedList<>();

    public static final boolean DEBUG = false;

    public static final String SEGMENT_NAME = "main.HomeDialogScenesSegment";

    private WonderfulDialog wonderfulDialog = new WonderfulDialog();

    private ClockDialogScenes clockDialogScenes = new ClockDialogScenes();

    private NewRedLimitTimeDialog newRedLimitTimeDialog = new NewRedLimitTimeDialog();

    private NewRedSurpriseDialog newRedSurpriseDialog = new NewRedSurpriseDialog();

    private RedHeavenDialogScenes redHeavenDialogScenes = new RedHeavenDialogScenes();

    private InterstitialAdScenes interstitialAdScenes = new InterstitialAdScenes();

    @Override
    public boolean showIfReady(Activity activity) {
        boolean canShow = canShow();
        if (canShow) {
            // Scenes tried this round are put back at the queue's end in reverse order
            Stack<LowDailyScenesBase> scenesStack = new Stack<>();
            boolean hasShow = false;
            while (!children.isEmpty()) {
                LowDailyScenesBase scene = children.poll();
                if (scene == null) {
                    continue;
                }
                // Pushed before the show attempt so the scene that succeeds is re-queued along
                // with the ones that declined.
                scenesStack.push(scene);
                if (scene.showIfReady(activity)) {
                    hasShow = true;
                    break;
                }
            }
            // With queue [A,B,C,D,E,F] and B showing, the stack holds A then B and the queue
            // becomes [C,D,E,F,B,A]; if no scene shows, all six are drained and the queue becomes
            // [F,E,D,C,B,A].
            while (!scenesStack.empty()) {
                LowDailyScenesBase pop = scenesStack.pop();
                children.offer(pop);
            }
            // True only when some scene reported that it was shown during this call.
            return hasShow;
        }
        return false;
    }

    @Override
    public void init() {
        // This order is only the starting order; each showIfReady call reshuffles the queue.
        children.add(clockDialogScenes);
        children.add(interstitialAdScenes);
        children.add(newRedLimitTimeDialog);
        children.add(newRedSurpriseDialog);
        children.add(redHeavenDialogScenes);
        children.add(wonderfulDialog);
    }

    @Override
    public boolean canShow() {
        return true;
    }
}
