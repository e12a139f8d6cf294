package layouts;

/**
 * Layouts of the discover screens' list rows.
 */
public final class LayoutRes {
    public static int series_list_item = R.layout.series_list_item;

    private LayoutRes() {
    }
}
