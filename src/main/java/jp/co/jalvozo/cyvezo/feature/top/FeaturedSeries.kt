/*
 * Builds the featured-series screen, which shows a header with the collection's title and
 * description, then the highlighted entries, then the regular entries, each with a thumbnail,
 * details and a my-list button. FeaturedSeries picks what to show through UiState.OnState. While
 * the first load runs it shows one placeholder of each item kind, built locally and given no-op
 * callbacks. On an error it shows a retry message, and once data arrives it shows a LazyColumn.
 * Both item kinds are passed to FeaturedSeriesDetail and to onClickItem as a Bookmark, so the
 * shared detail layout reads only Bookmark fields. Label draws a pickup sign behind each short
 * description.
 */
package jp.co.jalvozo.cyvezo.feature.top

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.graphql2.FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode
import app.graphql2.FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList
import app.graphql2.FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList.HighlightedSeriesAuthor
import app.graphql2.FeaturedSeriesCollectionQuery.Data2.FeaturedSeriesCollectionNode.HighlightedSeriesList.HighlightedSeriesFirstEpisode
import app.theme.TextStyles
import app.viewmodel.Bookmark
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import jp.co.jalvozo.cyvezo.view.series.ListSeriesView
import jp.co.jalvozo.cyvezo.view.series.statusArea
import app.view.DaysTopAppBar
import app.view.FullScreenErrorMessage
import app.view.ThumbnailUriImage
import app.view.UiState
import app.view.drawPickupSign
import mylist.MyListButton
import kotlin.math.sqrt

/**
 * おすすめ作品ページ。
 * @param state ページのステート
 * @param onBack 戻るボタン押下時のコールバック
 */
@Composable
fun FeaturedSeries(
    state: UiState<FeaturedSeriesCollectionNode>,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onClickItem: (Bookmark) -> Unit,
    onToggleMyList: (SeriesId, Boolean) -> Unit,
) {
    // The top bar gets only the top and horizontal sides of these insets. The Scaffold receives
    // all of them, so the navigation-bar inset reaches the list through contentPadding.
    val windowInsets = WindowInsets.statusBars.union(WindowInsets.navigationBars)
    Scaffold(
        topBar = {
            DaysTopAppBar(
                title = stringResource(TopStringIds.featuredSeries),
                insets = windowInsets.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
                onNavigationClick = onBack
            )
        },
        contentWindowInsets = windowInsets
    ) { contentPadding ->
        state.OnState(initialLoading = {
            // Placeholder items shown while the collection is loading
            Column(modifier = Modifier.fillMaxWidth()) {
                // Placeholders are built with an empty id and text, so the loading layout has
                // roughly the size of real rows. Their click and toggle callbacks do nothing.
                HighlightedFeaturedSeriesItem(buildHighlightedSeries(""), {}, {})
                FeaturedSeriesItem(buildFeaturedSeries(""), {}, {})
            }
        },
            initialError = { FullScreenErrorMessage(onRetry) },
            loaded = { data, _ ->
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = contentPadding,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The header is a single lazy item that spans the full width, unlike the
                    // entries below, which are capped at 768dp.
                    item {
                        Column(modifier = Modifier.fillMaxWidth()) {
                            Spacer(modifier = Modifier.height(16.dp))
                            Text(
                                data.title,
                                modifier = Modifier.padding(horizontal = 16.dp),
                                style = TextStyles.headline(MaterialTheme.typography),
                            )
                            Text(
                                data.description,
                                modifier = Modifier.padding(horizontal = 16.dp),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                        }
                    }
                    // Null entries are dropped, and each remaining one becomes its own lazy item,
                    // with highlighted entries before regular ones. Narrow items are centred by
                    // the column's horizontal alignment. The toggle passes the current mylisted
                    // value, and the caller derives the new state from it.
                    data.highlightedSeriesList.filterNotNull().forEach { item ->
                        this.item {
                            Column(modifier = Modifier.widthIn(max = 768.dp)) {
                                HighlightedFeaturedSeriesItem(item, { onClickItem(item) },
                                    { onToggleMyList(item.databaseId, item.mylisted) })
                                Divider()
                            }
                        }
                    }
                    data.seriesList.filterNotNull().forEach { item ->
                        this.item {
                            Column(modifier = Modifier.widthIn(max = 768.dp)) {
                                FeaturedSeriesItem(item, { onClickItem(item) },
                                    { onToggleMyList(item.databaseId, item.mylisted) })
                                Divider()
                            }
                        }
                    }
                }
            })
    }
}

/**
 * Shows the title in up to two lines, the owner name in one line, the status area and the my-list
 * button, stacked 4dp apart.
 */
@Composable
private fun FeaturedSeriesDetail(item: Bookmark, onToggle: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            text = item.title,
            style = TextStyles.detailTitle(MaterialTheme.typography),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        Text(
            text = item.owner.name,
            style = MaterialTheme.typography.labelSmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // A null isFavorite counts as unavailable, and a null rating is shown as 0.
        statusArea(
            if (item.isFavorite == true) ListSeriesView.TicketStatus.AvailableStatus
            else ListSeriesView.TicketStatus.UnavailableStatus,
            item.rating ?: 0
        )
        // The weighted spacer takes any height the parent gives beyond the text, which pushes the
        // button to the bottom end. An example is a row whose 112dp image is taller than the text.
        Spacer(modifier = Modifier.weight(1f))
        MyListButton(item.mylisted, onToggle, modifier = Modifier.align(Alignment.End))
    }
}

