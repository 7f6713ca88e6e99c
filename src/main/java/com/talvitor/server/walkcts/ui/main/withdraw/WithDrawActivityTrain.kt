/*
 * Runs a cash-withdrawal page. It converts a coin balance kept in MMKV into money at 100000 coins
 * per unit and fills a three-column grid with server-supplied withdraw amounts. Tapping withdraw
 * passes through several gates in turn: the WeChat login flag, a chosen amount, a sufficient
 * balance, a required number of watched reward ads and a withdraw count limit, then verification
 * and the withdraw POST. Listener and callback objects built with this page reach its private
 * state through the companion functions. They share mThresholdList, mWithdrawMoney/mWithdrawIndex
 * and the mIsLoading guard, so the threshold must be set before any withdraw tap.
 */
package com.talvitor.server.walkcts.ui.main.withdraw

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import core.ad.reward.AdRequest as RewardVideoHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.talvitor.server.walkcts.R
import com.talvitor.server.walkcts.step.stats.StepStatistics as StepManager
import base.storage.kv.mmkv.wrapper.util.MmkvStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.OkGo
import com.run.sports.main.withdraw.item.WithdrawItem
import com.run.sports.main.withdraw.item.data.WithdrawItemDetailData as WithdrawItemData
import com.belvabex.ads.AdCodes
import com.belvabex.ads.config.AdConfigManager
import com.belvabex.ads.config.AdConfig as AdPreloader
import com.belvabex.ads.util.AdHelper as AdReportHelper
import com.belvabex.ads.manager.AdManager as AdWrapperManager
import com.belvabex.ads.reward.model.RewardAd as AbsBaseAd
import com.belvabex.weight.dialog.GoldNotEnoughDialog
import com.belvabex.weight.ZenveFen.ConfirmDialog as RewardDialog
import com.belvabex.weight.dialog.UserVerifyDialog
import com.belvabex.weight.ZenveFen.ProgressCountDialog as WatchRewardDialog
import com.belvabex.weight.ZenveFen.ZenveFen.WithdrawFailDialog as WithdrawExceptionDialog
import com.belvabex.weight.ZenveFen.ZenveFen.WechatCoinDialog as WithdrawFinishDialog
import com.belvabex.weight.dialog.WxLoginDialog
import com.belvabex.weight.ZenveFen.ZenveFen.WechatCoinDialog as BoostWithdrawDialog
import com.sunfusheng.marqueeview.MarqueeView
import base.common.core.app.context.AppContext as AppContextHolder
import com.threesixfive.cleaner.common.component.BaseActivity
import com.threesixfive.cleaner.common.util.InterAdShowRecorder as InterAdCounter
import app.step.core.feature.home.StringFormatter as ResUtils
import com.threesixfive.cleaner.common.utils.verify.VerifyHelper
import com.threesixfive.cleaner.ad.AdStateManager as RewardStateManager
import app.core.lib.utils.common.ApiEndpoints as Api
import app.core.base.net.api.TokenStore as TokenHelper
import base.HomeScenes.app.net.data.ApiResponse as ResponseBaseBean
import app.reward.core.net.compat.request.RewardRequest as CoinRewardParams
import app.reward.core.net.compat.coin.CoinRewardLoader as NetCoinRewardCompat
import com.threesixfive.cleaner.net.data.withdraw.ResponseWithdrawInfo
import com.threesixfive.cleaner.net.data.withdraw.WithdrawRequestBuilder as WithdrawParams
import com.threesixfive.cleaner.net.data.withdraw_index.StrategyList
import com.threesixfive.cleaner.net.data.withdraw_index.ThresholdList
import common.lib.core.data.model.device.DeviceContentBuilder as WithdrawIndexParams
import org.garnorio.base.libanalysis.EventReporter
import app.stats.report.event.stock.StockEvent as AdShowEvent
import app.stats.report.event.withdraw.WithdrawShowEvent as WithdrawPageEvent
import com.threesixfive.cleaner.ui.adapter.CommonAdapter
import com.vibranium.lib.ad.AdType

