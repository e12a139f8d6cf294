/*
 * Defines a GraphQL query with no variables that fetches the series of one serial group, shuffled,
 * along with the value classes its response is parsed into. Apollo gets the text from document(),
 * calls serializeVariables (which writes nothing) and uses adapter() to turn the JSON into Data2.
 * Data2 nests FinishedSeriesList, then SeriesSlice, then a list of SeriesList rows. Each row also
 * implements SeriesDetail by forwarding interface members to its own fields, so view code can use
 * rows without knowing this query. Every response class compares by value over all of its fields,
 * and the query object holds no state.
 */
package app.graphql2



import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.FinishedSeriesListDataAdapter
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql.operation.QueryFields
import app.cyvezo.schema.QueryType
import app.viewmodel.SeriesDetail

// Note: セットしたgroupNameが"完結作品"という文字列固定に
class FinishedSeriesListQuery : Query<FinishedSeriesListQuery.Data2> {
    /**
     * The VerticalListSeries fragment is part of the same string, after the operation, because the
     * ...VerticalListSeries spread inside seriesList refers to it by name.
     */
    companion object {
        /**
         * The group name is a literal inside the query, so this operation sends no variables. The
         * alias finishedSeriesList is what names the Data2 field. SHUFFLE sorting means two fetches
         * can return the same series in different orders.
         */
        val query: String
            get() = "query FinishedSeriesList { finishedSeriesList: serialGroup(groupName: \"完結作品\") { seriesSlice(sort: SHUFFLE) { seriesList { __typename ...VerticalListSeries } } } }  fragment VerticalListSeries on Series { databaseId title author { name } freeEpisodeOr0ptEpisodeCount shortDescription supportsTicket thumbnailUriTemplate subThumbnailSquareWithLogo: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) }"
    }

    /**
     * Returns the same fixed string on every call, and Apollo uses it as this operation's
     * identifier.
     */
    override fun id(): String {
        return "1f4537876ef8e27aa1a169f1422d15d9a28f6bfa7f516bdfe0708720bdcfc64d"
    }

    /**
     * Returns the companion's text unchanged, so the operation and its fragment are always sent
     * together.
     */
    override fun document(): String {
        return FinishedSeriesListQuery.query
    }

    /**
     * The body stays empty, but the Query interface still requires this override.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // This query has no variables to write.
    }

    /**
     * Passing false to obj makes the adapter read the object as it streams instead of buffering it
     * first; FinishedSeriesListDataAdapter does the actual field mapping into Data2.
     */
    override fun adapter(): Adapter<Data2> {
        return FinishedSeriesListDataAdapter.obj(false)
    }

    /**
     * Builds the compiled root field "data" on the query type, with the selections from
     * QueryFields.queryFields, which describe the shape of the response to Apollo.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.queryType)
            .selections(QueryFields.queryFields).build()
    }

    /**
     * Must match the operation name written in the query text, FinishedSeriesList.
     */
    override fun name(): String {
        return "FinishedSeriesList"
    }

    /**
     * Any two instances are equal because the class has no fields, so every
     * FinishedSeriesListQuery stands for the same request.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == FinishedSeriesListQuery::class.java
    }

    /**
     * Returns the class's hash, so every instance hashes the same, as its equals requires.
     */
    override fun hashCode(): Int {
        return FinishedSeriesListQuery::class.hashCode()
    }

