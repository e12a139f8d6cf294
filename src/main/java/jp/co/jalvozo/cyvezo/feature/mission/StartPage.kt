/*
 * Shows a start screen listing up to five ranked series from a loaded query result, and lets the
 * user open each series' first episode or skip ahead. StartPage wires in the view model: it
 * collects the UI state, calls skipIfShown on every resume, and turns taps into a tracking call
 * followed by navigation. StartPageScaffold chooses a loading, error or list body from that state.
 * StartPageContent then lays out each item stacked or in two columns, depending on window width.
 * Shared helpers draw the banner, the heading title, the rank badge and the first-episode button.
 */
package jp.co.jalvozo.cyvezo.feature.mission

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import app.graphql2.StartPageQuery.Data2 as Data
import app.layout.plus
import app.view.DaysTopAppBar
import app.view.FullScreenErrorMessage
import app.view.FullScreenLoadingIndicator
import app.view.LoadingState
import app.view.R as ViewR
import app.view.ThumbnailUriImage
import app.view.UiState
import app.view.placeholderUrl
import app.viewmodel.SeriesCredits

import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId

import app.cyvezo.schema.ReadableProductAccessibility
import app.cyvezo.schema.ReadableProductAccessibility.Free
import app.cyvezo.schema.ReadableProductAccessibility.Inaccessible
import app.cyvezo.schema.ReadableProductAccessibility.Readable

import jp.co.jalvozo.cyvezo.domain.model.id.Id

import kotlin.math.sqrt

/**
 * Used as a width/height ratio, about 0.707, so images are √2 times taller than wide: a 250dp-wide
 * image is about 353.6dp tall.
 */
private val INV_SQRT_2 = 1f / sqrt(2f)

/**
 * Entry composable that binds the view model to the scaffold. The header tap and the button tap
 * report through different tracking calls, but both navigate to the same first episode.
 */
@Composable
fun StartPage(
    windowSizeClass: WindowSizeClass,
    viewModel: StartPageViewModel,
) {
    // Keying the effect on the lifecycle registers the observer again if the owner changes.
    // Removing it on dispose stops it outliving this composition.
    val owner = LocalLifecycleOwner.current.lifecycle
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // A Lifecycle observer added while the owner is already resumed is brought up to
                // that state, so this also runs on first composition, not only on later returns.
                Lifecycle.Event.ON_RESUME -> viewModel.skipIfShown()
                else -> {}
            }
        }
        owner.addObserver(observer)
        onDispose { owner.removeObserver(observer) }
    }
    val state = viewModel.uiState.collectAsState()
    // Width size classes are ordered, so only widths above Medium (the Expanded class) get the
    // two-column layout.
    val isLargeScreen = windowSizeClass.widthSizeClass > WindowWidthSizeClass.Medium

    // The item's id is passed as the series id, and the first episode's raw id is wrapped in
    // EpisodeId before tracking and navigation.
    StartPageScaffold(
        uiState = state.value,
        isLargeScreen = isLargeScreen,
        openFirstEpisode = { rank, item, firstEpisode ->
            val episodeId = EpisodeId(firstEpisode.id)
            viewModel.trackEpisodeView(
                rank = rank,
                seriesId = item.id,
                seriesTitle = item.title,
                episodeId = episodeId,
                episodeTitle = firstEpisode.title,
            )
            viewModel.navigateToEpisode(episodeId)
        },
        openFirstEpisodeAlt = { rank, item, firstEpisode ->
            val episodeId = EpisodeId(firstEpisode.id)
            viewModel.trackRankedEpisodeTap(
                rank = rank,
                seriesId = item.id,
                seriesTitle = item.title,
                episodeId = episodeId,
                episodeTitle = firstEpisode.title,
            )
            viewModel.navigateToEpisode(episodeId)
        },
        onSkipClick = { viewModel.trackStartTap(); viewModel.markStartPageShown(); viewModel.navigateToNextScreen() },
        onCloseClick = { viewModel.refresh() },
    )
}

/**
 * Scaffold with a fixed skip button at the bottom. The body depends on the loading state: a
 * spinner, a retryable error, or the ranked list.
 */
