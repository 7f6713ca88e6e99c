/*
 * Runs a five-stage new-user reward flow on the home screen. The stage reached is saved in MMKV
 * under "mmkv_new_user_reward_record_step", and showRewardForStep reads it to choose the next
 * dialog, so progress survives restarts. showRewardForStep is the entry point. It sets rewardType
 * and a fresh sessionId, so events from later stages carry the values of the last call. Each stage
 * method shows a dialog and gives it a listener object built with this manager. Those listeners
 * reach the private steps, such as the first-gold result, rewarded-ad loading and the server gold
 * request, through the static access methods. The state shared across calls is the dialog fields,
 * the lazily created ad loaders, the main-thread handler and the one-shot rewardRequested flag.
 */
package com.talvitor.server.walkcts.ui.main.home.view;

import core.ad.reward.AdLoadCallback;
import base.common.core.app.context.AppContext;
import core.common.lib.ui.event.BusEvent;
import app.core.lib.utils.common.ApiEndpoints;
import app.core.base.net.api.TokenStore;
import app.reward.core.net.compat.coin.CoinRewardLoader;
import app.reward.core.net.compat.request.RewardRequest;
import core.app.common.module.ui.request.RequestParams;
import org.garnorio.base.libanalysis.EventReporter;
import app.business.common.coinBalance.UserRecordReporter;
import core.app.common.report.event.EventParamBuilder;
import com.lzy.okgo.request.PostRequest;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import com.lzy.okgo.OkGo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.talvitor.server.walkcts.ZenveFen.WalkVersion;
import com.talvitor.server.walkcts.step.stats.StepStatistics;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.belvabex.ads.config.AdConfig;
import com.belvabex.ads.util.AdHelper;
import com.belvabex.ads.reward.model.RewardAd;
import com.belvabex.weight.ZenveFen.ZenveFen.WechatCoinDialog;
import com.belvabex.weight.ZenveFen.ZenveFen.CashRewardDialog;
import com.belvabex.weight.ZenveFen.ZenveFen.ExpiryDialog;
import com.belvabex.weight.ZenveFen.ZenveFen.GoldCoinDialog;
import com.belvabex.weight.ZenveFen.ZenveFen.GoldCoinDialog2;
import com.belvabex.weight.ZenveFen.ZenveFen.LuckyAmountDialog;
import com.belvabex.weight.ZenveFen.ZenveFen.NewUserGoldCoinDialog;
import com.belvabex.weight.ZenveFen.ZenveFen.WithdrawFailDialog;
import com.belvabex.weight.scenes.ScenesController;

import java.util.UUID;

/**
 * LongLogTag is suppressed because SCENE_TAG, "Scenes." plus "HomeNewUserRewardManager", is 31
 * characters long, over the 23-character log tag limit that the Android lint check enforces.
 */
@SuppressLint("LongLogTag")
public class NewUserRewardManager {

  private static final String SCENE_TAG = "Scenes." + "HomeNewUserRewardManager";

  private static final boolean DEBUG = false;

  /**
   * These are the stored progress values 1 to 5: STEP_TWO to STEP_FIVE evaluate to 2, 3, 4 and 5.
   * They are written under "mmkv_new_user_reward_record_step" and switched on in
   * showRewardForStep.
   */
  private static final int STEP_ONE = 1;
  private static final int STEP_TWO = STEP_ONE + 1;
  private static final int STEP_THREE = STEP_ONE + 2;
  private static final int STEP_FOUR = STEP_ONE + 3;
  private static final int STEP_FIVE = STEP_ONE + 4;

  private int rewardStep = 1;

  /**
   * The handler is bound to the main looper, so the delayed FirstGoldResultTask runs on the UI
   * thread. cancel() clears every pending message on it.
   */
  Handler handler = new Handler(Looper.getMainLooper());

  NewUserGoldCoinDialog firstStepDialog;
  LuckyAmountDialog firstGoldResultDialog;
  GoldCoinDialog2 threeStepDialog;
  GoldCoinDialog stepTimeDialog;
  CashRewardDialog goldCoinDialog;
  ExpiryDialog extraRewardDialog;
  CoinRewardLoader videoAd;
  CoinRewardLoader adDialog;

