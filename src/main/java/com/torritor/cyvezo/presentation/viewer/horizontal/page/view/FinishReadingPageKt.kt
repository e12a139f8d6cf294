/*
 * Builds the page shown after an episode ends in the horizontal viewer. FinishReadingPage collects
 * the view model's flows for the page state, the recommendation visibility, the selected tab and
 * the screen insets, and converts the insets to dp. FinishReadingPageWithCallbacks then splits the
 * page into a main part, which wraps an Android view, and a side part that shows recommendations.
 * FinishReadingPageLayout places the two parts side by side or stacks them, depending on the
 * available width. Each part emits nothing until its state reaches the loaded or visible subtype,
 * and every click is passed back up as a lambda that calls the view model.
 */
package com.torritor.cyvezo.presentation.viewer.horizontal.page.view

import app.analytics.event.PageName
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.feature.viewer.FinishReadingPageView
import jp.co.jalvozo.cyvezo.feature.viewer.FinishReadingState
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerContainerViewModel
import jp.co.jalvozo.cyvezo.feature.viewer.ViewerInsets
import app.series.featured.BackMatterNextReadSeriesCard
import app.series.featured.BackMatterRecommendContent
import app.series.featured.SeriesTab as BackMatterRecommendTab
import app.series.featured.RecommendVisibility
import app.sharing.Sharable

/**
 * Hosts FinishReadingPageView inside Compose and passes it the loaded state and the click
 * handlers.
 */
@Composable
private fun FinishReadingPageContent(
    state: FinishReadingState?,
    onAddToMyListButtonClick: (SeriesId, AuthorId?) -> Unit,
    onRemoveFromMyListButtonClick: (SeriesId) -> Unit,
    onLikeButtonClick: (EpisodeId, SeriesId) -> Unit,
    onShareButtonClick: (Sharable, SeriesId) -> Unit,
    onCommentActionButtonClick: () -> Unit,
) {
    // A null state, or any state other than Loaded, leaves this area empty. The smart cast that
    // follows lets the update block read state.info.
    if (state !is FinishReadingState.Loaded) {
        return
    }
    // factory creates the view once, but update runs again on each recomposition, so the state and
    // every handler are reassigned each time. Clearing the view's background lets the tint that
    // the layout draws behind this part show through. The like handler adds the episode id from
    // the current state, and the share handler adds the series id.
    AndroidView(
        factory = { context -> FinishReadingPageView(context) },
        modifier = Modifier.fillMaxWidth(),
        update = { view ->
            view.background = null
            view.state = state

            view.onAddToMyListButtonClick = onAddToMyListButtonClick
            view.onRemoveFromMyListButtonClick = onRemoveFromMyListButtonClick
            view.onLikeButtonClick = { onLikeButtonClick(state.info.episodeId, it) }
            view.onShareButtonClick = { onShareButtonClick(it, state.info.seriesId) }
            view.onCommentActionButtonClick = onCommentActionButtonClick
        }
    )
}

/**
 * Shows either a single "next read" card or tabbed recommendations, depending on the visibility
 * state.
 */
@Composable
private fun BackMatterContent(
    visibility: RecommendVisibility?,
    selectedTab: BackMatterRecommendTab,
    onRecommendedSeriesClick: (SeriesId, String, PageName) -> Unit,
    onSeriesTabClick: (SeriesId, String, BackMatterRecommendTab, PageName) -> Unit,
    onSelectTab: (BackMatterRecommendTab) -> Unit,
    bottomPadding: Dp,
) {
    // Any state other than VisibleState, including null, draws nothing in the side area.
    if (visibility !is RecommendVisibility.VisibleState) {
        return
    }
    // For an independent page, only one recommended series is shown, with fixed padding and a
    // width capped at 480dp. Otherwise the tabbed list is shown, with the bottom system inset as
    // its bottom padding. Both paths tag their clicks with PageName.Finish.
    if (visibility.isIndependentPage) {
        BackMatterNextReadSeriesCard(
            series = visibility.recommendedSeries.series(),
            onClick = { seriesId, title ->
                onRecommendedSeriesClick(seriesId, title, PageName.Finish)
            },
            modifier = Modifier
                .padding(horizontal = 32.dp, vertical = 24.dp)
                .widthIn(max = 480.dp)
        )
    } else {
        BackMatterRecommendContent(
            state = visibility,
            selectedTab = selectedTab,
            onClickItem = { seriesId, title, tab ->
                onSeriesTabClick(seriesId, title, tab, PageName.Finish)
            },
            onSelectedTab = onSelectTab,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 24.dp, bottom = bottomPadding)
        )
    }
}

/**
 * Public entry point that turns the view model's flows into plain values and binds each callback
 * to a view model call.
 */