import java.text.DecimalFormat
import java.util.UUID

import kotlin.jvm.internal.Ref

@Route(path = "/home/withdraw_train")
class WithDrawActivityTrain : BaseActivity() {
    /**
     * Gates every Log call in this class; with false, no debug logging runs.
     */
    private val DEBUG = false
    /**
     * Window in milliseconds used by onDestroy: if an interstitial was shown and the page dies
     * within 5000 ms of onCreate finishing, the destroy report and the main-page notification are
     * skipped.
     */
    private val INTERVAL_TIME = 5000L
    internal val TAG = "WithDrawActivity"

    private lateinit var adapter: CommonAdapter
    /**
     * Set at the very end of onCreate and compared against the clock in onDestroy.
     */
    private var mCreateTime = 0L
    /**
     * Set true when a withdraw request starts, and loadWithDrawNet returns early while it is true,
     * so a second tap cannot send a second request.
     */
    var mIsLoading = false
    /**
     * Becomes true only when showInterAd actually shows an interstitial.
     */
    private var mIsShowInterAd = false
    private var mIsWithdrawSuccess = false
    private var mNetCoinRewardCompat: NetCoinRewardCompat? = null
    private var mNewUserToken = ""
    /**
     * Coin balance copied from MMKV by setMoneyData; mNowMoney is this divided by 100000, e.g.
     * 250000 coins gives 2.5.
     */
    private var mNowGoldCoinNum = 0
    private var mNowMoney = 0f
    /**
     * Read by handleWithDrawStrategy and preCheckWithdrawStrategy on every withdraw tap; in this
     * class it is assigned only through setCurrentThreshold, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mThresholdList: ThresholdList
    /**
     * Fresh random UUID per onCreate, sent with the page-show event and handed out by getAdSource.
     */
    private var mToken: String? = null
    private var mTrainToken = ""
    /**
     * Incremented on every withdrawFinish call and compared against the threshold's
     * withdrawCountLimit.
     */
    private var mUserWithDrawCount = 0
    private var mWithdrawIndex = 0
    private var mWithdrawMoney = 0f
    /**
     * Taken from the WITHDRAW_TYPE extra; 0 when absent, so only an explicit 1 takes the coin-type
     * path.
     */
    private var mWithdrawType = 0
    private lateinit var mainHandler: Handler
    /**
     * Starts at 1 and is overwritten from the threshold on each withdraw tap in
     * preCheckWithdrawStrategy, before the reward-ad dialogs read it.
     */
    var needRewardCount = 1

