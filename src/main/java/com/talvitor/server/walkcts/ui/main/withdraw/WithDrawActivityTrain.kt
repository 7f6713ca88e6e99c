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

import com.adsdk.reward.RewardVideoHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.talvitor.server.walkcts.R
import com.talvitor.server.walkcts.data.step.StepManager
import base.storage.kv.mmkv.wrapper.util.MmkvStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.OkGo
import com.run.sports.main.withdraw.item.WithdrawItem
import com.run.sports.main.withdraw.item.bean.WithdrawItemData
import com.belvabex.ads.AdCodes
import com.belvabex.ads.config.AdConfigManager
import com.belvabex.ads.helper.AdPreloader
import com.belvabex.ads.helper.AdReportHelper
import com.belvabex.ads.wrapper.AdWrapperManager
import com.belvabex.ads.wrapper.impl.AbsBaseAd
import com.belvabex.weight.dialog.GoldNotEnoughDialog
import com.belvabex.weight.dialog.RewardDialog
import com.belvabex.weight.dialog.UserVerifyDialog
import com.belvabex.weight.dialog.WatchRewardDialog
import com.belvabex.weight.dialog.WithdrawExceptionDialog
import com.belvabex.weight.dialog.WithdrawFinishDialog
import com.belvabex.weight.dialog.WxLoginDialog
import com.belvabex.weight.dialog.withdraw.BoostWithdrawDialog
import com.sunfusheng.marqueeview.MarqueeView
import base.common.core.app.context.AppContext as AppContextHolder
import com.threesixfive.cleaner.common.component.BaseActivity
import com.threesixfive.cleaner.common.utils.InterAdCounter
import app.step.core.feature.home.StringFormatter as ResUtils
import com.threesixfive.cleaner.common.utils.verify.VerifyHelper
import com.threesixfive.cleaner.manager.RewardStateManager
import app.core.lib.utils.common.ApiEndpoints as Api
import com.threesixfive.cleaner.net.api.TokenHelper
import base.HomeScenes.app.net.data.ApiResponse as ResponseBaseBean
import com.threesixfive.cleaner.net.data.coin.CoinRewardParams
import com.threesixfive.cleaner.net.data.coin_reward.NetCoinRewardCompat
import com.threesixfive.cleaner.net.data.withdraw.ResponseWithdrawInfo
import com.threesixfive.cleaner.net.data.withdraw.WithdrawParams
import com.threesixfive.cleaner.net.data.withdraw_index.StrategyList
import com.threesixfive.cleaner.net.data.withdraw_index.ThresholdList
import com.threesixfive.cleaner.net.data.withdraw_index.WithdrawIndexParams
import org.garnorio.base.libanalysis.EventReporter
import com.threesixfive.cleaner.report.event.AdShowEvent
import com.threesixfive.cleaner.report.withdraw.WithdrawPageEvent
import com.threesixfive.cleaner.ui.adapter.CommonAdapter
import com.vibranium.lib.ad.AdType

import java.text.DecimalFormat
import java.util.UUID

import kotlin.jvm.internal.Ref

@Route(path = "/home/withdraw_train")
class WithDrawActivityTrain : BaseActivity() {
    /**
     * When false, all Log calls in this class are skipped.
     */
    private val DEBUG = false
    private val INTERVAL_TIME = 5000L
    private val TAG = "WithDrawActivity"

    private lateinit var adapter: CommonAdapter
    private var mCreateTime = 0L
    var mIsLoading = false
    private var mIsShowInterAd = false
    private var mIsWithdrawSuccess = false
    private var mNetCoinRewardCompat: NetCoinRewardCompat? = null
    private var mNewUserToken = ""
    private var mNowGoldCoinNum = 0
    private var mNowMoney = 0f
    private lateinit var mThresholdList: ThresholdList
    private var mToken: String? = null
    private var mTrainToken = ""
    private var mUserWithDrawCount = 0
    private var mWithdrawIndex = 0
    private var mWithdrawMoney = 0f
    private var mWithdrawType = 0
    private lateinit var mainHandler: Handler
    var needRewardCount = 1

    companion object {
        const val TYPE_COIN = 1
        const val TYPE_CASH = 2
    }

    private fun handleWithDrawStrategy() {
        // Coin-type pages skip the threshold checks and go straight to a reward ad with type 2 and
        // module 50.
        if (mWithdrawType == TYPE_COIN) {
            tryShowRewardAd(2, 50, "withdraw_get_coin")
            return
        }
        // mThresholdList is lateinit, so it must be assigned before a withdraw click reaches this
        // point; reading it earlier throws UninitializedPropertyAccessException.
        val withdrawCountLimit = mThresholdList.withdrawCountLimit
        // A limit of -1 means no cap. Once this session's completed withdrawals reach the cap, the
        // user must watch reward ads again before withdrawing.
        if (withdrawCountLimit != -1 && withdrawCountLimit <= mUserWithDrawCount) {
            showWithdrawWatchRewardDialog(MmkvStore.getInt("mmkv_withdraw_reward_count", 0))
            return
        }
        // The withdraw request is sent only from the VerifyHelper callback, never directly.
        VerifyHelper.verify { loadWithDrawNet(mWithdrawMoney, mWithdrawIndex) }
    }

