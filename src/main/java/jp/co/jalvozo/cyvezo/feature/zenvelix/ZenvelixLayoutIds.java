package jp.co.jalvozo.cyvezo.feature.zenvelix;

public final class ZenvelixLayoutIds {
    /**
     * Int literal rather than an R reference, so its value does not follow resource renumbering.
     */
    public static int zenvelixLayoutId = 2131165280;

    /** The latest / free pages' list layout (app.zenvelix.binding.ProgressRecyclerBinding). */
    public static int fragmentZenvelixMagazineSeriesList = R.layout.fragment_zenvelix_magazine_series_list;

    /** The children of ZenvelixEpisodeView (app.zenvelix.binding.EpisodeItemBinding). */
    public static int zenvelixEpisodeItem = R.layout.zenvelix_episode_item;

    /** One back-number chip (app.zenvelix.binding.ChipBinding). */
    public static int zenvelixChip = R.layout.zenvelix_chip;
}