  /**
   * rewardType holds the step argument of the last showRewardForStep call and goes into the stage
   * events. rewardRequested is set when requestGoldReward first runs and is never cleared in this
   * class.
   */
  int rewardType = 0;
  boolean rewardRequested = false;

  /**
   * A new random UUID is created on each showRewardForStep call and links the events of one pass.
   * It is null until that method first runs.
   */
  String sessionId;

  Activity hostActivity;
  LifecycleOwner lifecycleOwner;
  private boolean autoClose;

  /**
   * autoClose is only forwarded to the first-, two- and three-step dialogs.
   */
  public NewUserRewardManager(Activity activity, LifecycleOwner owner,boolean autoClose) {
    this.hostActivity = activity;
    this.lifecycleOwner = owner;
    this.autoClose = autoClose;
  }

  /**
   * Stage four stores and reports STEP_FOUR, then shows the cash dialog with the total gold, which
   * defaults to 30000 when nothing is stored. The first gold amount, default 0, only goes into the
   * event. start records when the dialog was built and is handed to StepResultListener.
   */
  final void showGoldCoinDialog() {
    if (hostActivity == null || hostActivity.isFinishing()) {
      return;
    }

    //记录进度
    MmkvStore.put("mmkv_new_user_reward_record_step", STEP_FOUR);
    UserRecordReporter.reportNewUserTaskProgress(STEP_FOUR);
    long start = System.currentTimeMillis();

    int totalGold = MmkvStore.get("mmkv_record_new_user_total_gold_coin_num", 30000);
    int firstGold = MmkvStore.get("mmkv_record_new_user_first_gold_coin_num", 0);
    boolean isGift = AdConfig.isEnabled(47,0);
    //事件打点
    EventReporter.report(new EventParamBuilder().setThreeStepResultEventParam("three_step_result", rewardType, sessionId, firstGold, totalGold, isGift));

    goldCoinDialog = new CashRewardDialog(hostActivity, totalGold);
    goldCoinDialog.setListener(new StepResultListener(this, start));
    goldCoinDialog.show();
  }

  /**
   * Preloads a rewarded ad for type 47, position 0, the same slot that requestAdForDialog and
   * every isGift check use. showRewardForStep calls it before choosing a dialog.
   */
  final void loadRewardAd() {
    AdConfig.loadAd(hostActivity, 47, 0, null,true);
  }

  /**
   * Pauses the scenes controller and configures one lazily created video loader. Repeat calls
   * reuse that loader and only replace its listener, and this method itself does not display it.
   */
  final void showVideoAd() {
    ScenesController.setScenesPaused(true);
    if (videoAd == null) {
      videoAd = new CoinRewardLoader(hostActivity);
    }
    videoAd
        .setCancelable(true)
        .setListener(new VideoAdListener(this));
  }

  /**
   * Stage one shows AdConfig.getValue(47,0) as the amount when that slot is enabled, and 0
   * otherwise. STEP_ONE is stored before the dialog opens.
   */
  private void showFirstStepDialog() {
    if (hostActivity == null || hostActivity.isFinishing()) {
      return;
    }
    long start = System.currentTimeMillis();
    boolean isGift = AdConfig.isEnabled(47,0);
    //事件打点
    EventReporter.report(new EventParamBuilder().setEventParam("one_step", rewardType, sessionId, isGift));
    //记录第一步
    MmkvStore.put("mmkv_new_user_reward_record_step", STEP_ONE);
    int rewardNum = isGift ? AdConfig.getValue(47,0) : 0;
    firstStepDialog = new NewUserGoldCoinDialog(hostActivity, rewardNum, autoClose);
    firstStepDialog.setListener(new FirstStepDialogListener(this, start));
    firstStepDialog.show();
  }

  //三关
  final void showThreeStepDialog() {
    if (hostActivity == null || hostActivity.isFinishing()) {
      return;
    }
    UserRecordReporter.reportNewUserTaskProgress(3);
    long start = System.currentTimeMillis();
    boolean isGift = AdConfig.isEnabled(47,0);
    //事件打点
    EventReporter.report(new EventParamBuilder().setEventParam("three_step", rewardType, sessionId, isGift));

    //记录第三步已展示
    MmkvStore.put("mmkv_new_user_reward_record_step", STEP_THREE);

    int num = MmkvStore.get("mmkv_record_new_user__gold_coin_num", 0);
    threeStepDialog = new GoldCoinDialog2(hostActivity, num, autoClose);
    threeStepDialog.setListener(new ThreeStepNextListener(this, start));
    threeStepDialog.show();
  }

