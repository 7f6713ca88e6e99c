/*
 * Groups string constants that serve as lookup keys, plus two int values and one shared instance.
 * Every member is static final and holds no mutable state, so nothing here depends on call order.
 * The constant names are only Java handles: renaming one is harmless. Editing a string, though,
 * makes lookups reach a different entry than anything saved under the old text. Strings and ints
 * are compile-time constants, so callers get copies of the values when they are compiled and must
 * be rebuilt to see a change. Most strings start with lowercase mmkv_, others with key_, uppercase
 * MMKV_KEY_ or no prefix, and lookups match the exact text, case included.
 */
package ZenveFen.XtCMRSF.iLzmhCyVg.Kzn.ajdaEiHpBEZ;

import androidx.annotation.NonNull;

/**
 * Final, so it cannot be subclassed; it keeps the implicit public constructor, which INSTANCE
 * below calls.
 */
public final class MmkvKeys {
    /**
     * Its string differs from those of UserIsLogin and UserIsLoginTimer, so the three names
     * address three separate entries.
     */
    public static final String UserIsLoginTime = "mmkv_user_is_login_time";
    /**
     * UserTodaySignIn, UserTodaySignInCount and UserTodaySignInTime0830 all use different strings
     * from this one, so each reads and writes its own entry.
     */
    public static final String UserTodaySignInTime = "mmkv_user_today_sign_in_time";

    public static final String InterAdRewardTime = "mmkv_inter_ad_reward_time";
    public static final String InterAdRewardShowCount = "mmkv_inter_ad_reward_show_count";
    /**
     * The word today appears twice in the string, and lookups must use exactly this text.
     */
    public static final String UserTodayTodayTime = "mmkv_user_today_today_time";

    /**
     * These three keys differ only in their last word, giving the answer, idiom and group tabs one
     * independent value each.
     */
    public static final String IsShowTabTipsAnswer = "mmkv_is_show_tab_tips_answer";
    public static final String IsShowTabTipsIdiom = "mmkv_is_show_tab_tips_idiom";
    public static final String IsShowTabTipsGroup = "mmkv_is_show_tab_tips_group";
    public static final String ProductMode = "mmkv_product_mode";
    public static final String QuestionListPage = "mmkv_question_list_page";

    // 成就相关MMKV键
    public static final String AchievementLastReceive = "key_achievement_last_receive";
    // 前缀常量
    public static final String AchievementStatusPrefix = "key_achievement_status_";
    // 用户提现相关MMKV键
    public static final String UserWithdrawCount = "key_user_withdraw_count";
    /**
     * Its string is UserWithdrawCount's plus _today, so the two are independent entries and
     * updating one leaves the other unchanged.
     */
    public static final String UserWithdrawCountToday = "key_user_withdraw_count_today";
    public static final String UserAgreeTime = "key_user_agree_time";