    private fun showInterAd() {
        val adUnit = AdCodes.getAdCodeForFlag(30, getPageIndex())
        val isReady = AdWrapperManager.isReady(adUnit)
        val event = AdShowEvent()
        val adType = AdType.TYPE_INTERSTITIAL.mValue.toLowerCase()
        EventReporter.report(event.setEventParam("withdraw_inter_ad", adType, 0L, isReady))
        // The counter and show time are updated only when an ad actually shows. Otherwise a load
        // is started for a later attempt.
        if (isReady && !isFinishing) {
            InterAdCounter.setCount(InterAdCounter.getCount() + 1)
            InterAdCounter.updateShowTime()
            AdWrapperManager.getAd(adUnit).show(this, WithdrawAdListener(this))
            mIsShowInterAd = true
        } else {
            loadInterAd()
        }
    }

    private fun loadInterAd() {
        val adUnit = AdCodes.getAdCodeForFlag(30, 0)
        val config = AdConfigManager.getInstance(adUnit).getConfig(adUnit)
        if (config != null) {
            val loader = AdWrapperManager.createLoader(adUnit, config)
            loader?.load(adUnit, this, InterAdLoadListener(this), true)
        }
    }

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

        findViewById<MarqueeView>(R.id.marquee_view).iLzmhCyVg(
            infoAll,
            R.anim.marquee_in,
            R.anim.marquee_out
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_train)
        if (intent != null) {
            mWithdrawType = intent.getIntExtra("WITHDRAW_TYPE", 0)
            // A missing extra becomes the literal string "null" through toString(), not an empty
            // string.
            mNewUserToken = intent.getStringExtra("NEW_USER_TOKEN").toString()
            mTrainToken = intent.getStringExtra("TRAIN_TOKEN").toString()
        }

