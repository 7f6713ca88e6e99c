package org.garnorio.activation.lib.inner;

import com.tencent.mmkv.MMKV;

import org.garnorio.base.libenvironment.tools.TimeFetcher;

class TriActivatedRecorder implements TimeFetcher.TimeCallback {

    final MMKV mmkv;

    TriActivatedRecorder(MMKV mmkv) {
        this.mmkv = mmkv;
    }

    @Override
    public void onTime(String value, long time) {
        mmkv.encode(ActivationKeys.TRI_ACTIVATED_TIME, time);
    }

    @Override
    public void onError(Exception e) {
        // do nothing
    }
}
