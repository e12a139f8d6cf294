/*
 * A Room view row that combines a magazine's download status and byte counts with its title,
 * optional thumbnail template and dates.
 */
package magazine.download.room

import androidx.room.DatabaseView
import app.magazine.model.DownloadStatus
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.time.Instant
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

/**
 * Unlike the other magazine views, this one implements no shared interface and carries no BookKey.
 */
@DatabaseView
data class RoomMagazineDownloadProgress(
    val magazineId: MagazineId,
    val status: DownloadStatus,
    val startedAt: Instant,
    val title: String,
    val thumbnailUriTemplate: ImageUriTemplate?,
    val publishedAt: Instant,
    val closedAt: Instant,
    val downloadedBytes: Long,
    val totalBytes: Long,
)