    companion object {
        const val TYPE_COIN = 1
        const val TYPE_CASH = 2

        // The helpers reach the page's members through these.
        fun isDebug(a: WithDrawActivityTrain) = a.DEBUG
        fun isDebugEnabled(a: WithDrawActivityTrain) = a.DEBUG
        fun getTag(a: WithDrawActivityTrain) = a.TAG
        fun getAdapter(a: WithDrawActivityTrain) = a.adapter
        fun setWithdrawIndex(a: WithDrawActivityTrain, index: Int) { a.mWithdrawIndex = index }
        fun setWithdrawMoney(a: WithDrawActivityTrain, money: Float) { a.mWithdrawMoney = money }
        fun getAdPosition(a: WithDrawActivityTrain) = a.mWithdrawType
        fun getAdSource(a: WithDrawActivityTrain) = a.mToken
        fun getNetCoinRewardCompat(a: WithDrawActivityTrain) = a.mNetCoinRewardCompat
        fun getGoldCoinRewardNet(a: WithDrawActivityTrain, ad: AbsBaseAd) = a.getGoldCoinRewardNet(ad)
        /**
         * Opens the coin reward dialog with the gained coins and the new total.
         */
        fun invokeSetWithdrawStatus(a: WithDrawActivityTrain, coins: Int, total: Long) = a.showRewardDialog(coins, total)
        /**
         * Starts the reward-video flow rather than only loading it.
         */
        fun loadRewardAd(a: WithDrawActivityTrain, type: Int, moduleType: Int, adUnitStr: String) = a.tryShowRewardAd(type, moduleType, adUnitStr)
        fun onRewardAdCompleted(a: WithDrawActivityTrain, count: Int) = a.processWithdrawRewardOnRewarded(count)
        fun setRewardType(a: WithDrawActivityTrain, type: Int) { a.mRewardType = type }
        /**
         * Shows the interstitial, or loads one when none is ready.
         */
        fun onDialogClosed(a: WithDrawActivityTrain) = a.showInterAd()
        /**
         * Only returns the current loading flag; nothing is changed.
         */
        fun onAdFinished(a: WithDrawActivityTrain) = a.mIsLoading
        /**
         * Both this and refreshPage re-read the balance from MMKV and redraw it.
         */
        fun updateCoinView(a: WithDrawActivityTrain) = a.setMoneyData()
        fun refreshPage(a: WithDrawActivityTrain) = a.setMoneyData()
        fun updateAccountInfo(a: WithDrawActivityTrain, total: Int) { a.mUserWithDrawCount = total }
        fun setCurrentThreshold(a: WithDrawActivityTrain, item: ThresholdList) { a.mThresholdList = item }
        /**
         * Stores the minimum enabled amount, while showWithdrawList fills the grid; the same
         * server list can feed both.
         */
        fun setWithdrawList(a: WithDrawActivityTrain, list: List<StrategyList>?) = a.saveMinWithdrawAmount(list)
        fun showWithdrawList(a: WithDrawActivityTrain, list: List<StrategyList>?) = a.setWhitDrawItemData(list)
    }

    private var mRewardType = 0
    internal val isDebug get() = DEBUG
    var isWithdrawSuccess: Boolean
        get() = mIsWithdrawSuccess
        set(value) { mIsWithdrawSuccess = value }
    val withdrawType get() = mWithdrawType
    val token get() = mToken
    val newUserToken get() = mNewUserToken
    val trainToken get() = mTrainToken

    /**
     * Widens the type argument to nullable; generics are erased at runtime, so the cast performs
     * no check.
     */
    @Suppress("UNCHECKED_CAST")
    fun onAdLoadedWithdraw(entity: ResponseBaseBean<ResponseWithdrawInfo>) = withdrawFinish(entity as ResponseBaseBean<ResponseWithdrawInfo?>)
    fun invokeShowWithdrawFinishDialog(money: String) = showWithdrawFinishDialog(money)
    fun invokeShowBoostWithdrawDialog(tips: String, money: String) = showWithdrawExceptionDialog(tips, money)

    /**
     * Coin-type pages skip every cash check and go straight to a reward video (module 50). For
     * cash, a limit of -1 means unlimited; e.g. with limit 3 and 3 withdrawals made, the watch-ad
     * dialog opens with the stored ad count instead of withdrawing.
     */
    private fun handleWithDrawStrategy() {
        if (mWithdrawType == TYPE_COIN) {
            tryShowRewardAd(2, 50, "withdraw_get_coin")
            return
        }
        val withdrawCountLimit = mThresholdList.withdrawCountLimit
        if (withdrawCountLimit != -1 && withdrawCountLimit <= mUserWithDrawCount) {
            showWithdrawWatchRewardDialog(MmkvStore.getInt("mmkv_withdraw_reward_count", 0))
            return
        }
        // The withdraw request is sent only from inside the verification callback.
        VerifyHelper.verify { loadWithDrawNet(mWithdrawMoney, mWithdrawIndex) }
    }

