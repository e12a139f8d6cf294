/*
 * Renders a recommendation section with a title, two tab buttons, an optional highlighted series
 * and a grid of series rows. The caller passes in the selected tab, and that tab picks which list
 * from the visible state is shown. A tab click is only reported through onSelectedTab, so the view
 * changes only when the caller passes the new tab back in. An item click reports the series id and
 * title together with the tab whose list is on screen. The grid draws rows exactly as the caller
 * grouped them.
 */
package app.series.featured

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.TextStyles
import app.view.ThumbnailUriImage
import app.view.TicketChip
import app.viewmodel.Series
import com.torritor.cyvezo.domain.model.id.SeriesId

@Composable
fun BackMatterRecommendContent(
    state: RecommendVisibility.VisibleState,
    selectedTab: SeriesTab,
    onClickItem: (SeriesId, String, SeriesTab) -> Unit,
    onSelectedTab: (tab: SeriesTab) -> Unit,
    modifier: Modifier = Modifier
) {
    // The when has a branch for each SeriesTab case and no else, so adding a case to SeriesTab
    // means adding a branch here and a button below.
    val seriesList = when (selectedTab) {
        SeriesTab.RecommendedSeries -> {
            state.recommendedSeries
        }

        SeriesTab.FeaturedSerialSeries -> {
            state.featuredSeries
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(StringResIds.recommendTitle),
            style = TextStyles.sectionTitle(MaterialTheme.typography)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Both buttons use weight(1f), so they split the row width left after the 8.dp spacer
            // equally.
            TabButton(
                text = stringResource(SeriesTab.RecommendedSeries.buttonTextId),
                selected = selectedTab == SeriesTab.RecommendedSeries,
                onClick = {
                    onSelectedTab(SeriesTab.RecommendedSeries)
                },
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.width(8.dp))
            TabButton(
                text = stringResource(SeriesTab.FeaturedSerialSeries.buttonTextId),
                selected = selectedTab == SeriesTab.FeaturedSerialSeries,
                onClick = {
                    onSelectedTab(SeriesTab.FeaturedSerialSeries)
                },
                modifier = Modifier.weight(1f)
            )
        }
        // The highlighted item is drawn only when the list provides one; its padding matches the
        // grid so their edges line up.
        seriesList.highlightedSeries?.let {
            RecommendedSeriesItem(
                series = it,
                highlighted = true,
                onClick = { series ->
                    onClickItem(series.id, series.title, selectedTab)
                },
                modifier = Modifier.padding(horizontal = 24.dp)
            )
        }
        RecommendedSeriesGrid(
            list = seriesList.seriesRows,
            onClick = { series ->
                onClickItem(series.id, series.title, selectedTab)
            },
            modifier = Modifier.padding(horizontal = 24.dp)
        )
    }
}

/**
 * Each inner list becomes one Row whose items share its width through weight(1f). For example, in
 * a 300.dp wide row, two items with one 8.dp gap get (300 - 8) / 2 = 146.dp each. A row holding
 * fewer items than the others makes each of its items wider.
 */
@Composable
private fun RecommendedSeriesGrid(
    list: List<List<Series>>,
    onClick: (Series) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // An empty outer list draws no rows, leaving an empty Column.
        list.forEach { seriesList ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                seriesList.forEach {
                    RecommendedSeriesItem(
                        series = it,
                        highlighted = false,
                        onClick = onClick,
                        modifier = Modifier.weight(1f)
                    )
                }
            }
        }
    }
}

@Composable
private fun RecommendedSeriesItem(
    series: Series,
    highlighted: Boolean,
    onClick: (Series) -> Unit,
    modifier: Modifier = Modifier
) {
    // Width sets the image height through this ratio: a 300.dp wide highlighted image is 300 / (16
    // / 9) = 168.75.dp tall, while a 146.dp grid image is 146.dp tall.
    val aspectRatio = if (highlighted) {
        16f / 9f
    } else {
        1f
    }
    // The highlighted item shows a wide image, the others a square one
    val imageUrl = if (highlighted) series.thumbnailUrl else series.description
    Column(
        modifier = modifier
            .clickable {
                onClick(series)
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When the chosen URL is null, both the image and the finished chip are skipped, leaving
        // only the spacer and the title.
        imageUrl?.let { url ->
            Box(
                contentAlignment = Alignment.Center
            ) {
                // clip and border use the same 4.dp rounded shape, so the outline follows the
                // clipped corners.
                ThumbnailUriImage(
                    thumbnailUriString = url,
                    contentDescription = null,
                    modifier = Modifier
                        .aspectRatio(aspectRatio)
                        .clip(RoundedCornerShape(4.dp))
                        .border(
                            width = 1.dp,
                            color = MaterialTheme.colorScheme.outlineVariant,
                            shape = RoundedCornerShape(4.dp)
                        )
                )
                // isFinished is nullable, and comparing it with true treats null the same as
                // false.
                if (series.isFinished == true) {
                    TicketChip(
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.BottomStart)
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // The title is limited to one line and is cut off with an ellipsis, so items in the same
        // row keep the same text height.
        Text(
            text = series.title,
            style = TextStyles.itemTitle(MaterialTheme.typography),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

@Composable
private fun TabButton(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A selected tab gets a primary fill at 16% alpha. An unselected tab keeps the default
    // outlined-button container color, so only the selected tab is filled.
    val containerColor = if (selected) {
        MaterialTheme.colorScheme.primary.copy(alpha = 0.16f)
    } else {
        ButtonDefaults.outlinedButtonColors().containerColor
    }
    val borderColor = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.outline
    }
    val contentColor = if (selected) {
        MaterialTheme.colorScheme.primary
    } else {
        MaterialTheme.colorScheme.onSurface
    }

    // Only the container color is overridden here. The text color is set directly on the Text
    // below, so contentColor takes precedence over the button's own content color.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = containerColor
        ),
        border = BorderStroke(
            width = 1.dp,
            color = borderColor
        )
    ) {
        Text(
            text = text,
            color = contentColor,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
