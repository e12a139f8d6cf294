/*
 * Streams the ReadVolume list belonging to one series as an Observable.
 */
package app.download.read

import app.reading.ReadVolume
import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.Observable

interface SeriesMagazineRepository {

    fun findMagazines(seriesId: SeriesId): Observable<List<ReadVolume>>

}