    /**
     * Reports whether the interstitial is ready before deciding; when it is not ready, or the page
     * is finishing, a load is started so a later call can show it.
     */
    private fun showInterAd() {
        val adUnit = AdCodes.getAdCodeForFlag(30, getAdFlag())
        val isReady = AdWrapperManager.isReady(adUnit)
        val event = AdShowEvent()
        val adType = AdType.TYPE_INTERSTITIAL.mValue.lowercase()
        EventReporter.report(event.setEventParam("withdraw_inter_ad", adType, 0L, isReady))
        if (isReady && !isFinishing) {
            // The shared show counter and show time are updated before the ad is shown, so they
            // count attempts made from this page.
            InterAdCounter.setShowCount(InterAdCounter.getShowCount() + 1)
            InterAdCounter.recordShowTime()
            AdWrapperManager.getAd(adUnit).show(this, WithdrawAdListener(this))
            mIsShowInterAd = true
        } else {
            loadInterAd()
        }
    }

    /**
     * Uses flag 0 for the ad code, while showInterAd uses getAdFlag(); if no config exists for
     * that unit, nothing is loaded.
     */
    private fun loadInterAd() {
        val adUnit = AdCodes.getAdCodeForFlag(30, 0)
        val config = AdConfigManager.getInstance(adUnit).getConfig(adUnit)
        if (config != null) {
            val loader = AdWrapperManager.createLoader(adUnit, config)
            loader?.load(adUnit, this, TrainAdLoadListener(this), true)
        }
    }

    /**
     * Feeds a fixed, hard-coded list of seven strings to the marquee view and starts it scrolling
     * with the marquee in/out animations.
     */
    private fun initMarqueeView() {
        val infoAll = ArrayList<String>()
        infoAll.add("15分钟前 用户***达人成功提现1元")
        infoAll.add("20分钟前 用户***小帅成功提现15元")
        infoAll.add("30分钟前 用户***农夫成功提现5元")
        infoAll.add("40分钟前 用户***复兴成功提现5元")
        infoAll.add("60分钟前 用户***幸福人成功提现15元")
        infoAll.add("2小时前 用户***顺心成功提现1元")
        infoAll.add("3小时前 用户***安安成功提现5元")
        findViewById<MarqueeView>(R.id.marquee_view).ZenveFen(infoAll)

        findViewById<MarqueeView>(R.id.marquee_view).startWithList(
            infoAll,
            R.anim.marquee_in,
            R.anim.marquee_out
        )
    }

    /**
     * Sets up the page in order: intent extras first, so mWithdrawType is known before reward
     * preloads and reporting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_train)
        if (intent != null) {
            mWithdrawType = intent.getIntExtra("WITHDRAW_TYPE", 0)
            // String templates turn a missing extra into the text "null", so these tokens are
            // never Kotlin null.
            mNewUserToken = "${intent.getStringExtra("NEW_USER_TOKEN")}"
            mTrainToken = "${intent.getStringExtra("TRAIN_TOKEN")}"
        }

        initCashWithdraw()
        initWithDrawItem()
        initMarqueeView()
        // Draws the balance from MMKV at once, before the server page data arrives.
        setMoneyData()

        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.ll_reload).setOnClickListener {
            loadWithdrawPageDataNet()
        }
        findViewById<RelativeLayout>(R.id.rl_gold_not_enough).setOnClickListener {
            showWithdrawGoldNotEnoughDialog()
        }
        findViewById<TextView>(R.id.tv_withdraw_record).setOnClickListener {
            WithDrawRecordActivity.startActivity(this)
        }
        // A tap with no amount chosen finds mWithdrawMoney still at 0, below the 0.1 guard, and
        // only shows a toast.
        findViewById<ImageView>(R.id.iv_withdraw).setOnClickListener {
            if (!MmkvStore.getBoolean("mmkv_wx_is_login", false)) {
                showWxLoginDialog()
            } else if (mWithdrawMoney < 0.1) {
                Toast.makeText(AppContextHolder.getContext(), "请选择提现金额", Toast.LENGTH_LONG).show()
            } else {
                if (DEBUG) {
                    Log.d(TAG, "onCreate: mWithdrawMoney $mWithdrawMoney")
                    Log.d(TAG, "onCreate: money $mNowMoney")
                }
                // Compares the chosen amount with the balance in money units, e.g. 1.0 against 0.8
                // opens the not-enough dialog.
                if (mWithdrawMoney > mNowMoney) {
                    showWithdrawGoldNotEnoughDialog()
                } else {
                    // preCheckWithdrawStrategy returns true when it has already opened the
                    // watch-ad dialog, and in that case the strategy step is skipped.
                    if (!preCheckWithdrawStrategy()) {
                        handleWithDrawStrategy()
                    }
                }
            }
        }
        mainHandler = Handler(Looper.getMainLooper())
        loadWithdrawPageDataNet()
        // Preloads reward module 43 for every page; module 50, used by the coin path, is preloaded
        // only for coin-type pages.
        loadCommonReward(43)
        if (mWithdrawType == TYPE_COIN) {
            loadCommonReward(50)
        }
        mToken = UUID.randomUUID().toString()
        EventReporter.report(
            WithdrawPageEvent()
                .setEventParam(mWithdrawType, mToken)
        )
        mCreateTime = System.currentTimeMillis()
    }

    /**
     * Cancels every OkGo request tagged with this page so callbacks do not run against a destroyed
     * activity, then clears the withdraw-reward flag.
     */
    override fun onDestroy() {
        super.onDestroy()
        OkGo.getInstance().cancelTag(this)
        RewardStateManager.getInstance().setShowWithdrawReward(false)
        // e.g. destroyed 3 s after onCreate with an interstitial shown: returns here, so neither
        // the report nor the value 99 is posted.
        if (System.currentTimeMillis() - mCreateTime < INTERVAL_TIME && mIsShowInterAd) {
            return
        }
        val isReady = AdWrapperManager.isReady(AdCodes.getAdCodeForFlag(30, 0))
        val event = AdShowEvent()
        val adType = AdType.TYPE_INTERSTITIAL.mValue.lowercase()
        EventReporter.report(event.setEventParam("withdraw_destroy_inter_ad", adType, 0L, isReady))
        // Sends 99 on the key_main_notify bus key for listeners outside this page.
        LiveEventBus.get("key_main_notify", Int::class.java).post(99)
    }

