package app.graphql

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.CommentConnectionType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SerialInfoType
import app.cyvezo.schema.SerialStatus
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for an episode with its comment count and series.
 */
internal object SeriesEpisodeListFields {
    /**
     * Holds only the count of the comments connection.
     */
    private val totalCountFields: List<s> = listOf(
        m.a_2("totalCount", o.b(IntScalar.type)).c(),
    )
    /**
     * Reads only the status from serialInfo.
     */
    private val statusFields: List<s> = listOf(
        m.a_2("status", SerialStatus.type).c(),
    )
    /**
     * series reads its id and databaseId and the serialInfo status, nothing for display.
     */
    private val serialInfoFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
        m.a_2("serialInfo", SerialInfoType.serialInfoType)
            .e(statusFields).c(),
    )
    /**
     * Reads totalCountFields and serialInfoFields, so both must stay declared above this list.
     */
    val fields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("databaseId", o.b(StringScalar.type)).c(),
        m.a_2("supportsComment", BooleanType.type).c(),
        // Only the total count is read, so no comment entries are requested.
        m.a_2("comments", CommentConnectionType.type)
            .b(listOf(i.a_2(EpisodeFields.firstArgument).b(0).a()))
            .e(totalCountFields).c(),
        m.a_2("series", o.b(SeriesType.seriesType))
            .e(serialInfoFields).c(),
    )
}
