/*
 * Exposes app drawable resource ids as public static int fields named after the drawables, so
 * Compose components and screens can refer to them as IconResources fields. Each field is read
 * from R.drawable once, when the class is initialized.
 */
package app.view;

/**
 * Drawable ids that the Compose components and screens name; each is the app drawable of that name.
 */
public final class IconResources {
    /**
     * These fields are not final, so they are not compile-time constants. They cannot be used as
     * switch case labels or annotation arguments, and an assignment anywhere changes the value for
     * every later reader.
     */
    public static int bannerBottomEnd = R.drawable.bannerBottomEnd;

    public static int bannerBottomStart = R.drawable.bannerBottomStart;

    public static int bannerIcon = R.drawable.bannerIcon;

    public static int bannerTopStart = R.drawable.bannerTopStart;

    public static int divider = R.drawable.divider;

    public static int icPoint = R.drawable.icPoint;

    public static int icTicket = R.drawable.icTicket;

    /**
     * icTicket and ic_ticket are two separate drawable names, as are ticket, ticketIcon and
     * ticketChipIcon. Choose by the exact resource name.
     */
    public static int ic_ticket = R.drawable.ic_ticket;

    public static int icon = R.drawable.icon;

    public static int k_icon_campaign_index_ticket = R.drawable.k_icon_campaign_index_ticket;

    public static int launchBottomImage = R.drawable.launchBottomImage;

    public static int launchCenterImage = R.drawable.launchCenterImage;

    public static int logo = R.drawable.logo;

    public static int myList = R.drawable.myList;

    public static int myListRegistered = R.drawable.myListRegistered;

    public static int point = R.drawable.point;

    public static int pointIcon = R.drawable.pointIcon;

    public static int premiumBadgeRow1End = R.drawable.premiumBadgeRow1End;

    public static int premiumBadgeRow1Start = R.drawable.premiumBadgeRow1Start;

    public static int premiumBadgeRow2Center = R.drawable.premiumBadgeRow2Center;

    public static int premiumBadgeRow2End = R.drawable.premiumBadgeRow2End;

    public static int premiumBadgeRow2Start = R.drawable.premiumBadgeRow2Start;

    public static int premiumPatternTile = R.drawable.premiumPatternTile;

    public static int primaryLabelImage = R.drawable.primaryLabelImage;

    public static int secondaryLabelIcon = R.drawable.secondaryLabelIcon;

    public static int signUpPromotionPointsIcon = R.drawable.signUpPromotionPointsIcon;

    public static int ticket = R.drawable.ticket;

    public static int ticketChipIcon = R.drawable.ticketChipIcon;

    public static int ticketIcon = R.drawable.ticketIcon;

    public static int timerIcon = R.drawable.timerIcon;

    public static int viewerDividerIcon = R.drawable.viewerDividerIcon;
}
