/*
 * Holds the string names shared by the idiom analytics events and reused by the wonderful events.
 * One is the event name passed to each idiom event's constructor. The rest are parameter keys
 * those events write into their maps. Changing a value here changes the name for every class that
 * imports it, so they all shift together.
 */
package app.game.analytics.report.idiom;

public class  EventConstants {
    /**
     * BaseEvent gets this event name from every idiom event class, and the action key below tells
     * the individual events apart.
     */
    public static final String IDIOM_EVENT_NAME = "idiom_event_name";
    public static final String UI_NAME = "ui_name";
    public static final String TOKEN = "token";
    public static final String LEVEL = "level";
    public static final String WAKE_SOURCE = "wake_source";
    public static final String TOTAL_GOLD_COIN = "total_gold_coin";
    public static final String CURRENT_ARPU = "current_arpu";
    public static final String TOTAL_CPM = "total_cpm";
    public static final String TOTAL_WITHDRAW_MONEY = "total_withdraw_money";
    public static final String IS_NEW_USER_TASK_COMPLETE = "is_new_user_task_complete";
    public static final String USER_DAY = "user_day";
    /**
     * Key whose value names the specific action, such as "click" or "page_close", inside the
     * shared event name.
     */
    public static final String ACTION = "action";
    public static final String IS_COMPLETE_GAME =  "is_complete_game";
    public static final String CURRENT_LEVEL_COMPLETE_NUM = "current_level_complete_num";
    public static final String AD_STATUS = "ad_status";
    public static final String REWARD_AVERAGE_CPM = "reward_average_cpm";
    public static final String TILI_REWARD_AD_COUNT = "tili_reward_ad_count";
    public static final String AD_CLICK_STATUS = "ad_click_status";
    public static final String NATIVE_HAS_AD = "native_has_ad";
    public static final String NATIVE_HAS_SHOW = "native_has_show";
    public static final String NATIVE_AD_COUNT = "native_ad_count";
    public static final String LEVEL_FAIL_COUNT = "level_fail_count";
    public static final String LEVEL_AVERAGE_TIME = "level_average_time";
    public static final String ARPU = "arpu";
    public static final String REWARD_AVERAGE_CMP = "reward_average_cmp";
    public static final String NATIVE_AVERAGE_CMP = "native_average_cmp";
    public static final String DOUBLE_REWARD_AD_COUNT = "double_reward_ad_count";
    public static final String AD_REWARD_STATUS = "ad_reward_status";
    public static final String AD_SHOW_TIME = "ad_show_time";
    public static final String NATIVE_AVERAGE_CPM = "native_average_cpm";
    public static final String FIRST_SHOW = "first_show";
    public static final String EXIT_REASON = "exit_reason";
    public static final String TRAIN_PROGRESS = "train_progress";
}
