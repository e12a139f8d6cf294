/*
 * Static int fields for colors, drawables and one string. A long run of fields holds literal
 * integers equal to their name suffixes, and named fields below copy R.color, R.drawable and
 * R.string values when the class initializes. None are final, so none can serve as a switch case
 * label, and any assignment elsewhere changes what later readers see. Pass each field only to a
 * lookup for its own resource type, since the class mixes three types.
 */
package app.view;

public final class ColorIds {

    /**
     * Numbered fields are plain literals in ascending order with no tie to R. Renaming one or
     * editing its value breaks the match between name and value that every field here keeps.
     */
    public static int color_2131230908 = 2131230908;

    public static int color_2131230909 = 2131230909;

    public static int color_2131230954 = 2131230954;

    public static int color_2131230955 = 2131230955;

    public static int color_2131230956 = 2131230956;

    public static int color_2131230966 = 2131230966;

    public static int color_2131230973 = 2131230973;

    public static int color_2131230974 = 2131230974;

    public static int color_2131230986 = 2131230986;

    public static int color_2131230987 = 2131230987;

    public static int color_2131230988 = 2131230988;

    public static int color_2131230989 = 2131230989;

    public static int color_2131230990 = 2131230990;

    public static int color_2131230991 = 2131230991;

    public static int color_2131230994 = 2131230994;

    public static int color_2131230995 = 2131230995;

    /**
     * From here the values climb by one through 2131231040, except that 2131231007 has no field.
     */
    public static int color_2131231004 = 2131231004;

    public static int color_2131231005 = 2131231005;

    public static int color_2131231006 = 2131231006;

    public static int color_2131231008 = 2131231008;

    public static int color_2131231009 = 2131231009;

    public static int color_2131231010 = 2131231010;

    public static int color_2131231011 = 2131231011;

    public static int color_2131231012 = 2131231012;

    public static int color_2131231013 = 2131231013;

    public static int color_2131231014 = 2131231014;

    public static int color_2131231015 = 2131231015;

    public static int color_2131231016 = 2131231016;

    public static int color_2131231017 = 2131231017;

    public static int color_2131231018 = 2131231018;

    public static int color_2131231019 = 2131231019;

    public static int color_2131231020 = 2131231020;

    public static int color_2131231021 = 2131231021;

    public static int color_2131231022 = 2131231022;

    public static int color_2131231023 = 2131231023;

    public static int color_2131231024 = 2131231024;

    public static int color_2131231025 = 2131231025;

    public static int color_2131231026 = 2131231026;

    public static int color_2131231027 = 2131231027;

    public static int color_2131231028 = 2131231028;

    public static int color_2131231029 = 2131231029;

    public static int color_2131231030 = 2131231030;

    public static int color_2131231031 = 2131231031;

    public static int color_2131231032 = 2131231032;

    public static int color_2131231033 = 2131231033;

    public static int color_2131231034 = 2131231034;

    public static int color_2131231035 = 2131231035;

    public static int color_2131231036 = 2131231036;

    public static int color_2131231037 = 2131231037;

    public static int color_2131231038 = 2131231038;

    public static int color_2131231039 = 2131231039;

    public static int color_2131231040 = 2131231040;

    public static int color_2131231051 = 2131231051;

    public static int color_2131231052 = 2131231052;

    public static int color_2131231053 = 2131231053;

    public static int color_2131231062 = 2131231062;

    public static int color_2131231063 = 2131231063;

    public static int color_2131231064 = 2131231064;

    public static int color_2131231065 = 2131231065;

    public static int color_2131231066 = 2131231066;

    public static int color_2131231072 = 2131231072;

    public static int color_2131231073 = 2131231073;

    public static int color_2131231074 = 2131231074;

    public static int color_2131231075 = 2131231075;

    public static int color_2131231076 = 2131231076;

    public static int color_2131231077 = 2131231077;

    public static int color_2131231078 = 2131231078;

    public static int color_2131231102 = 2131231102;

    public static int color_2131231105 = 2131231105;

    public static int color_2131231106 = 2131231106;

    public static int color_2131231107 = 2131231107;

    public static int color_2131231115 = 2131231115;

    public static int color_2131231116 = 2131231116;

    public static int color_2131231119 = 2131231119;

    public static int color_2131231120 = 2131231120;

    public static int color_2131231133 = 2131231133;

    public static int color_2131231134 = 2131231134;

    public static int color_2131231135 = 2131231135;

    public static int color_2131231136 = 2131231136;

    public static int color_2131231137 = 2131231137;

    public static int color_2131231138 = 2131231138;

    public static int color_2131231139 = 2131231139;

    public static int color_2131231140 = 2131231140;

    public static int color_2131231141 = 2131231141;

    public static int color_2131231142 = 2131231142;

