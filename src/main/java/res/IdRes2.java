package res;

/**
 * Sort-order menu item ids (res/menu/volume_list.xml) that OrderSelector maps to request orders.
 */
public final class IdRes2 {
    public static int ascending = R.id.menu_order_primary;
    public static int descending = R.id.menu_order_secondary;

    private IdRes2() {
    }
}
