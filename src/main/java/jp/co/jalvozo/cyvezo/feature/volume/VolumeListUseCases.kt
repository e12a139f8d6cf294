package jp.co.jalvozo.cyvezo.feature.volume

import app.analytics3.SchedulerProvider
import app.catalog.SeriesVolumesModel
import app.download.read.SeriesMagazineRepository
import app.usecase.LoadMoreSeriesVolumes
import app.usecase.LoadSeriesVolumes
import app.usecase2.PurchaseStream
import com.torritor.cyvezo.domain.model.RequestOrder
import com.torritor.cyvezo.domain.model.id.SeriesId

/*
 * VolumeListViewModel calls its use cases as functions (`observePurchase()`, `load(...)`) and the
 * scheduler's main thread as main(); these are the same members under the names it uses.
 */

internal operator fun PurchaseStream.invoke() = observePurchases()

internal operator fun SeriesMagazineRepository.invoke(seriesId: SeriesId) = findMagazines(seriesId)

internal fun LoadSeriesVolumes.load(seriesId: SeriesId, order: RequestOrder) = loadVolumesSingle(seriesId, order)

internal fun LoadMoreSeriesVolumes.load(seriesId: SeriesId, order: RequestOrder, loadedVolumes: SeriesVolumesModel) =
    loadVolumes(seriesId, order, loadedVolumes)

internal fun SchedulerProvider.main() = mainThread()
