/*
 * Room DAO for magazine downloads. Each download is a DownloadableContentEntity row keyed by
 * content type and content code, and it is joined with MagazineEntity and SeriesEntity to list
 * progress. The interface extends MagazineDao, so saving a download writes the download row and
 * the viewer magazine data in one transaction. Deleting clears the download row along with each
 * magazine's display settings, contents, image sizes and images. Helpers that take a BookId split
 * it into kind and code before running the raw queries.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import app.db.room.DownloadableContentEntity
import app.db.room.toEntity
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.id.BookId
import com.torritor.cyvezo.domain.model.id.MagazineId
import app.magazine.model.DownloadStatus
import kotlinx.coroutines.flow.Flow
import magazine.download.room.RoomDownloadableMagazineWithViewerMagazine
import magazine.download.room.RoomMagazineDownloadProgress
import util.exhaustive
import java.time.Instant

@Dao
interface BookDownloadDao: MagazineDao {
    @Insert
    fun insertDownloadableContents(vararg downloadableContents: DownloadableContentEntity)

    /**
     * Marked as a transaction because the relation result is loaded from more than one table;
     * returns null when no MagazineEntity row has this id.
     */
    @Transaction
    @Query("SELECT * FROM MagazineEntity WHERE id = :magazineId")
    fun findDownloadableMagazine(magazineId: MagazineId): RoomDownloadableMagazineWithViewerMagazine?

    @Query("SELECT m.id, m.manga_id AS seriesId, m.title, s.title AS seriesTitle," +
            " m.magazine_type AS magazineType, m.thumbnail_url AS coverUrl," +
            " d.started_at AS startedAt, d.downloaded_bytes AS downloadedBytes," +
            " m.total_size AS totalBytes, d.status" +
            " FROM MagazineEntity m" +
            " INNER JOIN SeriesEntity s ON m.manga_id = s.id" +
            " INNER JOIN DownloadableContentEntity d ON m.id = d.content_code AND d.content_type = 0" +
            " WHERE d.status IN (0, 1, 2) ORDER BY d.started_at IS NULL, d.started_at DESC")
    /**
     * The inner joins drop magazines that lack a series row or a content_type 0 download row, and
     * only statuses 0, 1 and 2 pass. `started_at IS NULL` sorts as 0 before 1, so started
     * downloads come first, newest first, followed by unstarted ones. The Flow emits again when
     * the queried tables change.
     */
    fun observeDownloadedMagazines(): Flow<List<RoomMagazineDownloadProgress>>
    @Query("SELECT m.id, m.manga_id AS seriesId, m.title, s.title AS seriesTitle," +
            " m.magazine_type AS magazineType, m.thumbnail_url AS coverUrl," +
            " d.started_at AS startedAt, d.downloaded_bytes AS downloadedBytes," +
            " m.total_size AS totalBytes, d.status" +
            " FROM MagazineEntity m" +
            " INNER JOIN SeriesEntity s ON m.manga_id = s.id" +
            " INNER JOIN DownloadableContentEntity d ON m.id = d.content_code AND d.content_type = 0" +
            " WHERE d.status IN (0, 1, 2) ORDER BY d.started_at IS NULL, d.started_at DESC")
    /**
     * Returns the same rows in the same order as observeDownloadedMagazines, read once;
     * deleteAllBooks uses it.
     */
    fun getDownloadedMagazines(): List<RoomMagazineDownloadProgress>
    @Query("SELECT m.id, m.manga_id AS seriesId, m.title, s.title AS seriesTitle," +
            " m.magazine_type AS magazineType, m.thumbnail_url AS coverUrl," +
            " d.started_at AS startedAt, d.downloaded_bytes AS downloadedBytes," +
            " m.total_size AS totalBytes, d.status" +
            " FROM MagazineEntity m" +
            " INNER JOIN SeriesEntity s ON m.manga_id = s.id" +
            " INNER JOIN DownloadableContentEntity d ON m.id = d.content_code AND d.content_type = 0" +
            " WHERE m.id = :magazineId AND d.status IN (0, 1, 2)")
    /**
     * Returns null both when the magazine has no download row and when its status is outside 0, 1
     * and 2.
     */
    suspend fun findMagazineById(magazineId: MagazineId): RoomMagazineDownloadProgress?

    @Transaction
    fun saveDownloadableMagazine(downloadableMagazine: RoomDownloadableMagazineWithViewerMagazine) = run {
        // The download row goes in before the viewer data, and both run in one transaction. If
        // either insert fails, for instance on a key conflict under the default abort strategy,
        // neither is kept.
        insertDownloadableContents(downloadableMagazine.downloadableMagazine.toEntity())
        saveViewerMagazine(downloadableMagazine.viewerMagazine)
    }

    @Query("UPDATE DownloadableContentEntity SET status = :status WHERE content_type = :bookType AND content_code = :bookIdString")
    fun updateStatusRecord(bookType: ContentType, bookIdString: String, status: DownloadStatus)

    fun updateStatus(bookId: BookId, status: DownloadStatus) = updateStatusRecord(bookId.kind, bookId.code, status)

    @Query("UPDATE DownloadableContentEntity SET downloaded_bytes = :downloadedBytes, total_bytes = :totalBytes WHERE content_type = :bookType AND content_code = :bookIdString")
    fun updateProgressRecord(bookType: ContentType, bookIdString: String, downloadedBytes: Long, totalBytes: Long)

    /**
     * Overwrites both counts rather than adding to them; the progress lists read totalBytes from
     * MagazineEntity.total_size, not from the total_bytes written here.
     */
    fun updateDownloadProgress(bookId: BookId, downloadedBytes: Long, totalBytes: Long) =
        updateProgressRecord(bookId.kind, bookId.code, downloadedBytes, totalBytes)

    @Query("UPDATE DownloadableContentEntity SET started_at = :startedAt WHERE content_type = :bookType AND content_code = :bookIdString")
    suspend fun updateStartedAt(bookType: ContentType, bookIdString: String, startedAt: Instant)

    suspend fun setDownloadStartedAt(bookId: BookId, startedAt: Instant) =
        updateStartedAt(bookId.kind, bookId.code, startedAt)

    @Transaction
    fun deleteBooks(vararg bookIds: BookId) {
        // Grouping by kind runs each kind's deletes once for all of its ids; volume and episode
        // ids fall through to Unit and are left in place.
        bookIds.groupBy { it.kind }.forEach { (bookType, ids) ->
            when (bookType) {
                // Only magazines are deleted here.
                ContentType.VOLUME, ContentType.EPISODE -> Unit
                ContentType.MAGAZINE -> {
                    // A MAGAZINE-kind id that is not a MagazineId throws ClassCastException here,
                    // which rolls back the whole transaction.
                    val magazineIds = ids.map { it as MagazineId }
                    deleteByBookIds(bookType = bookType, bookIdStrings = magazineIds.map { it.code })
                    deleteMagazineStatuses(magazineIds = magazineIds)
                    deleteContentsByMagazineIds(magazineIds = magazineIds)
                    deleteImageSizesByMagazineIds(magazineIds = magazineIds)
                    deleteMagazineImages(magazineIds = magazineIds)
                }
            }.exhaustive
        }
    }

    @Query("DELETE FROM DownloadableContentEntity WHERE content_type = :bookType AND content_code IN (:bookIdStrings)")
    fun deleteByBookIds(bookType: ContentType, bookIdStrings: List<String>)

    @Transaction
    fun deleteAllBooks() = run {
        // Only magazines returned by the progress query are deleted, so download rows with other
        // statuses or with no series row stay; an empty list makes deleteBooks do nothing.
        val magazines = getDownloadedMagazines()
        val magazineIds = magazines.map { it.magazineId }.toTypedArray()
        deleteBooks(*magazineIds)
    }
}
