/*
 * Reacts to a BusEvent on the main handler. A code 104 event that carries userInfo, seen while
 * mmkv_wx_is_login is false, records the WeChat login. It loads the avatar into the owner's
 * requestOptions target, stores ten userInfo fields in MmkvStore and sets the login flag. It then
 * refreshes the owner's user info and notifies LoginTracker and AccountTracker.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import base.common.core.app.context.AppContext;
import base.common.core.event.AccountTracker;
import base.common.core.event.LoginTracker;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import core.common.lib.ui.event.BusEvent;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

class LoginObserver implements Observer<BusEvent> {
    final MainFragment owner;

    LoginObserver(MainFragment mainFragment) {
        this.owner = mainFragment;
    }

    @Override
    public void onChanged(final BusEvent requestParams) {
        AppContext.getMainHandler().post(new Runnable() {
            public void run() {
                // All three checks must pass. While the flag stays true, repeated 104 events are
                // ignored, so the fields are written once per login.
                if (requestParams.code == 104 && requestParams.userInfo != null && !MmkvStore.getBoolean("mmkv_wx_is_login", false)) {
                    // The avatar load is skipped when requestOptions is null, and the fields are
                    // still stored. The owner's activity is cast to Activity for Glide.
                    if (LoginObserver.this.owner.requestOptions != null) {
                        Glide.with((Activity) LoginObserver.this.owner.activity).load(requestParams.userInfo.headImgUrl).into(LoginObserver.this.owner.requestOptions);
                    }
                    MmkvStore.put("mmkv_wx_user_sex", requestParams.userInfo.sex);
                    MmkvStore.put("mmkv_wx_user_name", requestParams.userInfo.nickname);
                    MmkvStore.put("mmkv_wx_user_header", requestParams.userInfo.headImgUrl);
                    MmkvStore.put("mmkv_wx_user_token", requestParams.userInfo.accessToken);
                    MmkvStore.put("mmkv_wx_open_id", requestParams.userInfo.openId);
                    MmkvStore.put("mmkv_wx_refreshToken", requestParams.userInfo.refreshToken);
                    MmkvStore.put("mmkv_wx_province", requestParams.userInfo.province);
                    MmkvStore.put("mmkv_wx_city", requestParams.userInfo.city);
                    MmkvStore.put("mmkv_wx_country", requestParams.userInfo.country);
                    MmkvStore.put("mmkv_wx_scope", requestParams.userInfo.scope);
                    // The flag is set only after all ten fields are stored. The refresh and both
                    // trackers run after it.
                    MmkvStore.put("mmkv_wx_is_login", true);
                    LoginObserver.this.owner.refreshUserInfo();
                    LoginTracker.onWxLogin();
                    AccountTracker.onWxLogin();
                }
            }
        });
    }
}
