/*
 * Streams the ReadEpisode list for one series id as an Observable.
 */
package app.download.read

import app.reading.ReadEpisode
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable

interface SeriesRepository {

    fun findSeriesList(seriesId: SeriesId): Observable<List<ReadEpisode>>

}
