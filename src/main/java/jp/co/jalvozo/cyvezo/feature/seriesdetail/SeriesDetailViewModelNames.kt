package jp.co.jalvozo.cyvezo.feature.seriesdetail

import app.analytics.event.AnalyticsEvent2
import app.analytics.event.EventListener
import app.billing2.SyncStatus
import app.catalog.EpisodeDetailModel
import app.catalog.ResponseSeriesDetailModel
import app.download.read.SeriesRepository
import app.list.ListMembership
import app.seriesdetail.SeriesDetailFlags
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.id.EpisodeId
import com.torritor.cyvezo.domain.model.id.SeriesId
import com.torritor.cyvezo.domain.model.viewer.ReadingPosition
import kotlinx.coroutines.flow.Flow
import product.ProductInfo
import reading.ReadingState

/*
 * SeriesDetailViewModel and SeriesDetailData name the members of the classes they use by these
 * names; each is the same member of the class as it is.
 */

/** What a series' share carries: key is the series code, label the text shared (its title). */
class SeriesShareInfo(val key: String, val label: String)

internal val SeriesDetailData.seriesDetail: ResponseSeriesDetailModel get() = data

internal val ResponseSeriesDetailModel.myListStatus: ListMembership get() = series.mylistState
internal val ResponseSeriesDetailModel.myListCount: Long get() = mylistedCount
internal val ResponseSeriesDetailModel.episodes: List<EpisodeDetailModel> get() = nextEpisodes
internal val ResponseSeriesDetailModel.info: SeriesShareInfo get() = SeriesShareInfo(series.id, series.title)
internal fun ResponseSeriesDetailModel.withPointGettableEpisode(episodeId: EpisodeId?, point: Int?) =
    withTargetEpisode(episodeId, point)

internal fun SeriesDetailFlags.isSubscriptionAvailable(): Boolean = isEnabled

internal fun EpisodeDetailModel.withPurchaseResult(result: ProductInfo) = applyPurchaseResult(result)

internal fun SeriesRepository.observeReadEpisodes(seriesId: SeriesId) = findSeriesList(seriesId)

internal suspend operator fun LoadSeriesReadingStatus.invoke(seriesId: SeriesId): ReadingState = load(seriesId)

internal val ReadingState.Reading.read: Boolean get() = isRead

internal val SeriesDetailReadingState.ReadingInfo.position: ReadingPosition get() = readingPosition

/** The episode a reading position is in; null for a position in a volume or magazine. */
internal val ReadingPosition.episodeId: EpisodeId?
    get() = if (bookType == ContentType.EPISODE) EpisodeId(bookId) else null

/** The series detail's sign-up promotion banner is hidden (SyncStatus "ready"). */
internal val SyncStatus.isSignUpPromotionBannerHidden: Flow<Boolean> get() = observeReady()

/** The my-list bonus appeal is hidden (SyncStatus "failed", the promotion appeal flag). */
internal val SyncStatus.isMyListBonusHidden: Flow<Boolean> get() = observeFailed()

internal fun EventListener.send(event: AnalyticsEvent2) = onEvent(event)

internal operator fun app.series.action.RefreshSeriesAction.invoke(seriesId: SeriesId) = refreshSeries(seriesId)

internal fun app.analytics3.RxBus.postEvent(event: Any) = post(event)
