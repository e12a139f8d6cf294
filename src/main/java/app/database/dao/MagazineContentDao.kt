/*
 * Room DAO that bulk-inserts content summary rows and deletes those whose magazine_id is in a
 * given list, used when viewer magazine data is replaced or removed.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import app.db.room.ContentSummaryEntity
import com.torritor.cyvezo.domain.model.id.MagazineId

@Dao
interface MagazineContentDao {
    @Insert
    fun insertContents(contents: List<ContentSummaryEntity>)

    @Query("DELETE FROM ContentSummaryEntity WHERE magazine_id IN (:magazineIds)")
    fun deleteContentsByMagazineIds(magazineIds: List<MagazineId>)
}
