/*
 * Holds the suspend blocks and flow callbacks used by the viewer container view model. The
 * CoroutineScope blocks run repository work for my list, likes, books and episodes. The
 * FlowCollector blocks emit a starting value or log a failure. The two-argument lambdas fold a new
 * point balance or reward info into the finish-reading page state.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.analytics2.AddToWishlistEvent
import app.series.featured.RecommendVisibility
import app.viewer2.ViewerBook
import book.ViewerBookImpl
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.SeriesId
import episode.EpisodeListResult
import app.viewmodel2.Event2
import app.analytics3.RxBus
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import logging.Logger2
import point.PointBalance
import recommend.RecommendItem
import reward.RewardInfo
import series.SeriesDetail
import wishlist.WishlistItem

// Posts the wishlist event when an author is known, saves the series to my list
// on the IO dispatcher and publishes either the success action or the error type.
internal fun ViewerContainerViewModel.addToMyListBlock(
    authorId: AuthorId?,
    seriesId: SeriesId
): suspend CoroutineScope.() -> Unit = {
    if (authorId != null) {
        // Posted before the save is tried, so the event is sent even when saving fails.
        RxBus.post(AddToWishlistEvent(WishlistItem(seriesId, authorId)))
    }
    runCatching {
        withContext(ioDispatcher) {
            myListRepository.add(seriesId).await()
        }
    }.onSuccess {
        actionEvent.value = Event2.of(ViewerAction.SeriesAddedToMyList(seriesId))
        // The my-list flag changes only after the repository call completes without error.
        isInMyList.value = true
    }.onFailure { e ->
        errorEvent.value = Event2.of(
            if (e is IOException) ViewerContainerViewModel.ErrorType.Offline else ViewerContainerViewModel.ErrorType.Other
        )
        // Runs after the error type is published; IOException maps to Offline and everything else
        // to Other.
        onError(e)
    }
}

/**
 * Uses the book only for its title and subtitle.
 */
internal val backMatterRecommendPageState: suspend (SeriesDetail, ViewerBookImpl, List<RecommendItem>) -> RecommendVisibility.VisibleState =
    { series, book, recommends ->
        RecommendVisibility.VisibleState(series, recommends, book.title, book.subtitle)
    }

/**
 * Logs the failure and emits nothing.
 */
internal val logBackMatterRecommendError: suspend FlowCollector<RecommendVisibility.VisibleState>.(Throwable) -> Unit =
    { e ->
        Logger2.error(e)
    }

/**
 * Gives collectors the starting balance before any update arrives.
 */
internal fun emitInitialPointBalance(initialBalance: PointBalance): suspend FlowCollector<PointBalance>.() -> Unit = {
    emit(initialBalance)
}

internal fun applyPointBalance(
    initialBalance: PointBalance,
    book: ViewerBook
): suspend (FinishReadingPageState.Content, PointBalance) -> FinishReadingPageState.Content = { state, balance ->
    // The book's point amount is moved by the change in balance since the initial value.
    val difference = balance.amount - initialBalance.amount
    state.copy(
        pointState = PointState.Loaded(balance, (book as ViewerBookImpl).episode.readingReward.point.amount + difference)
    )
}

internal fun emitRewardInfo(book: ViewerBook): suspend FlowCollector<RewardInfo>.() -> Unit = {
    emit((book as ViewerBookImpl).rewardInfo)
}

internal val applyRewardInfo: suspend (FinishReadingPageState.Content, RewardInfo) -> FinishReadingPageState.Content =
    { state, rewardInfo ->
        state.copy(rewardInfo = rewardInfo)
    }

internal fun ViewerContainerViewModel.likeBlock(seriesId: SeriesId): suspend CoroutineScope.() -> Unit = {
    likeRepository.like(seriesId)
}

internal fun ViewerContainerViewModel.fetchBookBlock(bookId: BookId): suspend CoroutineScope.() -> ViewerBook = {
    bookRepository.getBook(bookId).await()
}

internal fun ViewerContainerViewModel.fetchEpisodesBlock(seriesId: SeriesId): suspend CoroutineScope.() -> EpisodeListResult.Loaded = {
    episodeRepository.fetchEpisodes(seriesId)
}
