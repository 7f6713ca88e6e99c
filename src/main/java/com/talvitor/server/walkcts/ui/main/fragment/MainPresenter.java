/*
 * Handles the home-data request result for HomeFragment. On success it parses the body with Gson
 * into ApiResponse<HomeData> and, when the code is 200 with data, hides mainView and caches many
 * HomeData fields in MmkvStore. It also hands the body to a HomeDataTask on PausableExecutor and
 * stores it as owner.homeData, then reloads or updates the step card depending on refresh. Parse
 * failures, other codes, missing data and request errors all show the same centered toast instead.
 */
package com.talvitor.server.walkcts.ui.main.fragment;

import android.view.Gravity;
import android.view.View;

import base.HomeScenes.app.net.data.ApiResponse;
import base.HomeScenes.app.net.data.bean.HomeData;
import com.app.core.sdk.net.data.WithdrawConfig;
import app.core.base.net.callback.RequestEventCallback;
import lib.core.base.event.param.RequestParamBuilder;
import base.HomeScenes.app.config.ConfigStore;
import base.HomeScenes.app.event.HomeVisitTracker;
import common.base.core.analytics.event.StateEventFactory;
import app.step.core.feature.home.PausableExecutor;
import app.step.core.feature.home.ToastHelper;
import org.garnorio.base.libanalysis.EventReporter;
import app.core.base.anti.AntiStateManager;
import base.storage.kv.mmkv.wrapper.util.MmkvStore;
import com.lzy.okgo.model.Response;

import com.talvitor.server.walkcts.R;
import com.google.gson.Gson;

import org.garnorio.base.libenvironment.EnvironmentInfo;

import java.lang.reflect.Type;

class MainPresenter extends RequestEventCallback {

    final HomeFragment owner;
    /**
     * refresh decides whether success calls owner.loadData() or only updates the step card, and
     * whether onError makes mainView visible.
     */
    final boolean refresh;

    MainPresenter(HomeFragment owner, String key, boolean refresh) {
        super(key);
        this.owner = owner;
        this.refresh = refresh;
    }

