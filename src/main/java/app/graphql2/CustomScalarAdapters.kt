/*
 * Registers four GraphQL custom scalar types with adapters that read each value as a JSON string
 * through AnyAdapter and wrap it in a domain or java.time type, then write it back as a string.
 * The type-to-adapter map is built once, lazily, and feeds both the ApolloClient.Builder extension
 * and the standalone CustomScalarAdapters instance. Clients and manual parsing therefore share the
 * same conversions. Every read failure, including a non-string JSON token, is rethrown wrapped in
 * RuntimeException.
 */
package app.graphql2


import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.CustomScalarType
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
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
 * Reads the scalar as a string code and writes back value.code, so a round trip keeps the code
 * unchanged.
 */
private val SERIES_ID_ADAPTER = object : Adapter<SeriesId> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesId {
        return kotlin.runCatching {
            SeriesId(AnyAdapter.fromJson(reader, customScalarAdapters) as String)
        }.getOrElse { throw RuntimeException(it) }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeriesId) {
        AnyAdapter.toJson(writer, customScalarAdapters, value.code)
    }
}

private val ZONED_DATE_TIME_ADAPTER = object : Adapter<ZonedDateTime> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ZonedDateTime {
        return kotlin.runCatching {
            // The parsed offset or zone only fixes the instant, and the result is always
            // re-expressed in ZoneIds.tokyoZone. Two inputs naming the same instant in different
            // offsets therefore yield equal ZonedDateTime values.
            ZonedDateTime.from(
                DateTimeFormatter.ISO_ZONED_DATE_TIME.parse(
                    AnyAdapter.fromJson(reader, customScalarAdapters) as String
                )
            ).withZoneSameInstant(ZoneIds.tokyoZone)
        }.getOrElse { throw RuntimeException(it) }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZonedDateTime) {
        // ZonedDateTime.toString emits the offset and, for region zones, a bracketed zone ID,
        // which ISO_ZONED_DATE_TIME on the read side accepts.
        AnyAdapter.toJson(writer, customScalarAdapters, value.toString())
    }
}

private val ID_ADAPTER = object : Adapter<Id> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Id {
        return kotlin.runCatching {
            Id(AnyAdapter.fromJson(reader, customScalarAdapters) as String)
        }.getOrElse { throw RuntimeException(it) }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Id) {
        AnyAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}

/**
 * The value is expected as a JSON string, not a number, so a numeric token fails the String cast.
 * Text outside Long's range, such as "9223372036854775808", fails toLong, and both failures
 * surface as RuntimeException.
 */
private val LONG_ADAPTER = object : Adapter<Long> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Long {
        return kotlin.runCatching {
            (AnyAdapter.fromJson(reader, customScalarAdapters) as String).toLong()
        }.getOrElse { throw RuntimeException(it) }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Long) {
        // Written as a decimal string to match the string form fromJson requires.
        AnyAdapter.toJson(writer, customScalarAdapters, value.toString())
    }
}

/**
 * Default lazy is synchronized, so the map is created only once even when first touched from
 * several threads.
 */
private val adapterMap = lazy(::createAdapterMap)

/**
 * Built from the same map as withCustomScalarAdapters, so both registration paths always carry the same four
 * adapters.
 */
private val defaultAdapters = lazy {
    val builder = CustomScalarAdapters.Builder()
    // The map stores Adapter<*>, so each entry must be cast to Adapter<Any?> before the builder
    // accepts it.
    @Suppress("UNCHECKED_CAST")
    getAdapterMap().entries.forEach { entry -> builder.add(entry.key, entry.value as Adapter<Any?>) }
    builder.build()
}

@Suppress("UNCHECKED_CAST")
fun ApolloClient.Builder.withCustomScalarAdapters(): ApolloClient.Builder {
    return getAdapterMap()
        .entries
        .fold(this) { acc, entry -> acc.addCustomScalarAdapter(entry.key, entry.value as Adapter<Any?>) }
}

private fun createAdapterMap(): Map<CustomScalarType, Adapter<*>> {
    return mapOf(
        SeriesIdType.type to SERIES_ID_ADAPTER,
        DateTimeType.dateTimeType to ZONED_DATE_TIME_ADAPTER,
        IdScalar.type to ID_ADAPTER,
        BigIntScalar.type to LONG_ADAPTER
    )
}

/**
 * Every call after the first returns the same CustomScalarAdapters instance.
 */
fun customScalarAdapters(): CustomScalarAdapters = defaultAdapters.value

fun getAdapterMap(): Map<CustomScalarType, Adapter<*>> {
    return adapterMap.value
}
