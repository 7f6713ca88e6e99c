/*
 * Finishes the loading dialog's transition. When its animation ends, it reports a click_next event
 * under DIALOG_TRANSITION, lets the listener confirm and dismisses the dialog.
 */
package com.belvabex.clock.dialog;

import static com.belvabex.clock.event.ClockEventNames.CLICK_NEXT;
import static com.belvabex.clock.event.ClockEventNames.DIALOG_TRANSITION;
import static org.garnorio.base.libanalysis.EventReporter.report;

import android.animation.Animator;

import com.belvabex.clock.event.ClickEvent;

/**
 * 过渡页动画监听
 */
class TransitionAnimatorListener implements Animator.AnimatorListener {

    final LoadingDialog dialog;

    TransitionAnimatorListener(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With no listener set, nothing happens at the end: no event is reported, nothing is
        // confirmed and the dialog stays open.
        if (dialog.listener != null) {
            report(new ClickEvent().setEventParam(DIALOG_TRANSITION, CLICK_NEXT, dialog.adEnabled));
            dialog.listener.onConfirm();
            dialog.dismiss();
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
