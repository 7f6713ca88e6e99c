package base.common.core.event;

import java.util.HashMap;

import org.garnorio.base.libanalysis.AnalysisSdk;

/** Analytics of the sign-in: a WeChat sign-in that stored the user's profile. */
public final class LoginTracker {
    private LoginTracker() {
    }

    public static void onWxLogin() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("login_type", "wechat");
        AnalysisSdk.report("wx_login_success", params);
    }
}