    // Data2
    class Data2(val finishedSeriesList: FinishedSeriesList?) : Query.Data {
        /**
         * Two Data2 values are equal when their finishedSeriesList values are equal, and two nulls
         * count as equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data2) return false

            if (finishedSeriesList != other.finishedSeriesList) return false

            return true
        }

        override fun hashCode(): Int {
            // A null finishedSeriesList hashes to 0.
            return finishedSeriesList?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data2(finishedSeriesList=$finishedSeriesList)"
        }

        // Data2.FinishedSeriesList
        class FinishedSeriesList(val seriesSlice: SeriesSlice) {
            /**
             * Equality depends only on the nested slice.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FinishedSeriesList) return false

                if (seriesSlice != other.seriesSlice) return false

                return true
            }

            override fun hashCode(): Int {
                return seriesSlice.hashCode()
            }

            override fun toString(): String {
                return "FinishedSeriesList(seriesSlice=$seriesSlice)"
            }

            // Data2.FinishedSeriesList.SeriesSlice
            class SeriesSlice(val seriesList: List<SeriesList>) {
                /**
                 * Equality delegates to List equality, which compares element by element in order.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is SeriesSlice) return false

                    // Because the query sorts with SHUFFLE, two fetches that return the same three
                    // series as [A, B, C] and [B, A, C] produce unequal slices.
                    if (seriesList != other.seriesList) return false

                    return true
                }

                override fun hashCode(): Int {
                    return seriesList.hashCode()
                }

                override fun toString(): String {
                    return "SeriesSlice(seriesList=$seriesList)"
                }

                // Data2.FinishedSeriesList.SeriesSlice.SeriesList
                class SeriesList(
                    val __typename: String,
                    val databaseId: SeriesId,
                    override val title: String,
                    val author: Author,
                    val freeEpisodeOr0ptEpisodeCount: Int?,
                    val shortDescription: String?,
                    val supportsTicket: Boolean?,
                    val thumbnailUriTemplate: String?,
                    val subThumbnailSquareWithLogo: String?
                ) : SeriesDetail {
                    /**
                     * The SeriesDetail id is the databaseId field read from the response.
                     */
                    override val id: SeriesId get() = databaseId
                    /**
                     * Author implements SeriesDetail.Imprint, so the author object is returned as
                     * the imprint without conversion.
                     */
                    override val imprint: SeriesDetail.Imprint get() = author
                    override val isFinished: Boolean? get() = supportsTicket
                    override val volume: Int? get() = freeEpisodeOr0ptEpisodeCount
                    override val cover: String? get() = subThumbnailSquareWithLogo
                    override val url: String? get() = shortDescription
                    override val subtitle: String? get() = thumbnailUriTemplate

                    /**
                     * Compares all nine constructor fields, __typename included, and stops at the
                     * first one that differs.
                     */
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is SeriesList) return false

                        if (__typename != other.__typename) return false
                        if (databaseId != other.databaseId) return false
                        if (title != other.title) return false
                        if (author != other.author) return false
                        if (freeEpisodeOr0ptEpisodeCount != other.freeEpisodeOr0ptEpisodeCount) return false
                        if (shortDescription != other.shortDescription) return false
                        if (supportsTicket != other.supportsTicket) return false
                        if (thumbnailUriTemplate != other.thumbnailUriTemplate) return false
                        if (subThumbnailSquareWithLogo != other.subThumbnailSquareWithLogo) return false

                        return true
                    }

                    override fun hashCode(): Int {
                        // Folds the fields in declaration order with a multiplier of 31, and each
                        // null field adds 0. For example, with only two fields hashing to 5 and 7,
                        // the result would be 31*5+7 = 162.
                        var result = __typename.hashCode()
                        result = 31 * result + databaseId.hashCode()
                        result = 31 * result + title.hashCode()
                        result = 31 * result + author.hashCode()
                        result = 31 * result + (freeEpisodeOr0ptEpisodeCount?.hashCode() ?: 0)
                        result = 31 * result + (shortDescription?.hashCode() ?: 0)
                        result = 31 * result + (supportsTicket?.hashCode() ?: 0)
                        result = 31 * result + (thumbnailUriTemplate?.hashCode() ?: 0)
                        result = 31 * result + (subThumbnailSquareWithLogo?.hashCode() ?: 0)
                        return result
                    }

                    override fun toString(): String {
                        return "SeriesList(__typename=$__typename, databaseId=$databaseId, title=$title, author=$author, " +
                            "freeEpisodeOr0ptEpisodeCount=$freeEpisodeOr0ptEpisodeCount, shortDescription=$shortDescription, " +
                            "supportsTicket=$supportsTicket, thumbnailUriTemplate=$thumbnailUriTemplate, " +
                            "subThumbnailSquareWithLogo=$subThumbnailSquareWithLogo)"
                    }

                    // SeriesList.Author
                    class Author(override val name: String) : SeriesDetail.Imprint {
                        /**
                         * Two authors are equal when their names are equal.
                         */
                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is Author) return false

                            if (name != other.name) return false

                            return true
                        }

                        override fun hashCode(): Int {
                            return name.hashCode()
                        }

                        override fun toString(): String {
                            return "Author(name=$name)"
                        }
                    }

                    /**
                     * The empty companion gives other code a SeriesList.Companion to hang
                     * extension members on.
                     */
                    companion object
                }
            }
        }
    }
}
