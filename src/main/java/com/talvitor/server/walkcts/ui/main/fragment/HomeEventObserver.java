/*
 * Turns integer event codes from an androidx Observer into actions on the owning HomeFragment. The
 * actions include toggling the step card, opening speed-loop, lottery or countdown dialogs,
 * reloading home data, starting the step guide, driving the clock guide and dispatching reward
 * dialogs. Every code is handled inside a Runnable posted to the main handler, and codes without a
 * case are ignored.
 */
package com.talvitor.server.walkcts.ui.main.fragment;

import base.common.core.app.context.AppContext;

import androidx.lifecycle.Observer;

import com.talvitor.server.walkcts.ZenveFen.WalkVersion;
import com.talvitor.server.walkcts.ui.main.home.view.reward.DialogHelper;

class HomeEventObserver implements Observer<Integer> {

    final HomeFragment owner;

    HomeEventObserver(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Integer integer) {
        // Posting runs the switch on a later pass of the main looper rather than inside the
        // current dispatch, so these view changes happen after onChanged has returned.
        AppContext.getMainHandler().post(() -> {
            switch (integer) {
                case 120:
                    owner.stepCard.setVisible(false);
                    break;
                case 121:
                    owner.stepCard.setVisible(true);
                    // Code 121 shows the card, then schedules a DelayedTask holding this observer
                    // on the owner's handler to run 4000 ms later.
                    owner.handler.postDelayed(new DelayedTask(this), 4000);
                    break;
                case 124:
                    owner.showSpeedLoopDialog(43, null, "home_timer");
                    break;
                case 125:
                    owner.updateTimer(false);
                    break;
                case 126:
                    owner.tryShowLotteryDialog();
                    break;
                case 128:
                    owner.requestHomeData(true);
                    break;
                case 129:
                    if (owner.stepGuide != null) {
                        owner.stepGuide.start(1);
                    }
                    break;
                case 130:
                    // Only the VERSION_WONDERFUL build dispatches a reward dialog, and only when a
                    // dispatcher exists; other versions open the same "out_scenes" speed-loop
                    // dialog as code 144.
                    if (WalkVersion.getVersion() == WalkVersion.Version.VERSION_WONDERFUL) {
                        if (owner.rewardDispatcher != null) {
                            // The Builder gets true here, while code 132 builds the same helper
                            // with false.
                            DialogHelper build = new DialogHelper.Builder(owner.getActivity(),
                                    true)
                                    .build();

                            owner.rewardDispatcher.dispatch(build);
                        }
                    } else {
                        owner.showSpeedLoopDialog(43, null, "out_scenes");
                    }
                    break;
                case 144:
                    owner.showSpeedLoopDialog(43, null, "out_scenes");
                    break;
                case 141:
                    // Code 141 cancels any active reward loader first, then continues into the
                    // sound stop shared with code 131.
                    if (owner.rewardLoader != null) {
                        owner.rewardLoader.cancel();
                    }
                    // falls through
                case 131:
                    if (owner.stepCard != null) {
                        // The header card's guide sound stops.
                        owner.stepCard.stopSound();
                    }
                    break;
                case 132:
                    if (owner.rewardDispatcher != null) {
                        DialogHelper build = new DialogHelper.Builder(owner.getActivity(),
                                false)
                                .build();

                        owner.rewardDispatcher.dispatch(build);
                    }
                    break;
                case 134:
                    // Codes 134 and 135 make the same clock-guide call with false and differ only
                    // in the label they pass.
                    if (owner.clockGuide != null) {
                        owner.clockGuide.handleClockState("home_item", false);
                    }
                    break;
                case 135:
                    if (owner.clockGuide != null) {
                        owner.clockGuide.handleClockState("home_scenes", false);
                    }
                    break;
                case 136:
                    owner.showCountdown();
                    break;
                default:
                    break;
            }
        });
    }

}
