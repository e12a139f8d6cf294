/*
 * Builds the flow of finish-reading page states for a book. A book that has no series id or is not
 * an episode page gives one hidden state. Otherwise a base state is built once from the episode
 * and the current bookInfoState. Readable episodes also combine it with the series' like stream.
 * The result is then combined with the list-membership stream, so each emission on either side
 * yields a new mapped state.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.viewer2.EpisodeViewerPage
import app.viewer2.ViewerBook
import java.time.Instant
import java.util.Date
import jp.co.jalvozo.cyvezo.feature.viewer.FinishReadingPageState.FinishReadingPageHidden
import jp.co.jalvozo.cyvezo.feature.viewer.FinishReadingPageState.FinishReadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.cyvezo.schema.SerialStatus

internal suspend fun ViewerContainerViewModel.specialFlatMapLatestCoroutine(viewerBook: ViewerBook) : Flow<FinishReadingPageState> {
    val id = viewerBook.seriesId
    val viewerEpisode = viewerBook as? EpisodeViewerPage
    if (id == null || viewerEpisode == null) {
        return flowOf(FinishReadingPageHidden)
    }
    // checkNotNull throws IllegalStateException when episodeMeta is null. isLiked and
    // isSerialEnded are read from bookInfoState only here, so later changes to it do not reach
    // this flow.
    val state = FinishReadingState(
        finishReadingPage = checkNotNull(viewerEpisode.episodeMeta),
        listMembership = viewerEpisode.coverInfo,
        authorCommentState = viewerEpisode.backMatterRecommend?.let { recommend -> AuthorCommentState.Visible(recommend.authorName, recommend.comment) }
            ?: AuthorCommentState.Hidden,
        readingInfo = viewerEpisode.readingInfo,
        likeState = LikeState.CannotLike,
        isLiked = bookInfoState.value?.isLiked,
        isSerialEnded = bookInfoState.value?.bookDetail?.info?.serialStatus == SerialStatus.Finished,
    )
    // Like information is only combined in for readable episodes
    val flowReadingInfo = if (viewerEpisode.isEpisodeReadable) {
        // The like stream is observed as of this moment on the view model's clock.
        val now = Date.from(Instant.now(clock))
        // Loaded once before combining; the same result goes to both the collector and the mapper.
        val todayMyLike = loadTodayMyLike.load(id)
        combine(
            flowOf(state),
            observeMyLike.observeSeriesAt(id, now).map { myLike -> FinishReadingFlowCollector(todayMyLike, myLike) },
        ) { readingState, likeInfo -> FinishReadingStateMapper(readingState, likeInfo, todayMyLike, viewerEpisode) }
    } else {
        flowOf(state)
    }
    val myListTitleState = observeMyListStatus.observe(id)
    val flowMyList = myListTitleState.map { myListTitleState ->
        FinishReadingPageInfoCollector(viewerEpisode, myListTitleState)
    }
    // combine emits only after both flows have emitted at least once.
    return flowReadingInfo.combine(flowMyList) { readingState, pageInfo -> FinishReadingPageInfoMapper(readingState, pageInfo) }
}
