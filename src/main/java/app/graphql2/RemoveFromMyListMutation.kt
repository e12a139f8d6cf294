/*
 * Defines the GraphQL mutation that removes one series from the mylist and reads back that series'
 * resulting state. The series id given to the constructor is written as the seriesId variable by
 * SeriesIdInputAdapter. RemoveFromMyListDataAdapter parses the response into RemoveFromMyListData,
 * whose innermost holder carries id, databaseId, mylisted and mylistedCount. Instances with the
 * same seriesId are equal and hash alike.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.SeriesIdInputAdapter
import app.graphql.adapter.RemoveFromMyListDataAdapter
import app.cyvezo.schema.MutationFields
import app.graphql.operation.RemoveFromMylistMutation
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.io.IOException

class RemoveFromMyListMutation(
        seriesId: SeriesId
) : Mutation<RemoveFromMyListMutation.RemoveFromMyListData> {
        /**
         * The constructor parameter is not declared as val, so this property is assigned in the
         * init block at the end of the class.
         */
        val seriesId: SeriesId

        override fun adapter(): Adapter<RemoveFromMyListData> {
                // obj(false) reads the response object directly, without buffering it first.
                return RemoveFromMyListDataAdapter.obj(false)
        }

        override fun id(): String {
                return OPERATION_ID
        }

        override fun document(): String {
                return QUERY_DOCUMENT
        }

        override fun name(): String {
                return OPERATION_NAME
        }

        @Throws(IOException::class)
        override fun serializeVariables(
                writer: JsonWriter,
                customScalarAdapters: CustomScalarAdapters,
                withDefaultValues: Boolean
        ) {
                // The adapter receives this mutation and writes its seriesId as the $seriesId
                // variable.
                SeriesIdInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
        }

        override fun rootField(): CompiledField {
                // Pairs the Mutation root type with the RemoveFromMylistMutation selections, which
                // have to describe the same fields as QUERY_DOCUMENT.
                return CompiledField.Builder(
                        "data",
                        MutationFields.mutationType
                ).selections(RemoveFromMylistMutation.selections)
                        .build()
        }

        override fun equals(other: Any?): Boolean {
                // Equality uses only seriesId, which is consistent with hashCode below.
                return this === other || other is RemoveFromMyListMutation && this.seriesId == other.seriesId
        }

        override fun hashCode(): Int {
                return seriesId.hashCode()
        }

        override fun toString(): String {
                return "RemoveFromMyListMutation(seriesId=$seriesId)"
        }

        data class RemoveFromMyListData(
            val removeFromMylist: RemoveFromMylist
        ) : Mutation.Data {

            override fun equals(other: Any?): Boolean {
                return this === other || other is RemoveFromMyListData && removeFromMylist == other.removeFromMylist
            }

            override fun hashCode(): Int {
                return removeFromMylist.hashCode()
            }

            override fun toString(): String {
                // The label printed is Data rather than the class name.
                return "Data(removeFromMylist=$removeFromMylist)"
            }

            data class RemoveFromMylist(
                val series: RemoveFromMyListSeriesHolder
            ) {

                override fun equals(other: Any?): Boolean {
                    return this === other || other is RemoveFromMylist && series == other.series
                }

                override fun hashCode(): Int {
                    return series.hashCode()
                }

                override fun toString(): String {
                    return "RemoveFromMylist(series=$series)"
                }

                /**
                 * Holds the values the server returns after the removal; mylistedCount is a Long.
                 */
                data class RemoveFromMyListSeriesHolder(
                    val id: Id,
                    val databaseId: SeriesId,
                    val mylisted: Boolean,
                    val mylistedCount: Long
                ) {

                    override fun equals(other: Any?): Boolean {
                        return this === other || other is RemoveFromMyListSeriesHolder &&
                                id == other.id && databaseId == other.databaseId && mylisted == other.mylisted && mylistedCount == other.mylistedCount
                    }

                    override fun hashCode(): Int {
                        // Combines the same four fields that equals compares, so equal holders
                        // hash equally. For example, field hashes 1, 2, 3 and 4 give 1, then 33,
                        // then 1026, then 31810. Larger values wrap around silently in Int
                        // arithmetic.
                        var result = id.hashCode()
                        result = 31 * result + databaseId.hashCode()
                        result = 31 * result + mylisted.hashCode()
                        result = 31 * result + mylistedCount.hashCode()
                        return result
                    }

                    override fun toString(): String {
                        return "Series(id=$id, databaseId=$databaseId, mylisted=$mylisted, mylistedCount=$mylistedCount)"
                    }
                }
            }
        }

        companion object {
                /**
                 * Returned by id() and treated here as an opaque string.
                 */
                const val OPERATION_ID: String = "8e40dbc7d3754e77a8031a3c8566b494d80f07ea8213ffef1ce24c151e56dda1"
                /**
                 * This getter builds the string on each access, and the escaped dollar signs keep
                 * $seriesId out of Kotlin templating. The server also returns the series' global
                 * id and databaseId.
                 */
                val QUERY_DOCUMENT: String
                        get() = "mutation RemoveFromMyList(\$seriesId: SeriesId!) { removeFromMylist(input: { seriesId: \$seriesId } ) { series { id databaseId mylisted mylistedCount } } }"
                /**
                 * Returned by name(), so OperationNameInterceptor sends RemoveFromMyList in its
                 * header.
                 */
                const val OPERATION_NAME: String = "RemoveFromMyList"
        }

        init {
                // Runs during construction, so seriesId is set before any method can read it.
                this.seriesId = seriesId
        }
}