    public static int color_2131231143 = 2131231143;

    public static int color_2131231144 = 2131231144;

    public static int color_2131231145 = 2131231145;

    public static int color_2131231146 = 2131231146;

    public static int color_2131231147 = 2131231147;

    public static int color_2131231148 = 2131231148;

    public static int color_2131231149 = 2131231149;

    public static int color_2131231150 = 2131231150;

    public static int color_2131231151 = 2131231151;

    public static int color_2131231152 = 2131231152;

    public static int color_2131231201 = 2131231201;

    public static int color_2131231202 = 2131231202;

    public static int color_2131231203 = 2131231203;

    public static int color_2131231204 = 2131231204;

    public static int color_2131231205 = 2131231205;

    public static int color_2131231206 = 2131231206;

    public static int color_2131231207 = 2131231207;

    public static int color_2131231223 = 2131231223;

    public static int color_2131231224 = 2131231224;

    public static int color_2131231231 = 2131231231;

    public static int color_2131231232 = 2131231232;

    public static int color_2131231233 = 2131231233;

    public static int color_2131231235 = 2131231235;

    public static int color_2131231248 = 2131231248;

    public static int color_2131231252 = 2131231252;

    public static int color_2131231362 = 2131231362;

    public static int color_2131231363 = 2131231363;

    public static int color_2131231364 = 2131231364;

    public static int color_2131231367 = 2131231367;

    public static int color_2131231368 = 2131231368;

    public static int color_2131231369 = 2131231369;

    public static int color_2131231370 = 2131231370;

    public static int color_2131231371 = 2131231371;

    public static int color_2131231372 = 2131231372;

    public static int color_2131231373 = 2131231373;

    /**
     * The largest numbered value ends the run. The named fields below follow name order, not value
     * order.
     */
    public static int color_2131231374 = 2131231374;

    // Semantic names that callers use, each the app resource of that name.

    public static int addToMyListIcon = R.drawable.addToMyListIcon;

    public static int agreementRowIcon = R.drawable.agreementRowIcon;

    public static int bannerIcon = R.drawable.bannerIcon;

    /**
     * black is an R.color value, as are pointsBackground, purchased, purchasedViaTicket, ranking,
     * rankingFirst, thumbnailBackground, thumbnailBorder, ticketUncharged and
     * viewer_thumbnail_bg_active. Resolve these as colors; the other named fields are R.drawable,
     * apart from chipColor.
     */
    public static int black = R.color.black;

    public static int bonusEffectBottomStart = R.drawable.bonusEffectBottomStart;

    public static int bonusEffectTopEnd = R.drawable.bonusEffectTopEnd;

    /**
     * The four bonusProgress fields are separate R.drawable values with no array tying them to a
     * count, so choosing one from a number is left to the caller.
     */
    public static int bonusProgressOne = R.drawable.bonusProgressOne;

    public static int bonusProgressThreeOrMore = R.drawable.bonusProgressThreeOrMore;

    public static int bonusProgressTwo = R.drawable.bonusProgressTwo;

    public static int bonusProgressZero = R.drawable.bonusProgressZero;

    public static int canReadAction = R.drawable.canReadAction;

    /**
     * chipColor comes from R.string, so it resolves through a string lookup, not a color lookup.
     */
    public static int chipColor = R.string.chipColor;

    public static int crownIcon = R.drawable.crownIcon;

    public static int currentIcon = R.drawable.currentIcon;

    public static int divider = R.drawable.divider;

    public static int dralaTec = R.drawable.dralaTec;

    public static int footerIcon = R.drawable.footerIcon;

    public static int freeAction = R.drawable.freeAction;

    public static int halftonePattern = R.drawable.halftonePattern;

    public static int ic_selected = R.drawable.ic_selected;

    public static int ic_viewer_next = R.drawable.ic_viewer_next;

    public static int ic_viewer_prev = R.drawable.ic_viewer_prev;

    public static int icon_plan_premium = R.drawable.icon_plan_premium;

    public static int icon_plan_standard = R.drawable.icon_plan_standard;

    public static int labelIcon = R.drawable.labelIcon;

    public static int login_bonus_background = R.drawable.login_bonus_background;

    /**
     * Days 1 to 31 each have their own field, declared in text order (1, 10, 11, …, 19, 2, 20, …,
     * 29, 3, 30, 31, 4, …, 9). Nothing here indexes them by day number.
     */
    public static int login_bonus_day_1 = R.drawable.login_bonus_day_1;

    public static int login_bonus_day_10 = R.drawable.login_bonus_day_10;

    public static int login_bonus_day_11 = R.drawable.login_bonus_day_11;

    public static int login_bonus_day_12 = R.drawable.login_bonus_day_12;

    public static int login_bonus_day_13 = R.drawable.login_bonus_day_13;

