/*
 * Chat screen that reveals a family group conversation message by message and ties messages to
 * rewarded ads and coin dialogs. onCreate reads the contact name and avatar from the intent.
 * setupMessages then shows stored history or, when none exists, drip-feeds the first page at 700
 * ms steps, and loadMoreMessages does the same for each later page. requestReward loads an ad for
 * a message, and RewardAdCallback marks the message read and calls showAd. Confirming the coin
 * dialog stores the amount in MMKV and signals the home header.
 */
package com.talvitor.server.walkcts.ui.main.redpack;

import core.ad.reward.AdRequest;
import app.reward.core.net.compat.coin.CoinRewardLoader;
import app.reward.core.net.compat.request.RewardRequest;
import org.garnorio.base.libanalysis.EventReporter;
import common.base.module.stats.event.GroupEvent;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.ui.main.redpack.adapter.MessageAdapter;
import com.talvitor.server.walkcts.ui.main.redpack.util.RedPackUtils;
import com.talvitor.server.walkcts.ui.main.redpack.model.ChatMessage;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.util.AdHelper;
import com.belvabex.weight.ZenveFen.ConfirmDialog;

import java.util.LinkedList;
import java.util.UUID;

public class FamilyChatActivity extends AppCompatActivity {

    private static final boolean DEBUG = false;
    private static String TAG = "FamilyChat";
    /**
     * Created on the first playRewardAd call and reused after that. onDestroy cancels it only if
     * it was created.
     */
    CoinRewardLoader rewardAd;
    /**
     * The list the adapter shows. It grows by one item each time a reveal task runs.
     */
    LinkedList<ChatMessage> messages;
    RecyclerView recyclerView;
    /**
     * The list returned by FamilyChatMessages.getHistory(). A whole page is appended to it at
     * once, ahead of the list on screen.
     */
    LinkedList<ChatMessage> historyMessages;
    /**
     * Sent with the group event in onDestroy. This class only reads it.
     */
    int groupStep;
    /**
     * A new random UUID on each onCreate, so the destroy event is tied to this screen instance.
     */
    String sessionId;
    public MessageAdapter adapter;
    /**
     * Replaced in onCreate by the "profileId" extra, which falls back to the same drawable.
     */
    private int avatarResId = R.drawable.RWNFW;

    /**
     * Static bridges let other classes in the package reach private methods: access$4500 calls
     * requestReward, access$4600 calls playRewardAd and access$4800 calls addGoldCoins.
     */
    static void access$4500(FamilyChatActivity familyChatActivity, ChatMessage msg) {
        familyChatActivity.requestReward(msg);
    }

    static void access$4600(FamilyChatActivity familyChatActivity, RewardAd result) {
        familyChatActivity.playRewardAd(result);
    }

    static void access$4800(FamilyChatActivity familyChatActivity, int coinAmount) {
        familyChatActivity.addGoldCoins(coinAmount);
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, androidx.core.app.ComponentActivity, android.app.Activity
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aqWHANiJutthOf);

        // A recreated activity runs onCreate again and so reports under a fresh id.
        sessionId = UUID.randomUUID().toString();

        RedPackUtils.init(this);

        Toolbar toolbar = findViewById(R.id.iKdymBxer);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        TextView header = findViewById(R.id.rUHJMyRqlJTna);
        String name = getIntent().getStringExtra("name");
        avatarResId = getIntent().getIntExtra("profileId", R.drawable.RWNFW);

        // Without a "name" extra the header keeps the text from the layout.
        if (name != null) {
            header.setText(name);
        }