    override fun getName(): String {
        return "withdraw_page"
    }

    private fun initWithDrawItem() {
        adapter = CommonAdapter(this)

        findViewById<RecyclerView>(R.id.rv_withdraw_amount).adapter = adapter

        // Three withdraw amounts per row.
        val manager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv_withdraw_amount).layoutManager = manager
    }

    private fun initCashWithdraw() {
    }

    /**
     * e.g. 123456 coins gives 1.23456, displayed as "1.23" next to the raw count.
     */
    private fun setMoneyData() {
        mNowGoldCoinNum = MmkvStore.getInt("mmkv_new_user_gold_coin", 0)
        mNowMoney = mNowGoldCoinNum.toFloat() / 100000
        val s = DecimalFormat("0.00").format(mNowMoney)
        findViewById<TextView>(R.id.tv_gold_coin)
            .text = ResUtils.getString(R.string.gold_coin_format, mNowGoldCoinNum, s)
        // The progress row is refreshed only while it is visible; setWithdrawStatus is what shows
        // or hides it.
        if (findViewById<LinearLayout>(R.id.ll_withdraw_progress).getVisibility() == View.VISIBLE)
            setWithdrawStatus(mWithdrawMoney)
    }

    /**
     * Needed coins = money × 100000 and progress = balance ÷ needed × 100; e.g. money 1.0 with
     * 40000 coins gives 100000 needed and 40%. Visibility depends on mWithdrawMoney against
     * mNowMoney, not on the money argument.
     */
    fun setWithdrawStatus(money: Float) {
        val coinAmountForMoney: Int = (100000 * money).toInt()
        val process: Float = mNowGoldCoinNum.toFloat() / coinAmountForMoney * 100
        if (mWithdrawMoney > mNowMoney) {
            findViewById<LinearLayout>(R.id.ll_withdraw_progress).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rl_gold_not_enough).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_withdraw_progress).text = ResUtils.getString(
                R.string.withdraw_progress_format,
                "" + money,
                coinAmountForMoney,
                "${process.toInt()}%"
            )
            findViewById<ProgressBar>(R.id.pb_withdraw_progress).progress = process.toInt()
        } else {
            findViewById<LinearLayout>(R.id.ll_withdraw_progress).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_gold_not_enough).visibility = View.GONE
        }
    }

    /**
     * The first item that is enabled and affordable becomes the default (state 1) and sets
     * mWithdrawMoney/mWithdrawIndex. E.g. with 20000 coins, [0.3 enabled, 0.1 enabled] gives 0.3
     * (needs 30000) state 0 and 0.1 (needs 10000) state 1. An empty list returns an empty,
     * non-null list.
     */
    private fun prepareWithdrawItemData(strategyList: List<StrategyList>): List<WithdrawItem>? {
        val items = ArrayList<WithdrawItem>()
        if (!strategyList.isNullOrEmpty()) {
            var defaultChoose: StrategyList? = null
            val mCoinAmount = MmkvStore.getInt("mmkv_new_user_gold_coin", 0)
            for (item in strategyList) {
                val itemCoinAmount = (item.amount * 100000).toInt()
                // 1: default choice, 0: selectable, 2: disabled
                val state = if (item.isEnable && mCoinAmount >= itemCoinAmount && defaultChoose == null) {
                    // When no item qualifies, the previous selection is kept rather than cleared.
                    mWithdrawMoney = item.amount
                    mWithdrawIndex = item.index
                    defaultChoose = item
                    1
                } else {
                    if (item.isEnable) {
                        0
                    } else {
                        2
                    }
                }
                items.add(
                    WithdrawItem(
                        WithdrawItemData(
                            item.index,
                            item.amount, state
                        )
                    )
                )
            }
        }
        return items
    }

    /**
     * Wraps the list in a Ref holder that is passed to the click listener, which is attached even
     * when the list is null and the grid is left unchanged.
     */
    private fun setWhitDrawItemData(strategyList: List<StrategyList>?) {
        val items = Ref.ObjectRef<List<WithdrawItem>?>()
        items.element = strategyList?.let { prepareWithdrawItemData(it) }
        if (items.element != null) {
            // The old entries are cleared before the new ones are set.
            adapter.clear()
            adapter.setItems(items.element as List<WithdrawItem>, true)
        }
        adapter.setOnItemClickListener(TrainItemClickListener(this, items))
    }

    private fun saveMinWithdrawAmount(strategyList: List<StrategyList>?) {
        // The first enabled entry in list order is used; with no enabled entry nothing is saved.
        val minItem = strategyList?.firstOrNull { it.isEnable }
        if (minItem != null) {
            MmkvStore.putFloat("MMKV_KEY_MIN_WITHDRAW_AMOUNT", minItem.amount)
        }
    }

    private fun showBoostWithdrawDialog(withdrawMoney: String) {
        if (this.isFinishing) return
        val boostWithdrawDialog = BoostWithdrawDialog(this, withdrawMoney, false, false)
        boostWithdrawDialog.setCallback(WithDrawTrainCallback(this))
        boostWithdrawDialog.show()
    }

    /**
     * The dialog's close callback goes to TrainAdCloseListener, which receives this page.
     */
    private fun showWithdrawFinishDialog(money: String) {
        if (this.isFinishing) return
        val withdrawFinishDialog = WithdrawFinishDialog(this, money, false, false)
        withdrawFinishDialog.setCallback(TrainAdCloseListener(this))
        withdrawFinishDialog.show()
    }

    private fun loadCommonReward(moduleType: Int) {
        AdPreloader.preload(this, moduleType, 0, null, true)
    }

    /**
     * Posts the device content with the access token header; the tag lets onDestroy cancel it, and
     * the reload button calls this again.
     */
    private fun loadWithdrawPageDataNet() {
        val content = WithdrawIndexParams.build(AppContextHolder.getContext())
        val request = OkGo.post<String>(Api.WITHDRAW_INDEX)
            .tag(this)
            .headers(
                "token",
                TokenHelper.getAccessToken()
            )
            .params("content", content)
        request.execute(WithdrawPageLoadCallback(this, Api.WITHDRAW_INDEX))
    }

    private fun showWithdrawGoldNotEnoughDialog() {
        if (this.isFinishing) {
            return
        }
        val goldNotEnoughDialog = GoldNotEnoughDialog(this)
        goldNotEnoughDialog.setListener(WithdrawCoinDialogListener(this))
        goldNotEnoughDialog.show()
    }

    /**
     * Its listener takes this dialog's actions without using the page.
     */
    private fun showUserVerifyDialog() {
        if (this.isFinishing) {
            return
        }
        val userVerifyDialog = UserVerifyDialog(this)
        userVerifyDialog.setListener(WithDrawNoOpListener())
        userVerifyDialog.show()
    }

    private fun showWithdrawExceptionDialog(tips: String, money: String) {
        if (this.isFinishing) return
        val withdrawExceptionDialog = WithdrawExceptionDialog(this, money, tips)
        withdrawExceptionDialog.setListener(WithDrawNoOpListener())
        withdrawExceptionDialog.show()
    }

    /**
     * The running total is narrowed to Int for the dialog while the listener receives the full
     * Long.
     */
    private fun showRewardDialog(getGoldCoinNum: Int, currentGoldCoinTotal: Long) {
        if (this.isFinishing) return
        val rewardDialog = RewardDialog(this, "" + getGoldCoinNum, currentGoldCoinTotal.toInt(), false)
        rewardDialog.setListener(CoinRewardDialogListener(currentGoldCoinTotal, this, rewardDialog))
        rewardDialog.show()
    }

    private fun showWxLoginDialog() {
        if (this.isFinishing) return
        val wxLoginDialog = WxLoginDialog(this)
        wxLoginDialog.setListener(AdShowListener())
        wxLoginDialog.show()
    }

    /**
     * The reward-ad gate applies only when withdrawTimes ≤ 2 and needRewardCount isn't -1. E.g.
     * withdrawTimes 1, need 3 and 1 stored: the dialog opens with 1 and true is returned.
     * Otherwise false lets the count-limit check run.
     */
    private fun preCheckWithdrawStrategy(): Boolean {
        this.needRewardCount = mThresholdList.needRewardCount
        val withdrawTimes = mThresholdList.withdrawTimes
        val rewardCountFromMmkv = MmkvStore.getInt("mmkv_withdraw_reward_count", 0)
        if (withdrawTimes <= 2) {
            if (needRewardCount != -1) {
                if (rewardCountFromMmkv < needRewardCount) {
                    showWithdrawWatchRewardDialog(rewardCountFromMmkv)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Preloads module 50 first so a reward video can be ready by the time the user acts in the
     * dialog.
     */
    private fun showWithdrawWatchRewardDialog(withdrawRewardCount: Int) {
        if (this.isFinishing) return
        loadCommonReward(50)
        val watchRewardDialog = WatchRewardDialog(
            this, withdrawRewardCount, needRewardCount, false
        )
        watchRewardDialog.setActionListener(WithdrawMoneyDialogListener(this))
        watchRewardDialog.show()
    }

    /**
     * The guard stops a second request while one is in flight. Steps and step time are sent with
     * the amount and index; the step time is divided by 100 and truncated to Int.
     */
    private fun loadWithDrawNet(amount: Float, index: Int) {
        if (mIsLoading) {
            return
        }
        mIsLoading = true
        val stepCount = StepManager.getStepCount()
        val stepDuration = StepManager.getStepTime() / 100
        val json = WithdrawParams.build(
            AppContextHolder.getContext(),
            stepCount,
            stepDuration.toInt(),
            amount,
            index,
            0
        )
        val request = OkGo.post<String>(Api.WITHDRAW)
            .tag(this)
            .headers(
                "token",
                TokenHelper.getAccessToken()
            )
            .params("content", json)
        // The callback gets the requested amount, and the tag lets onDestroy cancel the request.
        request.execute(TrainWithdrawCallback(this, amount, Api.WITHDRAW))
    }

    /**
     * Counts the ad just watched. E.g. need 3 and count 1 gives 2, which is stored and the dialog
     * reopens; count 2 gives 3, which resets the store to 0 and sends the withdraw directly,
     * without the verification or count-limit steps of handleWithDrawStrategy.
     */
    private fun processWithdrawRewardOnRewarded(count: Int) {
        val rewardCount = count + 1
        if (DEBUG) {
            Log.d(TAG, "#processWithdrawRewardOnRewarded withdrawRewardCount=$rewardCount")
        }
        if (rewardCount >= needRewardCount) {
            MmkvStore.putInt("mmkv_withdraw_reward_count", 0)
            loadWithDrawNet(mWithdrawMoney, mWithdrawIndex)
        } else {
            MmkvStore.putInt("mmkv_withdraw_reward_count", rewardCount)
            showWithdrawWatchRewardDialog(rewardCount)
        }
    }

    /**
     * Counts the withdrawal even when the response is null. A non-null response must carry data,
     * which the !! asserts. The new coin total is stored before setMoneyData so the balance
     * redraws from it, and the error layout is hidden.
     */
    private fun withdrawFinish(responseBaseBean: ResponseBaseBean<ResponseWithdrawInfo?>?) {
        mUserWithDrawCount++
        if (responseBaseBean != null) {
            MmkvStore.putInt("mmkv_new_user_gold_coin", responseBaseBean.data!!.goldCoin)
        }
        // Posts 133 on key_home_header_update so the home header can refresh its numbers.
        LiveEventBus.get("key_home_header_update", Int::class.java).post(133)
        setMoneyData()
        if (DEBUG) {
            Log.d(TAG, "coinRewardReport onSuccess : $responseBaseBean")
        }
        findViewById<ConstraintLayout>(R.id.cl_load_error).visibility = View.GONE
        if (responseBaseBean != null) {
            showWithdrawFinishDialog(responseBaseBean.data!!.money)
        }
        val withdrawInfo = responseBaseBean?.data
        if (withdrawInfo != null) {
            // Both the total and today's withdraw counts from the server are written to MMKV.
            MmkvStore.putInt("key_user_withdraw_count", withdrawInfo.withdrawCount)
            MmkvStore.putInt("key_user_withdraw_count_today", withdrawInfo.todayWithdrawCount)
        }
    }

    /**
     * For a coin page and type 2, the withdraw-reward flag is raised when the stored count is at
     * most one short of the target, e.g. 2 stored with need 3. The count goes to the callback in
     * an IntRef holder.
     */
    private fun tryShowRewardAd(type: Int, moduleType: Int, adUnitStr: String) {
        val rewardCount = Ref.IntRef()
        rewardCount.element = MmkvStore.getInt("mmkv_withdraw_reward_count", 0)
        if (mWithdrawType == TYPE_COIN) {
            if (type == 2) {
                if (rewardCount.element >= needRewardCount - 1) {
                    RewardStateManager.getInstance().setShowWithdrawReward(true)
                }
            }
        }

        RewardVideoHelper.Builder()
            .setType(moduleType)
            .setPosition(0)
            .build()
            .load(
                this,
                adUnitStr,
                TrainRequestCallback(
                    this,
                    type,
                    rewardCount
                )
            )
    }

    /**
     * The coin-reward loader is created on first use and reused on later calls. Each call sends
     * the ad type and ad key with no loading indicator, and the result goes to
     * TrainRewardCallback.
     */
    private fun getGoldCoinRewardNet(rewardAd: AbsBaseAd) {
        if (mNetCoinRewardCompat == null) {
            mNetCoinRewardCompat = NetCoinRewardCompat(this)
        }
        val adType = rewardAd.getAdType()
        val adInfo = AdReportHelper.getAdKey(rewardAd)
        mNetCoinRewardCompat!!.setShowLoading(false)
            .setRequest(CoinRewardParams(adType, adInfo))
            .onRewardResult(TrainRewardCallback(this, rewardAd))
    }
}
