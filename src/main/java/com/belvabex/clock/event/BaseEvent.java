/*
 * Parameter keys shared by the clock events. ClickEvent and DialogShowEvent import them
 * statically, although both extend a different BaseEvent.
 */
package com.belvabex.clock.event;

/**
 * 事件参数键
 */
public class BaseEvent {

    /**
     * Both event classes pass this to their superclass constructor as the event name.
     */
    public static final String KEY_CLOCK_EVENT_NAME = "clock_event_name";

    // 界面名称
    public static final String KEY_UI_NAME = "ui_name";

    // 用户行为
    public static final String KEY_ACTION = "action";

    // 点击的具体内容
    public static final String KEY_ACTION_DETAILS = "action_details";

    // 任务类型
    public static final String KEY_TASK_TYPE = "task_type";

    // 任务天数
    public static final String KEY_TASK_DAYS = "task_days";

    // 跳转来源
    public static final String KEY_JUMP_SOURCE = "jump_source";

    //是否微信登录(0否  1是)
    public static final String KEY_WX_LOGIN = "wx_login";
}
