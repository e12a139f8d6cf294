/*
 * Asks for the same seriesBannerGroup field six times under different aliases, so one response
 * carries six banner lists. Three group names each appear twice: once with filter END_TODAY and
 * once with no filter. Every alias reads its banners through the SeriesBanner fragment, using
 * BannerSelections.selections. Apollo keys a field's value by its name plus its argument values,
 * so the six entries stay apart even though they share one field name.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.graphql.BannerSelections
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesBannerType
import app.cyvezo.schema.StringScalar
/** Compiled selections for the series banner groups, one aliased field per group. */
object BannerGroupSelections {

    /**
     * The six typename lists that follow have the same content, and each alias gets its own
     * instance. Selecting __typename lets the fragment's fields apply only to objects whose type
     * is SeriesBanner.
     */
    private val seriesBannerTypename: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("SeriesBanner", listOf("SeriesBanner")).selections(BannerSelections.selections).build(),
        )

    private val bannerFreeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("SeriesBanner", listOf("SeriesBanner")).selections(BannerSelections.selections).build(),
        )

    private val bannerTopicSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("SeriesBanner", listOf("SeriesBanner")).selections(BannerSelections.selections).build(),
        )

    private val bannerFreeBargainSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("SeriesBanner", listOf("SeriesBanner")).selections(BannerSelections.selections).build(),
        )

    private val bannerEveryDaySelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("SeriesBanner", listOf("SeriesBanner")).selections(BannerSelections.selections).build(),
        )

    private val bannerTopicBargainSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
            CompiledFragment.Builder("SeriesBanner", listOf("SeriesBanner")).selections(BannerSelections.selections).build(),
        )

    /**
     * Each field's type is [SeriesBanner!], so the list itself may be null but none of its
     * elements may be. For example, freeAndContinuationBargainEndToday sends filter END_TODAY with
     * group free_and_continuation_bargain. freeAndContinuationBargain sends only the group name.
     * The two differ in arguments and come back under separate response keys.
     */
    private val bannerGroupSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("seriesBannerGroup", SeriesBannerType.type.notNull().list())
                .alias("freeAndContinuationBargainEndToday")
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryType.filter).value("END_TODAY").build(),
                        CompiledArgument.Builder(QueryType.groupName1).value("free_and_continuation_bargain").build(),
                    ),
                )
                .selections(seriesBannerTypename)
                .build(),
            CompiledField.Builder("seriesBannerGroup", SeriesBannerType.type.notNull().list())
                .alias("everyDayFreeSerialEndToday")
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryType.filter).value("END_TODAY").build(),
                        CompiledArgument.Builder(QueryType.groupName1).value("every_day_free_serial").build(),
                    ),
                )
                .selections(bannerFreeSelections)
                .build(),
            CompiledField.Builder("seriesBannerGroup", SeriesBannerType.type.notNull().list())
                .alias("topicSeriesBargainEndToday")
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryType.filter).value("END_TODAY").build(),
                        CompiledArgument.Builder(QueryType.groupName1).value("topic_series_bargain").build(),
                    ),
                )
                .selections(bannerTopicSelections)
                .build(),
            CompiledField.Builder("seriesBannerGroup", SeriesBannerType.type.notNull().list())
                .alias("freeAndContinuationBargain")
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryType.groupName1).value("free_and_continuation_bargain").build(),
                    ),
                )
                .selections(bannerFreeBargainSelections)
                .build(),
            CompiledField.Builder("seriesBannerGroup", SeriesBannerType.type.notNull().list())
                .alias("everyDayFreeSerial")
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryType.groupName1).value("every_day_free_serial").build(),
                    ),
                )
                .selections(bannerEveryDaySelections)
                .build(),
            CompiledField.Builder("seriesBannerGroup", SeriesBannerType.type.notNull().list())
                .alias("topicSeriesBargain")
                .arguments(
                    listOf(
                        CompiledArgument.Builder(QueryType.groupName1).value("topic_series_bargain").build(),
                    ),
                )
                .selections(bannerTopicBargainSelections)
                .build(),
        )

    /**
     * The response keys are the six aliases, not seriesBannerGroup, so code reading the result
     * looks up each group by its alias.
     */
    val selections: List<CompiledSelection> = bannerGroupSelections
}
