/*
 * Table of string resource ids for the settings screens, kept as mutable static ints. Each entry
 * either references an R.string constant by name or holds a literal integer. Readers get whatever
 * int the field holds when read, so reassigning one changes it for every later reader.
 */
package jp.co.jalvozo.cyvezo.feature.settings;

import com.torritor.cyvezo.R;

public final class SettingsStrings {
    public static int purchaseHistoryEmpty = R.string.purchaseHistoryEmpty;
    public static int purchaseHistoryHeader = R.string.purchaseHistoryHeader;
    public static int clearDownloadsKey = R.string.clearDownloadsKey;
    public static int selectedItemDescription = R.string.selectedItemDescription;
    public static int settingsStringA = R.string.account_inheriting_contact;
    /**
     * B through E are literals; unlike the named R.string references around them, they stay
     * correct only while the build keeps assigning those same ids.
     */
    public static int settingsStringB = 2131951645;
    public static int settingsStringC = 2131951646;
    public static int settingsStringD = 2131951647;
    public static int settingsStringE = 2131951648;
    public static int settingsStringF = R.string.account_inheriting_description;
    public static int settingsStringG = R.string.account_inheriting_items_title;
    public static int settingsStringH = R.string.account_inheriting_items_text;
    public static int settingsStringI = R.string.account_inheriting_login;
    public static int settingsStringJ = R.string.account_inheriting_sign_up;
    public static int settingsStringK = R.string.account_inheriting_sign_up_description;
    public static int settingsStringL = R.string.termsOfUse;
    /**
     * Every field from M to X is a literal integer.
     */
    public static int settingsStringM = 2131951808;
    public static int settingsStringN = 2131951809;
    public static int settingsStringO = 2131951823;
    public static int settingsStringP = 2131951824;
    public static int settingsStringQ = 2131951905;
    public static int settingsStringR = 2131951906;
    public static int settingsStringS = 2131951907;
    public static int settingsStringT = 2131951908;
    public static int settingsStringU = 2131951909;
    public static int settingsStringV = 2131952244;
    public static int settingsStringW = 2131952469;
    public static int settingsStringX = 2131952532;
}
