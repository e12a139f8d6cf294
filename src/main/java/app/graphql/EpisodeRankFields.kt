/*
 * Describes one ranking row: a non-null integer rank and the ranked episode, nested three levels
 * deep as rank entry, then episode, then the episode's series. seriesFields feeds episodeFields,
 * which feeds fields, so the three lists must keep this declaration order because object
 * properties initialise in that order.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for a ranked episode.
 */
internal object EpisodeRankFields {
    private val seriesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
    )
    /**
     * The episode's databaseId is a StringScalar while its series' databaseId uses SeriesIdType;
     * firstPageImageUrl and commentCount may be null.
     */
    private val episodeFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("firstPageImageUrl", StringScalar.type).build(),
        CompiledField.Builder("commentCount", BigIntScalar.type).build(),
        CompiledField.Builder("series", SeriesType.seriesType.notNull())
            .selections(seriesFields).build(),
    )
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("rank", IntScalar.type.notNull()).build(),
        CompiledField.Builder("episode", EpisodeFields.episodeType.notNull())
            .selections(episodeFields).build(),
    )
}
