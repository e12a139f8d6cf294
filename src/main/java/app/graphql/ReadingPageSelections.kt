/*
 * Describes an episode reading page: identifiers, a connection of page images, the owning series
 * with its serial schedule labels, and optional completion info. Page images are reached through
 * edges, then node, then src, and pageImages passes EpisodeFields.firstArgument with the value 1.
 * The private lists are declared leaf first, since each one is read by the list below it when the
 * object initializes.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.CompleteReadingEpisodeInfoType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.PageImage
import app.cyvezo.schema.PageImageConnection
import app.cyvezo.schema.PageImageEdgeType
import app.cyvezo.schema.SerialInfoType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object ReadingPageSelections {

    /**
     * Leaf of the image chain: each page image contributes one required src string.
     */
    private val srcSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("src", StringScalar.type.notNull()).build()
    )
    /**
     * node is required, so every edge that is returned holds exactly one image with its src.
     */
    private val nodeSelection: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", PageImage.type.notNull()).selections(srcSelections).build()
    )
    /**
     * edges is a non-null list of non-null edges, so a present pageImages connection always
     * carries a list, possibly empty.
     */
    private val edgesSelection: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", PageImageEdgeType.type.notNull().list().notNull()).selections(nodeSelection).build()
    )

    /**
     * Both labels are nullable, and either can be null independently of the other.
     */
    private val intervalSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("intervalLabel", StringScalar.type).build(),
        CompiledField.Builder("dayOfWeekLabel", StringScalar.type).build(),
    )

    /**
     * cyvezoSerialInfo is required and nested here, so the two labels always arrive under the
     * series rather than at the top level.
     */
    private val serialSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("cyvezoSerialInfo", SerialInfoType.serialInfoType.notNull())
            .selections(intervalSelections).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("shortDescription", StringScalar.type).build(),
        CompiledField.Builder("freeEpisodeOr0ptEpisodeCount", IntScalar.type).build(),
    )

    /**
     * Requested only through completeReadingInfo, which is nullable, so these two required fields
     * arrive together or not at all.
     */
    private val completeReadingSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("isVisitorGotPoint", BooleanType.type.notNull()).build(),
        CompiledField.Builder("gettablePoint", IntScalar.type.notNull()).build(),
    )

    /**
     * pageImages and completeReadingInfo are nullable, while series is required, so only the
     * series branch is guaranteed in a valid response.
     */
    val readingPageSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("pageImages", PageImageConnection.type)
            .arguments(listOf(CompiledArgument.Builder(EpisodeFields.firstArgument).value(1).build()))
            .selections(edgesSelection).build(),
        CompiledField.Builder("series", SeriesType.seriesType.notNull())
            .selections(serialSelections).build(),
        CompiledField.Builder("completeReadingInfo", CompleteReadingEpisodeInfoType.completeReadingEpisodeInfoType)
            .selections(completeReadingSelections).build()
    )
}
