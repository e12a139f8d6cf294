/*
 * Read-only series record with display fields, a required history, and an optional status, stats,
 * owner period and rights, each of which carries timestamps. History records declare no members of
 * their own, so publish times come only from records that are TimedRecord. Status and Period allow
 * a null end or expiry time.
 */
package app.viewmodel

import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime

interface SeriesRecord {
  val id: SeriesId
  val title: String
  val subtitle: String?
  val cover: String?
  val isVisible: Boolean
  val code: String
  val detail: DetailLabel
  val note: String?
  val stats: SeriesStats?
  val isFinished: Boolean
  val status: Status?
  val history: History
  val owner: Period?
  val rights: Rights?

  interface Rights {
    val publishedAt: ZonedDateTime
  }

  interface Status {
    val startedAt: ZonedDateTime
    val endedAt: ZonedDateTime?
  }

  interface History {
    val items: List<HistoryEntry>

    interface HistoryEntry {
      val record: HistoryRecord

      interface HistoryRecord {
        companion object {
          /** Returns this record as a [TimedRecord], or null if it is not one. */
          fun HistoryRecord.asTimedRecord(): TimedRecord? = this as? TimedRecord
        }
      }

      interface TimedRecord : HistoryRecord {
        val publishedAt: ZonedDateTime
      }
    }
  }

  interface SeriesStats {
    val checkedAt: ZonedDateTime
  }

  interface DetailLabel {
    val name: String
  }

  /**
   * startsAt is required while expiresAt may be null; isRenewed and isActive are kept as separate
   * flags.
   */
  interface Period {
    val startsAt: ZonedDateTime
    val expiresAt: ZonedDateTime?
    val isRenewed: Boolean
    val isActive: Boolean
  }
}
