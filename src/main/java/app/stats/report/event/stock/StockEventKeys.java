/*
 * String constants for the stock event: STOCK_EVENT_NAME is the event name StockEvent passes to
 * BaseEvent, and UI_NAME, HAS_AD, ACTION and AD_TYPE are the map keys its setEventParam overloads
 * write.
 */
package app.stats.report.event.stock;

public class StockEventKeys {
    public static final String WITHDRAW_GET_COIN = "withdraw_get_coin";
    public static final String ANSWER_NATIVE_AD = "answer_native_ad";
    public static final String PERSONAL_INTER_AD = "personal_inter_ad";
    public static final String CHAT_STEP_REWARD = "chat_step_reward";
    public static final String WITHDRAW_INTER_AD = "withdraw_inter_ad";
    public static final String ANSWER_FIVE_LEVEL_REWARD = "answer_five_level_reward";
    public static final String HOME_NEW_USER_REWARD = "home_new_user_reward";
    public static final String IDIOM_REWARD_DOUBLE = "idiom_reward_double";
    public static final String HOME_FLOAT_RED_PACKAGE = "home_float_red_package";
    /**
     * This is the same string as WithdrawKeys.UI_NAME, so stock, withdraw and privacy events all
     * report the UI name under one key. Changing only one of the two constants would split them.
     */
    public static final String UI_NAME = "ui_name";
    public static final String IDIOM_REWARD_WALLET = "idiom_reward_wallet";
    public static final String HOME_TIMER = "home_timer";
    /**
     * Holds hasAd as 1 or 0, with the same key string as WithdrawKeys.HAS_AD.
     */
    public static final String HAS_AD = "has_ad";
    public static final String ANSWER_DOUBLE_REWARD = "answer_double_reward";
    public static final String WITHDRAW_DESTROY_INTER_AD = "withdraw_destroy_inter_ad";
    /**
     * Only the five-argument StockEvent overload writes this key. It matches WithdrawKeys.ACTION,
     * under which the withdraw events put values such as "show", "result" and "ad_close".
     */
    public static final String ACTION = "action";
    public static final String CLOCK_TASK = "clock_task";
    public static final String IDIOM_INTER_AD = "idiom_inter_ad";
    public static final String HOME_INTER_AD = "home_inter_ad";
    public static final String HOME_SIGN_IN = "home_sign_in";
    public static final String HOME_GOLD_EGG_REWARD_AD = "home_gold_egg_reward_ad";
    public static final String CHAT_FAMILY_REWARD = "chat_family_reward";
    /**
     * Key for the adType argument; both StockEvent overloads write it.
     */
    public static final String AD_TYPE = "ad_type";
    public static final String REWARD_INTER_AD = "reward_inter_ad";
    public static final String HOME_HEALTH_INTER_AD = "home_health_inter_ad";
    public static final String WHEEL_REWARD = "wheel_reward";
    public static final String PERSONAL_DESTROY_INTER_AD = "personal_destroy_inter_ad";
    public static final String OUT_SCENES = "out_scenes";
    /**
     * StockEvent passes this to BaseEvent's constructor, so it names the event rather than keying
     * a parameter.
     */
    public static final String STOCK_EVENT_NAME = "stock_event_name";
    public static final String HOME_FLOAT_GOLD_COIN = "home_float_gold_coin";
    public static final String WONDERFUL_REWARD_AD = "wonderful_reward_ad";
    public static final String HOME_STEP = "home_step";
    public static final String ANSWER_INTER_AD = "answer_inter_ad";
    public static final String IDIOM_NATIVE_AD = "idiom_native_ad";
    public static final String GOLD_COIN_DIALOG_NATIVE_AD = "gold_coin_dialog_native_ad";
    public static final String WITHDRAW_GET_MONEY = "withdraw_get_money";
    public static final String SPLASH_AD = "splash_ad";
    public static final String HOME_SCENES_INTER_AD = "home_scenes_inter_ad";
    public static final String HOME_TRAIN_REWARD = "home_train_reward";
    public static final String LUCK_ROTATE_REWARD = "luck_rotate_reward";
    public static final String HOME_MWX_REWARD = "home_mwx_reward";
    public static final String IDIOM_REWARD_FIVE_LEVEL = "idiom_reward_five_level";
    public static final String IDIOM_REWARD_ADD_COUNT = "idiom_reward_add_count";
}
