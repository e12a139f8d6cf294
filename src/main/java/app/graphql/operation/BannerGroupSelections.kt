package app.graphql.operation

import app.graphql.BannerSelections
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesBannerType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/** Compiled selections for the series banner groups, one aliased field per group. */
object BannerGroupSelections {

    /**
     * Used by the freeAndContinuationBargainEndToday group. All six group lists hold the same
     * __typename plus SeriesBanner entry, so editing one changes only the group that uses it.
     */
    private val seriesBannerTypename: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("SeriesBanner", listOf("SeriesBanner")).b(BannerSelections.selections).a(),
        )

    /**
     * Used by the everyDayFreeSerialEndToday group.
     */
    private val bannerFreeSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("SeriesBanner", listOf("SeriesBanner")).b(BannerSelections.selections).a(),
        )

    /**
     * Used by the topicSeriesBargainEndToday group.
     */
    private val bannerTopicSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("SeriesBanner", listOf("SeriesBanner")).b(BannerSelections.selections).a(),
        )

    /**
     * Used by the freeAndContinuationBargain group.
     */
    private val bannerFreeBargainSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("SeriesBanner", listOf("SeriesBanner")).b(BannerSelections.selections).a(),
        )

    /**
     * Used by the everyDayFreeSerial group.
     */
    private val bannerEveryDaySelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("SeriesBanner", listOf("SeriesBanner")).b(BannerSelections.selections).a(),
        )

    /**
     * Used by the topicSeriesBargain group.
     */
    private val bannerTopicBargainSelections: List<s> =
        listOf(
            m.a_2("__typename", o.b(StringScalar.type)).c(),
            n.a_2("SeriesBanner", listOf("SeriesBanner")).b(BannerSelections.selections).a(),
        )

    /**
     * Six seriesBannerGroup entries cover three group names. Each name appears once with filter
     * END_TODAY and once with no filter. All six use one field name with different arguments, so
     * each needs its own name string. GraphQL rejects two selections that share a response key but
     * differ in arguments.
     */
    private val bannerGroupSelections: List<s> =
        listOf(
            m.a_2("seriesBannerGroup", o.a(o.b(SeriesBannerType.type)))
                .a("freeAndContinuationBargainEndToday")
                .b(
                    listOf(
                        i.a_2(QueryType.filter).b("END_TODAY").a(),
                        i.a_2(QueryType.groupName).b("free_and_continuation_bargain").a(),
                    ),
                )
                .e(seriesBannerTypename)
                .c(),
            m.a_2("seriesBannerGroup", o.a(o.b(SeriesBannerType.type)))
                .a("everyDayFreeSerialEndToday")
                .b(
                    listOf(
                        i.a_2(QueryType.filter).b("END_TODAY").a(),
                        i.a_2(QueryType.groupName).b("every_day_free_serial").a(),
                    ),
                )
                .e(bannerFreeSelections)
                .c(),
            m.a_2("seriesBannerGroup", o.a(o.b(SeriesBannerType.type)))
                .a("topicSeriesBargainEndToday")
                .b(
                    listOf(
                        i.a_2(QueryType.filter).b("END_TODAY").a(),
                        i.a_2(QueryType.groupName).b("topic_series_bargain").a(),
                    ),
                )
                .e(bannerTopicSelections)
                .c(),
            m.a_2("seriesBannerGroup", o.a(o.b(SeriesBannerType.type)))
                .a("freeAndContinuationBargain")
                .b(
                    listOf(
                        i.a_2(QueryType.groupName).b("free_and_continuation_bargain").a(),
                    ),
                )
                .e(bannerFreeBargainSelections)
                .c(),
            m.a_2("seriesBannerGroup", o.a(o.b(SeriesBannerType.type)))
                .a("everyDayFreeSerial")
                .b(
                    listOf(
                        i.a_2(QueryType.groupName).b("every_day_free_serial").a(),
                    ),
                )
                .e(bannerEveryDaySelections)
                .c(),
            m.a_2("seriesBannerGroup", o.a(o.b(SeriesBannerType.type)))
                .a("topicSeriesBargain")
                .b(
                    listOf(
                        i.a_2(QueryType.groupName).b("topic_series_bargain").a(),
                    ),
                )
                .e(bannerTopicBargainSelections)
                .c(),
        )

    val selections: List<s> = bannerGroupSelections
}
