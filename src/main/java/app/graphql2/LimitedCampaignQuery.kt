/*
 * Defines a fixed Apollo GraphQL query that fetches three named series banner groups, each one
 * twice: once with the END_TODAY filter and once without. It also declares the types the six
 * results are read into. Apollo calls the Query overrides to get the document text, the operation
 * name and id, the compiled root field, and the adapter that parses the response into Data2. The
 * query takes no variables, so every instance sends the same request and counts as equal. Every
 * list element in Data2 implements Promotion, so display code can handle any of the six lists
 * through that one interface.
 */
package app.graphql2

import app.graphql.adapter.BargainSectionsAdapter
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.viewmodel.Promotion
import app.viewmodel.Promotion.PromotionBanner
import app.viewmodel.Promotion.PromotionSeries
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import app.graphql.operation.BannerGroupSelections
import app.cyvezo.schema.QueryType
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Holds no state, so any instance describes exactly the same request.
 */
class LimitedCampaignQuery : Query<LimitedCampaignQuery.Data2> {

    /**
     * obj() wraps BargainSectionsAdapter as an object adapter for the response's data object,
     * which is parsed into Data2.
     */
    override fun adapter(): Adapter<Data2> = BargainSectionsAdapter.obj()

    /**
     * Must match the operation name in the document text, query LimitedCampaign.
     */
    override fun name(): String = "LimitedCampaign"

    override fun document(): String = Document.text

    /**
     * One constant id serves every instance, because nothing in the request varies between
     * instances.
     */
    override fun id(): String = "d4ea742cb68de0f5a7efb53548b51c9e4959fe24fa6d0e0f7a0a7c842e1ae942"

    /**
     * BannerGroupSelections should list the same six aliased fields as the document text, so the
     * selections Apollo walks line up with what the response holds.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        "data",
        QueryType.queryType
    )
        .selections(BannerGroupSelections.selections)
        .build()

    // The query has no variables to write.
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
    }

    /**
     * Any two instances are equal because the query has no variables to tell them apart.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other.javaClass == this::class.java
    }

    /**
     * Hashes only the class, so equal instances share one hash, as the equals contract requires.
     */
    override fun hashCode(): Int {
        return this::class.hashCode()
    }

    /**
     * Each banner group is queried twice, once with filter END_TODAY and once without. GraphQL
     * rejects the same field with different arguments under one response name, so every copy needs
     * an alias. The aliases match the Data2 property names, so renaming one means renaming the
     * property too.
     */
    companion object Document {
        /**
         * The getter returns the same literal on every read. The fragment asks for banner
         * databaseId, imageUrl and linkUrl, and for series databaseId and title. These are the
         * fields of each element's Banner and Series classes, so a change on one side needs the
         * same change on the other.
         */
        val text: String
            get() = "query LimitedCampaign { freeAndContinuationBargainEndToday: seriesBannerGroup(groupName: \"free_and_continuation_bargain\", filter: END_TODAY) { __typename ...LimitedCampaignSeriesBanner } everyDayFreeSerialEndToday: seriesBannerGroup(groupName: \"every_day_free_serial\", filter: END_TODAY) { __typename ...LimitedCampaignSeriesBanner } topicSeriesBargainEndToday: seriesBannerGroup(groupName: \"topic_series_bargain\", filter: END_TODAY) { __typename ...LimitedCampaignSeriesBanner } freeAndContinuationBargain: seriesBannerGroup(groupName: \"free_and_continuation_bargain\") { __typename ...LimitedCampaignSeriesBanner } everyDayFreeSerial: seriesBannerGroup(groupName: \"every_day_free_serial\") { __typename ...LimitedCampaignSeriesBanner } topicSeriesBargain: seriesBannerGroup(groupName: \"topic_series_bargain\") { __typename ...LimitedCampaignSeriesBanner } }  fragment LimitedCampaignSeriesBanner on SeriesBanner { banner { databaseId imageUrl linkUrl } series { databaseId title } }"
    }

