package jp.co.jalvozo.cyvezo.feature.premium;

/**
 * Layout resource ids of the premium module.
 */
public final class PremiumLayoutIds {
    /**
     * layoutPremiumExtra has no entry in DataBinderMapperImpl. The other nine ids must stay in
     * step with both of its lookup tables.
     */
    public static int layoutPremiumExtra = R.layout.layout_premium_extra;

    public static int fragmentPremium = 2131492965;

    public static int fragmentPremiumTop = 2131492967;

    public static int fragmentPremiumTopOffline = 2131492968;

    public static int recyclerButtonDownloaded = R.layout.recycler_button_downloaded;

    public static int recyclerItemMagazineIssue = 2131493145;

    public static int recyclerItemPremiumUpgradeSuggestion = R.layout.recycler_item_premium_upgrade_suggestion;

    public static int viewDownloadStatus = 2131493163;

    public static int viewListItemMagazineLabel = 2131493178;

    public static int viewThumbnailMagazineIssueSizeFree = R.layout.view_thumbnail_magazine_issue_size_free;
    /**
     * The premium tab host's layout (PremiumFragment): one container for its child page.
     */
    public static int fragment_premium = R.layout.fragment_premium;
}
