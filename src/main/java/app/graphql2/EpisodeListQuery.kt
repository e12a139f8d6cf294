/*
 * Describes an Apollo Kotlin query that takes one seriesId. It fetches that series' id, ticket
 * state, video-reward flag and point-earning episode, along with the user account's databaseId and
 * event ticket count. The client gets the operation id, query text and root selections from the
 * query object. It writes the seriesId variable through SeriesIdVariablesWriter and parses the
 * response through UserAccountSeriesAdapter into Data2. Data2 and every nested class compare and
 * hash by value, and nullable members count as 0 in a hash when null.
 */
package app.graphql2

import app.graphql.operation.SeriesTicketPointQuery
import app.cyvezo.schema.QueryType
import app.graphql.adapter.SeriesIdVariablesWriter
import app.graphql.adapter.UserAccountSeriesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id

class EpisodeListQuery(
    val seriesId: String
) : Query<EpisodeListQuery.Data2> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = document

    override fun adapter(): Adapter<Data2> =
        UserAccountSeriesAdapter.obj()

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType).selections(SeriesTicketPointQuery.userAccountFields).build()

    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        SeriesIdVariablesWriter.writeSeriesIdVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Only seriesId is compared, so two queries for the same series are equal and hash alike, for
     * example as map keys.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpisodeListQuery) return false
        if (seriesId != other.seriesId) return false
        return true
    }

    override fun hashCode(): Int {
        return seriesId.hashCode()
    }

    override fun name(): String = "EpisodeList"

    override fun toString(): String = "EpisodeListQuery(seriesId=$seriesId)"

    companion object {
        const val OPERATION_ID: String = "ad039d7cff2d5a064856ffab9cc32df04615087904559fbd827057609d7e219b"

        /**
         * The backslashes keep Kotlin from treating $seriesId as a string template, so the literal
         * GraphQL variable reaches the server text.
         */
        val document: String
            get() = "query EpisodeList(\$seriesId: String!) { series(databaseId: \$seriesId) { id databaseId ticket { isCharged } isReadEpisodeVideoRewardAvailable pointGettableEpisodeWhenCompleteReading { id databaseId completeReadingInfo { isVisitorGotPoint gettablePoint } } } userAccount { databaseId eventTicketCount } }"
    }

    /**
     * series may be null while userAccount is not, so readers must null-check series before using
     * its ticket or point episode.
     */
    class Data2(
        val series: Series?,
        val userAccount: UserAccount
    ) : Query.Data {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false
            if (series != other.series) return false
            if (userAccount != other.userAccount) return false
            return true
        }

        override fun hashCode(): Int {
            // A null series counts as 0: with userAccount hashing to u, the result is 31*0 + u =
            // u.
            var result = series?.hashCode() ?: 0
            result = 31 * result + userAccount.hashCode()
            return result
        }

        override fun toString(): String = "Data(series=$series, userAccount=$userAccount)"
        /**
         * id and databaseId use the domain types Id and SeriesId, while the nested episode keeps
         * its databaseId as a plain String.
         */
        class Series(
            val id: Id,
            val databaseId: SeriesId,
            val ticket: Ticket?,
            val isReadEpisodeVideoRewardAvailable: Boolean,
            val pointGettableEpisodeWhenCompleteReading: PointGettableEpisodeWhenCompleteReading?
        ) {
            class Ticket(
                val isCharged: Boolean
            ) {

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is Ticket) return false
                    if (isCharged != other.isCharged) return false
                    return true
                }

                override fun hashCode(): Int {
                    return isCharged.hashCode()
                }

                override fun toString(): String = "Ticket(isCharged=$isCharged)"
            }

            /**
             * completeReadingInfo is nullable, and when it is present it holds whether the visitor
             * already got the point and how many points can be gained.
             */
            class PointGettableEpisodeWhenCompleteReading(
                val id: Id,
                val databaseId: String,
                val completeReadingInfo: CompleteReadingInfo?
            ) {
                class CompleteReadingInfo(
                    val isVisitorGotPoint: Boolean,
                    val gettablePoint: Int
                ) {

                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is CompleteReadingInfo) return false
                        if (isVisitorGotPoint != other.isVisitorGotPoint) return false
                        if (gettablePoint != other.gettablePoint) return false
                        return true
                    }

                    override fun hashCode(): Int {
                        var result = isVisitorGotPoint.hashCode()
                        // An Int hashes to its own value, so isVisitorGotPoint false (1237) with
                        // gettablePoint 10 gives 31*1237 + 10 = 38357.
                        result = 31 * result + gettablePoint.hashCode()
                        return result
                    }

                    override fun toString(): String = "CompleteReadingInfo(isVisitorGotPoint=$isVisitorGotPoint, gettablePoint=$gettablePoint)"
                }

                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is PointGettableEpisodeWhenCompleteReading) return false
                    if (id != other.id) return false
                    if (databaseId != other.databaseId) return false
                    if (completeReadingInfo != other.completeReadingInfo) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = id.hashCode()
                    result = 31 * result + databaseId.hashCode()
                    result = 31 * result + (completeReadingInfo?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String = "PointGettableEpisodeWhenCompleteReading(id=$id, databaseId=$databaseId, completeReadingInfo=$completeReadingInfo)"
            }

            /**
             * The nested classes all define value equality, so this comparison descends through
             * ticket and the point episode down to CompleteReadingInfo.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Series) return false
                if (id != other.id) return false
                if (databaseId != other.databaseId) return false
                if (ticket != other.ticket) return false
                if (isReadEpisodeVideoRewardAvailable != other.isReadEpisodeVideoRewardAvailable) return false
                if (pointGettableEpisodeWhenCompleteReading != other.pointGettableEpisodeWhenCompleteReading) return false
                return true
            }

            override fun hashCode(): Int {
                var result = id.hashCode()
                result = 31 * result + databaseId.hashCode()
                // Each nullable part adds 0 when null, which keeps the hash defined whether or not
                // ticket or the point episode is present.
                result = 31 * result + (ticket?.hashCode() ?: 0)
                result = 31 * result + isReadEpisodeVideoRewardAvailable.hashCode()
                result = 31 * result + (pointGettableEpisodeWhenCompleteReading?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String = "Series(id=$id, databaseId=$databaseId, ticket=$ticket, isReadEpisodeVideoRewardAvailable=$isReadEpisodeVideoRewardAvailable, pointGettableEpisodeWhenCompleteReading=$pointGettableEpisodeWhenCompleteReading)"
        }

        class UserAccount(
            val databaseId: String,
            val eventTicketCount: Int
        ) {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is UserAccount) return false
                if (databaseId != other.databaseId) return false
                if (eventTicketCount != other.eventTicketCount) return false
                return true
            }

            /**
             * eventTicketCount hashes to itself, so a databaseId hashing to h with 3 tickets gives
             * 31*h + 3.
             */
            override fun hashCode(): Int {
                var result = databaseId.hashCode()
                result = 31 * result + eventTicketCount.hashCode()
                return result
            }

            override fun toString(): String = "UserAccount(databaseId=$databaseId, eventTicketCount=$eventTicketCount)"
        }
    }
}
