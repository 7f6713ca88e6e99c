/*
 * Collects the integer codes and string keys that the home feature matches on, with no logic of
 * its own. Every int constant here has a distinct value, so a code maps back to exactly one name,
 * and a new constant should keep that. Each string key spells its own field name in lower snake
 * case with a "key_" prefix.
 */
package app.step.core.feature.home;

public class HomeCodes {
    public static final int codeCheckIn = 127;
    public static final int codeShareInvite = 110;
    public static final int codeHome = 1;

    public static final int codeAdPlayback = 126;
    public static final int codeHomeUpdate = 101;
    public static final int codeEvent104 = 104;
    public static final int codeEvent133 = 133;

    /**
     * Values 30 and 43 to 61 form the low block; 44, 45 and 49 are still free there, while every
     * number from 50 to 61 is taken.
     */
    public static final int codeHomeTab = 30;
    public static final int codeTabExtra = 53;
    public static final int codeTabHome = 46;
    public static final int codeTabMall = 47;
    public static final int codeTabProfile = 48;
    public static final int codeSignIn = 43;
    public static final int codeTaskCenter = 59;
    public static final int codeTabCart = 55;
    public static final int codeTabMine = 52;
    public static final int codeRankList = 120;

    public static final int codeGuideOverlay = 61;

    public static final int codeLuckyDraw = 124;
    public static final int codeTabOrders = 51;
    public static final int codeTabService = 54;
    public static final int codeOpenFile = 123;
    public static final int codeQuizPage = 60;

    public static final int codeRedPacket = 57;

    public static final int codeNewsFeed = 141;
    public static final int codeMessageCenter = 103;
    public static final int codeVipPage = 142;
    public static final int codeCoinExchange = 129;
    /**
     * 1101 pairs with codeRewardVideoStart's 1100, far above every other code, which otherwise top
     * out at 144.
     */
    public static final int codeRewardVideoEnd = 1101;
    public static final int codeGameCenter = 102;
    public static final int codeCouponList = 56;

    public static final int codeSplashAd = 144;
    public static final int codeVideoReward = 122;
    public static final int codeAdClose = 121;
    public static final int codeGiftBox = 140;

    public static final int codeSettingsPage = 113;
    public static final int codeAccountBind = 50;
    public static final int codeNetError = 130;
    public static final int codeStepAdRetry = 131;
    public static final int codeInviteReward = 58;

    public static final int codeRewardVideoStart = 1100;
    public static final int codeRewardAd = 134;
    public static final int codeShareCard = 125;
    public static final int codeSpecialPage = 136;
    public static final int codeInfoAd = 135;
    public static final int codeHomeRefresh = 111;

    public static final int codeWeatherAd = 128;
    public static final int codeWithdrawPage = 132;

    /**
     * These keys are plain strings kept apart from the int codes, so a lookup that expects one
     * kind cannot match the other.
     */
    public static final String keyHomeUpdate = "key_home_update";
    public static final String keyMainClick = "key_main_click";

    public static final String keyHomeUiStatus = "key_home_ui_status";
    public static final String keyMainNotify = "key_main_notify";

    public static final String keyHomeHeaderUpdate = "key_home_header_update";
    public static final String keyHomeGuide = "key_home_guide";

    public static final String keyMainItemState = "key_main_item_state";
    public static final String keyStepUpdate = "key_step_update";

    public static final String keyMainWx = "key_main_wx";
    /**
     * 99 and 100 extend the run from 101 to 113 downward, and codeLogout's 112 also belongs to
     * that run.
     */
    public static final int codeStepUpdate = 99;

    public static final int codeMainPage = 100;
    public static final String keyWithdrawUpdate = "key_withdraw_update";
    public static final int codeLogout = 112;
}
