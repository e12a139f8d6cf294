/*
 * Builds a card with a header, a grid of thumbnails for the first three episodes, and a footer,
 * plus a pill label and a row that pairs that label with text. SerialSeriesCard picks episodes by
 * index and passes them to TopCardThumbnailGrid. The grid lays out one large square on the left
 * and two stacked squares on the right, and EpisodeThumbnail draws each square. A missing episode
 * still takes its slot but cannot be clicked, so the grid keeps its shape when the list has fewer
 * than three items.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.v
import androidx.compose.ui.unit.dp

import app.view.StringIds
import app.view.ThumbnailUriImage

import app.viewmodel.Sidebar

/**
 * Episodes past index 2 are ignored, and an empty list gives three empty slots that cannot be
 * clicked. Header and footer run in the card's ColumnScope, so they stack above and below the
 * grid.
 */
@Composable
fun <T> SerialSeriesCard(
    header: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
    episodes: List<T>,
    onThumbnailClick: (T) -> Unit,
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(),
) where T : Sidebar {
    Card(
        modifier = modifier,
        colors = colors,
    ) {
        header()

        // getOrNull turns a short list into null slots instead of throwing; with two episodes,
        // only bottom is null.
        TopCardThumbnailGrid(
            topLeft = episodes.getOrNull(0),
            topRight = episodes.getOrNull(1),
            bottom = episodes.getOrNull(2),
            onThumbnailClick = onThumbnailClick,
            modifier = Modifier.fillMaxWidth(),
        )

        footer()
    }
}

@Composable
private fun <T> TopCardThumbnailGrid(
    topLeft: T?,
    topRight: T?,
    bottom: T?,
    onThumbnailClick: (T) -> Unit,
    modifier: Modifier = Modifier,
) where T : Sidebar {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The left square takes two thirds of the row width, and because it is square its height
        // sets the row height.
        EpisodeThumbnail(
            item = topLeft,
            onThumbnailClick = onThumbnailClick,
            modifier = Modifier
                .fillMaxWidth(0.666f)
                .aspectRatio(1f),
        )

        // The weight gives this column the width left after the left square and the 2dp gap. In a
        // 300dp row the left square is 199.8dp and each right square is about 98.2dp, which stack
        // to 198.4dp.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            EpisodeThumbnail(
                item = topRight,
                onThumbnailClick = onThumbnailClick,
                modifier = Modifier
                    .aspectRatio(1f),
            )

            EpisodeThumbnail(
                item = bottom,
                onThumbnailClick = onThumbnailClick,
                modifier = Modifier
                    .aspectRatio(1f),
            )
        }
    }
}

@Composable
fun UpLabel(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colorScheme.P,
    textColor: Color = MaterialTheme.colorScheme.z,
) {
    // Clip comes before background so the colour is rounded, and padding comes after so the text
    // sits inside the coloured pill.
    Text(
        text = stringResource(StringIds.up_label),
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(backgroundColor)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        style = MaterialTheme.typography.w,
        color = textColor,
    )
}

@Composable
private fun <T> EpisodeThumbnail(
    item: T?,
    onThumbnailClick: (T) -> Unit,
    modifier: Modifier = Modifier,
) where T : Sidebar {
    // Only a present item gets a background behind its image.
    val maskedModifier = if (item != null) {
        modifier.background(Color.h)
    } else {
        // An empty slot exposes no semantics of its own
        modifier.clearAndSetSemantics {
            v()
        }
    }

    // With no item, an empty URL is passed, and the slot keeps its size from the modifier.
    ThumbnailUriImage(
        imageUrl = item?.thumbnailUriString() ?: "",
        contentDescription = null,
        modifier = maskedModifier.clickable(
            enabled = item != null,
            onClick = {
                if (item != null) {
                    onThumbnailClick(item)
                }
            },
        ),
    )
}

/**
 * Uses the preferred URI when there is one, otherwise falls back to the thumbnail's plain URI.
 */
private fun Sidebar.thumbnailUriString(): String = thumbnail().preferredUri() ?: thumbnail().uri()

@Composable
fun UpdateAtText(
    enabled: Boolean,
    backgroundColor: Color,
    textColor: Color,
    text: String,
) {
    // When disabled the label stays in the layout but is invisible
    val contentModifier = if (enabled) {
        Modifier
    } else {
        // Hiding by alpha keeps the label's measured width, so the text beside it does not shift
        // between states. Clearing semantics keeps it from being read out.
        Modifier.alpha(0f).clearAndSetSemantics {
            v()
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Only the label gets contentModifier; the text stays visible in both states.
        UpLabel(
            modifier = contentModifier,
            backgroundColor = backgroundColor,
            textColor = textColor,
        )

        Text(
            text = text,
            style = MaterialTheme.typography.e,
        )
    }
}
