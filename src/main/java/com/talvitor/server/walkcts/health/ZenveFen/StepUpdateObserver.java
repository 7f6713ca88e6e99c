/*
 * Receives step totals posted on the "key_step_update" bus and writes each one as text into the
 * owning StepCardItem's total view.
 */
package com.talvitor.server.walkcts.health.ZenveFen;

import androidx.lifecycle.Observer;

class StepUpdateObserver implements Observer<Integer> {
    final StepCardItem owner;

    StepUpdateObserver(StepCardItem stepCardItem) {
        this.owner = stepCardItem;
    }

    @Override
    public void onChanged(Integer num) {
        this.owner.stepTotalText.setText("" + num);
    }
}
