package com.swandroid.ctserun.wxapi;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import base.HomeScenes.app.net.data.ApiResponse;
import common.base.core.page.event.Payload;
import core.common.lib.ui.event.BusEvent;

/**
 * The WeChat user the server got for a sign-in code: a good reply is the sign-in result, posted as
 * code 104 with the user on "key_main_wx"; a failed one posts nothing.
 */
class WxUserCallback extends StringCallback {

    @Override
    public void onSuccess(Response<String> response) {
        ApiResponse<Payload> reply;
        try {
            reply = new Gson().fromJson(response.body(), new TypeToken<ApiResponse<Payload>>() { }.getType());
        } catch (RuntimeException e) {
            return;
        }
        if (reply == null || reply.getCode() != 200 || reply.getData() == null) {
            return;
        }
        BusEvent event = new BusEvent(104);
        event.userInfo = reply.getData();
        LiveEventBus.get("key_main_wx", BusEvent.class).post(event);
    }
}
