/*
 * Renders a row of free serial episodes under a section header: FreeSerialEpisodeSection lays out
 * one FreeSerialEpisodeItem per episode with equal weights, then pads with weighted spacers up to
 * a column count read from an integer resource, so items keep the same width however many there
 * are. Each item shows a cropped, bordered thumbnail, a one-line title and a fixed label, and
 * passes its episode to onClick when tapped.
 */
package jp.co.jalvozo.cyvezo.feature.seriesdetail

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.catalog.EpisodeDetailModel
import app.theme.AppShapes
import app.view.AnimIds
import app.view.SectionHeader
import app.view.StringIds
import app.view.ThumbnailUriImage
import androidx.compose.material3.MaterialTheme as Material3Theme

@Composable
fun FreeSerialEpisodeItem(
    episode: EpisodeDetailModel,
    onClick: (EpisodeDetailModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The whole column is clickable, so a tap on the thumbnail, the title or the label passes this
    // item's episode to onClick.
    Column(
        modifier = modifier.clickable { onClick.invoke(episode) },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The box keeps its width 1.8275862 times its height even when there is no thumbnail
        // template, so items without an image still take the same space and titles stay aligned
        // across the row.
        Box(
            modifier =
                Modifier
                    .aspectRatio(1.8275862f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Copied into a local so the null check smart-casts it for the call below.
            val thumbnailUriTemplate = episode.thumbnailUriTemplate
            if (thumbnailUriTemplate != null) {
                ThumbnailUriImage(
                    thumbnailUriTemplate,
                    null,
                    modifier =
                        Modifier
                            .matchParentSize()
                            .border(
                                width = 0.5.dp,
                                color =
                                    MaterialTheme.colors.onSurface
                                        .copy(alpha = 0.38f),
                                shape = AppShapes.getSeriesThumbnailShape(Material3Theme.shapes),
                            ),
                    scale = ContentScale.Crop,
                )
            }
        }
        Spacer(Modifier.size(8.dp))
        // A null title becomes an empty string, and a longer title is cut to one line with an
        // ellipsis.
        Text(
            text = episode.title ?: "",
            style = MaterialTheme.typography.subtitle1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(Modifier.size(4.dp))
        Text(
            text = stringResource(StringIds.freeSerialEpisodeLabel),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.caption,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
internal fun FreeSerialEpisodeSection(
    episodeList: List<EpisodeDetailModel>,
    onClick: (EpisodeDetailModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionHeader(stringResource(StringIds.freeSerialEpisodeSectionTitle))
        // Items and spacers all carry weight 1, so they share equally the width left after the 16
        // dp side padding and the 12 dp gaps.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // 話単位
            episodeList.forEach { episode ->
                FreeSerialEpisodeItem(
                    episode = episode,
                    onClick = onClick,
                    modifier = Modifier.weight(1f),
                )
            }
            // 足りない分のスペーサーで埋める
            repeat(integerResource(AnimIds.freeSerialEpisodeColumnCount) - episodeList.size) {
                // Each spacer takes one slot like an item: with a column count of 3 and two
                // episodes, one spacer is added. A list longer than the count gives repeat a
                // negative number, so it runs zero times.
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
