/*
 * A read-only Room view row that describes one magazine download: its URL, protection seeds,
 * status, byte counts and timestamps. It is exposed through DownloadableContentInfo so that shared
 * download code can work with it.
 */
package magazine.download.room

import androidx.room.ColumnInfo
import androidx.room.DatabaseView
import androidx.room.Embedded
import app.db.room.BookKey
import app.db.room.DownloadableContentInfo
import app.magazine.model.DownloadStatus
import app.viewer2.ContentType
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.time.Instant
import protection.MagazineSeeds

/**
 * The column name magazineId is what RoomDownloadableMagazineWithViewerMagazine joins on, so
 * renaming it breaks that relation.
 */
@DatabaseView
data class RoomDownloadableMagazine(
    @ColumnInfo("magazineId")
    val magazineId: MagazineId,
    override val url: String,
    @Embedded
    override val seeds: MagazineSeeds,
    override val status: DownloadStatus,
    override val downloadedBytes: Long,
    override val totalBytes: Long,
    override val startedAt: Instant,
    override val publishedAt: Instant,
    override val closedAt: Instant,
    override val completedAt: Instant?,
) : DownloadableContentInfo {
    /**
     * This is computed on every read and not stored; it is the magazine code tagged as MAGAZINE.
     */
    override val bookId: BookKey
        get() = BookKey(magazineId.code, ContentType.MAGAZINE)
}
