package com.belvabex.weight.ZenveFen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;

import base.common.core.page.track.ShownActivities;

/**
 * Base of the app's pop-up dialogs. A dialog is only shown while its host activity is alive and
 * only dismissed before the host is destroyed, so a late callback on a closing screen neither
 * opens nor crashes a window.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    private Activity host() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private boolean isHostAlive() {
        Activity activity = host();
        return activity == null || !activity.isFinishing() && !activity.isDestroyed();
    }

    /** The host is marked in ShownActivities while the dialog shows, so scenes wait for it. */
    @Override
    public void show() {
        if (isHostAlive() && !isShowing()) {
            super.show();
            if (host() != null) {
                ShownActivities.getInstance().add(host().hashCode());
            }
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            Activity activity = host();
            if (activity == null || !activity.isDestroyed()) {
                super.dismiss();
            }
            if (activity != null) {
                ShownActivities.getInstance().remove(activity.hashCode());
            }
        }
    }
}
