/*
 * Three home feed items, each drawn in AppTheme inside a Surface. Each item's id is a hash of a
 * string built from its content. VerticalSeriesDetailItem keys on list type and series code, so
 * one series in two lists gets two ids. MagazineItem keys on brand name and magazine id.
 * RewardItems uses a fixed string, so every instance shares one id. VerticalSeriesDetailItem sends
 * taps to its view model, while the other two pass them to caller lambdas. MagazineItem also
 * resizes its item view before the base view holder is built.
 */
package jp.co.jalvozo.cyvezo.feature.top

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.graphql2.LatestEpisodesQuery.Data2.MagazineBanner
import app.navigation3.fnv1aHash
import app.publisher.PublisherMagazine
import app.theme.AppTheme
import app.view.ComposeItem
import app.view.ComposeViewHolder
import app.view.ThumbnailUriImage
import app.viewmodel.SeriesDetail
import jp.co.jalvozo.cyvezo.domain.model.top.VerticalSeriesListType
import model.Magazine
import query.RewardItemSection

/**
 * One series of the home's ticket or completed lists, drawn by the vertical series lists' row; a
 * tap opens the series as one of [listType].
 */
data class VerticalSeriesDetailItem(
    private val series: SeriesDetail,
    private val listType: VerticalSeriesListType,
    private val viewModel: CyroZa,
) : ComposeItem(id = "vertical_series_${listType.name}_${series.id.code}".fnv1aHash()) {

    /**
     * The tap hands the series id, title and this item's list type to the view model, so one
     * series tapped in two lists is reported differently.
     */
    @Composable
    override fun Content(position: Int) {
        AppTheme {
            Surface {
                // The row is fixed at 320 dp wide, whatever width its span gets.
                VerticalSeriesListItem(
                    series = series,
                    onClick = { viewModel.onVerticalSeriesTapped(series.id, series.title, listType) },
                    modifier = Modifier.width(320.dp),
                )
            }
        }
    }

    /**
     * Each item takes one span at any span count; with a span count of 3, three series sit side by
     * side.
     */
    override fun getSpanSize(spanCount: Int, position: Int): Int = 1
}

/**
 * One magazine of a magazine unit: its logo, title and latest issue with the episodes in it. A tap
 * on an episode gives it to [onEpisodeClick]; the buttons open the latest issue and the magazine's
 * issue list.
 */
data class MagazineItem(
    private val magazine: Magazine,
    private val cover: String,
    private val latestIssue: Magazine.LatestIssue,
    private val brand: PublisherMagazine,
    private val onEpisodeClick: (Magazine.Episode) -> Unit,
    private val onMagazineClick: () -> Unit,
    private val onMagazineListClick: () -> Unit,
) : ComposeItem(id = "magazine_${brand.name}_${magazine.id}".fnv1aHash()) {

    @Composable
    override fun Content(position: Int) {
        AppTheme {
            Surface {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        // The cover URL is passed in separately rather than read from the
                        // magazine.
                        ThumbnailUriImage(cover, magazine.title, Modifier.size(48.dp))
                        Column {
                            Text(magazine.title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                            Text(latestIssue.title, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    // There is one clickable row for each episode in the latest issue. With no
                    // episodes, only the header and the buttons are drawn.
                    latestIssue.episodes.forEach { episode ->
                        Row(
                            modifier = Modifier.fillMaxWidth().clickable { onEpisodeClick(episode) },
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The episode thumbnail is optional; without one, the row holds only
                            // the two texts.
                            episode.thumbnailUriTemplate?.let { ThumbnailUriImage(it, episode.title, Modifier.size(48.dp)) }
                            Column {
                                // The series title comes above the episode title, each cut to one
                                // line with an ellipsis.
                                Text(episode.series.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                                Text(episode.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        TextButton(onClick = onMagazineClick) { Text(stringResource(R.string.top_magazine_latest_issue)) }
                        TextButton(onClick = onMagazineListClick) { Text(stringResource(R.string.top_magazine_issue_list)) }
                    }
                }
            }
        }
    }

    /** A page of the magazine unit's pager, which must fill the pager. */
    override fun createViewHolder(itemView: View): ComposeViewHolder {
        // This replaces any layout params the view had with MATCH_PARENT in both directions. It is
        // set before the base call, so the holder wraps a view that is already sized to its
        // parent.
        itemView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        return super.createViewHolder(itemView)
    }
}

/**
 * The reward items: one column per reward banner with the episodes it offers, side by side in a
 * row scrolled by [seriesScrollState] (kept by the caller, so the position outlives the item). A
 * tap gives the episode's series, its banner's index and the episode's index to [action].
 */
data class RewardItems(
    private val rewardItems: List<RewardItemSection>,
    private val seriesScrollState: ScrollState,
    private val action: (MagazineBanner.ImageBannerDestinationRandomEpisode.Candidate.Series, Int, Int) -> Unit,
) : ComposeItem(id = "RewardItems".fnv1aHash()) {

    /**
     * The scroll position lives in seriesScrollState, not in this composable, so it survives
     * recomposition and rebinding of the item.
     */
    @Composable
    override fun Content(position: Int) {
        AppTheme {
            Surface {
                // horizontalScroll comes before padding, so the 16 dp inset scrolls together with
                // the columns.
                Row(
                    modifier = Modifier.horizontalScroll(seriesScrollState).padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // sectionIndex is the banner's position in rewardItems, and it is passed on to
                    // action with each tap.
                    rewardItems.forEachIndexed { sectionIndex, section ->
                        Column(modifier = Modifier.width(200.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            // Each banner is drawn at 200 by 100 dp, matching its column's 200 dp
                            // width.
                            ThumbnailUriImage(section.banner.url, section.banner.label, Modifier.fillMaxWidth().size(width = 200.dp, height = 100.dp))
                            section.items.forEachIndexed { itemIndex, item ->
                                Column(modifier = Modifier.fillMaxWidth().clickable { action(item.series, sectionIndex, itemIndex) }) {
                                    Text(item.series.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                                    Text(item.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
