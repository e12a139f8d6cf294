/*
 * Groups string resource ids in mutable public static ints. Twenty-nine fields hold fixed numbers,
 * and eighteen take their values from R.string. No field is final, so any code can reassign one,
 * and every later reader then sees the new value.
 */
package jp.co.jalvozo.cyvezo.feature.mission;

public final class MissionStringIds {
    /**
     * These fixed numbers keep their values whatever the resource table holds. They are lettered A
     * to Z and then UpperA to UpperC, in ascending numeric order.
     */
    public static int resourceIdA = 2131951685;
    public static int resourceIdB = 2131951699;
    public static int resourceIdC = 2131952123;
    public static int resourceIdD = 2131952124;
    public static int resourceIdE = 2131952125;
    public static int resourceIdF = 2131952126;
    public static int resourceIdG = 2131952363;
    public static int resourceIdH = 2131952433;
    public static int resourceIdI = 2131952434;
    public static int resourceIdJ = 2131952435;
    public static int resourceIdK = 2131952436;
    public static int resourceIdL = 2131952437;
    public static int resourceIdM = 2131952438;
    public static int resourceIdN = 2131952439;
    public static int resourceIdO = 2131952440;
    public static int resourceIdP = 2131952441;
    public static int resourceIdQ = 2131952442;
    public static int resourceIdR = 2131952443;
    public static int resourceIdS = 2131952505;
    public static int resourceIdT = 2131952513;
    public static int resourceIdU = 2131952514;
    public static int resourceIdV = 2131952515;
    public static int resourceIdW = 2131952573;
    public static int resourceIdX = 2131952574;
    public static int resourceIdY = 2131952575;
    public static int resourceIdZ = 2131952576;
    public static int resourceIdUpperA = 2131952577;
    public static int resourceIdUpperB = 2131952578;
    public static int resourceIdUpperC = 2131952579;

    /**
     * The first two names differ from the resources they point to. positiveButtonText holds
     * login_bonus_dialog_hide_for_this_term and negativeButtonText holds login_bonus_dialog_close,
     * so check the R name before wiring a button to either field.
     */
    public static int positiveButtonText = R.string.login_bonus_dialog_hide_for_this_term;
    public static int negativeButtonText = R.string.login_bonus_dialog_close;
    /**
     * From here on, each field name follows its resource name, either in camel case or unchanged.
     */
    public static int loginBonusDialogTitle = R.string.login_bonus_dialog_title;
    public static int loginBonusDialogSubtitle = R.string.login_bonus_dialog_subtitle;
    public static int mylistCountMissionName = R.string.mylistCountMissionName;
    public static int mylistCountMissionCondition = R.string.mylistCountMissionCondition;
    public static int readFromMylistMissionName = R.string.readFromMylistMissionName;
    public static int readFromMylistMissionCondition = R.string.readFromMylistMissionCondition;
    public static int visitMylistMissionName = R.string.visitMylistMissionName;
    public static int visitMylistMissionCondition = R.string.visitMylistMissionCondition;
    public static int achievedCountUnit = R.string.achievedCountUnit;
    public static int countUnit = R.string.countUnit;
    public static int completeMissionTitle = R.string.completeMissionTitle;
    public static int receiveRewardLabel = R.string.receiveRewardLabel;
    public static int rewardReceived = R.string.rewardReceived;
    public static int bonusValueFormat = R.string.bonusValueFormat;
    public static int ticketHelpLink = R.string.ticketHelpLink;
    public static int redeemDeadlineFormat = R.string.redeemDeadlineFormat;
}
