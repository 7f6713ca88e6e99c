package com.belvabex.weight;

import android.app.Activity;

import com.belvabex.weight.verify.DragVerifyView;

/**
 * A passed drag verification ends the verify page: its activity finishes with RESULT_OK.
 */
class DragVerifyCallback implements DragVerifyView.OnVerifyListener {
    final DragVerifyFragment fragment;

    DragVerifyCallback(DragVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVerified() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
