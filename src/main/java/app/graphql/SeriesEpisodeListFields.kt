/*
 * Describes an episode as needed for a series episode list: ids, whether comments are supported,
 * the comment total, and the parent series with its serial status. The five lists nest in
 * declaration order, with statusFields going into serialInfoFields, and totalCountFields and
 * serialInfoFields going into fields, so each must stay above the list that uses it.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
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
/**
 * GraphQL field selections for an episode with its comment count and series.
 */
internal object SeriesEpisodeListFields {
    private val totalCountFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("totalCount", IntScalar.type.notNull()).build(),
    )
    /**
     * status has no notNull(), and serialInfo itself is nullable, so the status can be missing at
     * either level.
     */
    private val statusFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("status", SerialStatus.serialStatusType).build(),
    )
    private val serialInfoFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("serialInfo", SerialInfoType.serialInfoType)
            .selections(statusFields).build(),
    )
    /**
     * supportsComment and comments are both nullable, so the count may be absent even though
     * totalCount is non-null inside the connection.
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("supportsComment", BooleanType.type).build(),
        // Only the total count is read, so no comment entries are requested.
        CompiledField.Builder("comments", CommentConnectionType.type)
            .arguments(listOf(CompiledArgument.Builder(EpisodeFields.firstArgument).value(0).build()))
            .selections(totalCountFields).build(),
        CompiledField.Builder("series", SeriesType.seriesType.notNull())
            .selections(serialInfoFields).build(),
    )
}
