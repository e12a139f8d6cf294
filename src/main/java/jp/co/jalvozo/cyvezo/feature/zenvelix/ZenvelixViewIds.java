/*
 * Exposes lettered int fields A through V, each copied from an R.id field when the class
 * initializes, unlike the literals in ZenvelixStyleIds. The fields are not final, so a later
 * assignment changes what every reader sees.
 */
package jp.co.jalvozo.cyvezo.feature.zenvelix;

public final class ZenvelixViewIds {
    /**
     * A to D copy the four cl_ ids in the order height, left head, left tail, right head.
     */
    public static int zenvelixViewIdA = R.id.cl_height;
    public static int zenvelixViewIdB = R.id.cl_left_head;
    public static int zenvelixViewIdC = R.id.cl_left_tail;
    public static int zenvelixViewIdD = R.id.cl_right_head;
    public static int zenvelixViewIdE = R.id.day_week;
    public static int zenvelixViewIdF = R.id.linearLayoutWeekDays;
    public static int zenvelixViewIdG = R.id.magazine_list;
    public static int zenvelixViewIdH = R.id.sugo_zenvelix_explain;
    public static int zenvelixViewIdI = R.id.sugo_zenvelix_title;
    public static int zenvelixViewIdJ = R.id.sugo_latest_zenvelix;
    public static int zenvelixViewIdK = R.id.textViewInfoDay;
    /**
     * L to Q follow weekday order, Monday first and Saturday last.
     */
    public static int zenvelixViewIdL = R.id.textViewMonday;
    public static int zenvelixViewIdM = R.id.textViewTuesday;
    public static int zenvelixViewIdN = R.id.textViewWednesday;
    public static int zenvelixViewIdO = R.id.textViewThursday;
    public static int zenvelixViewIdP = R.id.textViewFriday;
    public static int zenvelixViewIdQ = R.id.textViewSaturday;
    public static int zenvelixViewIdR = R.id.todayDay;
    public static int zenvelixViewIdS = R.id.todayMonth;
    public static int zenvelixViewIdT = R.id.today_layout;
    public static int zenvelixViewIdU = R.id.weekDayInfo;
    public static int zenvelixViewIdV = R.id.weekDays;
}
