/*
 * Hosts the bottom-tab main screen. onCreate sets the layout, builds MainActivityLogic, which owns
 * the tabs, and subscribes two LiveEventBus observers that call back into selectTab and
 * showInterstitial. An interstitial is loaded at creation, shown only while the activity is
 * resumed unless forced, and reloaded after each close or whenever it is not ready. Back presses
 * return to the home tab first and then open an exit dialog, ignoring presses that come within a
 * second of the previous one. Jump codes arrive in the "s_j_t" intent extra and are handed to the
 * logic.
 */
package com.talvitor.server.walkcts.ui.main;

import com.threesixfive.cleaner.common.component.BaseActivity;
import app.step.core.feature.home.AdTimes;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.applog.QrhibA;
import com.bytedance.applog.ajdaEiHpBEZ_2;
import com.bytedance.applog.iLzmhCyVg_2;
import com.talvitor.server.walkcts.R;
import com.talvitor.server.walkcts.core.cloud.CloudTrade;
import com.talvitor.server.walkcts.ui.main.host.MainHost;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.AdCodes;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.config.AdConfigManager;
import com.belvabex.ads.core.AdLoader;
import com.belvabex.ads.manager.AdManager;
import com.belvabex.weight.dialog.ExitCoinDialog;
import com.belvabex.weight.scenes.ScenesController;

import org.garnorio.activation.lib.ActivationSdk;
import org.garnorio.base.libanalysis.Analytics;
import org.garnorio.base.libenvironment.EnvironmentConfig;

@Route(path = "/home/main")
public class MainActivity extends BaseActivity
        implements MainHost {
    private int tabIndex;
    /**
     * True between onResume and onPause; interstitials that are not forced show only while it is
     * set.
     */
    private boolean resumed = false;
    /**
     * Lets only the first onNewIntent after each onStop be handled; later ones in the same visible
     * period are dropped.
     */
    boolean newIntentHandled = false;
    /**
     * elapsedRealtime of the latest back press on the home tab, used for the one-second
     * exit-dialog guard.
     */
    private long lastBackPressTime = 0L;
    private MainActivityLogic logic;

    private void markFirstInterShown() {
        // Writes the flag only once; later creations find it already true and skip the write.
        if (!MmkvStore.getBoolean("mmkv_scenes_user_first_inter_main", false)) {
            MmkvStore.putBoolean("mmkv_scenes_user_first_inter_main", true);
        }
    }

    private void observeNotify() {
        LiveEventBus.get("key_main_notify", Integer.class)
                .observe(this, new MainNotifyObserver(this));
    }

    final void loadInterstitialAd() {
        // Loads under flag 0; a missing config or loader makes the call return without loading.
        String sceneId = AdCodes.getAdCodeForFlag(30, 0);
        AdConfig adConfig = AdConfigManager.from(sceneId).getConfig(sceneId);
        if (adConfig != null) {
            AdLoader adLoad = AdManager.createLoader(sceneId, adConfig);
            if (adLoad != null) {
                adLoad.load(sceneId, this, new InterstitialLoadListener(this), true);
            }
        }
    }

    private void showExitDialog() {
        ExitCoinDialog dialog = new ExitCoinDialog(
            this,
            MmkvStore.getInt("mmkv_new_user_gold_coin", 0) + "");
        dialog.setListener(new CoinDialogListener(this));
        dialog.show();
    }

    private void observeMainClick() {
        LiveEventBus.get("key_main_click", Integer.class)
                .observe(this, new MainClickObserver(this));
    }

    private void initAppLog() {
        ajdaEiHpBEZ_2 appLog = iLzmhCyVg_2.aux();
        QrhibA config = new QrhibA("YOUR_APPLOG_APP_ID",
            EnvironmentConfig.getChannel());
        config.SjTGfUeo(0);
        appLog.ajdaEiHpBEZ(true);
        config.KAUhgbCFjFL(true);
        appLog.iLzmhCyVg(this, config);
    }

    void selectTab(int index) {
        if (logic != null) {
            logic.switchTab(index);
        }
    }

    void showInterstitial(final boolean force) {
        // When no ad is ready under this scene, a load is started instead, so a later call can
        // show one.
        String sceneId =
            AdCodes.getAdCodeForFlag(30, getAdFlag());
        if (AdManager.isReady(sceneId)) {
            if (force || (!isFinishing() && resumed)) {
                // Each actual show increments the AdTimes counter and records the show time; a
                // skipped show changes neither.
                AdTimes.setAdTimes(AdTimes.getAdTimes() + 1);
                AdTimes.recordAdShowTime();
                AdManager.getAd(sceneId).show(this, new InterstitialAdListener(this));
            }
        } else {
            loadInterstitialAd();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Every touch on the screen posts 120 to the home guide channel and refreshes the scene
        // controller's last-enter time before normal dispatch.
        LiveEventBus.get("key_home_guide", Integer.class).post(120);
        ScenesController.setLastEnterTime(System.currentTimeMillis());
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public void onBackPressed() {
        // Example: on tab 2 a press returns to tab 0; on tab 0 a press at 5000 ms opens the
        // dialog, one at 5600 ms is swallowed but moves the mark, and one at 6700 ms opens it
        // again.
        if (logic != null && logic.getCurrentTab() != 0) {
            selectTab(0);
        } else if (SystemClock.elapsedRealtime() - lastBackPressTime < 1000) {
            lastBackPressTime = SystemClock.elapsedRealtime();
        } else {
            lastBackPressTime = SystemClock.elapsedRealtime();
            showExitDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before MainActivityLogic is built, because its constructor looks
        // up the tab views by id through the host.
        setContentView(R.layout.gWEbrjxWjxA);
        if (getIntent() != null) {
            tabIndex = getIntent().getIntExtra("s_j_t", 0);
        }
        logic = new MainActivityLogic(this, savedInstanceState, tabIndex);
        observeNotify();
        markFirstInterShown();
        observeMainClick();
        ActivationSdk.getVendor();
        initAppLog();
        loadInterstitialAd();
        Analytics.onMainCreate();
        if (EnvironmentConfig.isFullMode()) {
            CloudTrade.getInstance().update();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (logic != null) {
            logic.saveState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent, or one arriving after an intent was already handled, is ignored until
        // onStop resets the flag.
        if (intent == null || newIntentHandled) {
            return;
        }
        newIntentHandled = true;
        // A missing extra gives 0, which handleEvent treats as reselecting the current tab.
        tabIndex = intent.getIntExtra("s_j_t", 0);
        if (logic != null) {
            logic.handleEvent(tabIndex);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        ScenesController.setLastEnterTime(System.currentTimeMillis());
    }

    @Override
    protected String getName() {
        return "main_page";
    }

    @Override
    protected void onStop() {
        super.onStop();
        newIntentHandled = false;
    }
}
