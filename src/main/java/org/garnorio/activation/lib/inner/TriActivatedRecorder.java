/*
 * TimeRequest callback that saves the returned time under TRI_ACTIVATED_TIME in the MMKV instance
 * it was given; it ignores the value string, and failures leave the stored time unchanged.
 */
package org.garnorio.activation.lib.inner;

import com.tencent.mmkv.MMKV;

import org.garnorio.base.libenvironment.util.TimeRequest;

class TriActivatedRecorder implements TimeRequest.Callback {

    final MMKV mmkv;

    TriActivatedRecorder(MMKV mmkv) {
        this.mmkv = mmkv;
    }

    @Override
    public void onSuccess(String value, long time) {
        mmkv.encode(ActivationKeys.TRI_ACTIVATED_TIME, time);
    }

    @Override
    public void onFailure(Exception e) {
        // do nothing
    }
}
