package com.swandroid.ctserun.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.talvitor.server.walkcts.ui.main.withdraw.WithDrawWxCallback;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.storage.kv.mmkv.wrapper.util.MmkvStore;

/** The withdraw page's WeChat prompt: confirming asks WeChat to sign in, and its answer is taken and the page closes. */
@RunWith(RobolectricTestRunner.class)
public class WxSignInTest {

    @Test
    public void confirmingTheWithdrawLoginPromptSignsInThroughWeChat() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MmkvStore.put("mmkv_wx_is_login", false);

        new WithDrawWxCallback().onConfirm();

        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        assertFalse(MmkvStore.getBoolean("mmkv_wx_is_login", false));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).create().get();
        // The code goes on to the server; the home header stores the user (WxLoginCaptureTest).
        assertTrue(entry.isFinishing());
    }
}
