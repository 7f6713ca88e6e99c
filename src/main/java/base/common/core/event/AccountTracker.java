package base.common.core.event;

import java.util.HashMap;

import org.garnorio.base.libanalysis.AnalysisHelper;

/** The account's user properties for analytics: set once the user signed in with WeChat. */
public final class AccountTracker {
    private AccountTracker() {
    }

    public static void onWxLogin() {
        HashMap<String, Object> update = new HashMap<>();
        update.put("is_wx_login", 1);
        AnalysisHelper.setUserProperties(update);
    }
}
