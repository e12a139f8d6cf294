package ui;

/**
 * Layouts included by the series detail bindings, by the name of each layout resource.
 */
public final class LayoutRes {
    public static int viewSingleBanner = R.layout.view_single_banner;

    private LayoutRes() {
    }
}
