package com.talvitor.server.walkcts.ZenveFen;

import com.talvitor.server.walkcts.activate.ServerTimeChecker;
import com.talvitor.server.walkcts.feature.data.AccountData;

public class WalkBootstrap {
    /**
     * AccountData is set up before the StepManager singleton is created. Repeat calls run
     * AccountData.init again but reuse the same manager.
     */
    public static void init() {
        AccountData.init();
        StepManager.getInstance();
        ServerTimeChecker.check();
    }
}
