package com.talvitor.server.walkcts.ui.main.fragment;

import android.view.Gravity;

import com.talvitor.server.walkcts.R;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

import app.core.base.net.api.TokenStore;
import app.core.base.net.callback.RequestEventCallback;
import app.step.core.feature.home.ToastHelper;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/**
 * Reply of the device login (user-info request). A good reply stores the access token, marks the
 * user logged in and asks for the full home data; any failure dismisses loading with the retry
 * toast.
 */
class LoginCallback extends RequestEventCallback {

    final HomeFragment owner;
    final boolean refresh;

    LoginCallback(HomeFragment owner, String key, boolean refresh) {
        super(key);
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        String token = null;
        try {
            JSONObject body = new JSONObject(response.body());
            if (body.optInt("status") == 200 && body.optJSONObject("data") != null) {
                token = body.getJSONObject("data").optString("token", null);
            }
        } catch (Exception e) {
            token = null;
        }
        if (token == null || token.isEmpty()) {
            onFailed();
            return;
        }
        MmkvStore.put(TokenStore.KEY_ACCESS_TOKEN, token);
        MmkvStore.put("mmkv_user_is_login", true);
        MmkvStore.put("mmkv_user_is_login_time", System.currentTimeMillis());
        // The home is built from the home data reply, so it is asked for as a refresh.
        owner.requestHomeData(true);
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        onFailed();
    }

    private void onFailed() {
        owner.dismissLoadingDialog();
        ToastHelper.showAt(R.layout.layout_toast_tip, "网络不给力，请稍后重试",
                Gravity.CENTER, 0, 0);
    }
}
