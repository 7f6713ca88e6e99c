package com.bytedance.applog;

/** Stand-in for ByteDance AppLog's accessor (not served by any registry): one shared instance. */
public final class iLzmhCyVg_2 {

    private static final ajdaEiHpBEZ_2 INSTANCE = new ajdaEiHpBEZ_2();

    private iLzmhCyVg_2() {
    }

    public static ajdaEiHpBEZ_2 aux() {
        return INSTANCE;
    }
}