@Composable
fun FinishReadingPage(
    viewModel: ViewerContainerViewModel,
) {
    val stateFlow by viewModel.pageStateFlow.collectAsState()
    val backMatterFlow by viewModel.readingHistory.collectAsState()
    val selectedTab by viewModel.selectedTabFlow.collectAsState()
    // viewerInsets needs an explicit initial value here, so ViewerInsets.empty is used until the
    // first emission arrives.
    val insetsFlow by viewModel.viewerInsets.collectAsState(initial = ViewerInsets.empty)
    val density = LocalDensity.current
    // Converts the pixel insets to dp with the current density. For example, a 96px top inset at
    // density 3.0 becomes 32.dp. The top inset pads the whole page, while the bottom inset only
    // pads the tabbed recommendations.
    val (topPadding, bottomPadding) = with(density) {
        val insets = insetsFlow
        Pair(insets.top.toDp(), insets.bottom.toDp())
    }

    // Handlers that open a series record the tracking event first and then navigate, so the event
    // is logged before the detail screen opens.
    FinishReadingPageWithCallbacks(
        state = stateFlow,
        visibility = backMatterFlow,
        selectedTab = selectedTab,
        bottomPadding = bottomPadding,
        onAddToMyListButtonClick = { seriesId, authorId ->
            viewModel.addToMyList(seriesId, authorId)
        },
        onRemoveFromMyListButtonClick = {
            viewModel.removeFromMyList(it)
        },
        onLikeButtonClick = { episodeId, seriesId ->
            viewModel.like(episodeId, seriesId)
        },
        onShareButtonClick = { sharable, seriesId ->
            viewModel.share(sharable, seriesId)
        },
        onCommentActionButtonClick = {
            viewModel.navigateToCommentList()
        },
        onRecommendedSeriesClick = { seriesId, title, pageName ->
            viewModel.trackPageOpened(seriesId, title, pageName)
            viewModel.openSeriesDetail(seriesId)
        },
        onSeriesTabClick = { seriesId, title, tab, pageName ->
            viewModel.trackTabPage(seriesId, title, tab, pageName)
            viewModel.openSeriesDetail(seriesId)
        },
        onSelectTab = { tab ->
            viewModel.onSelectedBackMatterRecommendTab(tab)
        },
        modifier = Modifier
            .fillMaxSize()
            .padding(top = topPadding)
    )
}

/**
 * Stateless middle layer that builds the two content slots from plain state and handlers, with no
 * view model involved.
 */
@Composable
private fun FinishReadingPageWithCallbacks(
    state: FinishReadingState?,
    visibility: RecommendVisibility?,
    selectedTab: BackMatterRecommendTab,
    bottomPadding: Dp,
    onAddToMyListButtonClick: (SeriesId, AuthorId?) -> Unit,
    onRemoveFromMyListButtonClick: (SeriesId) -> Unit,
    onLikeButtonClick: (EpisodeId, SeriesId) -> Unit,
    onShareButtonClick: (Sharable, SeriesId) -> Unit,
    onCommentActionButtonClick: () -> Unit,
    onRecommendedSeriesClick: (SeriesId, String, PageName) -> Unit,
    onSeriesTabClick: (SeriesId, String, BackMatterRecommendTab, PageName) -> Unit,
    onSelectTab: (BackMatterRecommendTab) -> Unit,
    modifier: Modifier = Modifier,
) {
    FinishReadingPageLayout(
        content = {
            FinishReadingPageContent(
                state = state,
                onAddToMyListButtonClick = onAddToMyListButtonClick,
                onRemoveFromMyListButtonClick = onRemoveFromMyListButtonClick,
                onLikeButtonClick = onLikeButtonClick,
                onShareButtonClick = onShareButtonClick,
                onCommentActionButtonClick = onCommentActionButtonClick
            )
        },
        sideContent = {
            BackMatterContent(
                visibility = visibility,
                selectedTab = selectedTab,
                onRecommendedSeriesClick = onRecommendedSeriesClick,
                onSeriesTabClick = onSeriesTabClick,
                onSelectTab = onSelectTab,
                bottomPadding = bottomPadding
            )
        },
        modifier = modifier
    )
}

/**
 * Chooses between a two-column layout and a one-column layout based on the width the parent
 * allows.
 */
@Composable
private fun FinishReadingPageLayout(
    content: @Composable () -> Unit,
    sideContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Movable so both parts keep their state when switching between the wide and narrow layouts
    val movableContent = remember { movableContentOf(content) }
    val movableSideContent = remember { movableContentOf(sideContent) }
    BoxWithConstraints(modifier = modifier) {
        // This is the incoming maximum width constraint, not the measured width of the content.
        val maxWidth = this.maxWidth
        // A 12% alpha onSurface tint that is painted only behind the main part.
        val dividerColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)
        // At 600dp or wider, for example 700dp, each part gets a weighted half of 350dp. Below
        // that, for example 400dp, the parts are stacked.
        if (maxWidth >= 600.dp) {
            // The recommendations go on the left and the main part on the right.
            Row(Modifier.matchParentSize()) {
                // Each column has its own scroll state, so the two scroll independently. Content
                // shorter than its column is centered vertically.
                Column(
                    Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center
                ) {
                    movableSideContent()
                }
                Column(
                    Modifier
                        .background(dividerColor)
                        .fillMaxHeight()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Center
                ) {
                    movableContent()
                }
            }
        } else {
            // In the narrow layout, the main part comes first with the recommendations below it,
            // and both share one scroll state.
            Column(
                Modifier
                    .matchParentSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // The Box keeps the tint behind the main part only, instead of behind the whole
                // column.
                Box(
                    Modifier
                        .background(dividerColor)
                ) {
                    movableContent()
                }
                movableSideContent()
            }
        }
    }
}
