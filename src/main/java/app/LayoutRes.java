/*
 * Holds layout resource ids as static ints copied from app.R.layout. They are read at run time,
 * since the fields are not final.
 */
package app;

/**
 * Layouts that the shared binding classes inflate or include, by the name of each layout resource.
 */
public final class LayoutRes {
    public static int badge_new_triangle = R.layout.badge_new_triangle;

    public static int button_purchase = R.layout.button_purchase;

    public static int label_text = R.layout.label_text;

    public static int publication_info = R.layout.publication_info;

    public static int thumbnail = R.layout.thumbnail;

    public static int book_detail = R.layout.book_detail;

    public static int title_card = R.layout.title_card;

    public static int view_publication_date = R.layout.view_publication_date;

    public static int item_title = R.layout.item_title;

    /**
     * item_publication_info and item_label are second names for publication_info and label_text,
     * so each pair holds the same id.
     */
    public static int item_publication_info = R.layout.publication_info;

    public static int item_label = R.layout.label_text;

    public static int item_related_header_high = R.layout.item_related_header_high;
}
