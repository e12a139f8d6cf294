/*
 * Gives other code one place to read string resource ids as static int fields. Most are copied
 * from the app's R.string, and some are literal numbers in res_ fields.
 */
package app.common.strings;

import com.torritor.cyvezo.R;

/**
 * None of the fields is final. Their values are set at class initialization, any code may assign
 * them later, and they cannot be used as switch case labels because they are not compile-time
 * constants.
 */
public final class StringIds {
    public static int downloadsCleared = R.string.downloadsCleared;
    /**
     * The field name differs from the resource it reads, top_free_episode_count, so search the
     * resources by that name rather than by freeEpisodeCount.
     */
    public static int freeEpisodeCount = R.string.top_free_episode_count;

    public static int iconLabel = R.string.iconLabel;

    public static int network_error = R.string.network_error;

    public static int general_error = R.string.general_error;

    public static int cancel = R.string.cancel;

    public static int campaign_episodes = R.string.campaign_episodes;
    public static int episodeShareText = R.string.episodeShareText;

    /**
     * The res_ fields carry numbers written into the source instead of R references. They do not
     * follow changes to the generated ids, and their field names are the only label they carry.
     */
    public static int res_7f130288 = 2131952264;

    public static int res_7f13028b = 2131952267;

    public static int res_7f13028c = 2131952268;

    public static int res_7f13028d = 2131952269;

    public static int res_7f130290 = 2131952272;

    public static int res_7f130291 = 2131952273;

    public static int res_7f130292 = 2131952274;

    public static int res_7f130294 = 2131952276;

    public static int res_7f130297 = 2131952279;

    public static int res_7f130298 = 2131952280;

    public static int res_7f130299 = 2131952281;

    public static int res_7f13029a = 2131952282;

    public static int res_7f13029b = 2131952283;

    public static int res_7f1302b4 = 2131952308;

    public static int res_7f1302b5 = 2131952309;

    public static int res_7f1302b7 = 2131952311;

    public static int res_7f1302c7 = 2131952327;

    public static int res_7f1302cf = 2131952335;

    public static int res_7f1302d0 = 2131952336;

    public static int res_7f1302de = 2131952350;

    public static int res_7f1302e0 = 2131952352;

    public static int res_7f1302e1 = 2131952353;

    public static int res_7f1302e7 = 2131952359;

    public static int res_7f1302e8 = 2131952360;

    public static int res_7f1302e9 = 2131952361;

    public static int res_7f1302ea = 2131952362;

    public static int res_7f1300ae = 2131951790;

    public static int res_7f130375 = 2131952501;

    public static int res_7f1300af = 2131951791;

    public static int res_7f130376 = 2131952502;

    public static int res_7f1300b0 = 2131951792;

    public static int res_7f130393 = 2131952531;

    public static int res_7f1300b1 = 2131951793;

    public static int res_7f1300d7 = 2131951831;

    public static int res_7f1300d8 = 2131951832;

    public static int res_7f1300d9 = 2131951833;

    public static int res_7f1300da = 2131951834;

    public static int res_7f1300eb = 2131951851;

    public static int res_7f1300f9 = 2131951865;

    public static int res_7f130133 = 2131951923;

    public static int res_7f130162 = 2131951970;

    public static int res_7f130163 = 2131951971;

    public static int res_7f13016b = 2131951979;

    public static int res_7f13016d = 2131951981;

    public static int res_7f13019e = 2131952030;

    public static int res_7f1301a8 = 2131952040;

    public static int res_7f1301a9 = 2131952041;

    public static int res_7f1301af = 2131952047;

    public static int res_7f1301ee = 2131952110;

    public static int res_7f1301ef = 2131952111;

    public static int res_7f1301f0 = 2131952112;

    public static int res_7f1301f1 = 2131952113;

    public static int res_7f1301f7 = 2131952119;

    public static int res_7f13027a = 2131952250;

    public static int res_7f130281 = 2131952257;

    /**
     * Every field from here to the end reads R.string. A missing resource name therefore fails at
     * compile time, whereas a wrong literal in the res_ fields above only fails when the resource
     * is looked up at run time.
     */
    public static int download_failure_title = R.string.download_failure_title;

    public static int download_success_message = R.string.download_success_message;

    public static int download_success_title = R.string.download_success_title;

    public static int errorEmailInvalid = R.string.errorEmailInvalid;

    public static int errorEmailTooLong = R.string.errorEmailTooLong;

    public static int tierGuest = R.string.tierGuest;

    public static int tierNormal = R.string.tierNormal;

    public static int tierPremium = R.string.tierPremium;

    public static int tierMorePremium = R.string.tierMorePremium;

    public static int errorPasswordInvalidCharacter = R.string.errorPasswordInvalidCharacter;

    public static int errorPasswordTooShort = R.string.errorPasswordTooShort;

    public static int errorPasswordTooLong = R.string.errorPasswordTooLong;

    public static int premiumCourseNameFormat = R.string.premiumCourseNameFormat;

    public static int unsupportedSeriesSeparator = R.string.unsupportedSeriesSeparator;

    public static int unsupportedSeriesMessage = R.string.unsupportedSeriesMessage;

    public static int planPremiumLabel = R.string.planPremiumLabel;

    public static int planPremiumMoreLabel = R.string.planPremiumMoreLabel;

    public static int iosPlatformName = R.string.iosPlatformName;

    public static int iosSwitchMessage = R.string.iosSwitchMessage;

    public static int webPlatformName = R.string.webPlatformName;

    public static int webSwitchMessage = R.string.webSwitchMessage;

    public static int planPremiumName = R.string.planPremiumName;

    public static int planPremiumMoreName = R.string.planPremiumMoreName;

    public static int downloadErrorNetwork = R.string.downloadErrorNetwork;

    public static int downloadErrorNoInternetConnection = R.string.downloadErrorNoInternetConnection;

    public static int downloadErrorNoSource = R.string.downloadErrorNoSource;

    public static int downloadErrorNoSpaceLeft = R.string.downloadErrorNoSpaceLeft;

    public static int downloadErrorUnknown = R.string.downloadErrorUnknown;

    public static int noWifiWarningMessage = R.string.noWifiWarningMessage;

    public static int noWifiWarningTitle = R.string.noWifiWarningTitle;

    public static int subscriptionError = R.string.subscriptionError;

    public static int subscriptionErrorWithName = R.string.subscriptionErrorWithName;

    public static int unavailablePremiumContent = R.string.unavailablePremiumContent;

    public static int unavailableClosedContent = R.string.unavailableClosedContent;

    public static int unavailableOffline = R.string.unavailableOffline;

    public static int next_related_magazine = R.string.next_related_magazine;

    public static int previous_related_magazine = R.string.previous_related_magazine;

    public static int dateTimeFormat = R.string.dateTimeFormat;

    public static int episodeCount = R.string.episodeCount;
    public static int feedback_type_title_question = R.string.feedback_type_title_question;
    public static int feedback_type_title_request = R.string.feedback_type_title_request;
    public static int feedback_type_title_bug_report = R.string.feedback_type_title_bug_report;
    public static int feedback_type_title_other = R.string.feedback_type_title_other;
}
