/*
 * Gathers R.layout ids into one class of static int fields, one per layout, each holding exactly
 * the id of the layout named on its right. Most fields are named in upper case after their
 * resource, while activity_contact, premium_start_fragment and premium_plan_view keep the
 * resource's own name as it stands. Adding a layout to this class means adding one more field of
 * the same form.
 */
package res;

/**
 * Layouts of the app's data-binding mapper (com.torritor.cyvezo.DataBinderMapperImpl), by the name of
 * each layout resource.
 */
public final class LayoutRes {
    /**
     * These fields are not final, so javac does not inline their values; callers read the field at
     * run time and see whatever id R holds.
     */
    public static int ACTIVITY_DIALOG_VIEW = R.layout.activity_dialog_view;

    public static int activity_contact = R.layout.activity_contact;

    public static int BADGE_NEW_TRIANGLE = R.layout.badge_new_triangle;

    public static int BUTTON_PURCHASE = R.layout.button_purchase;

    public static int VIEW_APOLOGY = R.layout.view_apology;

    public static int VIEW_FORM_ACCOUNT = R.layout.view_form_account;

    public static int VIEW_LINK_PAGE = R.layout.view_link_page;

    public static int VIEW_LIST_ITEM_COMIC_IMAGE = R.layout.view_list_item_comic_image;

    public static int VIEW_LIST_ITEM_CONTENT = R.layout.view_list_item_content;

    public static int VIEW_LIST_ITEM_VOLUME = R.layout.view_list_item_volume;

    public static int VIEW_LOGIN = R.layout.view_login;

    public static int VIEW_PREMIUM = R.layout.view_premium;

    public static int VIEW_PREMIUM_PRICE = R.layout.view_premium_price;

    public static int VIEW_PREMIUM_SECOND = R.layout.view_premium_second;

    public static int VIEW_PUBLICATION_DATE = R.layout.view_publication_date;

    public static int VIEW_RELATED_MAGAZINE_HEADER = R.layout.view_related_magazine_header;

    public static int VIEW_RELATED_MAGAZINE_HEADER_HIGH = R.layout.view_related_magazine_header_high;

    public static int VIEW_RELEASE_FINISH = R.layout.view_release_finish;

    public static int VIEW_SECTION_HEADER_MAGAZINE_LABELS = R.layout.view_section_header_magazine_labels;

    public static int VIEW_SETTINGS_ITEM = R.layout.view_settings_item;

    public static int VIEW_SETTINGS_ITEM_AND_DESCRIPTION = R.layout.view_settings_item_and_description;

    public static int VIEW_SETTINGS_ITEM_LABEL = R.layout.view_settings_item_label;

    public static int VIEW_SINGLE_BANNER = R.layout.view_single_banner;

    public static int VIEW_TABLE_OF_CONTENTS_COVER_ITEM = R.layout.view_table_of_contents_cover_item;

    public static int VIEW_TABLE_OF_CONTENTS_ITEM = R.layout.view_table_of_contents_item;

    public static int VIEW_THUMB_VOLUME = R.layout.view_thumb_volume;

    public static int VIEW_THUMBNAIL_PURCHASED_SERIES = R.layout.view_thumbnail_purchased_series;

    public static int premium_start_fragment = R.layout.premium_start_fragment;

    public static int premium_plan_view = R.layout.premium_plan_view;
}
