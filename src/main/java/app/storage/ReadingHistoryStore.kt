/*
 * Keeps read events in memory as a list of series-and-instant entries and counts them per series
 * and noon-to-noon day. updateLastRead appends one entry, saveAll replaces the whole list, and
 * observeLastRead turns every list change into a MyLikeEntity carrying that count; findLastRead
 * takes the first such count.
 */
package app.storage

import com.torritor.cyvezo.domain.model.id.SeriesId
import io.reactivex.subjects.BehaviorSubject
import app.likes.MyLikeEntity
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import repository.SeriesReadDateRepository

object ReadingHistoryStore : SeriesReadDateRepository {

    private val historySubject = BehaviorSubject.createDefault<List<History>>(emptyList())

    override fun updateLastRead(seriesId: SeriesId, date: Date) =
        historySubject.onNext(checkNotNull(historySubject.value) + History(seriesId, date))

    override fun observeLastRead(
        seriesId: SeriesId,
        date: Date
    ) = historySubject.map { it.summarize(seriesId, date) }

    override fun findLastRead(seriesId: SeriesId, date: Date) =
        observeLastRead(seriesId, date).firstOrError()

    override fun saveAll(entities: List<MyLikeEntity>) =
        historySubject.onNext(entities.flatMap { e -> (1..e.count).map { History(e.seriesId, e.date) } })

    private fun List<History>.summarize(
        seriesId: SeriesId,
        date: Date
    ) = filter { it.seriesId == seriesId }
        .filter { it.isSameDay(date) }
        .count()
        .toLong()
        .let { MyLikeEntity(seriesId, date, it) }

    private data class History(
        val seriesId: SeriesId,
        val instant: Instant
    ) {
        constructor(
            seriesId: SeriesId,
            date: Date
        ) :
                this(seriesId, date.toInstant())

        // Days are counted from noon to noon: times before 12:00 belong to the previous day.
        fun isSameDay(otherDate: Date): Boolean {
            val zoneId = ZoneId.systemDefault()
            // Example: 09:00 on the 5th becomes 21:00 on the 4th, matching 20:00 on the 4th but
            // not 13:00 on the 5th.
            val a = LocalDateTime.ofInstant(instant, zoneId).let { if (it.hour < 12) it.minusHours(12) else it }
            val b = LocalDateTime.ofInstant(otherDate.toInstant(), zoneId).let { if (it.hour < 12) it.minusHours(12) else it }
            return a.toLocalDate() == b.toLocalDate()
        }
    }
}
