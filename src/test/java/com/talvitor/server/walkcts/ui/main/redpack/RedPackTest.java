/*
 * Exercises the red-pack group list fragment, the two chat screens its rows open, and the coins
 * granted when a red pack is opened. setUp initializes MMKV, then Vibranium with VibraniumSetup's
 * options, then starts a server and points UrlResolver at it; tearDown undoes the last two steps
 * after each test. Lists are measured and laid out by hand at a fixed 1080 by 1920 size so their
 * rows exist as children before they are read or clicked. The reward test first signs in with the
 * app's login request and stores the token, so later requests act for device dev-1.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.core.base.net.api.TokenStore;
import app.core.lib.utils.common.ApiEndpoints;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import common.lib.core.data.model.device.DeviceContentBuilder;
import sdk.common.core.config.UrlResolver;

import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.core.report.VibraniumSetup;
import com.talvitor.server.walkcts.server.StandInServer;
import com.tencent.mmkv.MMKV;
import com.vibranium.lib.core.Vibranium;
import com.vibranium.lib.core.VibraniumConfig;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The red-pack tab: its group list, a row opening its chat, a chat's messages and a red pack's reward. */
@RunWith(RobolectricTestRunner.class)
public class RedPackTest {
    /**
     * A new server for each test, started in setUp and stopped in tearDown.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Options are set before init, the order the app's setup uses.
        Vibranium.setOptions(VibraniumSetup.getOptions());
        Vibranium.init(RuntimeEnvironment.getApplication(), new VibraniumConfig.Builder("", "app").build(), null);
        server = new StandInServer().start();
        System.setProperty(UrlResolver.PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(UrlResolver.PROPERTY);
    }

    /**
     * commitNow adds the fragment at once, so its list can be found on the next line without
     * running the looper; the list is then laid out and returned.
     */
    private ListView showGroups(AppCompatActivity host) {
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new RedPackGroupFragment()).commitNow();
        ListView list = host.findViewById(R.id.lv_groups);
        layout(list);
        return list;
    }

    /**
     * A ListView creates its row children only during layout, so without this pass getChildCount
     * is 0 and getChildAt returns null.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void groupListShowsBothGroupsUnread() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListView list = showGroups(host);

        // Two children at this size means the adapter holds two groups and both fit on screen.
        assertEquals(2, list.getChildCount());
        assertEquals("相亲相爱一家人", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_group_unread).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.tv_group_unread).getVisibility());
    }

    @Test
    public void rowOpensItsChatWithExtrasAndIsMarkedRead() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ListView list = showGroups(host);

        // Position 1 with id 1 runs the list's item click listener as a tap on the second row.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SupportChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("晨光走走官方福利群", started.getStringExtra("name"));
        assertEquals("健步走", started.getStringExtra("special_name"));
        // The avatar drawable id and user type 19 travel as int extras; 0 is only the fallback if
        // they are missing.
        assertEquals(R.drawable.ic_group_official, started.getIntExtra("profileId", 0));
        assertEquals(19, started.getIntExtra("user_type", 0));
        // Marking the row read is posted to the main looper, and the rows are rebound only by a
        // new layout pass, so both steps run before the badge is checked.
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_group_unread).getVisibility());

        list.performItemClick(list.getChildAt(0), 0, 0);
        // The first row opens a different activity from the second.
        assertEquals(FamilyChatActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void familyChatRevealsItsFirstMessages() {
        FamilyChatActivity chat = Robolectric.buildActivity(FamilyChatActivity.class,
                new Intent().putExtra("name", "相亲相爱一家人")).setup().get();
        // Advances the main looper 2.1 seconds, running the delayed posts that reveal messages
        // within that span.
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertEquals(3, chat.adapter.getItemCount());
        assertEquals(3, FamilyChatMessages.getHistory().size());
    }

    @Test
    public void openingARedPackGrantsItsCoins() throws Exception {
        // Signs in before the chat is built, so the reward request carries the stored token.
        login();
        SupportChatActivity chat = Robolectric.buildActivity(SupportChatActivity.class,
                new Intent().putExtra("name", "晨光走走官方福利群").putExtra("special_name", "健步走")).setup().get();
        RecyclerView list = chat.findViewById(R.id.rv_messages);
        layout(list);
        // Six messages are bound; clicking row 0 leads to the reward dialog.
        assertEquals(6, chat.adapter.getItemCount());

        list.getChildAt(0).performClick();
        Dialog dialog = null;
        // Sleeps 10 ms and runs the main looper up to 500 times, about 5 seconds, until a dialog
        // exists; if none appears, dialog stays null and the next line throws.
        for (int i = 0; i < 500 && dialog == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            dialog = ShadowDialog.getLatestDialog();
        }
        assertTrue(dialog.isShowing());
        // The confirm control's id comes from the com.belvabex.weight resources, not the app's R.
        dialog.findViewById(com.belvabex.weight.R.id.confirm_icon).performClick();

        // Confirming grants 100 coins, both in the server's record for dev-1 and in the local
        // count under mmkv_new_user_gold_coin.
        assertEquals(100, server.user("dev-1").coins);
        assertEquals(100, MmkvStore.getInt("mmkv_new_user_gold_coin", 0));
    }

    /** Signs in through the login request, as the app does, and keeps the token. */
    private void login() throws InterruptedException {
        // Fixes the Android ID to dev-1, the id the server's user record is later looked up by.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        // A one-slot array so the anonymous callback can write the token back.
        String[] token = new String[1];
        OkGo.<String>post(ApiEndpoints.userInfoUrl)
                .params("content", DeviceContentBuilder.build(RuntimeEnvironment.getApplication()))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        token[0] = JsonParser.parseString(response.body()).getAsJsonObject()
                                .getAsJsonObject("data").get("token").getAsString();
                    }
                });
        // Runs the main looper between 10 ms sleeps, up to 500 times, until the callback has set
        // the token.
        for (int i = 0; i < 500 && token[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // If the wait runs out, the token is still null and null is what gets stored.
        MmkvStore.put(TokenStore.KEY_ACCESS_TOKEN, token[0]);
    }
}
