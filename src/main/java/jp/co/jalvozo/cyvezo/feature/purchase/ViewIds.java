/*
 * Public, non-final int fields that copy view ids from R.id when the class is initialized,
 * numbered from viewId1 to viewId14 in the alphabetical order of the id names.
 */
package jp.co.jalvozo.cyvezo.feature.purchase;

// ViewId
public final class ViewIds {
    /**
     * A number carries no meaning of its own, so the R.id name on the right is the only guide to
     * which view a field selects.
     */
    public static int viewId1 = R.id.btn_cancel;
    public static int viewId2 = R.id.button_charge;
    public static int viewId3 = R.id.check_purchase;
    public static int viewId4 = R.id.dialog_point;
    public static int viewId5 = R.id.dialog_point_total;
    public static int viewId6 = R.id.dialog_point_total_value;
    public static int viewId7 = R.id.dialog_point_value;
    public static int viewId8 = R.id.dialog_title;
    public static int viewId9 = R.id.expiry_date;
    public static int viewId10 = R.id.expiry_icon_new;
    public static int viewId11 = R.id.expiry_icon_warning;
    public static int viewId12 = R.id.expiry_title;
    public static int viewId13 = R.id.icon_via_sidemenu;
    public static int viewId14 = R.id.title_purchagedtickets;
}
