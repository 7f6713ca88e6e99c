/*
 * Drives the own activation. activate creates an UprightManager host on first use, then starts the
 * main activation, or the timing report once ActivationStorage marks this install as activated.
 * isActivationTime tells callers when a run is due by comparing calendar days. The shared listener
 * stores each activation result, which also marks the install activated, so later runs take the
 * timing path.
 */
package org.garnorio.activation.lib;

import java.util.Calendar;

import org.garnorio.activation.lib.inner.ActivationResult;
import org.garnorio.activation.lib.inner.ActivationStorage;
import org.garnorio.activation.lib.inner.AgreeResult;
import org.garnorio.activation.lib.inner.UprightHost;
import org.garnorio.activation.lib.inner.UprightManager;
import org.garnorio.activation.lib.inner.core.info.ActivationInfo;

/**
 * Runs the own activation: the first activation of an install, then one timing report a day.
 * Results are stored as the install's activation info.
 */
public class ActivationManager {
    private static final ActivationManager INSTANCE = new ActivationManager();
    private static final ResultListener listener = new ResultListener() {
        @Override
        public void onAgreeResult(int id, int agreeId, AgreeResult result) {
            ActivationSdk.log(2, "agree " + id + " " + agreeId);
        }

        @Override
        public void onActivated(int code, int state, ActivationResult result) {
            // Stores the channel, code, state and local time. saveOwnActivation then makes
            // isOwnActivated true, which sends the next activate to startTiming and makes
            // isActivationTime compare days.
            ActivationInfo info = new ActivationInfo();
            info.setChannel(result.channel);
            info.setCode(code);
            info.setState(state);
            info.setTime(System.currentTimeMillis());
            ActivationStorage.saveActivationInfo(info);
            ActivationStorage.saveOwnActivation();
            ActivationSdk.log(3, "activated " + code + " " + result.channel);
        }

        @Override
        public void onOdinResult(int id, int agreeId, AgreeResult result) {
            ActivationSdk.log(4, "odin " + id + " " + agreeId);
        }
    };
    private UprightHost host;

    public static ActivationManager getInstance() {
        return INSTANCE;
    }

    public static ResultListener getListener() {
        return listener;
    }

    /** True before the first own activation, then once a day after the last one. */
    public static boolean isActivationTime(long now) {
        if (!ActivationStorage.isOwnActivated()) {
            return true;
        }
        // Compares calendar days in the device's time zone, not 24-hour gaps, so a run late on one
        // day and another just after midnight count as different days.
        return dayOf(ActivationStorage.getActivationLocalTime()) < dayOf(now);
    }

    private static long dayOf(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Day of year is at most 366, so year times 1000 keeps keys ordered across a year end: day
        // 365 of year Y gives Y*1000+365, below (Y+1)*1000+1.
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * synchronized so that concurrent callers cannot each create a host; the one host is reused
     * for every later call.
     */
    public synchronized void activate() {
        if (host == null) {
            host = new UprightManager();
        }
        if (ActivationStorage.isOwnActivated()) {
            host.startTiming();
        } else {
            host.startMain();
        }
    }

    public interface ResultListener {
        void onAgreeResult(int id, int agreeId, AgreeResult result);

        void onActivated(int code, int state, ActivationResult result);

        void onOdinResult(int id, int agreeId, AgreeResult result);
    }
}
