package app.graphql

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.ImageBanner
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for an image banner and its series.
 */
internal object BannerFeedFields {
    /**
     * Holds alt and imageUrl of the banner image; alt is given with StringScalar.type directly,
     * unlike imageUrl.
     */
    private val bannerImageFields: List<s> = listOf(
        m.a_2("alt", StringScalar.type).c(),
        m.a_2("imageUrl", o.b(StringScalar.type)).c(),
    )
    /**
     * Lists the series fields directly, whereas BannerSeriesFields reuses SeriesListItemFields; a
     * change to either does not reach the other.
     */
    private val seriesFields: List<s> = listOf(
        m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
        m.a_2("title", o.b(StringScalar.type)).c(),
        m.a_2("freeEpisodeOr0ptEpisodeCount", IntScalar.type).c(),
        m.a_2("shortDescription", StringScalar.type).c(),
        m.a_2("supportsTicket", BooleanType.type).c(),
    )
    /**
     * Pairs each banner with its series. Both private lists must stay declared above this one.
     */
    val fields: List<s> = listOf(
        m.a_2("banner", o.b(ImageBanner.type))
            .e(bannerImageFields).c(),
        m.a_2("series", o.b(SeriesType.seriesType))
            .e(seriesFields).c(),
    )
}
