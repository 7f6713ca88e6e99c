package com.bytedance.applog;

import java.util.function.BiConsumer;

/**
 * Stand-in for ByteDance AppLog's configuration class (the SDK is not served by any registry):
 * keeps the app id, channel and the settings the code passes, with the names the code uses.
 */
public class QrhibA {

    public final String appId;
    public final String channel;
    public int SjTGfUeo;
    public boolean KAUhgbCFjFL;
    public boolean npFlFHV;
    public boolean iqzGpWILonmt;
    public BiConsumer<String, Throwable> logger;

    public QrhibA(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void SjTGfUeo(int value) {
        SjTGfUeo = value;
    }

    public void KAUhgbCFjFL(boolean value) {
        KAUhgbCFjFL = value;
    }

    public void npFlFHV(boolean value) {
        npFlFHV = value;
    }

    public void iqzGpWILonmt(boolean value) {
        iqzGpWILonmt = value;
    }

    public void iLzmhCyVg(BiConsumer<String, Throwable> logger) {
        this.logger = logger;
    }
}
