/*
 * Two home-feed list items built in Compose, each a ComposeItem whose Content draws its whole
 * layout inside AppTheme and a Surface. NoticeItem lays one episode out as a 250dp card and passes
 * that episode back through its click callback. RewardedAdItem draws a banner over a horizontally
 * scrolled row of episode cards and passes back the tapped episode with its series. Neither item
 * holds mutable state: the row's scroll position lives in the ScrollState the caller supplies, and
 * every value shown is read from the model on each composition. Each id is an FNV-1a hash of a
 * string: a notice's includes the episode id, so two notices for one episode share an id, while
 * every RewardedAdItem hashes the same fixed string.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.catalog.ScheduleLabelFormatter
import app.navigation3.fnv1aHash
import app.theme.AppTheme
import app.view.ComposeItem
import app.view.PointGetLabel
import app.view.ThumbnailUriImage
import app.viewmodel.Episode
import model.KandokuEpisode
import model.RewardedAdInfo

/**
 * One episode of the home's notice section that gives points when read to the end: its cover,
 * update schedule, series title and description, free episode count and the points it gives. A
 * tap gives the episode to [onClick].
 */
data class NoticeItem(
    private val kandokuEpisode: KandokuEpisode,
    private val onClick: (KandokuEpisode) -> Unit,
) : ComposeItem(id = "notice_${kandokuEpisode.id}".fnv1aHash()) {

    @Composable
    override fun Content(position: Int) {
        val series = kandokuEpisode.series
        // The formatter's result can be null, and the pill over the cover is drawn only when it is
        // not.
        val scheduleLabel = ScheduleLabelFormatter.formatScheduleLabel(series.intervalLabel, series.dayOfWeekLabel)
        AppTheme {
            Surface {
                Column(
                    modifier = Modifier.width(250.dp).clickable { onClick(kandokuEpisode) },
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    // The box keeps the cover's shape even with no image: at the column's 250dp
                    // width, a 0.71022725 width-to-height ratio makes it about 352dp tall.
                    // BottomEnd alignment puts the schedule pill in the cover's bottom-right
                    // corner, inset 8dp by the pill's padding.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(0.71022725f)
                            .border(0.5.dp, MaterialTheme.colorScheme.outline),
                        contentAlignment = Alignment.BottomEnd,
                    ) {
                        // Without a thumbnail URL the outlined box stays empty. The image repeats
                        // the box's ratio, so it fills the box exactly.
                        kandokuEpisode.thumbnailUrl?.let { ThumbnailUriImage(it, series.title, Modifier.fillMaxWidth().aspectRatio(0.71022725f)) }
                        if (scheduleLabel != null) {
                            Surface(
                                shape = RoundedCornerShape(50),
                                color = MaterialTheme.colorScheme.primary,
                                modifier = Modifier.padding(end = 8.dp, bottom = 8.dp),
                            ) {
                                Text(
                                    text = scheduleLabel,
                                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                    }
                    Text(series.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
                    // The description line appears only when the series has one, and it is cut to
                    // a single line.
                    series.shortDescription?.let {
                        Text(it, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        // A free count of zero is still shown here, unlike the vertical list rows.
                        // Only null hides it.
                        series.freeEpisodeCount?.let {
                            Text(
                                text = stringResource(R.string.top_free_episode_count, it),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        // The points label appears only when the episode has complete-reading
                        // data.
                        kandokuEpisode.completeReading?.let { PointGetLabel(it.points) }
                    }
                }
            }
        }
    }
}

/**
 * The rewarded-ad offer: its banner, then its episodes side by side in a row scrolled by
 * [rewardedAdState] (kept by the caller, so the position outlives the item). A tap gives the
 * episode and its series to [action].
 */
data class RewardedAdItem(
    private val rewardedAdInfo: RewardedAdInfo,
    private val rewardedAdState: ScrollState,
    private val action: (Episode.EpisodeLinks.LinkItem, Episode.EpisodeLinks.LinkItem.LinkSeries) -> Unit,
) : ComposeItem(id = "RewardedAdItem".fnv1aHash()) {

    @Composable
    override fun Content(position: Int) {
        AppTheme {
            Surface {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The banner spans the full width at 120dp tall with 16dp side insets. Its
                    // label also serves as the image's content description.
                    ThumbnailUriImage(
                        rewardedAdInfo.banner.url,
                        rewardedAdInfo.banner.label,
                        Modifier.fillMaxWidth().height(120.dp).padding(horizontal = 16.dp),
                    )
                    // Padding comes after horizontalScroll, so the 16dp insets belong to the
                    // scrolled content and scroll away with it instead of clipping the first and
                    // last cards.
                    Row(
                        modifier = Modifier.horizontalScroll(rewardedAdState).padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // There is one 160dp card per episode, in list order. An empty list leaves
                        // only the banner above an empty row.
                        rewardedAdInfo.episodes.forEach { episode ->
                            val series = episode.thumbnailUrl
                            // The whole card is the tap target. It passes the episode together
                            // with the value from the episode's thumbnailUrl member, whose title
                            // is the card's first line.
                            Column(modifier = Modifier.width(160.dp).clickable { action(episode, series) }) {
                                Text(series.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                                Text(episode.title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
        }
    }
}
