/*
 * Room DAO for magazine rows and their viewer data, inheriting the image-size and content
 * operations plus Author's insertUnupdated helper. saveViewerMagazine clears the current
 * magazine's contents and image sizes, then inserts the viewer row and the fresh contents and
 * sizes. After that it updates the current, next and previous magazine rows and inserts the ones
 * no update touched. The delete queries here are called from BookDownloadDao.deleteBooks.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.db.room.MagazineEntity
import app.db.room.MagazineInfo
import app.db.room.RoomViewerMagazine
import app.db.room.RoomViewerMagazineWithRelations
import app.db.room.toEntity
import app.magazine2.RoomMagazineWithoutDetail
import com.torritor.cyvezo.domain.model.id.MagazineId

@Dao
interface MagazineDao: Author, ImageSizeDao, MagazineContentDao {
    @Insert
    fun insertMagazines(vararg magazines: MagazineEntity)

    fun insertAllMagazineColumns(magazineColumns: List<MagazineInfo>) = insertMagazines(*magazineColumns.map { it.toEntity() }.toTypedArray())

    /**
     * Returns the number of rows changed, or 0 when no row has the entity's primary key;
     * insertUnupdated relies on that count to pick the rows to insert.
     */
    @Update
    fun updateMagazine(magazine: MagazineEntity): Int

    @Update
    fun updateMagazineWithDetails(magazine: RoomMagazineWithoutDetail): Int

    fun updateMagazineColumns(magazineColumns: MagazineInfo): Int = when (magazineColumns) {
        // Magazines without detail are updated as they are; others through their entity form
        is RoomMagazineWithoutDetail -> updateMagazineWithDetails(magazineColumns)
        else -> updateMagazine(magazineColumns.toEntity())
    }

    @Insert
    fun insertViewerMagazines(vararg viewerMagazines: RoomViewerMagazine)
    @Query("DELETE FROM DisplaySettingEntity WHERE magazine_id IN (:magazineIds)")
    fun deleteMagazineStatuses(magazineIds: List<MagazineId>)
    @Query("DELETE FROM MagazineImageEntity WHERE magazine_image_id IN (:magazineIds)")
    fun deleteMagazineImages(magazineIds: List<MagazineId>)

    @Transaction
    fun saveViewerMagazine(viewerMagazine: RoomViewerMagazineWithRelations) {
        val contents = viewerMagazine.contents.map { it.toEntity() }
        val imageSizes = viewerMagazine.imageSizes.map { it.toEntity() }
        val magazines = listOfNotNull(
            viewerMagazine.currentMagazine,
            viewerMagazine.nextMagazine,
            viewerMagazine.previousMagazine,
        )
        // Only the current magazine's old contents and image sizes are cleared, so re-saving
        // replaces them instead of adding a second set; the neighbours' rows are not touched.
        viewerMagazine.currentMagazine.id.let { magazineId ->
            deleteImageSizesByMagazineIds(listOf(magazineId))
            deleteContentsByMagazineIds(listOf(magazineId))
        }
        insertViewerMagazines(viewerMagazine.viewerMagazine)
        insertContents(contents)
        insertImageSizes(imageSizes)

        // Example: the current magazine exists, the next one is new and the previous one is null.
        // listOfNotNull keeps two entries; updating the current one returns 1 and updating the
        // next one returns 0, so only the next one is inserted.
        insertUnupdated(magazines, ::insertAllMagazineColumns, ::updateMagazineColumns)
    }
}
