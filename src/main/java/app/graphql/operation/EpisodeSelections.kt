/*
 * Looks up one episode by the databaseId variable and reads its id and databaseId. It also reads,
 * from the parent series, the latest paid episode, the latest free episode and the serial status.
 * Data nests as episode, then series, then those three fields. Each leaf list is declared before
 * the list that uses it, because object properties initialise in order.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SerialInfoType
import app.cyvezo.schema.SerialStatus
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
/** Compiled selections for an episode looked up by its database id. */
object EpisodeSelections {

    /**
     * Both latest-episode lists select only id and databaseId. The fields that use them are
     * nullable, so a series with no paid episode or no free episode yields null there.
     */
    private val latestPaidEpisodeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalar.type.notNull()).build(),
            CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        )

    private val latestFreeEpisodeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalar.type.notNull()).build(),
            CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        )

    /**
     * serialInfo and its status are both nullable, so a missing status may show up at either
     * level.
     */
    private val serialInfoSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("status", SerialStatus.serialStatusType).build(),
        )

    private val seriesSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("latestPaidEpisode", EpisodeFields.episodeType).selections(latestPaidEpisodeSelections).build(),
            CompiledField.Builder("latestFreeEpisode", EpisodeFields.episodeType).selections(latestFreeEpisodeSelections).build(),
            CompiledField.Builder("serialInfo", SerialInfoType.serialInfoType).selections(serialInfoSelections).build(),
        )

    /**
     * series is declared non-null, so any episode that is returned must carry its series.
     */
    private val episodeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("id", IdScalar.type.notNull()).build(),
            CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
            CompiledField.Builder("series", SeriesType.seriesType.notNull()).selections(seriesSelections).build(),
        )

    /**
     * episode has no notNull wrapper, so a databaseId that matches nothing can resolve to null.
     * The argument is filled from the databaseId variable when the operation runs.
     */
    private val episodeQuerySelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("episode", EpisodeFields.episodeType)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryType.databaseId2).value(CompiledVariable("databaseId")).build(),
                    ),
                )
                .selections(episodeSelections)
                .build(),
        )

    val selections: List<CompiledSelection> = episodeQuerySelections
}
