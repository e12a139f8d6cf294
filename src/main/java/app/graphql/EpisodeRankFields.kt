package app.graphql

import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for a ranked episode.
 */
internal object EpisodeRankFields {
    /**
     * Reads only the identifiers and title of the series behind a ranked episode.
     */
    private val seriesFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
        m.a_2("title", o.b(StringScalar.type)).c(),
    )
    /**
     * commentCount uses BigIntScalar, while rank below uses IntScalar, so the two numbers decode
     * as different scalars.
     */
    private val episodeFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("databaseId", o.b(StringScalar.type)).c(),
        m.a_2("title", o.b(StringScalar.type)).c(),
        m.a_2("firstPageImageUrl", StringScalar.type).c(),
        m.a_2("commentCount", BigIntScalar.type).c(),
        m.a_2("series", o.b(SeriesType.seriesType))
            .e(seriesFields).c(),
    )
    /**
     * Each item pairs a rank with its episode. seriesFields and episodeFields must stay declared
     * above this list.
     */
    val fields: List<s> = listOf(
        m.a_2("rank", o.b(IntScalar.type)).c(),
        m.a_2("episode", o.b(EpisodeFields.episodeType))
            .e(episodeFields).c(),
    )
}
