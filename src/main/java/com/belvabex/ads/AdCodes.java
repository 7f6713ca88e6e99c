/*
 * Static lookups between integer ad types and string ad codes, plus a reverse lookup from a code
 * string to a small type index. Callers pick a table through an SDK flag: a flag of 1 selects the
 * shorter legacy tables, any other value the full ones. Any value a table does not list yields
 * NONE_CODE, and the reverse lookup yields 0. No state is kept between calls, so the methods can
 * be called in any order.
 */
package com.belvabex.ads;

public class AdCodes {

    private static String adTypesName="TzAdTypes";

    private static final boolean DEBUG = false;
    public static final String NONE_CODE = "NONE";

    // Maps an ad code string to its ad type index, 0 when unknown
    public static int getAdTypeIndex(String adType) {
        // adType must not be null, because a switch on a String dereferences it; "30015" and
        // "30020" both give index 5.
        switch (adType) {
            case "30013":
                return 1;
            case "30014":
                return 2;
            case "30012":
                return 3;
            case "30016":
                return 4;
            case "30015":
            case "30020":
                return 5;
            default:
                return 0;
        }
    }

    /**
     * toAdCode(47) is "30013", and getAdTypeIndex("30013") gives 1; with sdkFlag 1 the legacy
     * table returns NONE_CODE for 47 instead.
     */
    public static String getAdCodeForFlag(int adType, int sdkFlag) {
        if (sdkFlag == 1) {
            return toLegacyAdCode(adType);
        } else {
            return toAdCode(adType);
        }
    }

    public static String getAdTypeCodeForFlag(int adType, int sdkFlag) {
        if (sdkFlag == 1) {
            return getLegacyAdTypeCode(adType);
        } else {
            return getAdTypeCode(adType);
        }
    }

    /**
     * The legacy and current type-code tables are identical, each mapping only 1 to "20001".
     */
    public static String getLegacyAdTypeCode(int adType) {
        switch (adType) {
            case 1:
                return "20001";
            default:
                break;
        }
        return NONE_CODE;
    }

    public static String getAdTypeCode(int adType) {
        switch (adType) {
            case 1:
                return "20001";
            default:
                break;
        }
        return NONE_CODE;
    }

    /**
     * Codes do not rise with the type number: 52 to 57 give "30001" to "30006", while 43 to 51
     * give "30011" to "30016".
     */
    private static String toAdCode(int adType) {
        switch (adType) {
            case 1:
                return "20001";
            case 30:
                return "30000";
            case 43:
                return "30011";
            case 46:
                return "30012";
            case 47:
                return "30013";
            case 48:
                return "30014";
            case 50:
                return "30015";
            case 51:
                return "30016";
            case 52:
                return "30001";
            case 53:
                return "30002";
            case 54:
                return "30003";
            case 55:
                return "30004";
            case 56:
                return "30005";
            case 57:
                return "30006";
            case 58:
                return "30017";
            case 59:
                return "30018";
            case 60:
                return "30019";
            case 61:
                return "30020";
            default:
                break;
        }
        return NONE_CODE;
    }

    /**
     * Only type 43 has a legacy code, "30011", the same value the full table gives.
     */
    private static String toLegacyAdCode(int adType) {
        switch (adType) {
            case 43:
                return "30011";
            default:
                break;
        }
        return NONE_CODE;
    }
}