@Composable
private fun FeaturedSeriesImage(url: String?) {
    // With a null URL nothing is drawn and no 112dp slot is kept. The two 8dp spacers still leave
    // a 16dp gap before the details.
    if (url != null) {
        ThumbnailUriImage(url, null, Modifier.size(112.dp))
    }
}

@Composable
private fun FeaturedSeriesItem(
    item: FeaturedSeriesCollectionNode.SeriesList,
    onClickItem: () -> Unit,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Minimum intrinsic height gives the row a bounded height, so the detail column's weighted
    // spacer has a fixed space to fill. Padding comes after clickable, so the touch area includes
    // the padding.
    Column(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clickable(onClick = onClickItem)
            .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 8.dp)
    ) {
        // The label appears only when a short description exists. It starts at the 8dp edge, while
        // the row below is indented a further 8dp by its spacer.
        item.shortDescription?.also {
            Label(
                it,
                Modifier.padding(bottom = 8.dp)
            )
        }
        Row {
            Spacer(modifier = Modifier.width(8.dp))
            FeaturedSeriesImage(item.subThumbnailUriTemplate)
            Spacer(modifier = Modifier.width(8.dp))
            FeaturedSeriesDetail(item, onToggle, Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun HighlightedFeaturedSeriesItem(
    item: HighlightedSeriesList,
    onClickItem: () -> Unit,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Unlike the regular item, this one has no bottom padding here. The left column adds 8dp at
    // its own bottom, so the episode image ends flush with the item's edge.
    Column(
        modifier = modifier
            .clickable(onClick = onClickItem)
            .padding(start = 8.dp, top = 16.dp, end = 16.dp)
    ) {
        item.shortDescription?.also {
            Label(
                it,
                Modifier.padding(bottom = 8.dp)
            )
        }
        // Bottom alignment lines up the end of the left column with the end of the episode image
        // when their heights differ.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            verticalAlignment = Alignment.Bottom
        ) {
            Spacer(modifier = Modifier.width(8.dp))
            // Weight 1 gives this column all the width left after the spacers and the episode
            // image.
            Column(modifier = Modifier
                .weight(1f)
                .padding(bottom = 8.dp)) {
                FeaturedSeriesImage(item.subThumbnailUriTemplate)
                Spacer(modifier = Modifier.height(8.dp))
                FeaturedSeriesDetail(item, onToggle, Modifier.fillMaxWidth())
            }
            Spacer(modifier = Modifier.width(12.dp))
            // The image is shown only when both firstEpisode and its URL template are non-null;
            // otherwise the left column extends to the 12dp spacer. Its size is 160dp wide by
            // 160·√2 ≈ 226.3dp high.
            item.firstEpisode?.firstPageImageUrlTemplate?.also { imageUrl ->
                ThumbnailUriImage(
                    imageUrl, null, Modifier
                        .size(
                            width = 160.dp,
                            height = 160.dp * sqrt(2f)
                        )
                        .border(width = 1.dp, color = MaterialTheme.colorScheme.outline)
                )
            }
        }
    }
}

/**
 * Draws one line of text in the onPrimary colour over a shape drawn in the primary colour.
 */
@Composable
private fun Label(text: String, modifier: Modifier = Modifier) {
    // The colour is read here because MaterialTheme can be read only during composition, not
    // inside the draw block.
    val color = MaterialTheme.colorScheme.primary
    Text(
        text,
        modifier = modifier
            .drawWithCache {
                // Drawing happens behind the text, and the padding applied after this modifier
                // lies inside the drawn area, so the shape covers the padding too.
                onDrawBehind { drawPickupSign(10.dp, 2.dp, color) }
            }
            .padding(PaddingValues(start = 8.dp, top = 4.dp, end = 14.dp, bottom = 4.dp)),
        color = MaterialTheme.colorScheme.onPrimary,
        style = MaterialTheme.typography.labelSmall,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * The same id is used for both the Id and the SeriesId, with fixed placeholder text. Arguments are
 * positional, so they must follow the constructor's parameter order.
 */
private fun buildHighlightedSeries(id: String) =
    HighlightedSeriesList(
        "",
        Id(id),
        SeriesId(id),
        "title",
        "shortDescription",
        HighlightedSeriesAuthor(Id(""), "", "作者"),
        true,
        "",
        true,
        1,
        HighlightedSeriesFirstEpisode(Id(""), "", null),
    )

/**
 * The title includes the id, so the empty id used during loading gives "title: ".
 */
private fun buildFeaturedSeries(id: String) =
    FeaturedSeriesCollectionNode.SeriesList(
        "",
        Id(id),
        SeriesId(id),
        "title: $id",
        "shortDescription",
        FeaturedSeriesCollectionNode.SeriesList.SeriesListAuthor(Id(""), "", "作者"),
        true,
        "",
        true,
        1,
        FeaturedSeriesCollectionNode.SeriesList.SeriesFirstEpisode(Id(""), "", null),
    )
