/*
 * Static int fields for view ids. Numbered fields hold literal integers equal to their name
 * suffixes, and named fields copy R.id values at class initialization, for lookups such as
 * findViewById. None are final, so they cannot be switch case labels.
 */
package app.view;

public final class IdIds {

    /**
     * Literal values, not read from R, so they keep these numbers whatever ids R assigns. The list
     * runs in ascending order.
     */
    public static int id_2131296270 = 2131296270;

    public static int id_2131296271 = 2131296271;

    public static int id_2131296541 = 2131296541;

    public static int id_2131296557 = 2131296557;

    public static int id_2131296586 = 2131296586;

    public static int id_2131296610 = 2131296610;

    public static int id_2131296713 = 2131296713;

    public static int id_2131296714 = 2131296714;

    public static int id_2131296723 = 2131296723;

    public static int id_2131296733 = 2131296733;

    public static int id_2131296825 = 2131296825;

    public static int id_2131296845 = 2131296845;

    public static int id_2131296846 = 2131296846;

    public static int id_2131296869 = 2131296869;

    public static int id_2131296904 = 2131296904;

    public static int id_2131296905 = 2131296905;

    public static int id_2131296911 = 2131296911;

    public static int id_2131296912 = 2131296912;

    public static int id_2131296994 = 2131296994;

    public static int id_2131296995 = 2131296995;

    public static int id_2131297006 = 2131297006;

    public static int id_2131297019 = 2131297019;

    public static int id_2131297091 = 2131297091;

    public static int id_2131297167 = 2131297167;

    public static int id_2131297169 = 2131297169;

    public static int id_2131297173 = 2131297173;

    public static int id_2131297230 = 2131297230;

    public static int id_2131297237 = 2131297237;

    public static int id_2131297238 = 2131297238;

    public static int id_2131297252 = 2131297252;

    public static int id_2131297289 = 2131297289;

    public static int id_2131297322 = 2131297322;

    public static int id_2131297393 = 2131297393;

    public static int id_2131297425 = 2131297425;

    public static int id_2131297426 = 2131297426;

    public static int id_2131297447 = 2131297447;

    public static int id_2131297448 = 2131297448;

    public static int id_2131297453 = 2131297453;

    public static int id_2131297454 = 2131297454;

    public static int id_2131297455 = 2131297455;

    /**
     * The largest numbered value comes last in the run.
     */
    public static int id_2131297466 = 2131297466;

    public static int id_2131297467 = 2131297467;

    // Semantic names that callers use, each the app resource of that name.

    public static int badgeIcon = R.id.badgeIcon;

    /**
     * badgeTitle, badgeIcon above and every other named field are R.id values. Compare them with
     * View.getId or pass them to findViewById, which gives null when no view in the searched
     * hierarchy has that id.
     */
    public static int badgeTitle = R.id.badgeTitle;

    public static int bottomBarrier = R.id.bottomBarrier;

    public static int bottomDivider = R.id.bottomDivider;

    /**
     * Twelve fields share the comic prefix, and each is its own R.id entry.
     */
    public static int comicAuthor = R.id.comicAuthor;

    public static int comicCard = R.id.comicCard;

    public static int comicCount = R.id.comicCount;

    public static int comicDate = R.id.comicDate;

    public static int comicInfo = R.id.comicInfo;

    public static int comicLabel = R.id.comicLabel;

    public static int comicMenuButton = R.id.comicMenuButton;

    public static int comicNewBadge = R.id.comicNewBadge;

    public static int comicRating = R.id.comicRating;

    public static int comicSubLabel = R.id.comicSubLabel;

    public static int comicThumbnail = R.id.comicThumbnail;

    public static int comicTitle = R.id.comicTitle;

    public static int detailText = R.id.detailText;

    public static int listImage = R.id.listImage;

    public static int listSubtitle = R.id.listSubtitle;

    public static int listTitle = R.id.listTitle;

    public static int panelIcon = R.id.panelIcon;

    public static int panelSeparator = R.id.panelSeparator;

    public static int panelTitle = R.id.panelTitle;

    public static int spacer = R.id.spacer;

    public static int thumbnailImage = R.id.thumbnailImage;

    /**
     * listSubtitleTitle, listSubtitleMore, the three freeCampaign fields, topBarrier and
     * topDivider follow the alphabetical run above. Position in the class has no effect on their
     * values.
     */
    public static int listSubtitleTitle = R.id.listSubtitleTitle;

    public static int listSubtitleMore = R.id.listSubtitleMore;

    public static int freeCampaignThumbnail = R.id.freeCampaignThumbnail;

    public static int freeCampaignTitle = R.id.freeCampaignTitle;

    public static int freeCampaignLabel = R.id.freeCampaignLabel;

    /**
     * topBarrier and topDivider pair with bottomBarrier and bottomDivider by name only; each is a
     * separate id.
     */
    public static int topBarrier = R.id.topBarrier;

    public static int topDivider = R.id.topDivider;
}
