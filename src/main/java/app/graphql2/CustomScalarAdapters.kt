package app.graphql2

import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import time2.ZoneIds
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Any failure while reading is rethrown wrapped in a RuntimeException, including a non-string
 * value failing the cast or SeriesId rejecting the text.
 */
private val SERIES_ID_ADAPTER = object : r1.a_2<SeriesId> {
    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): SeriesId {
        return kotlin.runCatching {
            SeriesId(r1.b_2.g.a(reader, customScalarAdapters) as String)
        }.getOrElse { throw RuntimeException(it) }
    }

    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: SeriesId) {
        r1.b_2.g.b(writer, customScalarAdapters, value.code)
    }
}

/**
 * The parsed time is moved to the Tokyo zone without changing the instant. Its toString output is
 * text that ISO_ZONED_DATE_TIME can parse again.
 */
private val ZONED_DATE_TIME_ADAPTER = object : r1.a_2<ZonedDateTime> {
    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): ZonedDateTime {
        return kotlin.runCatching {
            ZonedDateTime.from(
                DateTimeFormatter.ISO_ZONED_DATE_TIME.parse(
                    r1.b_2.g.a(reader, customScalarAdapters) as String
                )
            ).withZoneSameInstant(ZoneIds.tokyoZone)
        }.getOrElse { throw RuntimeException(it) }
    }

    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: ZonedDateTime) {
        r1.b_2.g.b(writer, customScalarAdapters, value.toString())
    }
}

private val ID_ADAPTER = object : r1.a_2<Id> {
    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Id {
        return kotlin.runCatching {
            Id(r1.b_2.g.a(reader, customScalarAdapters) as String)
        }.getOrElse { throw RuntimeException(it) }
    }

    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Id) {
        r1.b_2.g.b(writer, customScalarAdapters, value.value)
    }
}

/**
 * The big integer travels as a decimal string. Text that is not numeric, or that falls outside the
 * Long range, throws NumberFormatException, which is then wrapped.
 */
private val LONG_ADAPTER = object : r1.a_2<Long> {
    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): Long {
        return kotlin.runCatching {
            (r1.b_2.g.a(reader, customScalarAdapters) as String).toLong()
        }.getOrElse { throw RuntimeException(it) }
    }

    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: Long) {
        r1.b_2.g.b(writer, customScalarAdapters, value.toString())
    }
}

/**
 * Kotlin's default lazy is synchronized, so the map is built once even under concurrent first use.
 */
private val adapterMap = lazy(::createAdapterMap)

/**
 * Built from the same map as addAdapters, so both registration paths always carry the same four
 * adapters.
 */
private val defaultAdapters = lazy {
    val builder = r1.v_2.a_2()
    getAdapterMap().entries.forEach { entry -> builder.a(entry.key, entry.value) }
    builder.c()
}

/**
 * Each entry is folded onto the builder in the map's order. The result is whatever the last call
 * returns.
 */
fun q1.b_2.a_2.addAdapters(): q1.b_2.a_2 {
    return getAdapterMap()
        .entries
        .fold(this) { acc, entry -> acc.c(entry.key, entry.value) }
}

/**
 * mapOf keeps insertion order. A repeated key would keep only its last adapter.
 */
private fun createAdapterMap(): Map<r1.w_2, r1.a_2<*>> {
    return mapOf(
        SeriesIdType.type to SERIES_ID_ADAPTER,
        DateTimeType.dateTimeType to ZONED_DATE_TIME_ADAPTER,
        IdScalar.type to ID_ADAPTER,
        BigIntScalar.type to LONG_ADAPTER
    )
}

fun getDefaultAdapters(): r1.v_2 = defaultAdapters.value

fun getAdapterMap(): Map<r1.w_2, r1.a_2<*>> {
    return adapterMap.value
}