@Composable
private fun StartPageScaffold(
    uiState: UiState<Data>,
    isLargeScreen: Boolean,
    openFirstEpisode: (rank: Int, item: SeriesCredits, firstEpisode: SeriesCredits.FirstEpisode) -> Unit,
    openFirstEpisodeAlt: (rank: Int, item: SeriesCredits, firstEpisode: SeriesCredits.FirstEpisode) -> Unit,
    onSkipClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    // Status and navigation bar insets are combined once. The top bar takes the top and side
    // parts, the skip button takes the bottom and side parts, and the body receives the rest
    // through innerPadding.
    val safeDrawing = WindowInsets.statusBars.union(WindowInsets.navigationBars)
    Scaffold(
        contentWindowInsets = safeDrawing,
        topBar = {
            DaysTopAppBar(
                title = stringResource(id = R.string.start_page_title),
                insets = safeDrawing.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal),
                onNavigationClick = null,
            )
        },
        bottomBar = {
            Column {
                Divider()
                TextButton(
                    onClick = { onSkipClick() },
                    modifier = Modifier
                        .testTag("top_skip_button")
                        .fillMaxWidth(),
                    elevation = ButtonDefaults.elevation(defaultElevation = 8.dp),
                    shape = RectangleShape,
                    colors = ButtonDefaults.textButtonColors(
                        backgroundColor = MaterialTheme.colors.primary
                    ),
                    // Keeps the button above the navigation bar
                    contentPadding = PaddingValues(16.dp).plus(
                        safeDrawing.only(WindowInsetsSides.Bottom + WindowInsetsSides.Horizontal).asPaddingValues()
                    ),
                ) {
                    Text(text = stringResource(id = R.string.start_page_skip))
                }
            }
        }
    ) { innerPadding ->
        Box {
            // Both the error slot and the fallback below use onCloseClick as retry, which asks the
            // view model to refresh.
            uiState.Content(
                loading = { FullScreenLoadingIndicator(Modifier.padding(innerPadding)) },
                error = { error ->
                    FullScreenErrorMessage(onErrorRetry = onCloseClick, modifier = Modifier.padding(innerPadding))
                },
                content = { data, error ->
                    val items = data.seriesRanking?.series?.edges?.map { it.node }?.take(5) ?: emptyList()
                    if (error == null && items.isNotEmpty()) {
                        // Only the first five ranking entries are used. A null anywhere along
                        // seriesRanking, series or edges gives an empty list, and an empty list
                        // shows the error screen, as does loaded data that arrives with an error.
                        StartPageContent(
                            items, isLargeScreen, openFirstEpisode, openFirstEpisodeAlt, innerPadding
                        )
                    } else {
                        FullScreenErrorMessage(onErrorRetry = onCloseClick, modifier = Modifier.padding(innerPadding))
                    }
                },
            )
        }
    }
}

/**
 * Scrolling list of ranked items, rank being index + 1 (so index 0 becomes rank 1). innerPadding
 * is applied as content padding, so rows scroll beneath the bars while the first and last rows
 * still clear them.
 */
@Composable
private fun StartPageContent(
    items: List<SeriesCredits>,
    isLargeScreen: Boolean,
    openFirstEpisode: (rank: Int, item: SeriesCredits, firstEpisode: SeriesCredits.FirstEpisode) -> Unit,
    openFirstEpisodeAlt: (rank: Int, item: SeriesCredits, firstEpisode: SeriesCredits.FirstEpisode) -> Unit,
    innerPadding: PaddingValues,
    modifier: Modifier = Modifier,
) {
    // Large screens get a 68dp gap between rows. Compact rows get no gap because each body ends
    // with its own 40dp spacer.
    val spacedBy = if (isLargeScreen) Arrangement.spacedBy(68.dp) else Arrangement.Top
    LazyColumn(modifier = modifier, contentPadding = innerPadding, verticalArrangement = spacedBy) {
        itemsIndexed(items) { index, item ->
            val rank = index + 1
            // The remembered lambdas are rebuilt only when the item, callback or rank changes.
            // Either one does nothing when the series has no first episode.
            val openSeries: () -> Unit = remember(item, openFirstEpisode, rank) {
                { item.firstEpisode?.let { openFirstEpisode(rank, item, it) } }
            }
            val readFirstEpisode: () -> Unit = remember(item, openFirstEpisodeAlt, rank) {
                { item.firstEpisode?.let { openFirstEpisodeAlt(rank, item, it) } }
            }
            if (isLargeScreen) {
                StartPageItemForLargeScreen(
                    index = rank,
                    item = item,
                    onHeaderClick = openSeries,
                    onFirstEpisodeClick = readFirstEpisode,
                )
            } else {
                StartPageItem(
                    index = rank,
                    item = item,
                    onHeaderClick = openSeries,
                    onFirstEpisodeClick = readFirstEpisode,
                )
            }
        }
    }
}

