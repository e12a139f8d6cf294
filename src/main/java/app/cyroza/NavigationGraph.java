package app.cyroza;

/** Ids of res/navigation/nav_graph.xml that the top screen and its tabs use. */
public final class NavigationGraph {
    public static int Home = R.id.home_fragment;
    public static int TOP = R.id.home_fragment;
    public static int topTabId = R.id.home_fragment;
    public static int freeSerialTabId = R.id.free_serial_fragment;
    public static int premiumTabId = R.id.premium_fragment;
    public static int myTabId = R.id.my_page_fragment;
    public static int notificationId = R.id.payment_alert_notification;

    private NavigationGraph() {
    }
}
