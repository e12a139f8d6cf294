/*
 * Gives the viewer container's view model short call names for its data port, use cases, logger,
 * GraphQL service and generated models, each handing off to one member. The suspend invokers turn
 * each Rx result into a coroutine call through await, so the view model can run them in sequence
 * and get failures as thrown exceptions. The property extensions read fields of the uncacheable
 * episode query and the kandoku mutation, and pick the detail model out of each kind of
 * ViewerBook.
 */
package jp.co.jalvozo.cyvezo.feature.viewer

import app.billing2.FeatureFlag
import app.catalog.EpisodeViewerModel
import app.catalog.MagazineViewerModel
import app.catalog.ResponseRensaBexModel
import app.datasource.BookDataSource
import app.domain.usecase.ReadingHistoryUseCase
import app.graphql2.ApolloService
import app.graphql2.EpisodeViewerUnCacheableQuery
import app.logging.Logger2
import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import app.viewer2.EpisodeViewerPage
import app.viewer2.MagazineViewerPage
import app.viewer2.RensaBexPage
import app.viewer2.ViewerBook
import com.torritor.cyvezo.domain.model.id.AuthorId
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import kotlinx.coroutines.rx2.await
import series.usecase.SeriesCompletion
import series.usecase.SeriesDateQuery
import viewer.page.FrontLinkPage
import java.util.Date

// The view model's names for the data port, use cases and models it is handed (see its
// constructor in app/di/DaggerAppComponent.java); each one forwards to the member that does it.

internal suspend operator fun BookDataSource.invoke(bookId: BookId): ViewerBook = fetchBook(bookId).await()

/**
 * Suspends until the use case's Completable finishes; an error from it is rethrown by await.
 */
internal suspend operator fun SeriesCompletion.invoke(seriesId: SeriesId) {
    createSeriesCompletable(seriesId).await()
}

/**
 * Suspends until the fetch finishes, rethrowing its error, as the other invokers do.
 */
internal suspend operator fun SeriesLoader.invoke(seriesId: SeriesId, authorId: AuthorId?) {
    fetchSeries(seriesId).await()
}

internal suspend operator fun SeriesReader.invoke(seriesId: SeriesId) {
    fetchSeries(seriesId).await()
}

/** Today's like count of the series, as it changes. */
internal operator fun SeriesDateQuery.invoke(seriesId: SeriesId) = observeSeriesAt(seriesId, Date())

/**
 * The size is passed straight through as the number of history entries asked for.
 */
internal operator fun ReadingHistoryUseCase.invoke(size: Int) = getReadingHistory(size)

/** Set while the viewer was opened to unlock a my-listed episode (ReadMyListedEpisode). */
internal val FeatureFlag.forUnlock: Boolean get() = isEnabled

/**
 * Three log levels under the view model's names: warning, error, and a failure report that carries
 * a message along with the throwable.
 */
internal fun Logger2.logWarning(t: Throwable) = warn(t)

internal fun Logger2.logError(t: Throwable) = error(t)

internal fun Logger2.logFailure(t: Throwable, message: String) = reportFailure(t, message)

internal suspend fun ApolloService.queryEpisodeViewerUnCacheable(episodeId: EpisodeId) =
    queryEpisodeUnCacheableViewer(episodeId)

/**
 * Both mutations take the episode code, which the code property below reads from the query's
 * databaseId.
 */
internal suspend fun mutationReadMyListedEpisode(apolloService: ApolloService, code: String) =
    apolloService.mutationReadMyListedEpisode(code)

internal suspend fun mutationReadKandokuEpisode(apolloService: ApolloService, code: String) =
    apolloService.mutationReadKandokuEpisode(code)

/**
 * kandoku is the episode's complete-reading info: isAlreadyTaken tells whether the visitor already
 * got the point, and point is how many points are on offer.
 */
internal val EpisodeViewerUnCacheableQuery.Data.Episode.kandoku get() = completeReadingInfo

internal val EpisodeViewerUnCacheableQuery.Data.Episode.code get() = databaseId

internal val EpisodeViewerUnCacheableQuery.Data.Episode.CompleteReadingInfo.isAlreadyTaken get() = isVisitorGotPoint

internal val EpisodeViewerUnCacheableQuery.Data.Episode.CompleteReadingInfo.point get() = gettablePoint

/**
 * The read mutation's result, and the points it granted.
 */
internal val app.graphql2.ReadKandokuEpisodeMutation.Data2.result get() = completeReadingEpisode

internal val app.graphql2.ReadKandokuEpisodeMutation.Data2.CompleteReadingEpisode.acquiredPoint get() = point

internal val ViewerBook.seriesCode: String get() = seriesIdValue

/**
 * Only episode and volume (RensaBex) books carry a series with a my-list flag; any other kind of
 * book reads as not my-listed.
 */
internal val ViewerBook.isMyListed: Boolean
    get() = when (this) {
        is EpisodeViewerPage -> episodeModel.series.isMylisted
        is RensaBexPage -> volumeModel.series.isMylisted
        else -> false
    }

/**
 * detail names each book kind's model; episode, volume and magazine name the current item or label
 * inside that model.
 */
internal val EpisodeViewerPage.detail: EpisodeViewerModel get() = episodeModel

internal val EpisodeViewerModel.episode get() = currentEpisode

internal val EpisodeViewerModel.magazine get() = magazineLabel

internal val RensaBexPage.detail: ResponseRensaBexModel get() = volumeModel

internal val ResponseRensaBexModel.volume get() = currentVolume

internal val MagazineViewerPage.detail: MagazineViewerModel get() = magazineModel

internal val MagazineViewerModel.magazine get() = magazineLabel

/**
 * The magazine page's id, under the name issueId.
 */
internal val MagazineViewerPage.issueId get() = magazineId

/** The link a front link page opens; its analytics code. */
internal val FrontLinkPage.linkCode: String? get() = adUrl
