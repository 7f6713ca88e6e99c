/*
 * Shared key strings for withdraw events. The privacy events also borrow UI_NAME, ACTION and TOKEN
 * from here, and WITHDRAW_EVENT_NAME is the name each of the four withdraw events passes to
 * BaseEvent.
 */
package app.stats.report.event.withdraw;

public class WithdrawKeys {
    /**
     * In the result and show events, CPM and ARPU hold the values returned by
     * UserRecordReporter.getRewardRate() and getElapsedTime(), not values computed in these
     * classes.
     */
    public static final String CPM = "cpm";
    public static final String ARPU = "arpu";
    public static final String TODAY_ARPU = "today_arpu";
    public static final String TODAY_CPM = "today_cpm";
    public static final String LAST_WITHDRAW_MONEY = "last_withdraw_money";
    public static final String LAST_WITHDRAW_TIME = "last_withdraw_time";
    public static final String TOTAL_WITHDRAW_MONEY = "total_withdraw_money";
    public static final String TRAIN_WITHDRAW_MONEY = "train_withdraw_money";
    /**
     * Holds the caller's int wake source in the close, result and show events.
     */
    public static final String WAKE_SOURCE = "wake_source";
    public static final String TRAIN_TOKEN = "train_token";
    public static final String NEW_USER_TOKEN = "new_user_token";
    /**
     * WithdrawShowEvent stores isNewUserRich() under this key as 1 or 0.
     */
    public static final String IS_NEW_USER_TASK_COMPLETE = "is_new_user_task_complete";
    public static final String TOTAL_GOLD_COIN = "total_gold_coin";
    public static final String USER_DAY = "user_day";
    public static final String WITHDRAW_MONEY = "withdraw_money";
    public static final String TODAY_WITHDRAW_MONEY = "today_withdraw_money";
    public static final String WITHDRAW_RESULT = "withdraw_result";
    public static final String WITHDRAW_RESULT_MSG = "withdraw_result_msg";
    /**
     * Both privacy events also use this key, so one "token" key spans privacy and withdraw
     * reporting.
     */
    public static final String TOKEN = "token";
    public static final String ACTION = "action";
    /**
     * WithdrawResultEvent sets this to 0.
     */
    public static final String ACTION_DETAILS = "action_details";
    public static final String HAS_AD = "has_ad";
    public static final String WITHDRAW_EVENT_NAME = "withdraw_event_name";
    public static final String WITHDRAW_IS_DELAYED = "withdraw_is_delayed"; //提现是否有延迟
    public static final String UI_NAME = "ui_name";
    public static final String IS_SIGN_IN_NOT_STOP = "is_sign_in_not_stop";
    public static final String TRAIN_PROGRESS = "train_progress";
    public static final String SIGN_IN_DAYS = "sign_in_days";

}