/**
 * Compact layout: a full-width banner above a padded body. Here index carries the 1-based rank,
 * not the list index.
 */
@Composable
private fun StartPageItem(
    index: Int,
    item: SeriesCredits,
    onHeaderClick: () -> Unit,
    onFirstEpisodeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        StartPageItemHeader(item, onHeaderClick)
        StartPageItemBody(
            index,
            item,
            onFirstEpisodeClick,
            Modifier.padding(
                start = 20.dp,
                top = 16.dp,
                end = 20.dp,
                bottom = 0.dp,
            ),
        )
    }
}

/**
 * Each optional part is skipped along with its spacer. A missing description, page image or
 * accessibility value leaves no gap.
 */
@Composable
private fun StartPageItemBody(
    index: Int,
    item: SeriesCredits,
    onFirstEpisodeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        StartPageSeriesTitle(index, item.title)
        item.description?.let { description ->
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = description,
                style = MaterialTheme.typography.body2,
            )
        }
        // The rank badge is drawn only together with a page image, so a series with neither a
        // highlighted image nor an episode image shows no badge in this layout.
        getPageImageUrl(item)?.let { pageImageUrl ->
            Spacer(modifier = Modifier.height(16.dp))
            Row {
                Image(
                    painterResource(getRankDrawable(index)),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp, 62.dp),
                )
                Spacer(modifier = Modifier.width(16.dp))
                ThumbnailUriImage(
                    thumbnailUriString = pageImageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .width(250.dp)
                        .aspectRatio(INV_SQRT_2)
                )
            }
        }
        // A null accessibility hides the button. An Inaccessible value reaches the button but
        // draws nothing there.
        item.firstEpisode?.accessibility?.let { accessibility ->
            Spacer(modifier = Modifier.height(16.dp))
            StartPageReadFirstEpisodeButton(item.title, accessibility, onFirstEpisodeClick)
        }
        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Two-column layout splitting width 3:2 between text and page image. The fixed height lets the
 * text column stretch to the row's full height.
 */
@Composable
private fun StartPageItemForLargeScreen(
    index: Int,
    item: SeriesCredits,
    onHeaderClick: () -> Unit,
    onFirstEpisodeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Max sets the row to its tallest child's height, at least 350dp. The weighted
    // spacer below needs that bounded height to push the button to the bottom.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 350.dp)
            .height(IntrinsicSize.Max)
            .padding(16.dp),
    ) {
        Column(
            modifier = Modifier.weight(3f),
        ) {
            StartPageItemHeader(item = item, onClick = onHeaderClick)
            Spacer(modifier = Modifier.height(16.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painterResource(getRankDrawable(index)),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp, 62.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                StartPageSeriesTitle(index, item.title)
            }
            item.description?.let { description ->
                Spacer(modifier = Modifier.height(24.dp))
                Text(
                    text = description,
                    style = MaterialTheme.typography.body2,
                )
            }
            // The spacer takes all leftover height but never less than 24dp, so the button sits at
            // the column's bottom edge.
            item.firstEpisode?.accessibility?.let { accessibility ->
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = 24.dp)
                )
                StartPageReadFirstEpisodeButton(
                    text = item.title,
                    accessibility,
                    onClick = onFirstEpisodeClick
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The box keeps its width and √2 height even when no page image URL exists, leaving an
        // empty area beside the text.
        Box(
            modifier = Modifier
                .weight(2f)
                .widthIn(min = 250.dp)
                .aspectRatio(INV_SQRT_2),
        ) {
            getPageImageUrl(item)?.let { pageImageUrl ->
                ThumbnailUriImage(
                    thumbnailUriString = pageImageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(INV_SQRT_2)
                )
            }
        }
    }
}

/**
 * Tappable 16:9 banner, for example 202.5dp tall at 360dp wide. It keeps that size when the series
 * has no image.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun StartPageItemHeader(
    item: SeriesCredits,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // clearAndSetSemantics with invisibleToUser removes the banner and its label from
    // accessibility services. Screen-reader users reach the episode through the heading and the
    // button instead.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(WideImageAspectRatio)
            .clickable { onClick() }
            .clearAndSetSemantics { invisibleToUser() },
    ) {
        item.image?.let { image ->
            ThumbnailUriImage(
                thumbnailUriString = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(WideImageAspectRatio)
            )
        }
        // The label sits in the bottom-end corner, raised 16dp from the banner's lower edge.
        Text(
            text = stringResource(id = R.string.start_page_header_label),
            modifier = Modifier
                .offset(y = (-16).dp)
                .align(Alignment.BottomEnd)
                .background(MaterialTheme.colors.secondary)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            color = MaterialTheme.colors.onSecondary,
            style = MaterialTheme.typography.caption,
        )
    }
}

/**
 * Button text depends on access: Readable and Free use the read strings, and any other value
 * except Inaccessible uses the open strings.
 */
@Composable
private fun StartPageReadFirstEpisodeButton(
    text: String,
    accessibility: ReadableProductAccessibility,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Returning early emits nothing, so an inaccessible episode leaves no button or placeholder.
    if (accessibility == Inaccessible) {
        return
    }
    // The series title fills the format argument of the spoken description.
    val buttonText = stringResource(
        when (accessibility) {
            Readable, Free -> R.string.read_first_episode_description
            else -> R.string.open_first_episode_description
        },
        text
    )
    val textResId = when (accessibility) {
        Readable, Free -> R.string.read_first_episode
        else -> R.string.open_first_episode
    }
    Button(
        onClick = { onClick() },
        modifier = modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(vertical = 16.dp)
    ) {
        // The formatted description replaces the short visible label for screen readers.
        Text(
            text = stringResource(textResId),
            modifier = Modifier.semantics { contentDescription = buttonText }
        )
    }
}


/**
 * Marked as a heading so screen readers can jump between series. The spoken description includes
 * the rank number before the title.
 */
@Composable
private fun StartPageSeriesTitle(
    index: Int,
    title: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = title,
        modifier = modifier.semantics {
            heading()
            contentDescription = "${index}位の作品「${title}」"
        },
        style = MaterialTheme.typography.h6
    )
}