  /**
   * Posts 129 to "key_home_guide" for the VERSION_TRAIN build and 132 for any other version.
   */
  final void postHomeGuideEvent() {
    if (WalkVersion.getVersion() == WalkVersion.Version.VERSION_TRAIN) {
      LiveEventBus.get("key_home_guide", Integer.class).post(129);
    } else {
      LiveEventBus.get("key_home_guide", Integer.class).post(132);
    }
  }

  //二关弹框
  final void showTwoStepDialog() {
    if (hostActivity == null || hostActivity.isFinishing()) {
      return;
    }
    long start = System.currentTimeMillis();
    boolean isGift = AdConfig.isEnabled(47,0);
    //事件打点
    EventReporter.report(new EventParamBuilder().setEventParam("two_step", rewardType, sessionId, isGift));

    int totalTime = MmkvStore.get("mmkv_user_step_total_time", 0);
    stepTimeDialog = new GoldCoinDialog(hostActivity, totalTime + "", autoClose);
    stepTimeDialog.setCloseListener(new TwoStepDialogListener(this, start));
    stepTimeDialog.show();
  }

  /**
   * Only the six dialogs held in fields are checked. WechatCoinDialog and WithdrawFailDialog are
   * locals, so they never block showRewardForStep.
   */
  public boolean isAnyDialogShowing(){
      if (firstStepDialog != null && firstStepDialog.isShowing()) {
        return true;
      }
      if (firstGoldResultDialog != null && firstGoldResultDialog.isShowing()) {
        return true;
      }
      if (stepTimeDialog != null && stepTimeDialog.isShowing()) {
        return true;
      }
      if (threeStepDialog != null && threeStepDialog.isShowing()) {
        return true;
      }
      if (goldCoinDialog != null && goldCoinDialog.isShowing()) {
        return true;
      }
      if (extraRewardDialog != null && extraRewardDialog.isShowing()) {
        return true;
      }
      return false;
  }

  /**
   * Releases four stage dialogs through their own close or release hooks. The fields are kept, so
   * isAnyDialogShowing still checks their isShowing state afterwards. firstGoldResultDialog and
   * extraRewardDialog are left untouched.
   */
  public void dismissDialogs(){
    if (firstStepDialog != null) {
      firstStepDialog.onClose();
    }
    if (stepTimeDialog != null) {
      stepTimeDialog.release();
    }
    if (threeStepDialog != null) {
      threeStepDialog.onClose();
    }
    if (goldCoinDialog != null) {
      goldCoinDialog.releaseSound();
    }
  }

  /**
   * Removing every callback also drops a pending FirstGoldResultTask scheduled by
   * showFirstGoldResult. videoAd is not cancelled here.
   */
  public void cancel() {
    handler.removeCallbacksAndMessages(null);
    if (adDialog != null) {
      adDialog.cancel();
    }
  }

  /**
   * Returns false with no side effects while a tracked dialog is up; otherwise it picks the stage
   * from the stored step, which defaults to STEP_ONE. Example: with stored 4, "mmkv_wx_is_login"
   * true and play true, it posts the 0.3 gold request and returns false. With play false, nothing
   * is shown and it still returns false. A stored 5, or any value outside 1 to 5, shows nothing
   * but returns true.
   */
  public boolean showRewardForStep(int step, boolean play){
    if (isAnyDialogShowing()) {
      return false;
    }
    rewardType = step;
    sessionId = UUID.randomUUID().toString();
    loadRewardAd();
    boolean shown = true;
    // This is written before the switch, so it is set even when no dialog appears.
    MmkvStore.put("mmkv_new_user_reward_dialog", true);
    int preStep = MmkvStore.get("mmkv_new_user_reward_record_step", STEP_ONE);
    switch (preStep) {
      case STEP_FIVE:
        //用户已领取
        break;
      case STEP_FOUR:
        if (!MmkvStore.get("mmkv_wx_is_login", false)) {
          showGoldCoinDialog();
        } else {
          if (play) {
            requestGoldReward(0.3f);
          }
          shown = false;
        }
        break;
      case STEP_THREE:
        showThreeStepDialog();
        break;
      case STEP_TWO:
        showTwoStepDialog();
        break;
      case STEP_ONE:
        showFirstStepDialog();
        break;
    }
    //报告进度
    UserRecordReporter.reportNewUserTaskProgress(preStep);
    return shown;
  }

