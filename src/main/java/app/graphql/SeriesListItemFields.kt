/*
 * Lists the fields for one series list item, which BannerSeriesFields also pulls in through its
 * Series fragment. Besides ids, title, main thumbnail template, episode count and ticket support,
 * it asks for subThumbnailUriTemplate with the argument SeriesType.type1 set to
 * HORIZONTAL_WITH_LOGO. That value is returned under the alias subThumbnailHorizontalWithLogo.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for a series list item.
 */
internal object SeriesListItemFields {
    /**
     * The alias gives the argument-specific value its own response key, so another variant of the
     * same field could be requested under a different alias without a clash.
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
        CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type)
            .alias("subThumbnailHorizontalWithLogo").arguments(
                listOf(
                    CompiledArgument.Builder(SeriesType.type1).value("HORIZONTAL_WITH_LOGO").build(),
                )
            ).build(),
        CompiledField.Builder("freeEpisodeOr0ptEpisodeCount", IntScalar.type).build(),
        CompiledField.Builder("supportsTicket", BooleanType.type).build(),
    )
}
