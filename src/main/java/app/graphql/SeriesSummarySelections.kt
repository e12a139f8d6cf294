/*
 * Flat summary of a series: the id and title are required, while the description, ticket support,
 * like count and both thumbnail templates are nullable.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object SeriesSummarySelections {

    /**
     * The horizontal template comes from subThumbnailUriTemplate with the SeriesType.type1
     * argument set to HORIZONTAL_WITH_LOGO. The alias subThumbnailHorizontalWithLogo becomes the
     * response key, so the value is read under that name, not under the field name.
     */
    val seriesSummarySelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("shortDescription", StringScalar.type).build(),
        CompiledField.Builder("supportsTicket", BooleanType.type).build(),
        CompiledField.Builder("likeCount", IntScalar.type).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
        CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type).alias("subThumbnailHorizontalWithLogo")
            .arguments(listOf(CompiledArgument.Builder(SeriesType.type1).value("HORIZONTAL_WITH_LOGO").build())).build(),
    )
}
