/*
 * Runs the support group chat screen, filling a RecyclerView with six placeholder messages wired
 * to SupportChatListener. requestChatReward loads a reward ad with an AnimatedDialog callback.
 * SupportChatAdListener, tied to that dialog, bumps groupStep, refreshes the list and, when
 * rewarded, calls showAd. showAd claims coins through a lazily created CoinRewardLoader. sessionId
 * links the events of one screen instance, and onDestroy reports the final groupStep.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ui.main.redpack.adapter.RedPackAdapter;
import com.talvitor.server.walkcts.ui.main.redpack.model.ChatMessage;
import com.talvitor.server.walkcts.ui.main.redpack.util.RedPackUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.util.AdHelper;
import com.belvabex.weight.ZenveFen.ConfirmDialog;

import core.ad.reward.AdRequest;
import app.reward.core.net.compat.coin.CoinRewardLoader;
import app.reward.core.net.compat.request.RewardRequest;
import org.garnorio.base.libanalysis.EventReporter;
import common.base.module.stats.event.GroupEvent;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import java.util.LinkedList;
import java.util.UUID;

public class SupportChatActivity extends AppCompatActivity {
    private static final boolean DEBUG = false;
    RecyclerView recyclerView;
    public RedPackAdapter adapter;


    private String specialName;
    private int profileId = R.drawable.ic_chat_avatar;
    private static String TAG = "SupportChat";

    String sessionId;
    /**
     * Counts ad loads on this screen; SupportChatAdListener increments it and onDestroy reports
     * the total.
     */
    int groupStep;

    // Accessors used by the listener classes of this package.
    static void access$4400(SupportChatActivity activity, ChatMessage param) {
        activity.requestChatReward(param);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh id per activity instance, so a recreated screen starts a new session in the
        // reports.
        sessionId = UUID.randomUUID().toString();
        setContentView(R.layout.activity_support_chat);
        RedPackUtils.init(this);
        setSupportActionBar(findViewById(R.id.toolbar));
            // Blanks the default action bar title; the group name goes into tv_title instead,
            // which keeps the layout's text when no name extra is present.
            getSupportActionBar().setTitle("");
        TextView tv = (TextView) findViewById(R.id.tv_title);

        String name = getIntent().getStringExtra("name");
        specialName = getIntent().getStringExtra("special_name");
        profileId = getIntent().getIntExtra("profileId", R.drawable.ic_chat_avatar);
        if (name != null) {
            tv.setText(name);
        }

        setupList();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adManager is only created on the first showAd call, so it may still be null here.
        if (adManager != null) {
            adManager.cancel();
        }
        EventReporter.report(new GroupEvent().setEventParam(sessionId, 0, "group_step", groupStep));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showInterstitialAd();
    }

    private void setupList() {

        ImageView iv = findViewById(R.id.iv_back);
        recyclerView = (RecyclerView) findViewById(R.id.rv_messages);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        iv.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });

        LinkedList<ChatMessage> list = new LinkedList<>();
        for (int i = 0; i < 6; i++) {
            // Six identical entries of type 2, all using the special name and avatar taken from
            // the intent.
            list.add(i, new ChatMessage("", RedPackUtils.getUserId(), specialName, profileId, 2));
        }
        adapter = new RedPackAdapter(this, list, new SupportChatListener(this), specialName, profileId);
        recyclerView.setAdapter(adapter);

        // Jumps to the last row the adapter reports, so the newest entry is visible.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    final void showInterstitialAd() {
        if (AdConfig.canShow(43, 0)) {
            AdConfig.show(this, 43, 0, null, true);
        }
    }

    CoinRewardLoader adManager;

    static void access$4600(SupportChatActivity activity, RewardAd ad) {
        activity.showAd(ad);
    }

    static void access$4800(SupportChatActivity activity, int coins) {
        activity.saveGoldCoin(coins);
    }

    private void requestChatReward(ChatMessage param) {
        // Ad type 56 at position 0; the AnimatedDialog is the load callback and keeps the message
        // that triggered the request.
        new AdRequest.Builder().setType(56).setPosition(0).build()
                .load(this, "chat_step_reward", new AnimatedDialog(this, param));
    }


    private void showAd(final RewardAd ad) {
        if (adManager == null) {
            adManager = new CoinRewardLoader(this);
        }
        // The claim request is keyed by the ad's reward type and the key AdHelper derives from the
        // ad.
        int positionType = ad.getRewardType();
        String positionName = AdHelper.getAdKey(ad);
        adManager.setCancelable(false)
                .setRequest(new RewardRequest(positionType, positionName))
                .load(new mode(this, ad));
    }


    final void showRewardDialog(int coins, int rawCoins) {
        // A dialog shown on a finishing activity can fail to attach to its window, so the result
        // is dropped instead.
        if (isFinishing()) {
            return;
        }

        // coins is shown as text, rawCoins is passed as a number, and SupportCoinDialogCallback
        // gets both rawCoins and this dialog instance.
        final ConfirmDialog dialog = new ConfirmDialog(this, "" + coins, rawCoins, false);
        dialog.setListener(new SupportCoinDialogCallback(this, rawCoins, dialog));
        dialog.show();
    }

    private void saveGoldCoin(int coins) {
        // Overwrites the stored value instead of adding to it, then posts 133 on
        // key_home_header_update to that channel's observers.
        MmkvStore.putInt("mmkv_new_user_gold_coin", coins);
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);
    }

}