        initCashWithdraw()
        initWithDrawItem()
        initMarqueeView()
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
                // Withdrawing more than the converted balance opens the not-enough dialog instead
                // of any withdraw path.
                if (mWithdrawMoney > mNowMoney) {
                    showWithdrawGoldNotEnoughDialog()
                } else {
                    // preCheckWithdrawStrategy returns true when it has already shown the
                    // watch-reward dialog, and then the strategy handling is skipped.
                    if (!preCheckWithdrawStrategy()) {
                        handleWithDrawStrategy()
                    }
                }
            }
        }
        mainHandler = Handler(Looper.getMainLooper())
        loadWithdrawPageDataNet()
        loadCommonReward(43)
        // Coin-type pages preload module 50 because their withdraw button goes straight to that
        // reward ad.
        if (mWithdrawType == TYPE_COIN) {
            loadCommonReward(50)
        }
        // A fresh random token per page open ties this page event to the user's visit.
        mToken = UUID.randomUUID().toString()
        EventReporter.report(
            WithdrawPageEvent()
                .setEventParam(mWithdrawType, mToken)
        )
        // onDestroy compares against this time to detect a close within INTERVAL_TIME.
        mCreateTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        RewardStateManager.getInstance().setLastReward(false)
        // If an interstitial was shown and the page closes within 5000 ms of creation, the report
        // and the main notify are skipped. The last-reward flag is still cleared above.
        if (System.currentTimeMillis() - mCreateTime < INTERVAL_TIME && mIsShowInterAd) {
            return
        }
        val isReady = AdWrapperManager.isReady(AdCodes.getAdCodeForFlag(30, 0))
        val event = AdShowEvent()
        val adType = AdType.TYPE_INTERSTITIAL.mValue.toLowerCase()
        EventReporter.report(event.setEventParam("withdraw_destroy_inter_ad", adType, 0L, isReady))
        // This posts 99 to key_main_notify on every destroy that passes the check above.
        LiveEventBus.get("key_main_notify", Int::class.java).post(99)
    }

    override fun getName(): String {
        return "withdraw_page"
    }

    private fun initWithDrawItem() {
        adapter = CommonAdapter(this)

        findViewById<RecyclerView>(R.id.rv_withdraw_amount).adapter = adapter

        // The amount grid uses three columns.
        val manager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv_withdraw_amount).layoutManager = manager
    }

    private fun initCashWithdraw() {
    }

    private fun setMoneyData() {
        mNowGoldCoinNum = MmkvStore.getInt("mmkv_new_user_gold_coin", 0)
        // For example, 250000 coins is 2.5, which displays as "2.50".
        mNowMoney = mNowGoldCoinNum.toFloat() / 100000
        val s = DecimalFormat("0.00").format(mNowMoney)
        findViewById<TextView>(R.id.tv_gold_coin)
            .text = ResUtils.getString(R.string.gold_coin_format, mNowGoldCoinNum, s)
        // The progress row is refreshed only when it is already showing.
        if (findViewById<LinearLayout>(R.id.ll_withdraw_progress).getVisibility() == View.VISIBLE)
            setWithdrawStatus(mWithdrawMoney)
    }

    fun setWithdrawStatus(money: Float) {
        // For example, a money value of 0.5 needs 50000 coins, and a balance of 20000 coins gives
        // a process value of 40.
        val coinAmountForMoney: Int = (100000 * money).toInt()
        val process: Float = mNowGoldCoinNum.toFloat() / coinAmountForMoney * 100
        // Visibility follows the selected mWithdrawMoney against the balance, not the money
        // parameter.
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

    private fun prepareWithdrawItemData(strategyList: List<StrategyList>): List<WithdrawItem>? {
        val items = ArrayList<WithdrawItem>()
        if (!strategyList.isNullOrEmpty()) {
            var defaultChoose: StrategyList? = null
            val mCoinAmount = MmkvStore.getInt("mmkv_new_user_gold_coin", 0)
            for (item in strategyList) {
                // This uses 100000 coins per unit, so an amount of 0.3 needs 30000 coins.
                val itemCoinAmount = (item.amount * 100000).toInt()
                // 1: default choice, 0: selectable, 2: disabled
                val state = if (item.isEnable && mCoinAmount >= itemCoinAmount && defaultChoose == null) {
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

    private fun setWhitDrawItemData(strategyList: List<StrategyList>?) {
        val items = Ref.ObjectRef<List<WithdrawItem>?>()
        items.element = strategyList?.let { prepareWithdrawItemData(it) }
        // The result is null only for a null list. An empty list still clears the adapter.
        if (items.element != null) {
            adapter.clear()
            adapter.setItems(items.element as List<WithdrawItem>, true)
        }
        // The listener receives the same Ref, so it sees the list built here.
        adapter.setOnItemClickListener(WithdrawItemClickListener(this, items))
    }

    private fun saveMinWithdrawAmount(strategyList: List<StrategyList>?) {
        // The first enabled entry in list order is used. A non-null list with no enabled entry
        // makes first throw NoSuchElementException.
        val minItem = strategyList?.first { it.isEnable }
        if (minItem != null) {
            MmkvStore.putFloat("MMKV_KEY_MIN_WITHDRAW_AMOUNT", minItem.amount)
        }
    }

    private fun showBoostWithdrawDialog(withdrawMoney: String) {
        if (this.isFinishing) return
        val boostWithdrawDialog = BoostWithdrawDialog(this, withdrawMoney, false, false)
        boostWithdrawDialog.setListener(BoostWithdrawDialogCallback(this))
        boostWithdrawDialog.show()
    }

    private fun showWithdrawFinishDialog(money: String) {
        if (this.isFinishing) return
        val withdrawFinishDialog = WithdrawFinishDialog(this, money)
        withdrawFinishDialog.setListener(WithdrawFinishDialogCallback(this))
        withdrawFinishDialog.show()
    }

    private fun loadCommonReward(moduleType: Int) {
        AdPreloader.preload(this, moduleType, 0, null, true)
    }

    private fun loadWithdrawPageDataNet() {
        val content = WithdrawIndexParams.create(AppContextHolder.getContext())
        val request = OkGo.post<String>(Api.WITHDRAW_INDEX)
            .tag(this)
            .headers(
                "token",
                TokenHelper.getToken()
            )
            .params("content", content)
        request.execute(WithdrawPageDataCallback(this, Api.WITHDRAW_INDEX))
    }

    private fun showWithdrawGoldNotEnoughDialog() {
        if (this.isFinishing) {
            return
        }
        val goldNotEnoughDialog = GoldNotEnoughDialog(this)
        goldNotEnoughDialog.setListener(GoldNotEnoughDialogCallback(this))
        goldNotEnoughDialog.show()
    }

    private fun showUserVerifyDialog() {
        if (this.isFinishing) {
            return
        }
        val userVerifyDialog = UserVerifyDialog(this)
        userVerifyDialog.setListener(UserVerifyDialogCallback())
        userVerifyDialog.show()
    }

    private fun showWithdrawExceptionDialog(tips: String, money: String) {
        if (this.isFinishing) return
        val withdrawExceptionDialog = WithdrawExceptionDialog(this, tips, money)
        withdrawExceptionDialog.setListener(WithdrawExceptionDialogCallback())
        withdrawExceptionDialog.show()
    }

    private fun showRewardDialog(getGoldCoinNum: Int, currentGoldCoinTotal: Long) {
        if (this.isFinishing) return
        // The Long total is narrowed to Int for the dialog, while the callback keeps the full
        // Long.
        val rewardDialog = RewardDialog(this, "" + getGoldCoinNum, currentGoldCoinTotal.toInt(), false)
        rewardDialog.setListener(RewardDialogCallback(currentGoldCoinTotal, this, rewardDialog))
        rewardDialog.show()
    }

    private fun showWxLoginDialog() {
        if (this.isFinishing) return
        val wxLoginDialog = WxLoginDialog(this)
        wxLoginDialog.setListener(WxLoginDialogCallback())
        wxLoginDialog.show()
    }

    private fun preCheckWithdrawStrategy(): Boolean {
        // This also overwrites needRewardCount, which the dialog, tryShowRewardAd and
        // processWithdrawRewardOnRewarded read afterwards.
        this.needRewardCount = mThresholdList.needRewardCount
        val withdrawTimes = mThresholdList.withdrawTimes
        val rewardCountFromMmkv = MmkvStore.getInt("mmkv_withdraw_reward_count", 0)
        // The ad gate applies only when withdrawTimes is 2 or less, and a needRewardCount of -1
        // turns it off.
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

    private fun showWithdrawWatchRewardDialog(withdrawRewardCount: Int) {
        if (this.isFinishing) return
        loadCommonReward(50)
        val watchRewardDialog = WatchRewardDialog(
            this, withdrawRewardCount, needRewardCount, false
        )
        watchRewardDialog.setListener(WatchRewardDialogCallback(this))
        watchRewardDialog.show()
    }

    private fun loadWithDrawNet(amount: Float, index: Int) {
        // While mIsLoading is set, further calls return without sending a second request.
        if (mIsLoading) {
            return
        }
        mIsLoading = true
        val stepCount = StepManager.getStepCount()
        // The step duration is divided by 100 before being truncated to Int for the params.
        val stepDuration = StepManager.getStepDuration() / 100
        val json = WithdrawParams.create(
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
                TokenHelper.getToken()
            )
            .params("content", json)
        request.execute(WithdrawNetCallback(this, amount, Api.WITHDRAW))
    }

    private fun processWithdrawRewardOnRewarded(count: Int) {
        // The count passed in is the stored count before this reward. With needRewardCount 3, a
        // stored 1 becomes 2, which is saved and shown again. A stored 2 becomes 3, which resets
        // the store to 0 and sends the withdraw.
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

    private fun withdrawFinish(responseBaseBean: ResponseBaseBean<ResponseWithdrawInfo?>?) {
        // This counts toward withdrawCountLimit even when the response is null.
        mUserWithDrawCount++
        if (responseBaseBean != null) {
            // data is dereferenced with !!, so a non-null response with null data throws here.
            MmkvStore.putInt("mmkv_new_user_gold_coin", responseBaseBean.data!!.goldCoin)
        }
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
            MmkvStore.putInt("key_user_withdraw_count", withdrawInfo.withdrawCount)
            MmkvStore.putInt("key_user_withdraw_count_today", withdrawInfo.todayWithdrawCount)
        }
    }

    private fun tryShowRewardAd(type: Int, moduleType: Int, adUnitStr: String) {
        // The count is held in an IntRef so the callback reads the same cell that was loaded here.
        val rewardCount = Ref.IntRef()
        rewardCount.element = MmkvStore.getInt("mmkv_withdraw_reward_count", 0)
        if (mWithdrawType == TYPE_COIN) {
            if (type == 2) {
                // This marks the upcoming reward as the last one needed. For example, with
                // needRewardCount 3 and a stored count of 2, the flag is set. onDestroy clears it.
                if (rewardCount.element >= needRewardCount - 1) {
                    RewardStateManager.getInstance().setLastReward(true)
                }
            }
        }

        RewardVideoHelper.Builder()
            .setModuleType(moduleType)
            .setIndex(0)
            .build()
            .show(
                this,
                adUnitStr,
                RewardAdCallback(
                    this,
                    type,
                    rewardCount
                )
            )
    }

    private fun getGoldCoinRewardNet(rewardAd: AbsBaseAd<*>) {
        // A single instance is created lazily and reused for later reward requests.
        if (mNetCoinRewardCompat == null) {
            mNetCoinRewardCompat = NetCoinRewardCompat(this)
        }
        val adType = rewardAd.getAdType()
        val adInfo = AdReportHelper.getAdInfo(rewardAd)
        mNetCoinRewardCompat!!.setShowLoading(false)
            .setRequest(CoinRewardParams(adType, adInfo))
            .execute(CoinRewardNetCallback(this, rewardAd))
    }
}
