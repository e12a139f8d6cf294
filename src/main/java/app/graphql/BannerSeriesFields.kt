package app.graphql

import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ImageBanner
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s

/**
 * GraphQL field selections for a banner that links to a series.
 */
internal object BannerSeriesFields {
    /**
     * The Series entry reuses SeriesListItemFields, which already selects id and databaseId, so
     * both fields appear twice in this selection.
     */
    private val seriesRefFields: List<s> = listOf(
        m.a_2("__typename", o.b(StringScalar.type)).c(),
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
        n.a_2("Series", listOf("Series"))
            .b(SeriesListItemFields.fields).a(),
    )
    /**
     * Only the banner's databaseId is read here; image fields are selected in BannerFeedFields.
     */
    private val bannerRefFields: List<s> = listOf(
        m.a_2("databaseId", o.b(StringScalar.type)).c(),
    )
    val fields: List<s> = listOf(
        m.a_2("series", o.b(SeriesType.seriesType))
            .e(seriesRefFields).c(),
        m.a_2("banner", o.b(ImageBanner.type))
            .e(bannerRefFields).c(),
    )
}
