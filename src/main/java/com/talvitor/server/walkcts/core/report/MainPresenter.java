package com.talvitor.server.walkcts.core.report;

import org.garnorio.base.libanalysis.AnalysisHelper;

import java.util.HashMap;

/** Start-up facts about the user (agreement, session start and length) as user properties. */
public final class MainPresenter {
    public static final String KEY_AGREE = "key_agree";
    public static final String KEY_START_TIME = "key_start_time";
    public static final String KEY_DURATION = "key_duration";

    private MainPresenter() {
    }

    public static void report(HashMap<String, Object> params) {
        AnalysisHelper.setUserProperties(params);
    }
}
