package com.talvitor.server.walkcts.ui.main.fragment.home;

import app.core.base.anti.AntiStateManager;
import org.garnorio.base.libanalysis.EventReporter;
import base.common.core.event.request.RequestErrorEvent;
import common.base.core.analytics.event.StateEventFactory;
import lib.common.core.net.callback.BaseNetCallback;
import base.common.core.net.model.ApiResult;
import com.lzy.okgo.model.Response;

import android.app.Activity;

import com.google.gson.Gson;

import org.garnorio.base.libenvironment.EnvironmentInfo;

import java.lang.reflect.Type;

/**
 * Handles the bind_wx reply. On success it parses the body into an ApiResult, using the type from
 * WxBindTypeToken, and calls process on it. It then refreshes the anti client state, schedules a
 * wechat state upload after a delay of 10000, and reports a wechat state event with the
 * environment summary. Errors go only to the base class.
 */
class WxBindCallback extends BaseNetCallback {
    final MainFragment owner;

    WxBindCallback(MainFragment mainFragment, Activity activity, String str) {
        super(activity, str);
        this.owner = mainFragment;
    }

    @Override
    public void onSuccess(Response<String> response) {
        super.onSuccess(response);
        Type type = new WxBindTypeToken(this).getType();
        ApiResult result = null;
        // A parse exception reports a RequestErrorEvent with the raw body and leaves result null.
        // Gson also returns null for an empty or null body, which skips process without any error
        // event. Either way the state steps below still run.
        try {
            result = (ApiResult) new Gson().fromJson(response.body(), type);
        } catch (Exception e) {
            EventReporter.report(new RequestErrorEvent().setRequestEventParam("bind_wx", response.body()));
        }
        if (result != null) {
            result.process();
        }
        AntiStateManager.refreshClientState();
        AntiStateManager.postDelayed(new Runnable() {
            public void run() {
                AntiStateManager.uploadState("wechat");
            }
        }, 10000);
        EventReporter.report(StateEventFactory.create().setEventParam("wechat", EnvironmentInfo.getSummary()));
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
    }
}
