/*
 * Static int fields for drawables and dimensions. Numbered fields hold literal integers equal to
 * their name suffixes, and named fields copy R.drawable and R.dimen values at class
 * initialization. None are final, so they cannot be used as switch case labels.
 */
package app.view;

public final class DrawableIds {

    /**
     * Literal values with no link to R, listed in ascending order.
     */
    public static int drawable_2131165281 = 2131165281;

    public static int drawable_2131165379 = 2131165379;

    public static int drawable_2131165382 = 2131165382;

    public static int drawable_2131165400 = 2131165400;

    public static int drawable_2131165401 = 2131165401;

    public static int drawable_2131165405 = 2131165405;

    public static int drawable_2131165406 = 2131165406;

    public static int drawable_2131165407 = 2131165407;

    public static int drawable_2131165408 = 2131165408;

    public static int drawable_2131165409 = 2131165409;

    public static int drawable_2131165410 = 2131165410;

    public static int drawable_2131166032 = 2131166032;

    public static int drawable_2131166034 = 2131166034;

    public static int drawable_2131166038 = 2131166038;

    public static int drawable_2131166310 = 2131166310;

    public static int drawable_2131166311 = 2131166311;

    public static int drawable_2131166312 = 2131166312;

    public static int drawable_2131166324 = 2131166324;

    // Semantic names that callers use, each the app resource of that name.

    public static int carouselHorizontalPadding = R.dimen.carouselHorizontalPadding;

    /**
     * The named fields mix types. carouselHorizontalPadding above, carouselItemSpacing, the three
     * gridSpacing fields, horizontalPadding, itemSpacing and the two viewer_ fields are R.dimen
     * values for dimension lookups; the rest are R.drawable.
     */
    public static int carouselItemSpacing = R.dimen.carouselItemSpacing;

    public static int gridSpacingEdge = R.dimen.gridSpacingEdge;

    public static int gridSpacingHorizontal = R.dimen.gridSpacingHorizontal;

    public static int gridSpacingVertical = R.dimen.gridSpacingVertical;

    /**
     * Same R.dimen entry as DimenIds.horizontalPadding.
     */
    public static int horizontalPadding = R.dimen.horizontalPadding;

    /**
     * ic_regist_off_64_48 and ic_regist_on_64_48 are two separate drawables, and choosing between
     * them is left to the caller.
     */
    public static int ic_regist_off_64_48 = R.drawable.ic_regist_off_64_48;

    public static int ic_regist_on_64_48 = R.drawable.ic_regist_on_64_48;

    /** CircleButton's backgrounds: clickable (gray40) and not (gray80). */
    public static int gray40 = R.drawable.gray40;

    public static int gray80 = R.drawable.gray80;

    public static int itemSpacing = R.dimen.itemSpacing;

    public static int myListChecked = R.drawable.myListChecked;

    public static int myListUnchecked = R.drawable.myListUnchecked;

    public static int newBadge = R.drawable.newBadge;

    public static int premium_lineup = R.drawable.premium_lineup;

    public static int premium_more_lineup_1 = R.drawable.premium_more_lineup_1;

    public static int premium_more_lineup_2 = R.drawable.premium_more_lineup_2;

    public static int premium_more_lineup_3 = R.drawable.premium_more_lineup_3;

    public static int premium_more_plan_name = R.drawable.premium_more_plan_name;

    public static int premium_plan_name = R.drawable.premium_plan_name;

    /**
     * purchased and purchasedViaTicket are drawables here but colors in ColorIds, under the same
     * names.
     */
    public static int purchased = R.drawable.purchased;

    public static int purchasedViaTicket = R.drawable.purchasedViaTicket;

    public static int purchasedViaVideoReward = R.drawable.purchasedViaVideoReward;

    public static int rankingFirstIcon = R.drawable.rankingFirstIcon;

    public static int viewer_controls_margin = R.dimen.viewer_controls_margin;

    public static int viewer_slider_padding = R.dimen.viewer_slider_padding;
}
