/*
 * Each URL is resolved once, when the class is first loaded, and kept as a final constant. A
 * server setting made after that point does not change these values, so any configuration has to
 * be in place before this class is first used.
 */
package app.core.lib.utils.common;

import sdk.common.core.config.UrlResolver;

/** The app server's endpoints, on the default base (UrlResolver moves them to the configured server). */
public class ApiEndpoints {
    public static final String userInfoUrl = UrlResolver.resolve("/walk/user/info");
    public static final String rewardUrl = UrlResolver.resolve("/walk/home");
    public static final String COIN_REWARD = UrlResolver.resolve("/walk/coin/reward");
    public static final String GOLD_REWARD_URL = UrlResolver.resolve("/walk/withdraw/gold");
    public static final String WONDERFUL_WITHDRAW_URL = UrlResolver.resolve("/walk/withdraw/wonderful");
    public static final String ANTI_STATE_URL = UrlResolver.resolve("/walk/anti/state");
    public static final String WITHDRAW_INDEX = UrlResolver.resolve("/walk/withdraw/index");
    public static final String WITHDRAW = UrlResolver.resolve("/walk/withdraw");
}
