package com.swandroid.ctserun.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * Where WeChat answers the app: a granted sign-in marks the user signed in with WeChat
 * ("mmkv_wx_is_login") and keeps the authorization code; then the page closes.
 */
public class WXEntryActivity extends Activity implements com.tencent.mm.opensdk.openapi.IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = WxApiHelper.getApi();
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ERR_OK
                && WxApiHelper.STATE.equals(((SendAuth.Resp) resp).state)) {
            MmkvStore.put("mmkv_wx_user_token", ((SendAuth.Resp) resp).code);
            MmkvStore.put("mmkv_wx_is_login", true);
        }
        finish();
    }
}
