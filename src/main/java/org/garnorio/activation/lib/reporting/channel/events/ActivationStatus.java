/*
 * Tracks whether the act, event and remain reports succeeded. Each result is kept in a static flag
 * and also written to MmkvStore. A status from 200 to 299 counts as success. Event and remain
 * results are stored only once act has succeeded, so saveActResult has to run first. Each getter
 * returns a true flag straight away and reads the store only while its flag is false.
 */
package org.garnorio.activation.lib.reporting.channel.events;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

public class ActivationStatus {

    private static boolean remainSucceed = false;
    private static boolean actSucceed = false;
    private static boolean eventSucceed = false;
    private static String eventKey = "EVE_SUCCEED";
    private static String remainKey = "REM_SUCCEED";
    private static String actKey = "ACT_SUCCEED";

    public static void saveEventResult(ActivationResponse response) {
        // The event result is dropped until act has succeeded. Then a reply with status 0 stores
        // false, and one with 204 stores true.
        if (isActSucceed()) {
            eventSucceed = response.status >= 200 && response.status <= 299;
            MmkvStore.putBoolean(eventKey, eventSucceed);
        }
    }

    public static void saveRemainResult(ActivationResponse response) {
        if (isActSucceed()) {
            remainSucceed = response.status >= 200 && response.status <= 299;
            MmkvStore.putBoolean(remainKey, remainSucceed);
        }
    }

    public static void saveActResult(ActivationResponse response) {
        actSucceed = response.status >= 200 && response.status <= 299;
        MmkvStore.putBoolean(actKey, actSucceed);
    }

    public static boolean isActSucceed() {
        // A false flag is reloaded from the store each time, so a success saved in an earlier
        // process is picked up. A true flag is returned without reading the store.
        if (!actSucceed) {
            actSucceed = MmkvStore.getBoolean(actKey, false);
        }
        return actSucceed;
    }

    public static boolean isEventSucceed() {
        if (!eventSucceed) {
            eventSucceed = MmkvStore.getBoolean(eventKey, false);
        }
        return eventSucceed;
    }

    public static boolean isRemainSucceed() {
        if (!remainSucceed) {
            remainSucceed = MmkvStore.getBoolean(remainKey, false);
        }
        return remainSucceed;
    }
}