        // Runs last, because it needs the layout and views set up above.
        setupMessages();
    }

    @Override // androidx.appcompat.app.AppCompatActivity, androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        if (rewardAd != null) {
            rewardAd.cancel();
        }

        // Reports groupStep as it stands when the activity is destroyed.
        EventReporter.report(new GroupEvent()
                .setEventParam(sessionId, 0, "group_family", groupStep));
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen can trigger another load when
        // AdConfig allows it.
        loadAdIfNeeded();
    }

    final void loadMoreMessages() {
        // The page is advanced before loading, so a counter of 0 loads page 1.
        // FamilyChatMessages.page is static, so its value outlives this activity instance.
        FamilyChatMessages.page++;
        LinkedList<ChatMessage> items = FamilyChatMessages.loadPage(FamilyChatMessages.page);

        // History receives the whole page now, while the screen list receives items only as the
        // tasks below run.
        historyMessages.addAll(items);

        // Reveal the new messages one by one, 700 ms apart
        for (int i = 0; i < items.size(); i++) {
            // new Handler() uses the calling thread's Looper, so this method must be called from a
            // Looper thread.
            Handler handler = new Handler();
            int index = i;
            Runnable task = () -> {
                ChatMessage msg = items.get(index);
                messages.addLast(msg);
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            };
            // Each task adds one item, refreshes and scrolls to the bottom. With 3 items the
            // delays are 700, 1400 and 2100 ms.
            handler.postDelayed(task, (i + 1) * 700L);
        }
    }

    final void loadAdIfNeeded() {
        // Loads ad type 43 at position 0 only when AdConfig reports that a load is needed.
        if (AdConfig.shouldLoad(43, 0)) {
            AdConfig.load(this, 43, 0, null, true);
        }
    }

    private void setupMessages() {
        ImageView backButton = findViewById(R.id.IkKfQbFkOoes);
        recyclerView = findViewById(R.id.cTTCwF);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        backButton.setOnClickListener(v -> {
            Tracker.onClick(v);
            finish();
        });

        // The first page is loaded up front but used only if no history exists.
        LinkedList<ChatMessage> batch = FamilyChatMessages.loadPage(FamilyChatMessages.page);
        historyMessages = FamilyChatMessages.getHistory();

        // A separate copy, so items added to historyMessages appear on screen only when a task
        // adds them here.
        messages = new LinkedList<>();
        messages.addAll(historyMessages);

        adapter = new MessageAdapter(this, messages, new MessageListener(this));
        recyclerView.setAdapter(adapter);

        // Empty history means nothing has been shown yet, so the first page is revealed gradually.
        // Otherwise the existing history is shown at once, scrolled to the end.
        if (historyMessages.size() <= 0) {
            historyMessages.addAll(batch);
            // No history yet: reveal the first batch one by one, 700 ms apart
            for (int i = 0; i < batch.size(); i++) {
                Handler scheduler = new Handler();
                int index = i;
                Runnable task = () -> {
                    ChatMessage msg = batch.get(index);
                    messages.addLast(msg);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                };
                scheduler.postDelayed(task, (i + 1) * 700L);
            }
        } else {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void requestReward(ChatMessage msg) {
        // Uses the same type 43 and position 0 as loadAdIfNeeded under placement
        // "chat_family_reward", with a callback that carries msg.
        new AdRequest.Builder()
                .setType(43)
                .setPosition(0)
                .build()
                .load(this, "chat_family_reward", new RewardAdCallback(this, msg));
    }

    private void playRewardAd(RewardAd result) {
        if (rewardAd == null) {
            rewardAd = new CoinRewardLoader(this);
        }

        int adId = result.getRewardType();
        // This local sessionId is the ad key from AdHelper and hides the activity's sessionId
        // field.
        String sessionId = AdHelper.getAdKey(result);

        // Loading is set to false before the request is attached, and the result goes to
        // FamilyAdLoadListener.
        rewardAd.setLoading(false)
                .setRequest(new RewardRequest(adId, sessionId))
                .onRewardResult(new FamilyAdLoadListener(this, result));
    }

    final void showAd(RewardAd result) {
        result.show(this, new FamilyAdListener(this, result));
    }

    final void showRewardDialog(int amount, int sessionId) {
        // Returns early while the activity is finishing, so no dialog opens on a screen that is
        // closing.
        if (isFinishing()) return;

        ConfirmDialog dialog = new ConfirmDialog(this, "" + amount, sessionId, false);
        // The same dialog is handed to its callback so that the callback can close it.
        dialog.setListener(new CoinDialogCallback(this, sessionId, dialog));
        dialog.show();
    }

    private void addGoldCoins(int amount) {
        // putInt overwrites the stored value with amount rather than adding to it.
        MmkvStore.putInt("mmkv_new_user_gold_coin", amount);
        // Posted after the write, so any receiver that reads the key sees the new amount.
        LiveEventBus.get("key_home_header_update", Integer.class).post(133);
    }
}