// Prefers the first highlighted page image, falling back to the episode image
private fun getPageImageUrl(item: SeriesCredits): String? {
    // A null middleUrl falls back to the episode image just as an empty list does. The result is
    // null only when there is no first episode, or when both images are missing.
    return item.firstEpisode?.let { it.ichioshiPageImages.firstOrNull()?.middleUrl ?: it.image }
}

private const val WideImageAspectRatio = 16f / 9f

/**
 * Ranks 1 to 5 map to their own badges, and any other rank reuses the first badge. The list is
 * capped at five, so here ranks stay within 1 to 5.
 */
@DrawableRes
private fun getRankDrawable(rank: Int) = when (rank) {
    1 -> ViewR.drawable.rank_1
    2 -> ViewR.drawable.rank_2
    3 -> ViewR.drawable.rank_3
    4 -> ViewR.drawable.rank_4
    5 -> ViewR.drawable.rank_5
    else -> ViewR.drawable.rank_1
}

/**
 * Sample state: not loading, five ranked series whose ids end in their rank, each with a free
 * first episode, three highlighted page images and placeholder image URLs of fixed sizes.
 */
private val previewState = UiState<Data>(
    loadingState = LoadingState.NotLoading,
    data = Data(
        seriesRanking = Data.SeriesRanking(
            series = Data.SeriesRanking.Series(
                edges = (1..5).map { index ->
                    Data.SeriesRanking.Series.Edge(
                        node = Data.SeriesRanking.Series.Edge.Node(
                            __typename = "Series",
                            id = Id("TEST_SERIES_GUID_${index}"),
                            databaseId = SeriesId("TEST_SERIES_ID_${index}"),
                            title = "ザ・ファブル",
                            shortDescription = "無敵の殺し屋、大阪休業伝説！ 無敵の殺し屋、大阪休業伝説！ 無敵の殺し屋、大阪休業伝説！ ($index)",
                            thumbnailUriTemplate = placeholderUrl(width = 360, height = 190),
                            firstEpisode = Data.SeriesRanking.Series.Edge.Node.FirstEpisode(
                                id = Id("TEST_EPISODE_GUID_${index}"),
                                databaseId = "TEST_EPISODE_ID_${index}",
                                title = "第１話／お引っ越し",
                                firstPageImageUrl = placeholderUrl(width = 250, height = 352),
                                ichioshiPageImages = (1..3).map {
                                    // Each highlighted image is built from a src URL only.
                                    Data.SeriesRanking.Series.Edge.Node.FirstEpisode.IchioshiPageImage(
                                        src = placeholderUrl(width = 250, height = 352)
                                    )
                                },
                                accessibility = Free,
                            ),
                        )
                    )
                }
            )
        )
    ),
)
