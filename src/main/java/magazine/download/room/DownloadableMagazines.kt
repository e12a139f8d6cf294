/*
 * Builds the Room rows for a magazine download that has not begun yet, using data from a
 * DownloadInfo. The second function pairs that row with the viewer-side magazine record so both
 * can be stored together.
 */
package magazine.download.room

import app.db.room.toViewerMagazineWithRelations
import app.magazine.model.DownloadInfo
import app.magazine.model.DownloadStatus
import java.time.Instant
import protection.toProtectionState
import time2.tokyoZone

/**
 * Every row built here starts as NotStarted, with zero bytes downloaded and expected and no
 * completion time. publishedAt is placed in tokyoZone before it is turned into an Instant.
 */
internal fun DownloadInfo.toDownloadableMagazine(): RoomDownloadableMagazine =
    RoomDownloadableMagazine(
        magazineId = this.currentMagazine.magazineId,
        url = this.url.toString(),
        seeds = this.seeds.toProtectionState(),
        status = DownloadStatus.NotStarted,
        downloadedBytes = 0,
        totalBytes = 0L,
        startedAt = Instant.EPOCH, // 常に startedAt は EPOCH
        publishedAt = this.currentMagazine.publishedAt.toZonedDateTime(tokyoZone).toInstant(),
        closedAt = this.closesAt.toInstant(),
        completedAt = null,
    )

internal fun DownloadInfo.toDownloadableMagazineWithViewer(): RoomDownloadableMagazineWithViewerMagazine =
    RoomDownloadableMagazineWithViewerMagazine(
        downloadableMagazine = this.toDownloadableMagazine(),
        viewerMagazine = this.toViewerMagazineWithRelations(),
    )
