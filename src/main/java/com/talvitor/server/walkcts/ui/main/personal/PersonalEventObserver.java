/*
 * Observes bus events for PersonalActivity and hands each one to AppContext's handler. On that
 * handler, code 103 opens AnimatedDialog and code 104 with a user payload is forwarded to the
 * activity.
 */
package com.talvitor.server.walkcts.ui.main.personal;

import base.common.core.app.context.AppContext;
import common.base.core.page.event.Payload;
import core.common.lib.ui.event.BusEvent;

import androidx.lifecycle.Observer;

class PersonalEventObserver implements Observer<BusEvent> {
    final PersonalActivity activity;

    PersonalEventObserver(PersonalActivity personalActivity) {
        this.activity = personalActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(BusEvent requestParams) {
        // The work is posted rather than run inline, so it runs later on that handler's thread and
        // not inside onChanged.
        AppContext.getHandler().post(() -> {
            int code = requestParams.code;
            if (code == 103) {
                this.activity.AnimatedDialog();
            } else if (code == 104) {
                Payload payload = requestParams.userInfo;
                // Code 104 without a payload is dropped, as is any code other than 103 and 104.
                if (payload != null) {
                    PersonalActivity.access$4500(this.activity, payload);
                }
            }
        });
    }
}
