package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.graphql2.MyPageRecommendedListQuery
import app.viewmodel.Episode
import app.viewmodel.SeriesDetail
import app.viewmodel.SeriesRanking
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView.TicketStatus
import model.TopCampaignSeries

// The home feed's list items, under the names TopFragment builds them by.

/** A horizontal pager with a page indicator: the days cards and each magazine unit. */
typealias NestedListItem = HorizontalPagerWithIndicatorItem

/** One point-gettable episode (its rank, thumbnail, titles and comment count). */
typealias RankingItem = EpisodeCommentRankingItem

/** The announcements: the auto-scrolling, looping banner pager at the top. */
typealias TopBannerCarouselItem = HeaderBannersItem

/** One banner of the reward banner row. */
internal typealias RewardBannerItem = SmallBannerItem

/** The reward banner row, scrolling on its own. */
typealias RewardBannerPagerItem = HorizontalAutoScrollingBannersItem

/**
 * One ranking's page of the headline rankings pager (RankingsPagerItem shows its title as the
 * tab). The card is given the ranked series' ids; their titles, authors and thumbnails are those of
 * the ranking the home loaded with them, in the order of the ids.
 */
fun RankingsCardItem(
    rankingId: String,
    title: String,
    seriesIds: List<SeriesId>,
    newSeriesIds: Set<SeriesId>,
    viewModel: CyroZa,
): RankingsItem {
    val loaded = (viewModel.uiState.value as? BannerState.Loaded)?.cachableData?.highlights
        ?.firstOrNull { it.rankingId == rankingId }
        ?.rankedSeries?.items
        ?.associate { it.seriesId to it.node }
        .orEmpty()
    return RankingsItem(rankingId, title, seriesIds.mapNotNull { loaded[it] }, newSeriesIds, viewModel)
}

/**
 * One free series of the advertised series group: its thumbnail, title, author and free episode
 * count; a tap opens the series.
 */
fun FreeSeriesItem(
    advertised: MyPageRecommendedListQuery.Data2.AdvertisedSeriesList,
    viewModel: CyroZa,
): AdvertisedSeriesItem = AdvertisedSeriesItem(FreeSeries(advertised.series), viewModel)

/** An advertised series as the free series item shows it: free, with its free episode count. */
private data class FreeSeries(
    private val series: MyPageRecommendedListQuery.Data2.AdvertisedSeriesList.Series,
) : SeriesRanking {
    override val detail: SeriesRanking.RankedSeries = Detail(series)
    override val banner: SeriesRanking.RankBanner = Banner(
        series.subThumbnailSquareWithLogo ?: series.thumbnailUriTemplate.orEmpty()
    )

    private data class Detail(
        private val series: MyPageRecommendedListQuery.Data2.AdvertisedSeriesList.Series,
    ) : SeriesRanking.RankedSeries {
        override val id: SeriesId get() = series.databaseId
        override val title: String get() = series.title
        override val badge: Int? get() = series.freeEpisodeOr0ptEpisodeCount
        override val price: String get() = series.author.name
        override val thumbnailUrl: Boolean get() = true
    }

    private data class Banner(override val url: String) : SeriesRanking.RankBanner
}

/**
 * One of the banners near the end of the home feed. A partial banner fills the row's width; the
 * margins mark the first row and the left column.
 */
fun AdvertisedSeriesItem(
    banner: Episode,
    isPartial: Boolean,
    marginLeft: Boolean,
    marginRight: Boolean,
    action: (Episode) -> Unit,
): BottomBannerItem = BottomBannerItem(
    banner = banner,
    isFullWidth = isPartial,
    isTopItem = marginLeft,
    isLeftItem = marginRight,
    onClickItem = action,
)

/**
 * A series of one of the home's free campaign units (app.view's item); a tap gives the series and
 * the campaign's label to [onSeriesSelected].
 */
fun FreeCampaignSeriesItem(
    series: TopCampaignSeries,
    campaignLabel: String,
    onSeriesSelected: (TopCampaignSeries, String) -> Unit,
): app.view.FreeCampaignSeriesItem =
    app.view.FreeCampaignSeriesItem(series, campaignLabel, onClick = { _, label -> onSeriesSelected(series, label) })

/** One series of the recommended, ticket or completed two-row lists; a tap opens it as [listType]. */
fun VerticalSeriesListItem(
    series: SeriesDetail,
    listType: VerticalSeriesListType,
    viewModel: CyroZa,
): VerticalSeriesDetailItem = VerticalSeriesDetailItem(series, listType, viewModel)

/** A ranked series row of a ranking page, by the names RankingsItem passes. */
@Composable
internal fun RankingListSeriesItem(
    rankingBadgeRank: Int,
    seriesTitle: String,
    publisher: String,
    thumbnailUrl: String,
    ticketStatus: TicketStatus,
    episodeCount: Int,
    hasNew: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = app.ranking.RankingListSeriesItem(
    rankingBadgeRank,
    seriesTitle,
    publisher,
    thumbnailUrl,
    ticketStatus,
    episodeCount,
    hasNew,
    onClick,
    modifier,
)
