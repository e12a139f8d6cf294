/*
 * Describes a variable-free GraphQL query that fetches the recommended series slice and the series
 * of one named banner group, reading the same series fields from both through a shared fragment.
 * The operation methods hand the query text, a fixed identifier and a root field to the framework.
 * The framework uses adapter() to parse the JSON reply into Data2. Both nested series types
 * implement SeriesItem, so either list can be shown through one interface.
 */
package app.graphql2

import app.graphql.adapter.RecommendedSeriesSliceAdapter2
import app.viewmodel.SeriesItem
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql.operation.SeriesBannerQuery
import app.cyvezo.schema.QueryType
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.json.JsonWriter

class MyPageRecommendedListQuery : Query<MyPageRecommendedListQuery.Data2> {

    /**
     * Equality depends only on the class because the query has no variables, so any two instances
     * stand for the same request; hashCode agrees with this.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other::class == MyPageRecommendedListQuery::class

    override fun hashCode(): Int =
        MyPageRecommendedListQuery::class.hashCode()

    /**
     * The getter rebuilds the concatenated text on each access; the aliases advertisedSeriesList
     * and subThumbnailSquareWithLogo are the JSON keys of the reply and match the property names
     * in Data2.
     */
    companion object {

        // GraphQL document of this operation, including the MyPageSeries fragment
        val id: String
            get() = "query MyPageRecommendedList { " +
                "recommendedSeriesSlice { " +
                "seriesList { __typename ...MyPageSeries } } " +
                "advertisedSeriesList: seriesBannerGroup(groupName: \"advertised_app\") { " +
                "series { __typename ...MyPageSeries } } }" +
                " " +
                " fragment MyPageSeries on Series { " +
                "id databaseId title " +
                "author { name } " +
                "freeEpisodeOr0ptEpisodeCount shortDescription " +
                "supportsTicket mylisted thumbnailUriTemplate " +
                "subThumbnailSquareWithLogo: subThumbnailUriTemplate(type: SQUARE_WITH_LOGO) }"
    }

    override fun name(): String =
        "MyPageRecommendedList"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.queryType).selections(SeriesBannerQuery.selections).build()

    /**
     * This fixed hex string differs from the companion's id text, which document() returns
     * instead.
     */
    override fun id(): String =
        "cfaa92c3222181ca798427fbfb5e1cbf2eb58972055c41e8c15a38b55c621bce"

    override fun document(): String =
        id

    /**
     * obj() wraps the adapter so that it reads a JSON object; RecommendedSeriesSliceAdapter2
     * decides how the fields fill Data2.
     */
    override fun adapter(): Adapter<Data2> =
        RecommendedSeriesSliceAdapter2.obj()

    /**
     * The writer gets nothing because the document declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // no variable
    }

    /**
     * Both fields are nullable, so either section may be absent while the other is still present.
     */
    data class Data2(
        val recommendedSeriesSlice: RecommendedSeriesSlice?,
        val advertisedSeriesList: List<AdvertisedSeriesList>?
    ) : Query.Data {

        data class RecommendedSeriesSlice(
            val seriesList: List<SeriesList>
        ) {
            /**
             * __typename and id come from the document's selection but are not part of SeriesItem;
             * mylisted is non-null while several other fields are nullable.
             */
            data class SeriesList(
                val __typename: String,
                val id: Id,
                override val databaseId: SeriesId,
                override val title: String,
                override val author: Author,
                override val freeEpisodeOr0ptEpisodeCount: Int?,
                override val shortDescription: String?,
                override val supportsTicket: Boolean?,
                override val mylisted: Boolean,
                override val thumbnailUriTemplate: String?,
                override val subThumbnailSquareWithLogo: String?,
            ) : SeriesItem {
                /**
                 * Exposes only name, matching the author { name } selection.
                 */
                data class Author(
                    override val name: String
                ) : SeriesItem.Maker

                companion object
            }
        }

        data class AdvertisedSeriesList(
            val series: Series
        ) {
            /**
             * Has the same fields as SeriesList; each AdvertisedSeriesList entry wraps one of
             * these under the series key.
             */
            data class Series(
                val __typename: String,
                val id: Id,
                override val databaseId: SeriesId,
                override val title: String,
                override val author: Author,
                override val freeEpisodeOr0ptEpisodeCount: Int?,
                override val shortDescription: String?,
                override val supportsTicket: Boolean?,
                override val mylisted: Boolean,
                override val thumbnailUriTemplate: String?,
                override val subThumbnailSquareWithLogo: String?,
            ) : SeriesItem {
                data class Author(
                    override val name: String
                ) : SeriesItem.Maker

                companion object
            }
        }
    }
}
