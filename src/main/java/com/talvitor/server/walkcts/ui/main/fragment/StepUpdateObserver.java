package com.talvitor.server.walkcts.ui.main.fragment;

import androidx.lifecycle.Observer;

/**
 * "key_step_update": the step counter's new total goes to the step card.
 */
class StepUpdateObserver implements Observer<Object> {
    final HomeFragment owner;

    StepUpdateObserver(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Object steps) {
        if (steps instanceof Integer && owner.stepCard != null) {
            owner.stepCard.updateSteps((Integer) steps);
        }
    }
}
