/*
 * Tells whether the attribution click type stored in the multi-process MMKV file "AC_FILE" under
 * ActivationKeys.CTYPE_KEY equals a given event number. Each matchesEventNChannel method passes
 * its own number, from 1 to 8, to one shared check. shouldMatchChannel only forwards
 * ActivationSdk.isTripartite.
 */
package com.talvitor.server.walkcts.core.activate.channel;

import com.tencent.mmkv.MMKV;

import org.garnorio.activation.lib.ActivationSdk;
import org.garnorio.activation.lib.reporting.channel.events.ActivationKeys;

/**
 * Which key event an attributed install is judged by: a third-party attribution is matched by
 * the click type it stored ("1" to "8" pick event_1 to event_8).
 */
public class ChannelMatcher {

    public static boolean shouldMatchChannel() {
        return ActivationSdk.isTripartite();
    }

    private static boolean clickTypeIs(int event) {
        String ctype = MMKV.mmkvWithID("AC_FILE", MMKV.MULTI_PROCESS_MODE).decodeString(ActivationKeys.CTYPE_KEY, "");
        // The match is an exact string comparison. A stored "3" matches event 3, while "03" or "
        // 3" matches no event.
        return String.valueOf(event).equals(ctype);
    }

    public static boolean matchesEvent1Channel() {
        return clickTypeIs(1);
    }

    public static boolean matchesEvent2Channel() {
        return clickTypeIs(2);
    }

    public static boolean matchesEvent3Channel() {
        return clickTypeIs(3);
    }

    public static boolean matchesEvent4Channel() {
        return clickTypeIs(4);
    }

    public static boolean matchesEvent5Channel() {
        return clickTypeIs(5);
    }

    public static boolean matchesEvent6Channel() {
        return clickTypeIs(6);
    }

    public static boolean matchesEvent7Channel() {
        return clickTypeIs(7);
    }

    public static boolean matchesEvent8Channel() {
        return clickTypeIs(8);
    }
}
