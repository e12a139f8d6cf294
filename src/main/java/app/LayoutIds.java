package app;

/**
 * Layouts of the shared item and premium bindings, by the name of each layout resource.
 */
public final class LayoutIds {
    public static int item_title = R.layout.item_title;

    public static int list_item_check = R.layout.list_item_check;

    public static int view_login = R.layout.view_login;

    public static int view_premium_price = R.layout.view_premium_price;

    public static int view_premium_second = R.layout.view_premium_second;
}
