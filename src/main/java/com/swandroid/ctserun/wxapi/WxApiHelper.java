package com.swandroid.ctserun.wxapi;

import android.app.Application;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat sign-in: registers the app with WeChat at start and asks WeChat for a sign-in; WeChat
 * answers through {@link WXEntryActivity}.
 */
public final class WxApiHelper {
    static final String APP_ID = "YOUR_WX_APP_ID";
    static final String STATE = "walk_wx_login";

    private static Application application;
    private static IWXAPI api;

    private WxApiHelper() {
    }

    public static void init(Application app) {
        application = app;
        api = WXAPIFactory.createWXAPI(app, APP_ID, true);
        api.registerApp(APP_ID);
    }

    static IWXAPI getApi() {
        if (api == null && application != null) {
            init(application);
        }
        return api;
    }

    /** Asks WeChat for a sign-in (user info scope). */
    public static void sendAuthRequest() {
        IWXAPI wx = getApi();
        if (wx == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = STATE;
        wx.sendReq(req);
    }

    public static void start() {
        sendAuthRequest();
    }

    public static void reportConfirm() {
    }
}
