package com.belvabex.ads.listener.model;

/**
 * What a splash ad request answers: the ad code asked for and, once loaded, the ad's eCPM.
 */
public class AdResponse {
    private final String code;
    private final int ecpm;

    public AdResponse(String code, int ecpm) {
        this.code = code;
        this.ecpm = ecpm;
    }

    public String getCode() {
        return code;
    }

    public int getEcpm() {
        return ecpm;
    }
}
