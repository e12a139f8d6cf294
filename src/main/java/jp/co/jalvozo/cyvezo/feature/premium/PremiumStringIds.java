/*
 * Exposes string resource ids for the premium module as public static int fields, some written as
 * integer literals and the rest taken from the module's R.string.
 */
package jp.co.jalvozo.cyvezo.feature.premium;

/**
 * String resource ids of the premium module.
 */
public final class PremiumStringIds {
    /**
     * None of these fields is final, so readers see whatever value was last assigned at runtime.
     */
    public static int premiumString1 = 2131951719;

    public static int premiumString2 = 2131952098;

    public static int premiumString3 = 2131952099;

    public static int premiumString4 = 2131952100;

    public static int premiumString5 = 2131952101;

    public static int premiumString6 = 2131952102;

    public static int premiumString7 = 2131952103;

    public static int premiumString8 = 2131952455;

    public static int premiumString9 = 2131952456;

    public static int premiumString10 = 2131952457;

    public static int premiumString11 = 2131952458;

    public static int premiumString12 = 2131952459;

    public static int premiumString13 = 2131952460;

    public static int premiumString14 = 2131952487;

    public static int premiumString15 = 2131952488;

    public static int premiumString16 = 2131952602;

    /**
     * From here on, each id comes from R.string rather than being written as a number.
     */
    public static int premiumTrialStartTitle = R.string.premiumTrialStartTitle;

    public static int startTrialButton = R.string.startTrialButton;

    public static int freeFeatureTitle = R.string.freeFeatureTitle;

    public static int freeFeatureSubtitle = R.string.freeFeatureSubtitle;

    public static int freeFeatureDetail = R.string.freeFeatureDetail;

    public static int premiumFeatureTitle = R.string.premiumFeatureTitle;

    public static int premiumFeatureSubtitle = R.string.premiumFeatureSubtitle;

    public static int premiumFeatureDetail = R.string.premiumFeatureDetail;

    public static int trialNoticeFirst = R.string.trialNoticeFirst;

    public static int trialNoticeSecond = R.string.trialNoticeSecond;

    public static int trialNoticeThird = R.string.trialNoticeThird;

    public static int trialNoticeFourth = R.string.trialNoticeFourth;

    public static int trialNoticeFifth = R.string.trialNoticeFifth;

    public static int trialNoticeSixth = R.string.trialNoticeSixth;

    public static int trialOngoingBannerTitle = R.string.trialOngoingBannerTitle;

    public static int trialExpiresAt = R.string.trialExpiresAt;
}
