/*
 * Turns one subscribed magazine into the values a premium top row needs, combining the magazine
 * with the member's premium status, a reference time and the current download progresses.
 */
package pager

import account2.PremiumStatus
import app.magazine.model.DownloadProgress
import app.magazine.model.DownloadProgresses
import app.magazine3.SubscribedMagazine
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.util.Date

/** What a premium top row shows of one latest magazine. */
data class PremiumSeriesModel(
    val id: MagazineId,
    val title: String,
    val isReadable: Boolean,
    val isNew: Boolean,
    val downloadProgress: DownloadProgress?,
) {
    companion object {
        /**
         * isReadable depends on premiumStatus and isNew is judged against the given now, so the
         * same inputs always give the same row. downloadProgress is null when downloadProgresses
         * is null; otherwise it is whatever findByMagazineId yields for this id.
         */
        fun from(
            magazine: SubscribedMagazine,
            premiumStatus: PremiumStatus,
            now: Date,
            downloadProgresses: DownloadProgresses?,
        ) = PremiumSeriesModel(
            id = magazine.id,
            title = magazine.title,
            isReadable = magazine.isReadableWith(premiumStatus),
            isNew = magazine.isNewlyPublished(now),
            downloadProgress = downloadProgresses?.findByMagazineId(magazine.id),
        )
    }
}
