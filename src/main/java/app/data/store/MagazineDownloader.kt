/*
 * Declares the download of one magazine by id, taking a withoutWifi flag and completing as a
 * Completable.
 */
package app.data.store

import com.torritor.cyvezo.domain.model.id.MagazineId
import io.reactivex.Completable

interface MagazineDownloader {
    fun download(magazineId: MagazineId, withoutWifi: Boolean): Completable
}
