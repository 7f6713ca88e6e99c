/*
 * String values used as event actions, action details and screen names.
 */
package com.belvabex.clock.event;

/**
 * 事件名称
 */
public class ClockEventNames {

    // 点击
    public static final String CLICK = "click";

    // 点击广告
    public static final String CLICK_AD = "click_ad";

    // 点击关闭
    public static final String CLICK_CLOSE = "click_close";

    // 点击下一步
    public static final String CLICK_NEXT = "click_next";

    // 显示
    public static final String SHOW = "show";

    // 微信登录
    public static final String WX_LOGIN = "wx_login";

    // 微信登录成功
    public static final String WX_LOGIN_S = "wx_login_s";

    /**
     * Screen names: RewardSuccessDialog reports DIALOG_100_YUAN, TransitionAnimatorListener
     * reports DIALOG_TRANSITION and RewardDialog reports DIALOG_CHOOSE_TYPE. The values are sent
     * exactly as written, Chinese character included.
     */
    public static final String ACTIVITY_TASK = "5_activity_task";

    public static final String DIALOG_100_YUAN = "1_dialog_100元";

    public static final String DIALOG_TRANSITION = "2_dialog_transition";

    public static final String DIALOG_TEN_DOUBLE = "3_dialog_ten_double";

    public static final String DIALOG_CHOOSE_TYPE = "4_dialog_choose_type";

}