    @Override
    public void onSuccess(Response<String> responseResult) {
        super.onSuccess(responseResult);
        // The loading dialog is dismissed before parsing, so it closes on every success outcome,
        // including bad bodies.
        owner.dismissLoadingDialog();
        ApiResponse<HomeData> body = null;
        // A TypeToken subclass keeps the HomeData type argument that erasure would drop from a
        // plain class literal.
        Type type = new HomeResponseType(this).getType();
        try {
            Gson gson = new Gson();
            body = gson.fromJson(responseResult.body(), type);
        } catch (Exception e) {
            String requestName = "home";
            EventReporter.report(new RequestParamBuilder()
                    .setRequestEventParam(requestName, responseResult.body()));
        }

        // Any one of these sends control to the failure branch: a null body, a code other than
        // 200, or null data.
        if (body == null || body.getCode() != 200 || body.getData() == null) {
            ToastHelper.showAt(R.layout.layout_toast_tip, "网络不给力，请稍后重试",
                    Gravity.CENTER, 0, 0);
            owner.mainView.setVisibility(View.VISIBLE);
        } else {
            final ApiResponse<HomeData> finalBody = body;
            PausableExecutor.getInstance().execute(new HomeDataTask(this, finalBody));
            ConfigStore.save(finalBody.getData().getWithdrawConfig());
            owner.mainView.setVisibility(View.GONE);
            // signInDays minus one is the zero-based index of the current day, which is the same
            // index used for coinStates below; for example, 3 days stores 2 and reads
            // coinStates[2].
            MmkvStore.put("mmkv_record_user_sign_in_days", finalBody.getData().getSignInDays() - 1);
            String v = responseResult.body();
            MmkvStore.put("mmkv_user_home_data", v);
            MmkvStore.put("mmkv_coin_version", finalBody.getData().getCoinVersion());
            MmkvStore.put("mmkv_idiom_level", finalBody.getData().getIdiomLevel());
            MmkvStore.put("mmkv_answer_level", finalBody.getData().getAnswerLevel());
            MmkvStore.put("mmkv_new_user_gold_coin", finalBody.getData().getNewUserGoldCoin());
            MmkvStore.put("mmkv_TIMER_user_gold_coin", finalBody.getData().getTimerGoldCoin());

            // The today-signed-in flag is only ever set to true here, when that day's status is 1;
            // otherwise the stored value is left unchanged.
            if (finalBody.getData().getCoinStates()
                    .get(finalBody.getData().getSignInDays() - 1)
                    .getStatus() == 1) {
                MmkvStore.put("mmkv_user_today_sign_in", true);
            }
            MmkvStore.put("mmkv_user_level", finalBody.getData().getUserLevel());
            final HomeData data = finalBody.getData();

            HomeVisitTracker.recordVisit();
            MmkvStore.put("mmkv_home_visit_time", data.getVisitTime());

            WithdrawConfig withdrawConfig = finalBody.getData().getWithdrawConfig();
            // With no config, an empty money list or a first entry that is on, the step follows
            // the server value only while the stored step (default 1) is below 4. For example,
            // stored 2 with server 3 gives 3, while stored 4 stays 4. Any other config forces the
            // step to 5.
            if (withdrawConfig == null || withdrawConfig.getWithdrawMoney().isEmpty()
                    || withdrawConfig.getWithdrawMoney().get(0).isOn()) {
                if (MmkvStore.get("mmkv_new_user_reward_record_step", 1)
                        < 4) {
                    MmkvStore.put("mmkv_new_user_reward_record_step", data.getRewardStep());
                }
            } else {
                MmkvStore.put("mmkv_new_user_reward_record_step", 5);
            }

            MmkvStore.put("mmkv_user_throuain_reward_record_watch_ad_num",
                    data.getWatchAdNum());
            // Dividing by 100000f stores a float; for example, 250000 becomes 2.5.
            MmkvStore.put("mmkv_user_throuain_reward_record_gold_coin",
                    data.getRewardGoldCoin() / 100000f);
            owner.homeData = body;

            // A refresh reloads the whole fragment from homeData, while a first load only pushes
            // the coin states and the day index to the step card.
            if (refresh) {
                owner.loadData();
            } else {
                if (owner.stepCard != null) {
                    owner.stepCard.update(data.getCoinStates(), data.getSignInDays() - 1);
                }
            }
            MmkvStore.put("key_user_withdraw_count", data.getWithdrawCount());
            MmkvStore.put("key_user_withdraw_count_today", data.getWithdrawCountToday());

            MmkvStore.put("reward_ka_ipu", data.getRewardKaIpu());
            // The ARPU value is scaled by 100L before it is stored.
            MmkvStore.put("reward_ka_arpu", data.getRewardKaArpu() * 100L);

            AntiStateManager.setClientDetails(data.getClientDetails());


            MmkvStore.put("mmkv_record_withdraw_money", data.getWithdrawRecord());


            final String k = "home";
            EventReporter.report((StateEventFactory.create())
                    .setEventParam(k, EnvironmentInfo.getSummary()));

            // The ad count and loop progress are written only when a withdraw config is present,
            // so earlier values remain otherwise.
            if (finalBody.getData().getWithdrawConfig() != null) {
                MmkvStore.put("mmkv_wonderful_reward_record_ad_num",
                        finalBody.getData().getWithdrawConfig().getAdNum());
                MmkvStore.put("mmkv_wonderful_reward_record_progress",
                        finalBody.getData().getWithdrawConfig().getCurrentLoopTimes());
            }
        }
    }

    @Override
    public void onError(Response<String> responseResult) {
        super.onError(responseResult);
        // On a failed request mainView is shown only for refresh requests, while the toast appears
        // every time.
        if (refresh) {
            owner.mainView.setVisibility(View.VISIBLE);
        }
        owner.dismissLoadingDialog();
        ToastHelper.showAt(R.layout.layout_toast_tip, "网络不给力，请稍后重试",
                Gravity.CENTER, 0, 0);
    }
}
