package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SerialInfoType
import app.cyvezo.schema.SerialStatus
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/** Compiled selections for an episode looked up by its database id. */
object EpisodeSelections {

    /**
     * Used for latestPaidEpisode. Only id and databaseId are fetched, with no episode content.
     */
    private val latestPaidEpisodeSelections: List<s> =
        listOf(
            m.a_2("id", o.b(IdScalar.type)).c(),
            m.a_2("databaseId", o.b(StringScalar.type)).c(),
        )

    /**
     * Used for latestFreeEpisode, with the same two identifiers as the paid one.
     */
    private val latestFreeEpisodeSelections: List<s> =
        listOf(
            m.a_2("id", o.b(IdScalar.type)).c(),
            m.a_2("databaseId", o.b(StringScalar.type)).c(),
        )

    private val serialInfoSelections: List<s> =
        listOf(
            m.a_2("status", SerialStatus.type).c(),
        )

    private val seriesSelections: List<s> =
        listOf(
            m.a_2("latestPaidEpisode", EpisodeFields.episodeType).e(latestPaidEpisodeSelections).c(),
            m.a_2("latestFreeEpisode", EpisodeFields.episodeType).e(latestFreeEpisodeSelections).c(),
            m.a_2("serialInfo", SerialInfoType.serialInfoType).e(serialInfoSelections).c(),
        )

    /**
     * Alongside the requested episode, its series reports the newest paid and free episodes and
     * the serialInfo status.
     */
    private val episodeSelections: List<s> =
        listOf(
            m.a_2("id", o.b(IdScalar.type)).c(),
            m.a_2("databaseId", o.b(StringScalar.type)).c(),
            m.a_2("series", o.b(SeriesType.seriesType)).e(seriesSelections).c(),
        )

    /**
     * The episode is looked up by the databaseId argument, and the result echoes databaseId back
     * along with id.
     */
    private val episodeQuerySelections: List<s> =
        listOf(
            m.a_2("episode", EpisodeFields.episodeType)
                .b(
                    listOf(
                        i.a_2(QueryType.episodeDatabaseId).b(CompiledVariable("databaseId")).a(),
                    ),
                )
                .e(episodeSelections)
                .c(),
        )

    val selections: List<s> = episodeQuerySelections
}
