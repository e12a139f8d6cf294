/*
 * Holds view resource ids as static ints, each copied from the app.R.id entry that shares its
 * name, so a binding class can name an id through this class. The values are set once, when the
 * class is initialized. The fields are not final, so they are not compile-time constants and can't
 * be used as switch case labels.
 */
package app;

/**
 * View ids that the shared binding classes look up, by the name of each id resource.
 */
public final class IdRes2 {
    /**
     * From here down to view_pager the fields run in alphabetical order by name. That order is
     * only for reading, since every field is looked up by its name.
     */
    public static int badge_row_image = R.id.badge_row_image;

    public static int badge_row_text = R.id.badge_row_text;

    public static int close_button = R.id.close_button;

    public static int compose_view = R.id.compose_view;

    public static int content_layout = R.id.content_layout;

    public static int continue_button = R.id.continue_button;

    public static int detail_button = R.id.detail_button;

    public static int detail_image = R.id.detail_image;

    public static int detail_text = R.id.detail_text;

    public static int empty_text = R.id.empty_text;

    public static int icon_view = R.id.icon_view;

    public static int item_arrow = R.id.item_arrow;

    public static int item_badge = R.id.item_badge;

    public static int item_chevron = R.id.item_chevron;

    public static int item_divider = R.id.item_divider;

    public static int item_icon = R.id.item_icon;

    public static int item_price = R.id.item_price;

    public static int item_subtitle = R.id.item_subtitle;

    public static int item_thumb = R.id.item_thumb;

    public static int item_title = R.id.item_title;

    public static int plan_caption = R.id.plan_caption;

    public static int plan_container = R.id.plan_container;

    public static int plan_content = R.id.plan_content;

    public static int plan_description = R.id.plan_description;

    public static int plan_detail = R.id.plan_detail;

    public static int plan_footnote = R.id.plan_footnote;

    public static int plan_heading = R.id.plan_heading;

    public static int plan_icon = R.id.plan_icon;

    public static int plan_image = R.id.plan_image;

    public static int plan_label = R.id.plan_label;

    public static int plan_notice = R.id.plan_notice;

    public static int play_button = R.id.play_button;

    public static int progress_bar = R.id.progress_bar;

    public static int publication_container = R.id.publication_container;

    public static int publication_date_text = R.id.publication_date_text;

    public static int publication_icon = R.id.publication_icon;

    public static int publication_subtitle = R.id.publication_subtitle;

    public static int publication_thumbnail = R.id.publication_thumbnail;

    public static int purchase_button = R.id.purchase_button;

    public static int purchase_image = R.id.purchase_image;

    public static int recycler_view = R.id.recycler_view;

    public static int restore_button = R.id.restore_button;

    public static int search_view = R.id.search_view;

    public static int subtitle_view = R.id.subtitle_view;

    public static int title_card_frame = R.id.title_card_frame;

    public static int title_view = R.id.title_view;

    /**
     * This reads app.R.id.toolbar, while account.ActionTextButton.toolbar reads the R.id of
     * package account, so each takes its value from its own R class.
     */
    public static int toolbar = R.id.toolbar;

    public static int value_view = R.id.value_view;

    public static int view_pager = R.id.view_pager;

    /**
     * login_view, login_button and link_to_help_text follow view_pager outside the alphabetical
     * run. A new field should keep its name equal to its resource name, as every other field here
     * does.
     */
    public static int login_view = R.id.login_view;

    public static int login_button = R.id.login_button;

    public static int link_to_help_text = R.id.link_to_help_text;
}
