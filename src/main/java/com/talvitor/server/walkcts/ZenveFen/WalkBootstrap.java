/*
 * Runs startup in a fixed order: account data, a metrics provider over a new UserStats, the
 * StepManager singleton, then a server time check.
 */
package com.talvitor.server.walkcts.ZenveFen;

import com.talvitor.server.walkcts.activate.ServerTimeChecker;
import com.talvitor.server.walkcts.feature.data.AccountData;
import com.talvitor.server.walkcts.feature.data.model.UserStats;

import app.business.common.coinBalance.MetricsFacade;

public class WalkBootstrap {
    public static void init() {
        AccountData.init();
        MetricsFacade.setProvider(new StepDataAdapter(new UserStats()));
        // Called only to create the singleton; the result is discarded.
        StepManager.getInstance();
        ServerTimeChecker.check();
    }
}
