/*
 * Maps twenty-seven letter-suffixed public static ints to view ids from R.id, so callers reach
 * views through these fields rather than through R.id names. The fields are not final: reassigning
 * one changes which view every later reader looks up.
 */
package jp.co.jalvozo.cyvezo.feature.mission;

public final class MissionViewIds {
    /**
     * Letters follow the alphabetical order of the R.id names, not their meaning. For example,
     * load_failure_title sorts before loading because '_' comes before 'i', and resourceIdUpperA
     * continues after Z.
     */
    public static int resourceIdA = R.id.access_setting_view;
    public static int resourceIdB = R.id.action_scope_view;
    public static int resourceIdC = R.id.announcement_button;
    public static int resourceIdD = R.id.bottom_container;
    public static int resourceIdE = R.id.bottom_separator;
    public static int resourceIdF = R.id.button_container;
    public static int resourceIdG = R.id.button_container_text_view;
    public static int resourceIdH = R.id.continuity_setting_view;
    public static int resourceIdI = R.id.duration_text_view;
    public static int resourceIdJ = R.id.gift_text_view;
    public static int resourceIdK = R.id.hr_layout;
    public static int resourceIdL = R.id.load_failure_button;
    public static int resourceIdM = R.id.load_failure_reload_button;
    public static int resourceIdN = R.id.load_failure_title;
    public static int resourceIdO = R.id.loading;
    public static int resourceIdP = R.id.loading_container;
    public static int resourceIdQ = R.id.loading_progress_bar;
    public static int resourceIdR = R.id.loading_text_view;
    public static int resourceIdS = R.id.mission_banner_detail_text_view;
    public static int resourceIdT = R.id.mission_banner_image_view;
    public static int resourceIdU = R.id.mission_banner_text_view;
    public static int resourceIdV = R.id.optional_check_box;
    public static int resourceIdW = R.id.preference_not_duplicate_switch;
    public static int resourceIdX = R.id.refresh_view;
    public static int resourceIdY = R.id.top_container;
    public static int resourceIdZ = R.id.top_separator;
    public static int resourceIdUpperA = R.id.views_container;
}