  /**
   * Records stage two and the first gold amount, which showGoldCoinDialog later reads for its
   * event. Then it shows the result dialog and schedules FirstGoldResultTask 3000 ms later on the
   * main handler.
   */
  private void showFirstGoldResult(int rewardNum) {
    if (hostActivity == null || hostActivity.isFinishing()) {
      return;
    }
    UserRecordReporter.reportNewUserTaskProgress(2);
    //记录第二步
    MmkvStore.put("mmkv_new_user_reward_record_step", STEP_TWO);
    MmkvStore.put("mmkv_record_new_user_first_gold_coin_num", rewardNum);

    boolean isGift = AdConfig.isEnabled(47,0);
    //事件打点
    EventReporter.report(new EventParamBuilder().setOneStepResultEventParam("one_step_result", rewardType, sessionId, rewardNum, isGift));

    firstGoldResultDialog = new LuckyAmountDialog(hostActivity, rewardNum);
    firstGoldResultDialog.setListener(new CloseCallback(this));
    firstGoldResultDialog.show();

    handler.postDelayed(new FirstGoldResultTask(this), 3000);
  }

  /**
   * 加载广告窗口
   */
  private void requestAdForDialog(Dialog dialog, int amount, AdLoadCallback request) {
    // Loads type 47, position 0 for the "home_new_user_reward" scene. DialogAdLoadListener
    // receives the dialog, the amount and the caller's callback.
    new core.ad.reward.AdRequest.Builder()
        .setType(47)
        .setPosition(0)
        .build()
        .load(
            hostActivity,
            "home_new_user_reward",
            new DialogAdLoadListener(this, dialog, amount, request));
  }

  /**
   * Starts the ad with an AdTimingListener first and only then dismisses the dialog. The dismiss
   * is skipped when the activity is null or finishing.
   */
  private void showAdThenDismiss(Dialog dialog, RewardAd adResult, int amount) {
    //展示广告
    adResult.showAd(hostActivity, new AdTimingListener(this, amount, adResult));
    if (hostActivity != null && !hostActivity.isFinishing()) {
      dialog.dismiss();
    }
  }

  /**
   * Reuses one lazily created loader. Its request is built from the ad's type and the key AdHelper
   * derives from it, and the listener keeps the amount and the ad for the reward result.
   */
  private void showAdDialog(int amount, RewardAd adResult) {
    if (adDialog == null) {
      adDialog = new CoinRewardLoader(hostActivity);
    }
    int adType = adResult.getAdType();
    String adKey = AdHelper.getAdKey(adResult);
    adDialog
        .setCancelable(true)
        .setRequest(new RewardRequest(adType, adKey))
        .setListener(new RewardResultCallback(this, amount, adResult));
  }

  /**
   * Observes "key_main_wx" bus events bound to the given owner, with CodeObserver handling each
   * one.
   */
  private void observeWxLogin(LifecycleOwner owner) {
    LiveEventBus.get("key_main_wx", BusEvent.class).observe(owner, new CodeObserver(this));
  }

  /**
   * The field is package-private, so classes in this package, such as the callbacks built here,
   * can read what setListener stored.
   */
  public interface RewardUpdateListener {
    void update();
  }

  RewardUpdateListener listener;

  public void setListener(RewardUpdateListener listener) {
    this.listener = listener;
  }

  /**
   * Shows an ExpiryDialog with the amount and the fixed rate text "0.3". ExtraRewardListener keeps
   * the earlier dialog that was passed in.
   */
  private void showExtraRewardDialog(Dialog dialog, int amount) {
    if (hostActivity == null || hostActivity.isFinishing()) {
      return;
    }
    extraRewardDialog = new ExpiryDialog(hostActivity, amount, "0.3");
    extraRewardDialog.setListener(new ExtraRewardListener(this, dialog));
    extraRewardDialog.show();
  }

