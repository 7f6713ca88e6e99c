/*
 * Holds the event name shared by the wonderful event classes, along with further named string
 * values kept with it.
 */
package app.game.analytics.report.wonderful.event;

public class WonderfulEventConstants {
    /**
     * BaseEvent gets this name from every wonderful event class, so these reports are grouped
     * apart from the idiom event name.
     */
    public static final String WONDERFUL_EVENT_NAME = "wonderful_event_name";
    public static final String ONE_START = "one_start";
    public static final String THREE_GUIDE = "three_guide";
    public static final String ONE_GUIDE = "one_guide";
    public static final String REWARD_LOOP = "reward_loop";
    public static final String REWARD_NOT_ENOUGH = "reward_not_enough";
    public static final String ONE_PRE_REWARD = "one_pre_reward";
    public static final String TWO_THREE_PRE_REWARD = "two_three_pre_reward";
    public static final String ONE_SPEED_LOOP = "one_speed_loop";
    public static final String THREE_SPEED_LOOP = "three_speed_loop";
    public static final String REWARD_FINISH = "reward_finish";
    public static final String WITHDRAW_SUCCESS_LOOP = "withdraw_success_loop";
    public static final String WITHDRAW_FAIL_LOOP = "withdraw_fail_loop";
    public static final String WX_LOOP = "wx_loop";
}