    public static int login_bonus_day_14 = R.drawable.login_bonus_day_14;

    public static int login_bonus_day_15 = R.drawable.login_bonus_day_15;

    public static int login_bonus_day_16 = R.drawable.login_bonus_day_16;

    public static int login_bonus_day_17 = R.drawable.login_bonus_day_17;

    public static int login_bonus_day_18 = R.drawable.login_bonus_day_18;

    public static int login_bonus_day_19 = R.drawable.login_bonus_day_19;

    public static int login_bonus_day_2 = R.drawable.login_bonus_day_2;

    public static int login_bonus_day_20 = R.drawable.login_bonus_day_20;

    public static int login_bonus_day_21 = R.drawable.login_bonus_day_21;

    public static int login_bonus_day_22 = R.drawable.login_bonus_day_22;

    public static int login_bonus_day_23 = R.drawable.login_bonus_day_23;

    public static int login_bonus_day_24 = R.drawable.login_bonus_day_24;

    public static int login_bonus_day_25 = R.drawable.login_bonus_day_25;

    public static int login_bonus_day_26 = R.drawable.login_bonus_day_26;

    public static int login_bonus_day_27 = R.drawable.login_bonus_day_27;

    public static int login_bonus_day_28 = R.drawable.login_bonus_day_28;

    public static int login_bonus_day_29 = R.drawable.login_bonus_day_29;

    public static int login_bonus_day_3 = R.drawable.login_bonus_day_3;

    public static int login_bonus_day_30 = R.drawable.login_bonus_day_30;

    public static int login_bonus_day_31 = R.drawable.login_bonus_day_31;

    public static int login_bonus_day_4 = R.drawable.login_bonus_day_4;

    public static int login_bonus_day_5 = R.drawable.login_bonus_day_5;

    public static int login_bonus_day_6 = R.drawable.login_bonus_day_6;

    public static int login_bonus_day_7 = R.drawable.login_bonus_day_7;

    public static int login_bonus_day_8 = R.drawable.login_bonus_day_8;

    public static int login_bonus_day_9 = R.drawable.login_bonus_day_9;

    public static int login_bonus_point = R.drawable.login_bonus_point;

    public static int login_bonus_point_background = R.drawable.login_bonus_point_background;

    public static int login_bonus_stamp = R.drawable.login_bonus_stamp;

    public static int login_bonus_ticket = R.drawable.login_bonus_ticket;

    public static int login_bonus_title = R.drawable.login_bonus_title;

    public static int magazineListDivider = R.drawable.magazineListDivider;

    public static int myListAddedIcon = R.drawable.myListAddedIcon;

    public static int mylistBonusMissionImage = R.drawable.mylistBonusMissionImage;

    public static int pointIcon = R.drawable.pointIcon;

    public static int pointsBackground = R.color.pointsBackground;

    public static int previewPlaceholder = R.drawable.previewPlaceholder;

    public static int purchaseAction = R.drawable.purchaseAction;

    public static int purchaseIndicator = R.drawable.purchaseIndicator;

    /**
     * purchased and purchasedViaTicket are R.color values here. DrawableIds has fields with the
     * same names read from R.drawable, and StringIds has a purchased read from R.string, so they
     * are not interchangeable.
     */
    public static int purchased = R.color.purchased;

    public static int purchasedViaTicket = R.color.purchasedViaTicket;

    public static int ranking = R.color.ranking;

    public static int rankingFirst = R.color.rankingFirst;

    public static int searchEmptyImage = R.drawable.searchEmptyImage;

    /**
     * Reads the same R.color entry as DimenIds.thumbnailBackground, so both fields start with the
     * same value.
     */
    public static int thumbnailBackground = R.color.thumbnailBackground;

    public static int thumbnailBorder = R.color.thumbnailBorder;

    public static int ticket = R.drawable.ticket;

    public static int ticketAction = R.drawable.ticketAction;

    /**
     * This ticketCharging is a drawable, while StringIds.ticketCharging is a string of the same
     * name.
     */
    public static int ticketCharging = R.drawable.ticketCharging;

    public static int ticketChargingIcon = R.drawable.ticketChargingIcon;

    public static int ticketIcon = R.drawable.ticketIcon;

    public static int ticketIndicator = R.drawable.ticketIndicator;

    /**
     * This ticketUncharged is a color, while StringIds.ticketUncharged is a string of the same
     * name.
     */
    public static int ticketUncharged = R.color.ticketUncharged;

    public static int trailingIcon = R.drawable.trailingIcon;

    public static int transitionIcon = R.drawable.transitionIcon;

    public static int unavailableAction = R.drawable.unavailableAction;

    public static int viewer_thumbnail_bg_active = R.color.viewer_thumbnail_bg_active;
}
