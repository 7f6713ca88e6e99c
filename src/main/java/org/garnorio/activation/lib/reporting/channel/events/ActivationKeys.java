/*
 * String constants naming the activation fields: creative type, group, creative, account, channel,
 * plan, result and click time. Each value is its field name followed by _ACTIVATION.
 */
package org.garnorio.activation.lib.reporting.channel.events;

public class ActivationKeys {
    public static final String CTYPE_KEY = "CTYPE_ACTIVATION";
    public static final String GROUP_ID_KEY = "GROUP_ID_ACTIVATION";
    public static final String CREATIVE_ID_KEY = "CREATIVE_ID_ACTIVATION";
    public static final String ACCOUNT_ID_KEY = "ACCOUNT_ID_ACTIVATION";
    public static final String CHANNEL_KEY = "CHANNEL_ACTIVATION";
    public static final String PLAN_ID_KEY = "PLAN_ID_ACTIVATION";
    public static final String RESULT_KEY = "RESULT_ACTIVATION";
    public static final String CLICK_TIME_KEY = "CLICK_TIME_ACTIVATION";
}