    // mmkv key
    public static final String UserIsLogin = "mmkv_user_is_login";
    public static final String UserAccessToken = "mmkv_user_access_token";
    public static final String UserDid = "mmkv_user_did";
    public static final String UserRefreshToken = "mmkv_user_refresh_token";
    public static final String UserLevel = "mmkv_user_level";
    public static final String UserHomeData = "mmkv_user_home_data";
    public static final String UserTodaySignIn = "mmkv_user_today_sign_in";
    public static final String NewUserReward = "mmkv_new_user_reward";
    public static final String NewUserRewardDialog = "mmkv_new_user_reward_dialog";
    public static final String NewUserShowClockDialog = "mmkv_new_user_show_clock_dialog";
    public static final String IsSplashFirstEnter = "mmkv_is_splash_first_enter";
    public static final String AnswerLevel = "mmkv_answer_level";
    public static final String AnswerRightCombo = "mmkv_answer_right_combo";
    public static final String AnswerRightTotal = "mmkv_answer_right_total";
    /**
     * The stored string is spelled exactly as written here, and any code that looks this entry up
     * by literal text must match it character for character.
     */
    public static final String AnswerNeedRightCount = "mmkv_answer_need_right_conunt";
    public static final String WxIsLogin = "mmkv_wx_is_login";
    public static final String WxOpenId = "mmkv_wx_open_id";
    /**
     * The string keeps the mixed case of refreshToken. Because lookups are case-sensitive, a
     * lowercase variant would be a different key.
     */
    public static final String WxRefreshToken = "mmkv_wx_refreshToken";
    public static final String WxUserName = "mmkv_wx_user_name";
    public static final String WxCountry = "mmkv_wx_country";
    public static final String WxProvince = "mmkv_wx_province";
    public static final String WxCity = "mmkv_wx_city";
    public static final String WxUserHeader = "mmkv_wx_user_header";
    public static final String WxUserToken = "mmkv_wx_user_token";
    public static final String WxUserSex = "mmkv_wx_user_sex";
    public static final String WxScope = "mmkv_wx_scope";
    public static final String QuestionListData = "mmkv_question_list_data";
    public static final String TdState = "mmkv_td_state";
    public static final String RewardRequestId = "mmkv_reward_request_id";
    /**
     * The string does not follow the constant's name and shares nothing with UserIsLoginTime, so
     * the two never touch the same entry.
     */
    public static final String UserIsLoginTimer = "mmkv_TIMER_user_gold_coin";
    public static final String ClientState = "mmkv_client_state";
    public static final String ClientDetails = "mmkv_client_details";
    public static final String IdiomLevel = "mmkv_idiom_level";
    public static final String HomePVST = "mmkv_home_p_v_s_t";
    public static final String UserStepReward = "mmkv_user_step_reward";
    public static final String UserStepTotalTime = "mmkv_user_step_total_time";
    public static final String UserStepNum = "mmkv_user_step_num";
    public static final String NewUserRewardRecordStep = "mmkv_new_user_reward_record_step";
    public static final String HomeCoinOne = "mmkv_home_coin_one";
    public static final String HomeCoinTwo = "mmkv_home_coin_two";
    public static final String HomeCoinThree = "mmkv_home_coin_three";
    public static final String HomeRedPOne = "mmkv_home_red_p_one";
    public static final String HomeRedPTwo = "mmkv_home_red_p_two";
    /**
     * Its string differs from HomeVisitTime's, so the two names address separate entries and are
     * not interchangeable.
     */
    public static final String HomeVivistTime = "mmkv_home_vivist_time";
    public static final String NewUserGoldCoinFrom = "mmkv_new_user_gold_coin_from";
    public static final String NewUserGoldCoin = "mmkv_new_user_gold_coin";
    public static final String ScenesHomeLastRecordTime = "mmkv_scenes_home_last_record_time";
    public static final String CoinVersion = "mmkv_coin_version";
    public static final String GoldCommonIndex = "mmkv_gold_common_index";
    public static final String ScenesLotteryCount = "mmkv_scenes_lottery_count";
    public static final String LuckRotateCardNum = "mmkv_luck_rotate_card_num";
    public static final String UserTodaySignInCount = "mmkv_scenes_sign_in_count";
    /**
     * Only the string decides which entry is used; the digits in the constant's name have no
     * counterpart in it.
     */
    public static final String UserTodaySignInTime0830 = "mmkv_scenes_sign_in_show_time";
    public static final String ScenesGoldFloatCount = "mmkv_scenes_gold_float_count";
    public static final String ScenesGoldEggMaxCount = "mmkv_scenes_gold_egg_max_count";
    public static final String IdiomRemainingNum = "mmkv_idiom_remaining_num";
    public static final String IdiomSurplusAddGameCount = "mmkv_idiom_surplus_add_game_count";
    public static final String IdiomBgMusicEnable = "mmkv_idiom_bg_music_enable";
    public static final String IdiomGameTime = "mmkv_idiom_game_time";
    public static final String AnswerGuideCount = "mmkv_scenes_answer_guide_count";
    public static final String IdiomGuideCount = "mmkv_scenes_idiom_guide_count";
    public static final String GroupGuideCount = "mmkv_scenes_chat_group_guide_count";
    /**
     * The double underscore is part of the key. NewUserGoldCoinNumCopy uses a different string, so
     * it is a separate entry, not an alias of this one.
     */
    public static final String NewUserGoldCoinNum = "mmkv_record_new_user__gold_coin_num";
    public static final String NewUserGoldCoinNumCopy = "mmkv_record_new_user_total_gold_coin_num";
    public static final String NewUserFirstGoldCoinNum = "mmkv_record_new_user_first_gold_coin_num";
    public static final String NewUserFirstShow = "mmkv_record_new_user_first_show";
    public static final String GoldEggShowTime = "mmkv_scenes_limited_red_package_show_time";
    public static final String RecordUserSignInDaysKey = "mmkv_record_user_sign_in_days";
    public static final String RecordWonderfulTLIWS = "mmkv_record_wonderful_t_l_i_w_s";
    public static final String RecordWonderfulOLIWS = "mmkv_record_wonderful_o_l_i_w_s";
    public static final String ScenesUserLevel = "mmkv_scenes_user_value_level";
    public static final String ScenesUserFirstInterMain = "mmkv_scenes_user_first_inter_main";
    public static final String ScenesUserInterMainTime = "mmkv_scenes_user_inter_main_time";
    public static final String RecordWithdrawMoney = "mmkv_record_withdraw_money";
    public static final String HomeVisitTime = "mmkv_home_visit_time";
    public static final String WithdrawRewardCount = "mmkv_withdraw_reward_count";
    public static final String AnalyzeAccessToken = "mmkv_analyze_access_token";
    /**
     * This string, along with FirstCmpShowAd, FirstPlacementId and FirstShowPlacementId, has no
     * mmkv_ prefix, so any handling that selects keys by that prefix skips all four.
     */
    public static final String FirstCmpFunctionAd = "first_cmp_function_ad";
    public static final String FirstCmpShowAd = "first_cmp_show_ad";
    public static final String AnalyzeLastAppBackgroundTime = "mmkv_analyze_last_app_background_time";
    public static final String WithdrawUserId = "mmkv_withdraw_user_id";
    public static final String WithdrawUserName = "mmkv_withdraw_user_name";
    public static final String WonderfulData = "mmkv_wonderful_data";
    public static final String UserTypeAlwaysWonderful = "mmkv_user_type_always_wonderful";
    public static final String WonderfulRewardRecordProgress = "mmkv_wonderful_reward_record_progress";
    public static final String WonderfulRewardRecordAdNum = "mmkv_wonderful_reward_record_ad_num";
    /**
     * Its string has no ordinal suffix, unlike WonderfulRewardIsFirstShowThird, so it matches the
     * plain first_show key.
     */
    public static final String WonderfulRewardIsFirstShowSecond = "mmkv_wonderful_reward_is_first_show";
    public static final String WonderfulRewardIsFirstShowThird = "mmkv_wonderful_reward_is_first_show_third";
    public static final String DanmuData = "mmkv_danmu_data";
    public static final String RecordTrainWithdrawCount = "mmkv_record_train_withdraw_count";
    public static final String RecordTrainLastWithdrawSuccess = "mmkv_record_train_last_withdraw_success";
    public static final String RecordThroughTrainFirstShow = "mmkv_record_through_train_first_show";
    public static final String RecordWithdrawTime = "mmkv_record_withdraw_time";
    public static final String RecordTrainWithdrawMoney = "mmkv_record_train_withdraw_money";
    /**
     * The three Throuain keys share one stem and differ only in their final segment, so each holds
     * its own value.
     */
    public static final String UserThrouainRewardRecordGoldCoin = "mmkv_user_throuain_reward_record_gold_coin";
    public static final String UserThrouainRewardRecordIsUsed = "mmkv_user_throuain_reward_record_is_used";
    public static final String UserThrouainRewardRecordWatchAdNum = "mmkv_user_throuain_reward_record_watch_ad_num";
    public static final String FirstPlacementId = "first_placement_id";
    public static final String FirstShowPlacementId = "first_show_placement_id";
    public static final String RecordTrainTotalCount = "mmkv_record_train_total_count";
    public static final String TrainRewardIsShow = "mmkv_train_reward_is_show";
    public static final String ThroughTrainTodayTimes = "mmkv_through_train_today_times";
    public static final String ThroughTrainCurrentRewardCount = "mmkv_through_train_current_reward_count";
    public static final String ThroughTrainLastFinishTime = "mmkv_through_train_last_finish_time";
    public static final String ThroughTrainCurrentStep = "mmkv_through_train_current_step";
    /**
     * Uses exactly the same string as RecordWithdrawMoney, so reads and writes through either name
     * reach one shared entry.
     */
    public static final String RecordWithdrawMoneyCopy = "mmkv_record_withdraw_money";


