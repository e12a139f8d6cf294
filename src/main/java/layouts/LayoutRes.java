package layouts;

/**
 * Layouts of the discover screens' list rows.
 */
public final class LayoutRes {
    public static int series_list_item = R.layout.series_list_item;

    private LayoutRes() {
    }
    /** The apology include of the page layouts (viewer_apology, tagged view_apology). */
    public static int view_apology = apologyres.LayoutRes.viewApology;
}
