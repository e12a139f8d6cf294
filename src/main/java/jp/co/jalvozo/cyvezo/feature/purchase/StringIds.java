/*
 * Public, non-final int fields holding string ids, some as fixed literals and the rest taken from
 * R.string. Any code can reassign them, and each reader sees the value at the moment it reads.
 */
package jp.co.jalvozo.cyvezo.feature.purchase;

// String id
public final class StringIds {
    /**
     * The literal fields keep their written values whatever the generated R class holds, so they
     * do not follow changes made there.
     */
    public static int stringIdUpper1 = 2131952349;
    public static int stringIdUpper2 = 2131952764;
    public static int stringIdUpper3 = 2131952765;
    public static int stringIdUpper4 = 2131952766;
    public static int stringIdUpper5 = 2131952767;
    public static int stringIdUpper6 = 2131952768;
    public static int stringIdUpper7 = 2131952769;
    public static int stringIdUpper8 = 2131952770;
    public static int stringIdUpper9 = 2131952771;
    public static int stringIdUpper10 = 2131952772;
    public static int stringIdUpper11 = 2131952773;
    /**
     * The stringId fields carry only a running number, so a use site has to be read to learn what
     * each one selects.
     */
    public static int stringId1 = 2131951705;
    public static int stringId2 = 2131951706;
    public static int stringId3 = 2131951707;
    public static int stringId4 = 2131951708;
    public static int stringId5 = 2131951709;
    public static int stringId6 = 2131951710;
    public static int stringId7 = 2131951711;
    public static int stringId8 = 2131951712;
    public static int stringId9 = 2131951713;
    public static int stringId10 = 2131951716;
    public static int stringId11 = 2131951717;
    public static int stringId12 = 2131951718;
    public static int stringId13 = 2131952091;
    public static int stringId14 = 2131952092;
    public static int stringId15 = 2131952307;
    public static int stringId16 = 2131952312;
    public static int stringId17 = 2131952338;
    public static int stringId18 = 2131952339;
    public static int stringId19 = 2131952340;
    public static int stringId20 = 2131952341;
    public static int stringId21 = 2131952342;
    public static int stringId22 = 2131952343;
    public static int stringId23 = 2131952345;
    public static int stringId24 = 2131952346;
    public static int stringId25 = 2131952347;
    public static int stringId26 = 2131952348;

    /* Strings the purchase modal's items name (purchase.item). */
    public static int hoursFormat = R.string.hoursFormat;
    /**
     * These fields copy R.string values when StringIds is initialized; a later reassignment
     * changes only this copy, not the R class.
     */
    public static int minutesFormat = R.string.minutesFormat;
    public static int videoRewardAvailableMessage = R.string.videoRewardAvailableMessage;
    public static int eventTicketBonusTomorrowMessage = R.string.eventTicketBonusTomorrowMessage;
    public static int videoRewardWatchedMessage = R.string.videoRewardWatchedMessage;
    public static int signUpPromotionTitle = R.string.signUpPromotionTitle;
    public static int signUpPromotionCount = R.string.signUpPromotionCount;
    public static int signUpPromotionNote = R.string.signUpPromotionNote;
    public static int chargePointTitle = R.string.chargePointTitle;
    public static int chargePointNote = R.string.chargePointNote;
    public static int purchaseViaSeriesTicket = R.string.purchaseViaSeriesTicket;
    public static int effectiveUntilFormat = R.string.effectiveUntilFormat;
    public static int unlimitedChargingDescription = R.string.unlimitedChargingDescription;
}
