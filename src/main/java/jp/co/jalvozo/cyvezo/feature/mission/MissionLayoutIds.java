/*
 * Holds layout ids in mutable public static ints: five fixed numbers and three taken from
 * R.layout.
 */
package jp.co.jalvozo.cyvezo.feature.mission;

public final class MissionLayoutIds {
    /**
     * These numbers stay as written when the resource table changes, unless code reassigns them.
     */
    public static int resourceIdA = 2131492961;
    public static int resourceIdB = 2131493009;
    public static int resourceIdC = 2131493010;
    public static int resourceIdD = 2131493011;
    public static int resourceIdE = 2131493185;

    public static int missionFooter = R.layout.mission_footer;
    public static int missionTicketSeriesListLink = R.layout.mission_ticket_series_list_link;
    public static int missionGroup = R.layout.mission_group;
}