    /**
     * コミックの割引情報を持つクエリ結果。
     */
    data class Data2(
        val freeAndContinuationBargainEndToday: List<FreeAndContinuationBargainEndToday>?,
        val everyDayFreeSerialEndToday: List<EveryDayFreeSerialEndToday>?,
        val topicSeriesBargainEndToday: List<TopicSeriesBargainEndToday>?,
        val freeAndContinuationBargain: List<FreeAndContinuationBargain>?,
        val everyDayFreeSerial: List<EveryDayFreeSerial>?,
        val topicSeriesBargain: List<TopicSeriesBargain>?,
    ) : Query.Data {

        /**
         * Element type of topicSeriesBargainEndToday. All six element classes have the same shape
         * under separate names, one per aliased field. A list is null when its field comes back
         * null, but its elements are never null.
         */
        data class TopicSeriesBargainEndToday(
            val __typename: String,
            override val banner: Banner,
            override val series: Series,
        ) : Promotion {
            /**
             * databaseId is a plain String that sits outside PromotionBanner. linkUrl may be null
             * while imageUrl may not, so a banner can carry an image with no link.
             */
            data class Banner(
                val databaseId: String,
                override val imageUrl: String,
                override val linkUrl: String?,
            ) : PromotionBanner

            /**
             * databaseId is typed SeriesId here, unlike the String databaseId on Banner.
             */
            data class Series(
                override val databaseId: SeriesId,
                override val title: String,
            ) : PromotionSeries

            companion object
        }

        /**
         * Element type of topicSeriesBargain, the same group queried without the END_TODAY filter.
         */
        data class TopicSeriesBargain(
            val __typename: String,
            override val banner: Banner,
            override val series: Series,
        ) : Promotion {
            data class Banner(
                val databaseId: String,
                override val imageUrl: String,
                override val linkUrl: String?,
            ) : PromotionBanner

            data class Series(
                override val databaseId: SeriesId,
                override val title: String,
            ) : PromotionSeries

            companion object
        }

        /**
         * Element type of freeAndContinuationBargainEndToday, the free_and_continuation_bargain
         * group filtered by END_TODAY.
         */
        data class FreeAndContinuationBargainEndToday(
            val __typename: String,
            override val banner: Banner,
            override val series: Series,
        ) : Promotion {
            data class Banner(
                val databaseId: String,
                override val imageUrl: String,
                override val linkUrl: String?,
            ) : PromotionBanner

            data class Series(
                override val databaseId: SeriesId,
                override val title: String,
            ) : PromotionSeries

            companion object
        }

        /**
         * Element type of freeAndContinuationBargain, the same group without the filter.
         */
        data class FreeAndContinuationBargain(
            val __typename: String,
            override val banner: Banner,
            override val series: Series,
        ) : Promotion {
            data class Banner(
                val databaseId: String,
                override val imageUrl: String,
                override val linkUrl: String?,
            ) : PromotionBanner

            data class Series(
                override val databaseId: SeriesId,
                override val title: String,
            ) : PromotionSeries

            companion object
        }

        /**
         * Element type of everyDayFreeSerialEndToday, the every_day_free_serial group filtered by
         * END_TODAY.
         */
        data class EveryDayFreeSerialEndToday(
            val __typename: String,
            override val banner: Banner,
            override val series: Series,
        ) : Promotion {
            data class Banner(
                val databaseId: String,
                override val imageUrl: String,
                override val linkUrl: String?,
            ) : PromotionBanner

            data class Series(
                override val databaseId: SeriesId,
                override val title: String,
            ) : PromotionSeries

            companion object
        }

        /**
         * Element type of everyDayFreeSerial, the unfiltered every_day_free_serial group.
         */
        data class EveryDayFreeSerial(
            val __typename: String,
            override val banner: Banner,
            override val series: Series,
        ) : Promotion {
            data class Banner(
                val databaseId: String,
                override val imageUrl: String,
                override val linkUrl: String?,
            ) : PromotionBanner

            data class Series(
                override val databaseId: SeriesId,
                override val title: String,
            ) : PromotionSeries

            companion object
        }
    }
}
