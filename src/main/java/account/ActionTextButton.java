package account;

/**
 * View ids of the account form layouts, by the names their data-binding classes use.
 */
public final class ActionTextButton {
    public static int toolbar = R.id.toolbar;
    public static int scroll_view = R.id.scroll_view;
    public static int compose_first = R.id.compose_first;
    public static int compose_second = R.id.compose_second;
    public static int compose_third = R.id.compose_third;
}
