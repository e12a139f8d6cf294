package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.viewmodel.Episode
import app.viewmodel.SeriesPreview
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView.TicketStatus

// The home feed's list items, under the names TopFragment builds them by.

/** A horizontal pager with a page indicator: the days cards and each magazine unit. */
typealias NestedListItem = HorizontalPagerWithIndicatorItem

/** One ranking's page of the headline rankings pager (RankingsPagerItem shows its label as the tab). */
typealias RankingsCardItem = RankingsItem

/** One point-gettable episode (its rank, thumbnail, titles and comment count). */
typealias RankingItem = EpisodeCommentRankingItem

/** The announcements: the auto-scrolling, looping banner pager at the top. */
typealias TopBannerCarouselItem = HeaderBannersItem

/** One banner of the reward banner row. */
internal typealias RewardBannerItem = SmallBannerItem

/** The reward banner row, scrolling on its own. */
typealias RewardBannerPagerItem = HorizontalAutoScrollingBannersItem

/** One free series (banner, title, author, free label and free episode count). */
typealias FreeSeriesItem = AdvertisedSeriesItem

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

/** One series of the recommended, ticket or completed two-row lists; a tap opens it as [listType]. */
fun VerticalSeriesListItem(
    series: SeriesPreview,
    listType: VerticalSeriesListType,
    viewModel: CyroZa,
): TwoLineHorizontalListSeriesItem = TwoLineHorizontalListSeriesItem(series, listType, viewModel)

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
