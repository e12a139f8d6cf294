/*
 * Wires a visible finish-reading state to the view model by wrapping it in one
 * FinishReadingPageItem whose callbacks forward to view model methods, then passes that one-item
 * list to the section's X. A separate helper pads a RecyclerView's bottom by the bottom inset.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.PageName
import ii.m
import pages.FinishReadingPage

/**
 * Share takes page.seriesId and like takes page.episodeId, while the other callbacks use the
 * series id the item passes back.
 */
fun bindFinishReadingPage(
    state: FinishReadingPageState.FinishReadingPageVisible,
    insets: ViewInsets? = null,
    page: FinishReadingPage,
    viewModel: FinishReadingViewModel,
    finishReadingPageSection: m
) {
    // The view-page callback records the tab under PageName.Finish before it opens the series
    // detail, so tracking always runs first.
    finishReadingPageSection.X(
        listOf(
            FinishReadingPageItem(
                item = state,
                readingHistory = viewModel.getReadingHistory(),
                selectedTabFlow = viewModel.getSelectedTabFlow(),
                insets = insets,
                onClickOpenSeries = { seriesId, authorId ->
                    viewModel.openSeries(seriesId, authorId)
                },
                onClickRemoveFromMyListMenu = viewModel::removeFromMyList,
                onClickShare = { sharable ->
                    viewModel.shareSeries(
                        sharable = sharable,
                        seriesId = page.seriesId
                    )
                },
                onClickFinishReadingPageLike = { seriesId -> viewModel.likeEpisode(page.episodeId, seriesId) },
                onClickFinishReadingPageAuthorComment = viewModel::navigateToCommentList,
                onClickFinishReadingPageViewPage = { seriesId, title, tab ->
                    viewModel.trackTabPage(
                        seriesId,
                        title,
                        tab,
                        PageName.Finish
                    )
                    viewModel.openSeriesDetail(seriesId)
                },
                onClickSelectTabItem = viewModel::onSelectedBackMatterRecommendTab
            )
        )
    )
}

/**
 * Only the bottom padding changes; the top, start and end keep their current values.
 */
fun applyInsets(recyclerView: RecyclerView, insets: ViewInsets) {
    recyclerView.updatePadding(bottom = insets.bottom)
}
