/*
 * Holds one subscribed magazine issue and derives its state from a caller-supplied time or from
 * read records, returning copies rather than changing itself.
 */
package app.magazine3

import account2.PremiumStatus
import app.catalog.SpineModel
import app.reading.ReadMagazine
import app.reading.ReadStatus
import com.torritor.cyvezo.domain.model.id.MagazineId
import java.time.Duration
import java.util.Date
import jp.co.jalvozo.cyvezo.domain.model.ImageUriTemplate

data class SubscribedMagazine(
        val id: MagazineId,
        val isClosed: Boolean,
        val number: Float,
        val publishedAt: Date,
        val spine: SpineModel,
        val thumbnailUriTemplate: ImageUriTemplate?,
        val title: String,
        val closesAt: Date,
        val viewedAt: Date?,
        val readStatus: ReadStatus?,
) {

    fun daysUntil(now: Date): Int {
        // Whole days truncate toward zero: 36 hours left gives 1, and a past closing time gives
        // zero or less.
        return Duration.ofMillis(closesAt.time - now.time).toDays().toInt()
    }

    fun isReadableWith(premiumStatus: PremiumStatus): Boolean {
        return !isClosed && premiumStatus.isActive
    }

    fun isNewlyPublished(now: Date): Boolean {
        if (viewedAt != null) {
            return false
        }
        // Days are truncated, so 7 days 23 hours after publishing still counts as new, as does a
        // future publish date.
        val durationMillis = Duration.ofMillis(now.time - publishedAt.time)
        return durationMillis.toDays() <= 7L
    }

    fun withReadMagazines(readMagazines: List<ReadMagazine>): SubscribedMagazine {
        val readMagazine = readMagazines.firstOrNull { it.getMagazineId() == id }
        // No matching record, or one without an update time, returns this unchanged; the first id
        // match wins.
        val updatedAt = readMagazine?.getUpdatedAt() ?: return this
        return copy(viewedAt = updatedAt, readStatus = readMagazine.getReadStatus())
    }

}
