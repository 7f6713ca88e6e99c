package com.swandroid.ctserun.wxapi;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import app.core.base.net.api.TokenStore;
import sdk.common.core.config.UrlResolver;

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

    /**
     * Hands WeChat's sign-in code to the server, which answers with the WeChat user
     * ({@link WxUserCallback} posts it as the sign-in result).
     */
    static void requestUser(String code) {
        JSONObject content = new JSONObject();
        try {
            content.put("code", code);
        } catch (org.json.JSONException e) {
            return;
        }
        ((PostRequest) ((PostRequest) OkGo.post(UrlResolver.resolve("/walk/user/wx"))
                .headers("token", TokenStore.getAccessToken()))
                .params("content", content.toString(), new boolean[0]))
                .execute(new WxUserCallback());
    }

    public static void start() {
        sendAuthRequest();
    }
}
