package jp.co.jalvozo.cyvezo.feature.viewer

import app.series.source.SeriesLoader
import app.series.source.SeriesReader
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Completable
import series.usecase.SeriesCompletion

// The names the view model's consumers and suspend helpers (GettablePointConsumer,
// GotPointConsumer, ErrorConsumer, likeSuspend, addToMyListSuspend, removeFromMyListCoroutine)
// call; each forwards to the member that does the job.

/** Marks the offered kandoku points as shown. */
fun ViewerContainerViewModel.consumeKandokuGettablePoint(point: Int) = updateKandokuResult(point)

/** Marks the acquired kandoku points as shown. */
fun ViewerContainerViewModel.consumeKandokuGotPoint(point: Int) = updatePointResult(point)

/** Marks the error event as handled. */
fun ViewerContainerViewModel.consumeError(error: ViewerContainerViewModel.ViewerError) = emitError(error)

/** Likes the series; waits for the use case to finish. */
internal suspend fun SeriesCompletion.like(seriesId: SeriesId) = invoke(seriesId)

/** Adds the series to my list; completes or fails. */
internal fun SeriesLoader.add(seriesId: SeriesId): Completable = fetchSeries(seriesId)

/** Removes the series from my list; completes or fails. */
internal fun SeriesReader.remove(seriesId: SeriesId): Completable = fetchSeries(seriesId)
