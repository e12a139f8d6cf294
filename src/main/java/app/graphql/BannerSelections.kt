package app.graphql

import app.cyvezo.schema.ImageBanner
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object BannerSelections {

    private val bannerSelections: List<r1.s> = listOf(
        r1.m.a_2("databaseId", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("imageUrl", r1.o.b(StringScalar.type)).c(),
        r1.m.a_2("linkUrl", StringScalar.type).c()
    )

    private val seriesSelections: List<r1.s> = listOf(
        r1.m.a_2("databaseId", r1.o.b(SeriesIdType.type)).c(),
        r1.m.a_2("title", r1.o.b(StringScalar.type)).c()
    )

    /**
     * bannerSelections and seriesSelections must stay declared above this list, since Kotlin
     * initialises object properties top to bottom. Of the fields, only linkUrl lacks the r1.o.b
     * wrapper.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2("banner", r1.o.b(ImageBanner.type))
            .e(bannerSelections).c(),
        r1.m.a_2("series", r1.o.b(SeriesType.seriesType))
            .e(seriesSelections).c()
    )
}
