package app.graphql

import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for a point history entry.
 */
internal object PointHistoryFields {
    /**
     * Each history row reads occurredAt as the DateTime scalar and point as the Int scalar, so
     * parsing must match those types.
     */
    val fields: List<s> = listOf(
        m.a_2("databaseId", o.b(StringScalar.type)).c(),
        m.a_2("title", o.b(StringScalar.type)).c(),
        m.a_2("occurredAt", o.b(DateTimeType.dateTimeType)).c(),
        m.a_2("point", o.b(IntScalar.type)).c(),
    )
}
