/*
 * Static int fields for layouts. A block of literal integers equal to their name suffixes sits
 * between named fields that copy R.layout values at class initialization, ready for
 * LayoutInflater.inflate.
 */
package app.view;

public final class LayoutIds {

    /** DialogViewActivity's layout (force update, maintenance), bound by ActivityDialogViewBinding. */
    public static int dialog_view = R.layout.dialog_view;

    /**
     * Literal values, not read from R.
     */
    public static int layout_2131492928 = 2131492928;

    public static int layout_2131492997 = 2131492997;

    public static int layout_2131492998 = 2131492998;

    public static int layout_2131493001 = 2131493001;

    public static int layout_2131493012 = 2131493012;

    public static int layout_2131493013 = 2131493013;

    public static int layout_2131493015 = 2131493015;

    public static int layout_2131493019 = 2131493019;

    public static int layout_2131493027 = 2131493027;

    public static int layout_2131493028 = 2131493028;

    public static int layout_2131493119 = 2131493119;

    public static int layout_2131493140 = 2131493140;

    public static int layout_2131493142 = 2131493142;

    public static int layout_2131493143 = 2131493143;

    public static int layout_2131493144 = 2131493144;

    public static int layout_2131493160 = 2131493160;

    public static int layout_2131493161 = 2131493161;

    public static int badge = R.layout.badge;

    public static int carousel = R.layout.carousel;

    /**
     * Several field names here are camelCase while the resources they read are snake_case; for
     * example, comicItem reads R.layout.comic_item. Search by the resource name when tracing a
     * layout.
     */
    public static int comicItem = R.layout.comic_item;

    public static int composeItem = R.layout.compose_item;

    public static int listItem = R.layout.list_item;

    public static int listSectionHeader = R.layout.list_section_header;

    public static int nestedRecyclerView = R.layout.nested_recycler_view;

    public static int panel = R.layout.panel;

    public static int thumbnail = R.layout.thumbnail;
}
