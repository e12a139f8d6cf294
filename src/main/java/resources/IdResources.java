package resources;

/**
 * Sort-order menu item ids of res/menu/episode_list.xml (the same ids OrderSelector maps).
 */
public final class IdResources {
    public static final int orderAscending = R.id.menu_order_primary;
    public static final int orderDescending = R.id.menu_order_secondary;

    private IdResources() {
    }
}
