/*
 * Static int fields for dimensions and colors. Numbered fields hold literal integers equal to
 * their name suffixes, and named fields copy R.color and R.dimen values at class initialization.
 * None are final, so they cannot be switch case labels.
 */
package app.view;

public final class DimenIds {

    /**
     * Literal values with no link to R; they keep these numbers whatever R holds.
     */
    public static int dimen_2131099701 = 2131099701;

    public static int dimen_2131099711 = 2131099711;

    public static int dimen_2131099713 = 2131099713;

    public static int dimen_2131099718 = 2131099718;

    public static int dimen_2131099755 = 2131099755;

    public static int dimen_2131099809 = 2131099809;

    public static int dimen_2131099810 = 2131099810;

    public static int dimen_2131099820 = 2131099820;

    public static int dimen_2131099821 = 2131099821;

    /**
     * 2131100428 to 2131100444 form an unbroken run of seventeen fields.
     */
    public static int dimen_2131100428 = 2131100428;

    public static int dimen_2131100429 = 2131100429;

    public static int dimen_2131100430 = 2131100430;

    public static int dimen_2131100431 = 2131100431;

    public static int dimen_2131100432 = 2131100432;

    public static int dimen_2131100433 = 2131100433;

    public static int dimen_2131100434 = 2131100434;

    public static int dimen_2131100435 = 2131100435;

    public static int dimen_2131100436 = 2131100436;

    public static int dimen_2131100437 = 2131100437;

    public static int dimen_2131100438 = 2131100438;

    public static int dimen_2131100439 = 2131100439;

    public static int dimen_2131100440 = 2131100440;

    public static int dimen_2131100441 = 2131100441;

    public static int dimen_2131100442 = 2131100442;

    public static int dimen_2131100443 = 2131100443;

    public static int dimen_2131100444 = 2131100444;

    public static int dimen_2131100612 = 2131100612;

    public static int dimen_2131100677 = 2131100677;

    public static int dimen_2131100687 = 2131100687;

    public static int dimen_2131100688 = 2131100688;

    public static int dimen_2131100705 = 2131100705;

    public static int dimen_2131100714 = 2131100714;

    public static int dimen_2131100717 = 2131100717;

    public static int dimen_2131100718 = 2131100718;

    // Semantic names that callers use, each the app resource of that name.

    public static int NOTIFICATION_COLOR = R.color.NOTIFICATION_COLOR;

    /**
     * defaultBadge, NOTIFICATION_COLOR above, halftoneSurfaceBackground, the two login_bonus
     * fields, premium_accent, purchaseBadge, standard_accent, thumbnailBackground, ticketBadge and
     * ticketStatusLabel are R.color values. horizontalPadding, lineup_image_bottom_padding,
     * listBottomSpacing and listSideSpacing are the only R.dimen values.
     */
    public static int defaultBadge = R.color.defaultBadge;

    public static int halftoneSurfaceBackground = R.color.halftoneSurfaceBackground;

    /**
     * Reads the same R.dimen entry as DrawableIds.horizontalPadding, so the two start equal.
     */
    public static int horizontalPadding = R.dimen.horizontalPadding;

    public static int lineup_image_bottom_padding = R.dimen.lineup_image_bottom_padding;

    public static int listBottomSpacing = R.dimen.listBottomSpacing;

    public static int listSideSpacing = R.dimen.listSideSpacing;

    public static int login_bonus_header_background = R.color.login_bonus_header_background;

    public static int login_bonus_item_border = R.color.login_bonus_item_border;

    public static int premium_accent = R.color.premium_accent;

    public static int purchaseBadge = R.color.purchaseBadge;

    public static int standard_accent = R.color.standard_accent;

    /**
     * Same R.color source as ColorIds.thumbnailBackground.
     */
    public static int thumbnailBackground = R.color.thumbnailBackground;

    public static int ticketBadge = R.color.ticketBadge;

    public static int ticketStatusLabel = R.color.ticketStatusLabel;
}
