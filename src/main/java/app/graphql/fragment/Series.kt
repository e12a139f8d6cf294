/*
 * Gives typed, read-only access to one series entry of a my-page list, with each nested object of
 * the selection modeled as its own nested interface. Nullable members such as ticket or
 * latestEpisode can be null for a given series, while author and latestVolume are always set.
 */
package app.graphql.fragment

import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

/**
 * The fields of the MyPageListSeries fragment (on Series), as MyPageSeriesListQuery selects them.
 */
interface Series {
    val id: Id
    val databaseId: SeriesId
    val title: String
    val titleKana: String?
    val author: DetailLabel
    val ticket: Charge?
    val hasNewEpisode: Boolean
    val latestEpisode: Push?
    val latestFreeEpisode: Statement?
    val latestPaidEpisode: SeriesBuilt?
    val thumbnailUriTemplate: String?
    val subThumbnailUriTemplate: String?
    val latestVolume: History
    val mylisted: Boolean

    interface DetailLabel {
        val name: String
    }

    interface Charge {
        val chargedAt: ZonedDateTime
        val isCharged: Boolean
        val unlimitedChargeEndAt: ZonedDateTime?
        val availableUnlimitedCharge: Boolean
    }

    interface Push {
        val publishedAt: ZonedDateTime
    }

    interface Statement {
        val publishedAt: ZonedDateTime
        val freeTermStartAt: ZonedDateTime?
    }

    interface SeriesBuilt {
        val publishedAt: ZonedDateTime
    }

    interface History {
        val edges: List<HistoryItem>

        interface HistoryItem {
            val node: AnyRecord

            // AnyRecord declares no fields, and only a node that also implements TimedRecord
            // exposes openAt, so readers check the node's type first.
            interface AnyRecord

            interface TimedRecord : AnyRecord {
                val openAt: ZonedDateTime
            }
        }
    }
}
