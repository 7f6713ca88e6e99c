/*
 * Mutable holder for one activation result: a channel, state, code, time and two ad identifiers.
 * It is read and written only through its getters and setters, which apply no checks or defaults.
 */
package org.garnorio.activation.lib.inner.core.info;

/**
 * The own activation result as ActivationStorage keeps it.
 */
public class ActivationInfo {
    /**
     * Every field keeps its Java default (null for the strings, zero for the numbers) until its
     * setter runs.
     */
    private String channel;
    private int state;
    private int code;
    private long time;
    private String adPlanId;
    private String adCreativeId;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getAdPlanId() {
        return adPlanId;
    }

    public void setAdPlanId(String adPlanId) {
        this.adPlanId = adPlanId;
    }

    public String getAdCreativeId() {
        return adCreativeId;
    }

    public void setAdCreativeId(String adCreativeId) {
        this.adCreativeId = adCreativeId;
    }
}
