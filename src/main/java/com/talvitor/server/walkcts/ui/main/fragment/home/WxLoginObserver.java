/*
 * Listens for bus events carrying code 104 with user info while no Wx login is stored yet. On such
 * an event it loads the avatar into the dialog, saves the user's profile and tokens to MMKV, and
 * marks the login. It then reports the login and user properties and requests user info with a
 * LoginCallback. The work is posted to the app handler, so it runs later on that handler's thread
 * rather than inside onChanged.
 */
package com.talvitor.server.walkcts.ui.main.fragment.home;

import core.common.lib.ui.event.BusEvent;
import core.common.lib.stats.LoginReporter;
import core.common.lib.stats.UserPropertyReporter;
import base.common.core.app.context.AppContext;
import core.common.lib.ui.widget.user.UserInfoRequest;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;

class WxLoginObserver implements Observer<BusEvent> {
    final RewardDialog outer;

    WxLoginObserver(RewardDialog rewardDialog) {
        this.outer = rewardDialog;
    }

    @Override
    public void onChanged(final BusEvent event) {
        AppContext.getHandler().post(new Runnable() {
            @Override
            public void run() {
                // The stored login flag makes this one-shot. Once it is true, later 104 events
                // skip the avatar load, the storage and the reporting.
                if (event.code == 104 && event.userInfo != null && !MmkvStore.get("mmkv_wx_is_login", false)) {
                    Glide.with((Activity) WxLoginObserver.this.outer.activity).load(event.userInfo.headImgUrl).into(WxLoginObserver.this.outer.avatarView);

                    MmkvStore.put("mmkv_wx_user_sex", event.userInfo.sex);
                    MmkvStore.put("mmkv_wx_user_name", event.userInfo.nickname);
                    MmkvStore.put("mmkv_wx_user_header", event.userInfo.headImgUrl);
                    MmkvStore.put("mmkv_wx_user_token", event.userInfo.accessToken);
                    MmkvStore.put("mmkv_wx_open_id", event.userInfo.openId);
                    MmkvStore.put("mmkv_wx_refreshToken", event.userInfo.refreshToken);
                    MmkvStore.put("mmkv_wx_province", event.userInfo.province);
                    MmkvStore.put("mmkv_wx_city", event.userInfo.city);
                    MmkvStore.put("mmkv_wx_country", event.userInfo.country);
                    MmkvStore.put("mmkv_wx_scope", event.userInfo.scope);

                    // The flag is written after all the profile fields, so the guard above only
                    // starts blocking events once those writes have been issued.
                    MmkvStore.put("mmkv_wx_is_login", true);

                    LoginReporter.reportLogin();
                    UserPropertyReporter.updateUser();
                    // LoginCallback receives this observer, which gives it a path back to the
                    // dialog through outer.
                    UserInfoRequest.request(new LoginCallback(WxLoginObserver.this));
                }

            }
        });
    }

}
