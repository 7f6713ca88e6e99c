package com.talvitor.server.walkcts.ui.main.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;

import com.belvabex.ads.adconfig.Position;
import com.belvabex.ads.manager.AdManager;
import com.talvitor.server.walkcts.R;
import com.threesixfive.cleaner.cn.biz_splash.ui.UserWarrantActivity;

import org.garnorio.base.libenvironment.EnvHelper;
import org.garnorio.base.libenvironment.util.PrivacyState;

/**
 * The launcher: asks for consent while the privacy is not agreed, then waits for the splash ad
 * (at most AD_TIMEOUT_MS) and goes on to the main page.
 */
public class SplashActivityNew extends AppCompatActivity {
    static final long AD_TIMEOUT_MS = 3000L;
    static final String MAIN_ACTIVITY = "com.talvitor.server.walkcts.ui.main.MainActivity";

    /** When the splash ad was requested, and how long it took to load (ms). */
    long fetchTime;
    long durationMs;
    /** A jump asked for while the page was not in front; it runs on the next resume. */
    boolean pendingJump;
    /** The splash ad was clicked. */
    boolean rewardShown;
    View progressBar;
    int progressWeight;

    private boolean resumed;
    private boolean jumped;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> goToMain(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_new);
        progressBar = findViewById(R.id.splash_progress);
        progressBar.getViewTreeObserver().addOnGlobalLayoutListener(new WidthMeasureListener(this));
        if (!PrivacyState.isReady()) {
            PrivacyState.load(getApplicationContext());
        }
        if (!EnvHelper.isAgreePrivacy()) {
            startActivity(new Intent(this, UserWarrantActivity.class));
            finish();
            return;
        }
        handler.postDelayed(timeout, AD_TIMEOUT_MS);
        // The cash-mode decision (cloud audit status and promote attribution) comes first, then
        // the splash ad; the timeout bounds both.
        SplashMarketLogic.initializeCash(cash -> {
            handler.post(() -> {
                SplashMarketLogic.setProductMode(cash);
                if (!jumped && !isFinishing()) {
                    loadSplashAd();
                }
            });
            return Unit.INSTANCE;
        });
    }

    /**
     * Loads and shows the splash slot's ad; SplashAdListener goes on to the main page once it is
     * loaded. Without an ad the timeout goes on.
     */
    void loadSplashAd() {
        AdManager.loadSplash(Position.SplashSlots.splashSlot50001, this, new SplashAdListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (pendingJump) {
            pendingJump = false;
            goToMain(this);
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timeout);
        super.onDestroy();
    }

    /** Opens the main page ("/home/main") once; waits for the next resume while in background. */
    public void goToMain(Activity activity) {
        if (jumped) {
            return;
        }
        if (!resumed) {
            pendingJump = true;
            return;
        }
        jumped = true;
        handler.removeCallbacks(timeout);
        activity.startActivity(new Intent().setClassName(activity, MAIN_ACTIVITY));
        activity.finish();
    }
}
