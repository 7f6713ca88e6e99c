/*
 * Runs the withdrawal page: it loads the withdrawal tiers from the server, shows them in a grid
 * with the coin balance, and sends the withdrawal the user picks, with reward-video and
 * interstitial ads placed around those steps. onCreate reads the intent extras, builds the views
 * and requests the page data. The page-data callback passes tiers into setWhitDrawItemData, which
 * stores the pre-selected tier in mWithdrawMoney, mWithdrawIndex and selectedPosition. The
 * withdraw button packs that selection and values from MMKV into a WithdrawState for the view
 * model. The stateLiveData observer then picks a dialog, the coin-shortfall panel, a toast or
 * handleWithDrawStrategy. Helper listener classes reach the private members through the companion
 * accessors. mIsLoading stops a second withdrawal request while one is pending.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.talvitor.server.walkcts.R
import com.talvitor.server.walkcts.data.user.UserWithdrawRecord
import com.talvitor.server.walkcts.ui.main.listener.ToggleListener as AdRewardListener
import com.talvitor.server.walkcts.ui.main.home.view.NewUserRewardManager
import com.talvitor.server.walkcts.ui.main.withdraw.state.WithdrawState
import com.talvitor.server.walkcts.ui.main.withdraw.state.WithdrawViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lzy.okgo.OkGo
import core.ad.reward.AdRequest as RewardVideoAd
import com.run.sports.main.withdraw.item.WithdrawItem
import com.run.sports.main.withdraw.item.data.WithdrawItemDetailData
import com.belvabex.ads.AdCodes
import com.belvabex.ads.config.AdConfigManager
import com.belvabex.ads.util.AdHelper as AdInfoUtils
import com.belvabex.ads.config.AdConfig as RewardAdPreloader
import com.belvabex.ads.manager.AdManager as AdWrapperManager
import com.belvabex.ads.reward.model.RewardAd as AbsBaseAd
import com.belvabex.weight.ZenveFen.ConfirmDialog
import com.belvabex.weight.dialog.GoldNotEnoughDialog
import com.belvabex.weight.dialog.UserVerifyDialog
import com.belvabex.weight.ZenveFen.ZenveFen.WithdrawFailDialog as WithdrawExceptionDialog
import com.belvabex.weight.ZenveFen.ProgressCountDialog as WonderfulProcessDialog
import com.belvabex.weight.dialog.WxLoginDialog
import com.belvabex.weight.ZenveFen.ZenveFen.WechatCoinDialog as WithdrawFinishDialog
import com.sunfusheng.marqueeview.MarqueeView
import com.threesixfive.cleaner.ad.AdStateManager
import com.threesixfive.cleaner.common.component.BaseActivity
import com.threesixfive.cleaner.common.util.InterAdShowRecorder
import app.step.core.feature.home.StringFormatter as ResourceUtils
import app.step.core.feature.home.ToastHelper as ToastUtils
import base.core.common.config.ConfigManager as WonderfulConfigManager
import base.common.core.app.context.AppContext as App
import app.core.lib.utils.common.ApiEndpoints as ApiUrls
import app.core.base.net.api.TokenStore as TokenManager
import base.HomeScenes.app.net.data.ApiResponse as ResponseBaseBean
import app.reward.core.net.compat.coin.CoinRewardLoader as NetCoinRewardCompat
import app.reward.core.net.compat.request.RewardRequest as RewardAdInfo
import com.threesixfive.cleaner.net.data.withdraw.ResponseWithdrawInfo
import com.threesixfive.cleaner.net.data.withdraw.WithdrawRequestBuilder
import com.threesixfive.cleaner.net.data.withdraw_index.StrategyList
import com.threesixfive.cleaner.net.data.withdraw_index.ThresholdList
import common.lib.core.data.model.device.DeviceContentBuilder as WithdrawIndexRequestBuilder
import org.garnorio.base.libanalysis.EventReporter
import app.stats.report.event.stock.StockEvent as AdShowEvent
import app.stats.report.event.withdraw.WithdrawShowEvent as WithdrawPageEvent
import com.threesixfive.cleaner.ui.adapter.CommonAdapter
import base.storage.kv.mmkv.wrapper.util.MmkvStore as MmkvUtils
import com.vibranium.lib.ad.AdType

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.UUID
import kotlin.jvm.internal.Ref

@Route(path = "/home/withdraw")
class WithDrawActivity : BaseActivity(){
    private lateinit var mainHandler: Handler
    /**
     * Declared lateinit but never assigned in this class, so reading it before some other code
     * sets it throws.
     */
    internal lateinit var thresholdItem: ThresholdList
    /**
     * Set true by loadWithDrawNet before each withdrawal request, and later requests return early
     * while it stays true; only setMIsLoading clears it.
     */
    private var mIsLoading = false
    /**
     * Balance in money units, derived from the coin count at 100000 coins per unit.
     */
    private var mNowMoney = 0f
    /**
     * Grid position of the chosen tier; 0 sends the withdraw click down the beginner path and
     * makes the observer's fallback use strategy 2.
     */
    private var selectedPosition = 0
    private var mNetCoinRewardCompat: NetCoinRewardCompat? = null
    private lateinit var mHomeNewUserRewardManager: NewUserRewardManager
    /**
     * Time the page was created; onDestroy compares it with INTERVAL_TIME.
     */
    private var mCreateTime = 0L
    private var mNowGoldCoinNum = 0
    private var mToken: String? = null
    /**
     * Tier index sent with the withdrawal request; prepareWithdrawItemData sets it together with
     * selectedPosition, but the companion setters can change each one alone.
     */
    private var mWithdrawIndex = 0
    /**
     * WITHDRAW_TYPE from the intent; 1 adds the module-50 preload and can turn on the
     * withdraw-reward flag in tryShowRewardAd.
     */
    private var mWithdrawType = 0
    private lateinit var viewModel: WithdrawViewModel
    /**
     * Amount of the selected tier; 0 until a tier is selected, so the click handler's check below
     * 0.1 rejects a withdrawal before any tier is chosen.
     */
    private var mWithdrawMoney = 0f
    private lateinit var adapter: CommonAdapter
    /**
     * Set once an interstitial is actually shown; onDestroy reads it.
     */
    private var mIsShowInterAd = false
    /**
     * Threshold used by tryShowRewardAd; changed through setNeedRewardCount.
     */
    private var needRewardCount = 1
    /**
     * Constant false, so every block guarded by DEBUG is skipped.
     */
    private val DEBUG = false
    internal val TAG = "WithDrawActivity"
    private val INTERVAL_TIME = 5000L// 5000: 5秒

    /**
     * Works out the progress dialog's numbers from two persisted counters through
     * mapWonderfulProgress, preloads the module-43 reward video so it is ready when the user acts,
     * and shows the dialog.
     */
    private fun showWonderfulProcessDialog() {
        if (isFinishing) return
        val pair = mapWonderfulProgress(
            MmkvUtils.getInt("mmkv_wonderful_reward_record_ad_num", 0),
            MmkvUtils.getInt("mmkv_wonderful_reward_record_progress", 0)
        )
        var adNum = pair.first
        var progress = pair.second
        // 激励视频预加载
        loadCommonReward(43)
        val ulDyDialog = WonderfulProcessDialog(
            this@WithDrawActivity,
            adNum,
            progress,
            false
        )
        // The counts go into IntRef boxes so the listener can change its own copies; the values
        // stored in MMKV are not touched here.
        ulDyDialog.setActionListener(WithdrawDialogListener(this@WithDrawActivity, Ref.IntRef().apply { element = adNum }, Ref.IntRef().apply { element = progress }, ulDyDialog))
        ulDyDialog.show()
    }

    /**
     * The GoldNotEnoughDialog gets WithDrawCoinCallback, which holds a reference to this page.
     */
    private fun showWithdrawGoldNotEnoughDialog() {
        if (isFinishing) return
        val glodNotEnoughDialog = GoldNotEnoughDialog(this@WithDrawActivity)
        glodNotEnoughDialog.setListener(WithDrawCoinCallback(this@WithDrawActivity))
        glodNotEnoughDialog.show()
    }

    /**
     * Reads the persisted coin count and formats it as money with exactly two decimals: 123456
     * coins gives 1.23456 and shows "1.23", and 50000 gives "0.50".
     */
    private fun setMoneyData() {
        mNowGoldCoinNum =
            MmkvUtils.getInt("mmkv_new_user_gold_coin", 0)

        mNowMoney = (mNowGoldCoinNum.toFloat() / (1 * 100000))

        val nf = DecimalFormat("0.00")
        val resultStr: String = nf.format(mNowMoney)
        findViewById<TextView>(R.id.idRes2131232332).text =
            ResourceUtils.getString(R.string.gEUIGkN, mNowGoldCoinNum, resultStr)
    }

    private fun getWonderfulThirdTotalTimes(): Int {
        // Falls back to 10 when there is no withdraw config.
        return WonderfulConfigManager.getWithdrawConfig()?.thirdTimes ?: 10
    }

    private fun showUserVerifyDialog() {
        if (isFinishing) return
        val verifyDialog =
            UserVerifyDialog(this)
        // The dialog's listener is EmptyWithdrawDialogListener.
        verifyDialog.setListener(EmptyWithdrawDialogListener())
        verifyDialog.show()
    }

    /**
     * On the first call it sets mmkv_new_user_reward_dialog; on later calls it writes false to
     * mmkv_record_new_user_first_show. Either way it then asks the manager to show step 1 and
     * returns the manager's result, which the observer ignores.
     */
    private fun showNewUserRewardDialog(): Boolean {
        val newUserFirstShow = MmkvUtils.getBoolean(
            "mmkv_new_user_reward_dialog", false
        )
        if (!newUserFirstShow) {
            MmkvUtils.putBoolean(
                "mmkv_new_user_reward_dialog",
                true
            )
        } else {
            MmkvUtils.putBoolean(
                "mmkv_record_new_user_first_show",
                false
            )
        }
        return mHomeNewUserRewardManager.showRewardForStep(1, false)
    }

    /**
     * Fills the marquee with a fixed list of seven text lines and starts it with the given in and
     * out animations.
     */
    private fun initMarqueeView() {
        //marqueeView
        //定义一个list
        val list: MutableList<String> = ArrayList()
        list.add("15分钟前 用户***达人成功提现1元")
        list.add("20分钟前 用户***小帅成功提现15元")
        list.add("30分钟前 用户***农夫成功提现5元")
        list.add("40分钟前 用户***复兴成功提现5元")
        list.add("60分钟前 用户***幸福人成功提现15元")

        list.add("2小时前 用户***顺心成功提现1元")
        list.add("3小时前 用户***安安成功提现5元")
        findViewById<MarqueeView>(R.id.ukItELSkytMa).ZenveFen(list)
        // set animation
        findViewById<MarqueeView>(R.id.ukItELSkytMa).startWithList(
            list,
            R.anim.lYQWomNTiwI,
            R.anim.npFlFHV
        )
    }

    /**
     * Loads the interstitial for flag 30 with sub-flag 0; when no config exists for that ad code,
     * nothing is loaded.
     */
    private fun loadInterAd() {
        val adId = AdCodes.getAdCodeForFlag(30, 0)
        val offer = AdConfigManager.getInstance(adId).getConfig(adId)
        offer?.let {
            val loader = AdWrapperManager.createLoader(adId, it)
            loader?.load(adId, this, WithdrawAdErrorListener(this), true)
        }
    }

    private fun showWxLoginDialog() {
        if (isFinishing) return
        val dialog = WxLoginDialog(this@WithDrawActivity)
        dialog.setListener(WithDrawWxCallback())
        dialog.show()
    }


    /**
     * Reports the show attempt with the cache state first, so a miss is reported as well. On a
     * cache hit it bumps the show counter, records the time, shows the ad and sets mIsShowInterAd.
     * On a miss it starts a load, so a later call can find the ad ready.
     */
    private fun showInterAd() {
        val adId = AdCodes.getAdCodeForFlag(30, getAdFlag())
        val isCached = AdWrapperManager.isReady(adId)
        EventReporter.report(AdShowEvent().setEventParam("withdraw_inter_ad", AdType.TYPE_INTERSTITIAL.mValue.lowercase(), 0L, isCached))
        if (isCached && !isFinishing) {
            InterAdShowRecorder.setShowCount(InterAdShowRecorder.getShowCount()+1)
            InterAdShowRecorder.recordShowTime()
            AdWrapperManager.getAd(adId).show(this, WithDrawAdListener(this))
            mIsShowInterAd = true
        } else {
            loadInterAd()
        }
    }


    /**
     * Refreshes the page data with isUpdate true only when the event value is 142; the posting is
     * done on the main handler, and other values are ignored.
     */
    private fun observeWithdrawUpdate() {
        LiveEventBus.get("key_withdraw_update", Int::class.java).observe(this) {
            App.getMainHandler().post {
                if (it == 142) {
                    loadWithdrawPageDataNet(true)
                }
            }
        }
    }

    /**
     * Puts the tier grid in three columns; the adapter is created here, so this must run before
     * any tier data arrives.
     */
    private fun initWithDrawItem() {
        adapter = CommonAdapter(this@WithDrawActivity)
        findViewById<RecyclerView>(R.id.idRes2131232541).adapter = adapter
        val layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.idRes2131232541).layoutManager = layoutManager
    }

    /**
     * Steps that later code depends on run in this order: view model, intent extras, views, data
     * load, ad preloads, tracking token, reward manager, then observers. Observers come last so
     * the observer branch that calls showNewUserRewardDialog finds mHomeNewUserRewardManager
     * already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.RQubzdZTTluzk)
        //获取ViewModel
        viewModel = ViewModelProvider(this).get(WithdrawViewModel::class.java)
        //获取传递过来的参数
        if (intent != null) {
            mWithdrawType = intent.getIntExtra("WITHDRAW_TYPE", 0)
            // The string template turns a missing extra into the text "null" instead of a null
            // value.
            mNewUserToken = "${intent.getStringExtra("NEW_USER_TOKEN")}"
            mTrainToken = "${intent.getStringExtra("TRAIN_TOKEN")}"
        }
        initWithDrawItem()
        initMarqueeView()
        setMoneyData()
        findViewById<AppCompatImageView>(R.id.idRes2131231056).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.idRes2131231811).setOnClickListener {
            // Tapping this area requests the page data again.
            loadWithdrawPageDataNet(false)
        }
        findViewById<RelativeLayout>(R.id.idRes2131232051).setOnClickListener {
            showWithdrawGoldNotEnoughDialog()
        }
        findViewById<TextView>(R.id.idRes2131232312).setOnClickListener {
            WithDrawRecordActivity.startActivity(this)
        }
        // Checks run in order: WeChat login, then a tier amount of at least 0.1, then the path set
        // by the selected position. Position 0 uses the beginner flow; any other position uses the
        // challenge flow, which reads more progress values from MMKV.
        findViewById<ImageView>(R.id.idRes2131231188).setOnClickListener {
            var minWithdrawIndex: Int
            var wonderfulProgress: Int
            var cWonderfulCurrentTimes: Int
            val isWxLogin =
                MmkvUtils.getBoolean("mmkv_wx_is_login", false)
            if (!isWxLogin) {
                showWxLoginDialog()
                return@setOnClickListener
            }
            if (mWithdrawMoney < 0.1) {
                Toast.makeText(
                    App.getContext(),
                    "请选择提现金额",
                    Toast.LENGTH_LONG
                )
                    .show()
                return@setOnClickListener
            }
            if (DEBUG) {
                Log.d(
                    TAG,
                    "onCreate: mWithdrawMoney $mWithdrawMoney"
                )
                Log.d(
                    TAG,
                    "onCreate: money $mNowMoney"
                )
                Log.d(
                    TAG,
                    "withdraw click: selectedPosition: $selectedPosition"
                )
            }
            val coin = MmkvUtils.getInt("mmkv_new_user_gold_coin", 0)
            if (selectedPosition == 0) {
                // The beginner step counter starts at 1 when unset; a value above 3 counts as
                // beginner steps done.
                val isNewUserStepDone = MmkvUtils.getInt(
                    "mmkv_new_user_reward_record_step",
                    1
                ) > 3
                viewModel.withdrawBeginner(
                    WithdrawState(
                        coin = coin,
                        withdrawMoney = mWithdrawMoney,
                        isBeginnerComplete = isNewUserStepDone
                    )
                )
            } else {
                wonderfulProgress = MmkvUtils.getInt(
                    "mmkv_wonderful_reward_record_progress",
                    0
                )
                cWonderfulCurrentTimes =
                    MmkvUtils.getInt(
                        "mmkv_wonderful_reward_record_ad_num",
                        0
                    )
                // Taken from the last tier list received; availability [true, false, true] gives
                // 2.
                minWithdrawIndex = calcMinWithdrawIndex(_strategyList)
                if (DEBUG) {
                    Log.d(
                        TAG,
                        "withdraw recordProgress:$wonderfulProgress minWithdrawIndex:$minWithdrawIndex wonderfulCurrentTimes:$cWonderfulCurrentTimes"
                    )
                }
                // Step 5 is written by setWhitDrawItemData when the first tier's payType is 2.
                val isShowNewUserReward = MmkvUtils.getInt(
                    "mmkv_new_user_reward_record_step",
                    1
                ) == 5
                viewModel.withdrawWonderful(
                    WithdrawState(
                        coin = coin,
                        withdrawMoney = mWithdrawMoney,
                        minWithdrawIndex = minWithdrawIndex,
                        withdrawIndex = selectedPosition,
                        wonderfulProcess = wonderfulProgress,//福利进度数据
                        isBeginnerWithdraw = isShowNewUserReward,
                        wonderfulCurrentTimes = cWonderfulCurrentTimes,//挑战次数
                        wonderfulThirdTotalTimes = getWonderfulThirdTotalTimes()//福利第三阶段总挑战次数
                    )
                )
            }
        }
        mainHandler = Handler(Looper.getMainLooper())
        // Requests the tiers now; the grid stays empty until the callback fills it.
        loadWithdrawPageDataNet(false)
        loadCommonReward(43)

        if (mWithdrawType == 1) {
            loadCommonReward(50)
        }


        // 创建一个UUID
        mToken = UUID.randomUUID().toString()
        EventReporter.report(WithdrawPageEvent().setEventParam(mWithdrawType, mToken))
        mCreateTime = System.currentTimeMillis()
        mHomeNewUserRewardManager = NewUserRewardManager(this, this, true)

        subscribeObservers()
        observeWithdrawUpdate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every request tagged with this activity, so their callbacks do not run on a
        // destroyed page.
        OkGo.getInstance().cancelTag(this)
        AdStateManager.getInstance().setShowWithdrawReward(false)
        // Reports and posts 99 to the main page when the page was open for at least 5 seconds or
        // no interstitial was shown. A page closed after 3 seconds that did show an interstitial
        // posts nothing.
        if (System.currentTimeMillis() - mCreateTime >= INTERVAL_TIME || !mIsShowInterAd) {
            val hasCache1 = AdWrapperManager.isReady(
                AdCodes.getAdCodeForFlag(
                    30,
                    0
                )
            )
            EventReporter.report(
                AdShowEvent().setEventParam(
                    "withdraw_destroy_inter_ad",
                    AdType.TYPE_INTERSTITIAL.mValue.lowercase(),
                    0L,
                    hasCache1
                )
            )
            LiveEventBus.get("key_main_notify", Int::class.java).post(99)
        }
    }

    /**
     * Counts the finish, stores the new coin total, refreshes the header and balance, hides the
     * panel and rebuilds the tiers. A null response skips the store, the rebuild and the count
     * saving. With a non-null response, a null data field makes the first `!!` throw.
     */
    private fun withdrawFinish(responseBaseBean: ResponseBaseBean<ResponseWithdrawInfo?>?) {
        totalCount++
        if (responseBaseBean != null) {
            MmkvUtils.putInt("mmkv_new_user_gold_coin", responseBaseBean.data!!.goldCoin)
        }
        // Value 133 also reaches this page's own header observer, which calls setMoneyData a
        // second time.
        LiveEventBus.get("key_home_header_update", Int::class.java).post(133)
        setMoneyData()
        if (DEBUG) {
            Log.d(TAG, "coinRewardReport onSuccess : $responseBaseBean")
        }
        findViewById<ConstraintLayout>(R.id.eWcAHJtsWcTxbo).visibility = View.GONE
        if (responseBaseBean != null) {
            setWhitDrawItemData(responseBaseBean.data!!.strategyList)
        }
        if (responseBaseBean != null) {
            val withdrawInfo = responseBaseBean.data
            if (withdrawInfo != null) {
                MmkvUtils.putInt("key_user_withdraw_count", withdrawInfo.withdrawCount)
                MmkvUtils.putInt("key_user_withdraw_count_today", withdrawInfo.todayWithdrawCount)
            }
        }
    }

    override fun getName(): String = "withdraw_page"

    fun getNeedRewardCount(): Int {
        return needRewardCount
    }

    fun subscribeObservers() {
        // The branches are checked in order, so only the first true flag acts. When no flag is
        // set, position 0 sends strategy 2 (reward video) and any other position sends a direct
        // withdrawal with strategy 0.
        viewModel.stateLiveData.observe(this) { state ->
            when {
                state.showBeginnerGuideDialog -> {
                    showNewUserRewardDialog()
                }
                state.showCoinView -> {
                    showCoinView(state.withdrawMoney)
                }
                state.showWonderfulProgressDialog -> {
                    showWonderfulProcessDialog()
                }
                state.showToast -> {
                    ToastUtils.show(state.toastMessage)
                }
                else -> {
                    handleWithDrawStrategy(if (selectedPosition == 0) 2 else 0)
                }
            }
        }

        // Only value 133 refreshes the balance; the refresh is posted to the main handler.
        LiveEventBus.get("key_home_header_update", Int::class.java).observe(this) {
            App.getMainHandler().post {
                if (it == 133) {
                    setMoneyData()
                }
            }
        }
    }

    fun getMIsLoading(): Boolean {
        return mIsLoading
    }

    /**
     * Written only through markWithdrawn.
     */
    private var mIsWithdrawSuccess = false
    /**
     * Incremented once per withdrawFinish call.
     */
    internal var totalCount = 0

    companion object {
        const val TYPE_INTER_AD = 0
        const val TYPE_COIN_REWARD = 1
        const val TYPE_WITHDRAW_SUCCESS = 2
        const val TYPE_NEW_USER_REWARD = 1
        const val DEBUG_FLAG_KEY = 2

        // The helpers reach the page's members through these.
        fun isDebug(a: WithDrawActivity) = a.DEBUG
        fun isDebugEnabled(a: WithDrawActivity) = a.DEBUG
        fun getTag(a: WithDrawActivity) = a.TAG
        fun getAdapter(a: WithDrawActivity) = a.adapter
        fun setWithdrawIndex(a: WithDrawActivity, index: Int) { a.mWithdrawIndex = index }
        fun setWithdrawMoney(a: WithDrawActivity, money: Float) { a.mWithdrawMoney = money }
        fun setSelectedIndex(a: WithDrawActivity, position: Int) { a.selectedPosition = position }
        fun getSelectedAmount(a: WithDrawActivity) = a.mWithdrawMoney
        fun getSelectedId(a: WithDrawActivity) = a.mWithdrawIndex
        fun getEventSource(a: WithDrawActivity) = a.mWithdrawType
        fun getEventScene(a: WithDrawActivity) = a.mToken
        fun getRewardHelper(a: WithDrawActivity) = a.mNetCoinRewardCompat
        fun setRewardType(a: WithDrawActivity, type: Int) { a.mRewardType = type }
        /**
         * These forward to private methods so the helper classes can start reward requests, reward
         * dialogs, withdrawals and the interstitial.
         */
        fun requestGoldCoinReward(a: WithDrawActivity, ad: AbsBaseAd) = a.getGoldCoinRewardNet(ad)
        fun onGoldCoinReward(a: WithDrawActivity, coins: Int, total: Long) = a.showRewardDialog(coins, total)
        fun requestWithdraw(a: WithDrawActivity, amount: Float, index: Int, type: Int) = a.loadWithDrawNet(amount, index, type)
        fun onDialogClosed(a: WithDrawActivity) = a.showInterAd()
    }

    internal val isDebug get() = DEBUG
    internal val logTag get() = TAG
    /**
     * withdrawIndex returns mWithdrawType, the intent's WITHDRAW_TYPE, not the tier index;
     * withdrawLevel returns the tier index.
     */
    val withdrawIndex get() = mWithdrawType
    val withdrawSource get() = mToken
    val withdrawChannel get() = mNewUserToken
    val withdrawScene get() = mTrainToken
    val withdrawLevel get() = mWithdrawIndex
    private var mWithdrawStatus = 0
    private var mRewardType = 0

    fun updateWithdrawStatus(status: Int) { mWithdrawStatus = status }
    fun markWithdrawn(success: Boolean) { mIsWithdrawSuccess = success }
    fun refreshWithdrawInfo(isUpdate: Boolean) = loadWithdrawPageDataNet(isUpdate)
    fun refreshGoldCoinView() = setMoneyData()
    /**
     * Runs the finish path with no response: only the counter, the header event, the balance
     * refresh and hiding the panel take effect.
     */
    fun withdrawFinish() = withdrawFinish(null)
    @Suppress("UNCHECKED_CAST")
    fun updateWithdrawResult(entity: ResponseBaseBean<ResponseWithdrawInfo>) = withdrawFinish(entity as ResponseBaseBean<ResponseWithdrawInfo?>)
    /**
     * Saves the minimum amount from the last tier list received; nothing is written before tiers
     * arrive.
     */
    internal fun onPageLoaded() = saveMinWithdrawAmount(_strategyList)
    /**
     * This public overload loads and shows a reward video through tryShowRewardAd with
     * withdrawType 0. The private loadCommonReward(Int) below only preloads.
     */
    fun loadCommonReward(type: Int, moduleType: Int, adUnitStr: String, callback: AdRewardListener? = null) =
        tryShowRewardAd(type, moduleType, adUnitStr, rewardListener = callback)

    private fun handleWithDrawStrategy(withdrawType: Int) {
        // Logs the current stack trace on every call, whatever DEBUG is set to.
        Log.d(TAG, Log.getStackTraceString(Throwable()))
        // Strategy 2 loads the withdraw_get_coin reward video instead of sending a request;
        // AdLoadCallback gets type 2 and decides what follows.
        if (withdrawType == 2) {
            tryShowRewardAd(2, 50, "withdraw_get_coin", withdrawType)
            return
        }
        if (DEBUG) {
            Log.d(TAG, "mWithdrawMoney:$mWithdrawMoney mWithdrawIndex:$mWithdrawIndex")
        }
        loadWithDrawNet(mWithdrawMoney, mWithdrawIndex, withdrawType)
    }

    /**
     * Skips position 0 and returns the first available tier after it, or 0 when there is none.
     * [true, false, true] gives 2, and [true, false] gives 0.
     */
    internal fun calcMinWithdrawIndex(strategyList: List<StrategyList>?): Int {
        if (strategyList.isNullOrEmpty()) {
            return 0
        }
        var index = 0
        for (bean in strategyList) {
            if (index>0 && bean.isAvailable) {
                return index
            }
            index++
        }
        return 0
    }

    //转换提现档位的数据源
    private fun prepareWithdrawItemData(strategyList: List<StrategyList>): List<WithdrawItem>? {
        val returnList: MutableList<WithdrawItem> = ArrayList()
        if (strategyList.isNotEmpty()) {
            _strategyList = strategyList
            //读取当前余额
            val coin = MmkvUtils.getInt("mmkv_new_user_gold_coin", 0)
            var selectedStrategy: StrategyList? = null
            var index = 0
            //遍历提现档位 并处理档位UI
            for (it in strategyList) {
                // The tier's coin cost at 100000 coins per unit; an amount of 1.0 needs 100000
                // coins.
                val intAmount = (it.amount * (1 * 100000)).toInt()
                val itemState = if (it.isAvailable && coin >= intAmount && selectedStrategy == null) {
                    //第一次遍历到可提现档位，记录下金额和index
                    mWithdrawMoney = it.amount
                    mWithdrawIndex = index
                    selectedPosition = index
                    selectedStrategy = it
                    1
                } else if (it.isAvailable) {
                    0//可提现,不可选中
                } else {
                    2//不可提现
                }
                val mineItem = WithdrawItem(WithdrawItemDetailData(it.title, it.amount, itemState))
                returnList.add(mineItem)
                index++
            }
        }
        return returnList
    }

    /**
     * A null list leaves the adapter's items untouched, but the click listener is still replaced
     * and gets a null list. When the first tier's payType is 2, the beginner step is set to 5,
     * which the withdraw click reads as a beginner withdrawal.
     */
    internal fun setWhitDrawItemData(strategyList: List<StrategyList>?) {
        val returnList = strategyList?.let { prepareWithdrawItemData(it) }
        if (returnList != null) {
            adapter.clear()
            adapter.setItems(returnList, true)
            val payType = returnList.firstOrNull()?.payType
            if (payType != null && payType == 2) {
                MmkvUtils.putInt(
                    "mmkv_new_user_reward_record_step",
                    5
                )
            }
        }
        adapter.setOnItemClickListener(ActivityItemClickListener(this, Ref.ObjectRef<List<WithdrawItem>>().apply { element = returnList }))
    }

    private var _strategyList: List<StrategyList>? = null

    //保存提现最低额度
    private fun saveMinWithdrawAmount(strategyList: List<StrategyList>?) {
        var minAmount: Float? = null
        strategyList?.let {
            for (item in strategyList) {
                if (item.isAvailable) {
                    minAmount = item.amount
                    break
                }
            }
        }
        minAmount?.let {
            MmkvUtils.putFloat(
                "MMKV_KEY_MIN_WITHDRAW_AMOUNT",
                it
            )
        }
    }

    //设置提现界面顶部余额展示情况
    fun setWithdrawStatus(money: Float) {
        val maxCoinNumber = (money * (1 * 100000)).toInt()
        val mRecordProgress = mNowGoldCoinNum.toFloat() / maxCoinNumber * 100
        if (mWithdrawMoney > mNowMoney) {
            findViewById<LinearLayout>(R.id.idRes2131231840).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.idRes2131232051).visibility = View.VISIBLE
            findViewById<TextView>(R.id.idRes2131232466).text =
                ResourceUtils.getString(R.string.sZjenZk, ""+money, maxCoinNumber, "${mRecordProgress.toInt()}%")
            findViewById<ProgressBar>(R.id.idRes2131231980).progress =
                mRecordProgress.toInt()
        } else {
            findViewById<LinearLayout>(R.id.idRes2131231840).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.idRes2131232051).visibility = View.GONE
        }

    }

    fun setMIsLoading(isLoading: Boolean) {
        mIsLoading = isLoading
    }

    fun setNeedRewardCount(index: Int) {
        needRewardCount = index
    }

    private var mTrainToken = ""
    private var mNewUserToken = ""

    /**
     * Drops the call while another withdrawal is pending and sets the flag before sending. Nothing
     * here clears the flag, so the request callback or another caller must call
     * setMIsLoading(false) before another withdrawal can be sent.
     */
    private fun loadWithDrawNet(
        amount: Float,
        index: Int,
        withdrawType: Int
    ) {
        if (mIsLoading) {
            return
        }
        setMIsLoading(true)
        val userWithdrawCount = UserWithdrawRecord.getTodayCount()
        // The stored total amount is divided by 100 and truncated before it is sent.
        val totalWithdrawCount = (UserWithdrawRecord.getTotalAmount() / 100).toInt()

        val reportData: String =
            WithdrawRequestBuilder.build(App.getContext(), userWithdrawCount, totalWithdrawCount, amount, index, withdrawType)

        val url = ApiUrls.WITHDRAW
        // The tag is this activity, so onDestroy's cancelTag also stops this request.
        OkGo.post<String>(url)
            .tag(this).headers("token", TokenManager.getAccessToken())
            .params("content", reportData)
            .execute(WithDrawCoinRequest(this, withdrawType, amount, url))
    }


    /**
     * 获取提现页数据
     */
    private fun loadWithdrawPageDataNet(isUpdate: Boolean) {
        val reportData: String = WithdrawIndexRequestBuilder.build(App.getContext())
        val url = ApiUrls.WITHDRAW_INDEX
        OkGo.post<String>(url)
            .tag(this).headers("token", TokenManager.getAccessToken())
            .params("content", reportData)
            .execute(PageIndexWithdrawCallback(this, isUpdate, url))
    }

    /**
     * Turns on the withdraw-reward flag only on a type-1 page, for type 2, when the stored success
     * count reaches needRewardCount - 1. With needRewardCount 1, any count of 0 or more qualifies.
     * The ad is then loaded for the module at position 0, and the callback carries the listener
     * and both types.
     */
    private fun tryShowRewardAd(type: Int, moduleType: Int, adUnitStr: String, withdrawType: Int = 0, rewardListener: AdRewardListener? = null) {
        val userLoginWithdrawSuccessNum: Int =
            MmkvUtils.getInt(
                "mmkv_withdraw_reward_count",
                0
            )
        if (mWithdrawType == 1 && type == 2 && userLoginWithdrawSuccessNum >= needRewardCount - 1) {
            AdStateManager.getInstance().setShowWithdrawReward(true)
        }
        RewardVideoAd.Builder().setType(moduleType)
            .setPosition(0).build()
            .load(
                this, adUnitStr,
                AdLoadCallback(
                    this, rewardListener, type, withdrawType
                )
            )
    }

    /**
     * Creates the reward loader once and reuses it. The request sends the ad's ecpm and key
     * without a loading indicator, and GoldCoinRewardCallback receives the result.
     */
    private fun getGoldCoinRewardNet(
        rewardAd: AbsBaseAd
    ) {
        if (mNetCoinRewardCompat == null) {
            mNetCoinRewardCompat = NetCoinRewardCompat(this@WithDrawActivity)
        }

        val ecpmValue = rewardAd
            .ecpm
        val adInfo: String =
            AdInfoUtils.getAdKey(rewardAd)
        mNetCoinRewardCompat!!.setShowLoading(false)
            .setRequest(
                RewardAdInfo(
                    ecpmValue,
                    adInfo
                )
            )
            .onRewardResult(
                GoldCoinRewardCallback(
                    this@WithDrawActivity,
                    rewardAd
                )
            )
    }

    private fun showRewardDialog(getGoldCoinNum: Int, currentGoldCoinTotal: Long) {
        if (isFinishing) {
            return
        }
        // The total coin count is cut to Int for the dialog.
        val dialogCoinReward = ConfirmDialog(this, "" + getGoldCoinNum, currentGoldCoinTotal.toInt(), false)
        dialogCoinReward.setListener(GoldCoinDialogListener(currentGoldCoinTotal, this, dialogCoinReward))
        dialogCoinReward.show()
    }

    private fun loadCommonReward(moduleType: Int) {
        // 在此处进行预加载
        RewardAdPreloader.preload(this, moduleType, 0, null, true)
    }

    /**
     * Maps the ad count and the stage number to a fraction over all stages, with 3 added to both
     * parts. With firstTimes 5, secondTimes 10, stage 2 and 4 ads, it gives 4+3+5 = 12 over 10+5+3
     * = 18. Any stage other than 1–3 gives adCount+3 over 7.
     */
    private fun mapWonderfulProgress(adCount: Int, loops: Int): Pair<Int,Int> {
        val instance = WonderfulConfigManager.getWithdrawConfig()
        var numerator = adCount + 3
        var denominatorFinal:Int
        when (loops) {
            1 -> {
                denominatorFinal = instance.firstTimes+3
            }
            2 -> {
                denominatorFinal = instance.secondTimes+instance.firstTimes+3
                numerator += instance.firstTimes
            }
            3 -> {
                denominatorFinal = instance.thirdTimes+instance.secondTimes+instance.firstTimes+3
                numerator += (instance.secondTimes+instance.firstTimes)
            }
            else -> {
                denominatorFinal = 7
            }
        }
        return Pair(numerator, denominatorFinal)
    }

    private fun showCoinView(money: Float) {
        setWithdrawStatus(money)
    }

    fun showWithdrawFailDialog(tips: String, money: String) {
        if (isFinishing) {
            return
        }
        // The failure dialog gets the amount and message text, and its listener is
        // EmptyWithdrawDialogListener.
        val dialogCoinReward = WithdrawExceptionDialog(this, money, tips)
        dialogCoinReward.setListener(EmptyWithdrawDialogListener())
        dialogCoinReward.show()
    }

    fun showWithdrawSuccessDialog(money: String, isDelayedWithdraw: Boolean) {
        if (isFinishing) {
            return
        }
        // WithDrawCloseListener gets this page as its callback, and the dialog gets a flag for a
        // delayed withdrawal.
        val dialog = WithdrawFinishDialog(this@WithDrawActivity, money, false, isDelayedWithdraw)
        dialog.setCallback(WithDrawCloseListener(this))
        dialog.show()
    }
}
