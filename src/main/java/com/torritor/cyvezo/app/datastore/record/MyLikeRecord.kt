/*
 * Realm row counting likes for a series on a date, with queries that group rows into days running
 * from noon to just before the next noon in the system time zone. queryBySeriesAndDate takes
 * queryByDate's window and adds a filter on the series.
 */
package com.torritor.cyvezo.app.datastore.record

import com.torritor.cyvezo.domain.model.id.SeriesId
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery
import io.realm.annotations.Index
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Date

open class MyLikeRecord : RealmObject {
    @Index
    var seriesId: String

    @Index
    var date: Date

    var count: Long = 0L

    constructor() {
        seriesId = ""
        date = Date()
    }

    companion object {
        const val SERIES_ID = "seriesId"
        const val DATE = "date"
        const val COUNT = "count"

        /**
         * Returns the query for the given series on the day that the date belongs to.
         */
        fun queryBySeriesAndDate(realm: Realm, seriesId: SeriesId, date: Date): RealmQuery<MyLikeRecord> {
            return queryByDate(realm, date)
                .equalTo(SERIES_ID, seriesId.code)
        }

        // デイリーのリセット時間（＝12:00）を境にした、dateが属する1日分の「いいね」を取得する
        fun queryByDate(realm: Realm, date: Date): RealmQuery<MyLikeRecord> {
            // Uses the device's current zone, so the same stored instants can fall into a
            // different window if the zone changes.
            val zoneId = ZoneId.systemDefault()
            val zonedExecuteTime = ZonedDateTime.ofInstant(date.toInstant(), zoneId)

            // startOfDayZonedDateTime : executeTimeの００：００
            val startOfDayZonedDateTime = ZonedDateTime.of(zonedExecuteTime.toLocalDate(), LocalTime.MIN, zoneId)
            // setStartDayZonedDateTime : 12時以降なら当日の１２：００、それ以前なら前日の１２：００
            val setStartDayZonedDateTime =
                if (zonedExecuteTime.hour >= 12) {
                    startOfDayZonedDateTime.plusHours(12L)
                } else {
                    startOfDayZonedDateTime.minusHours(12L)
                }
            // endOfDayZonedDateTime : executeTimeの２３：５９
            val endOfDayZonedDateTime = ZonedDateTime.of(zonedExecuteTime.toLocalDate(), LocalTime.MAX, zoneId)
            // setEndDayZonedDateTime : 12時以降なら翌日の１１：５９、それ以前なら当日の１１：５９
            val setEndDayZonedDateTime =
                if (zonedExecuteTime.hour >= 12) {
                    endOfDayZonedDateTime.plusHours(12L)
                } else {
                    endOfDayZonedDateTime.minusHours(12L)
                }
            // Example: 15:30 on the 5th gives 12:00 on the 5th through 11:59:59.999 on the 6th,
            // and 09:00 on the 5th gives 12:00 on the 4th through 11:59:59.999 on the 5th. between
            // includes both ends, and toEpochMilli drops the sub-millisecond part of
            // LocalTime.MAX.
            return realm.where(MyLikeRecord::class.java)
                .between(
                    DATE,
                    Date(setStartDayZonedDateTime.toInstant().toEpochMilli()),
                    Date(setEndDayZonedDateTime.toInstant().toEpochMilli())
                )
        }
    }
}