    /**
     * The uppercase MMKV_KEY_ strings form their own family. Since lookups are case-sensitive,
     * they never collide with the lowercase mmkv_ keys.
     */
    public static final String MinWithdrawAmountKey = "MMKV_KEY_MIN_WITHDRAW_AMOUNT";
    public static final String DailyUsedCountKey = "MMKV_KEY_DAILY_USED_COUNT";
    public static final String TotalUsedCountKey = "MMKV_KEY_TOTAL_USED_COUNT";
    public static final String DailyUsedLastTimeKey = "MMKV_KEY_DAILY_USED_LAST_TIME";
    public static final String DailyWatchedAdCountKey = "MMKV_KEY_DAILY_WATCHED_AD_COUNT";
    public static final String DailyWatchedAdLastTimeKey = "MMKV_KEY_DAILY_WATCHED_AD_LAST_TIME";
    /**
     * Ends in an underscore, so appending an identifier gives a distinct key for each identifier.
     */
    public static final String BoxOpenedLastTimeKeyPrefix = "MMKV_KEY_BOX_OPENED_LAST_TIME_";

    /**
     * Int constants 1 and 0. Like the strings, they are copied into calling classes at compile
     * time.
     */
    public static final int OneValue = 1;
    public static final int NoneValue = 0;

    /**
     * Created when the class loads. Every other member is static, so the instance carries no state
     * of its own.
     */
    @NonNull
    public static final MmkvKeys INSTANCE = new MmkvKeys();
}
