/*
 * Builds the compiled selection tree for an account record and its list of series, each with a
 * ticket end time and a page of episodes. Leaf lists are declared before the lists that nest them,
 * because Kotlin initializes object properties top to bottom and an earlier property reading a
 * later one would get null. The public selections list is the root, and UserAccountSelections
 * applies it inside a UserAccount fragment.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeConnectionType
import app.cyvezo.schema.EpisodeEdgeType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.Ticket

object UnlimitedChargeSelections {

    /**
     * The ticket field and its unlimitedChargeEndAt may both be null, so code reading the end time
     * has to handle either one being absent.
     */
    private val unlimitedChargeEndAtSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("unlimitedChargeEndAt", DateTimeType.type).build()
    )
    /**
     * Applied to each edge's node, whose type is EpisodeFields.episodeType; firstPageImageUrl is
     * the only field here that may be null.
     */
    private val seriesNodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("firstPageImageUrl", StringScalar.type).build()
    )
    private val edgeNodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", EpisodeFields.episodeType.notNull())
            .selections(seriesNodeSelections)
            .build()
    )
    /**
     * edges is a non-null list of non-null edges, so a connection with no episodes has to arrive
     * as an empty list rather than null.
     */
    private val edgesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", EpisodeEdgeType.type.notNull().list().notNull())
            .selections(edgeNodeSelections)
            .build()
    )

    /**
     * The sub-thumbnail is requested with SQUARE_WITH_LOGO and read back as
     * squareThumbnailUriTemplate. episodes is requested with the argument SeriesType.first1 set to
     * 10 and SeriesType.sort1 set to NUMBER_ASC, so changing the page size or the order happens in
     * those two argument values.
     */
    private val seriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
        CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type)
            .alias("squareThumbnailUriTemplate")
            .arguments(
                listOf(
                    CompiledArgument.Builder(SeriesType.type1)
                        .value("SQUARE_WITH_LOGO").build()
                )
            )
            .build(),
        CompiledField.Builder("ticket", Ticket.type)
            .selections(unlimitedChargeEndAtSelections).build(),
        CompiledField.Builder("episodes", EpisodeConnectionType.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(SeriesType.first1).value(10).build(),
                    CompiledArgument.Builder(SeriesType.sort1).value("NUMBER_ASC").build(),
                )
            )
            .selections(edgesSelections)
            .build()
    )

    /**
     * dralaTecSeriesList is a non-null list of non-null series, so one null entry in the response
     * fails parsing of the whole list.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder(
            "dralaTecSeriesList",
            SeriesType.seriesType.notNull().list().notNull()
        )
            .selections(seriesSelections)
            .build()
    )
}