  /**
   * Because of the flag below, only the first call per manager instance posts a request.
   */
  private void requestGoldReward(float rate) {
    //防止多次回调
    if (rewardRequested) {
      return;
    }
    rewardRequested = true;
    // getStepCount() feeds totalTime, and getStepTime() divided by 100 with long division feeds
    // totalCount, so 12345 gives 123. Both values then go to RequestParams.format together with
    // rate, 0 and 2.
    int totalTime = StepStatistics.getStepCount();
    long totalCount = StepStatistics.getStepTime() / 100;
    String content = RequestParams.format(
        AppContext.getContext(),
        totalTime, (int) totalCount, rate, 0, 2);
    ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(ApiEndpoints.GOLD_REWARD_URL)
        .tag(this))
        .headers("mToken", TokenStore.getAccessToken()))
        .params("content", content, new boolean[0]))
        .execute(new WithdrawRequestCallback(this, hostActivity, ApiEndpoints.GOLD_REWARD_URL, rate));
  }

  /**
   * Stage five posts 127 to "key_home_ui_status", then reports and stores STEP_FIVE. It shows a
   * local WechatCoinDialog with the rate as text, so 0.3f becomes "0.3". Because that dialog is
   * local, isAnyDialogShowing does not see it.
   */
  private void showGoldDialog(float rate, boolean receive) {
    if (hostActivity == null || hostActivity.isFinishing()) {
      return;
    }
    LiveEventBus.get("key_home_ui_status", Integer.class).post(127);
    UserRecordReporter.reportNewUserTaskProgress(5);
    //记录第五步
    MmkvStore.put("mmkv_new_user_reward_record_step", STEP_FIVE);
    WechatCoinDialog fragment = new WechatCoinDialog(hostActivity, rate + "", true, receive);
    fragment.setCallback(new AmountRewardCallback(this));
    fragment.show();
  }

  /**
   * Does the same stage-five bookkeeping as showGoldDialog, but shows a local WithdrawFailDialog
   * with the rate text and the coin count instead.
   */
  private void showCoinDialog(String coinNum, float rate) {
    if (hostActivity == null || hostActivity.isFinishing()) {
      return;
    }
    LiveEventBus.get("key_home_ui_status", Integer.class).post(127);
    UserRecordReporter.reportNewUserTaskProgress(5);
    //记录第五步
    MmkvStore.put("mmkv_new_user_reward_record_step", STEP_FIVE);
    WithdrawFailDialog dialog = new WithdrawFailDialog(hostActivity, rate + "", coinNum);
    dialog.setListener(new HomeRefreshCallback(this));
    dialog.show();
  }

  /**
   * The body is empty, so calling it has no effect.
   */
  public void refresh() {}

  // 供同包的回调类调用本类的私有方法
  static void accessObserveWxLogin(NewUserRewardManager manager, LifecycleOwner owner) {
    manager.observeWxLogin(owner);
  }

  static void accessShowAdThenDismiss(NewUserRewardManager manager, Dialog dialog, RewardAd adResult, int amount) {
    manager.showAdThenDismiss(dialog, adResult, amount);
  }

  static void accessShowAdDialog(NewUserRewardManager manager, int amount, RewardAd adResult) {
    manager.showAdDialog(amount, adResult);
  }

  static void accessShowFirstGoldResult(NewUserRewardManager manager, int rewardNum) {
    manager.showFirstGoldResult(rewardNum);
  }

  static void accessRequestGoldReward(NewUserRewardManager manager, float rate) {
    manager.requestGoldReward(rate);
  }

  static void accessShowGoldDialog(NewUserRewardManager manager, float rate, boolean receive) {
    manager.showGoldDialog(rate, receive);
  }

  static void accessShowCoinDialog(NewUserRewardManager manager, String coinNum, float rate) {
    manager.showCoinDialog(coinNum, rate);
  }

  static void accessRequestAdForDialog(NewUserRewardManager manager, Dialog dialog, int amount, AdLoadCallback request) {
    manager.requestAdForDialog(dialog, amount, request);
  }

  static void accessShowExtraRewardDialog(NewUserRewardManager manager, Dialog dialog, int amount) {
    manager.showExtraRewardDialog(dialog, amount);
  }

}
