/*
 * Shows the personal page. On create it reads the stored WeChat sign-in flag, name and avatar to
 * fill the header, wires the login, settings and support rows to listeners that get this activity,
 * and observes "key_main_wx" for as long as the activity lives. A sign-in that succeeds arrives
 * through access$4500, which marks the page signed in and redraws the user.
 */
package com.talvitor.server.walkcts.ui.main.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.swandroid.ctserun.wxapi.WxApiHelper;
import com.talvitor.server.walkcts.R;
import com.threesixfive.cleaner.common.component.BaseActivity;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import common.base.core.page.event.Payload;
import core.common.lib.ui.event.BusEvent;

/**
 * The "my" page: the WeChat user (or a sign-in prompt while signed out), settings and support.
 */
public class PersonalActivity extends BaseActivity {
    /**
     * Starts from MMKV in onCreate; access$4500 sets it to true, and the listeners this page
     * creates can read it.
     */
    boolean loggedIn;
    private TextView nameText;
    private ImageView avatarView;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PersonalActivity.class));
    }

    @Override
    protected String getName() {
        return "personal_page";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        nameText = findViewById(R.id.tv_personal_name);
        avatarView = findViewById(R.id.iv_personal_avatar);
        // A missing key counts as signed out, and the header then keeps the layout's own text and
        // image.
        loggedIn = MmkvStore.getBoolean("mmkv_wx_is_login", false);
        if (loggedIn) {
            // The stored name and avatar default to empty, so a signed-in user without a stored
            // name shows empty text.
            showUser(MmkvStore.getString("mmkv_wx_user_name", ""), MmkvStore.getString("mmkv_wx_user_header", ""));
        }
        findViewById(R.id.ll_personal_login).setOnClickListener(new LoginGuardClickListener(this));
        findViewById(R.id.rl_personal_setting).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.rl_personal_support).setOnClickListener(new SupportClickListener(this));
        // Observing with this activity as owner ties delivery to its lifecycle, so events stop
        // once it is destroyed.
        LiveEventBus.get("key_main_wx", BusEvent.class).observe(this, new PersonalEventObserver(this));
    }

    /** Signs in with WeChat; the result comes back on "key_main_wx". */
    final void AnimatedDialog() {
        WxApiHelper.sendAuthRequest();
    }

    /** A WeChat sign-in succeeded: the page shows the user. */
    static void access$4500(PersonalActivity activity, Payload payload) {
        // Only the in-memory flag changes here; nothing is written to MMKV in this method.
        activity.loggedIn = true;
        activity.showUser(payload.nickname, payload.headImgUrl);
    }

    private void showUser(String name, String avatarUrl) {
        nameText.setText(name);
        // An empty or null URL keeps whatever image the avatar view already shows.
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(this).load(avatarUrl).into(avatarView);
        }
    }
}
