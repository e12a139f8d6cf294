/*
 * Manages downloaded magazine files on internal storage or SD card. It can download them with
 * progress, save, list, move between the two locations, cancel and delete them.
 */
package repository

import com.torritor.cyvezo.domain.model.exception.download.NoSpaceLeftException
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.io.File
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.flow.Flow

interface MagazineDownloadRepository {
    fun listDownloadedFiles(magazineId: MagazineId, inSdCard: Boolean): List<File>
    fun deleteDownloads(magazineIds: List<MagazineId>)
    /**
     * Can throw NoSpaceLeftException when space runs out, or IOException on other file failures.
     */
    @Throws(NoSpaceLeftException::class, IOException::class)
    fun saveMagazine(magazineId: MagazineId, inSdCard: Boolean)
    fun moveDownloads(magazineIds: List<MagazineId>, inSdCard: Boolean)
    fun hasAnyDownloads(): Boolean
    fun hasAnyDownloads(magazineId: MagazineId): Boolean
    fun cancelAllDownloads()
    /**
     * Emits pairs of Long values as the download runs; downloadMagazineSuspend is the suspend
     * variant without progress.
     */
    fun downloadMagazine(magazineId: MagazineId, fromUrl: URL): Flow<Pair<Long, Long>>
    suspend fun downloadMagazineSuspend(magazineId: MagazineId, downloadUrl: URL)
    fun cancelDownload(magazineId: MagazineId)
}
