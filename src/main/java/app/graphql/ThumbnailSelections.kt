/*
 * Selects a series' id, title and three thumbnail templates, two of which come from the same field
 * requested with different arguments.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object ThumbnailSelections {

    /**
     * GraphQL forbids one response key from carrying the same field with different arguments. The
     * two subThumbnailUriTemplate selections therefore get the aliases subThumbnailSquareWithLogo
     * and subThumbnailSquareWithoutLogo, and removing either alias would make the selection set
     * conflict.
     */
    val thumbnailSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
        CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type).alias("subThumbnailSquareWithLogo")
            .arguments(listOf(CompiledArgument.Builder(SeriesType.type1).value("SQUARE_WITH_LOGO").build())).build(),
        CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type).alias("subThumbnailSquareWithoutLogo")
            .arguments(listOf(CompiledArgument.Builder(SeriesType.type1).value("SQUARE_WITHOUT_LOGO").build())).build(),
    )

}
