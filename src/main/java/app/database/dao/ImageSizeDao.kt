/*
 * Room DAO that bulk-inserts image size rows and deletes every row whose magazine_id is in a given
 * list; MagazineDao inherits both operations.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.db.room.ImageSizeEntity
import com.torritor.cyvezo.domain.model.id.MagazineId

@Dao
interface ImageSizeDao {
    @Insert
    fun insertImageSizes(imageSizes: List<ImageSizeEntity>)

    @Query("DELETE FROM ImageSizeEntity WHERE magazine_id IN (:magazineIds)")
    fun deleteImageSizesByMagazineIds(magazineIds: List<MagazineId>)
}
