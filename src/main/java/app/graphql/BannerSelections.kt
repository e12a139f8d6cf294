/*
 * Describes, as Apollo compiled selections, a response that holds a non-null banner and the
 * non-null series it belongs to. The private leaf lists are nested under the public selections
 * list, which is the only member other code can read.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.ImageBanner
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

object BannerSelections {

    /**
     * linkUrl is the only nullable field in the banner, so a banner without a link still parses
     * while a missing image URL does not.
     */
    private val bannerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("imageUrl", StringScalar.type.notNull()).build(),
        CompiledField.Builder("linkUrl", StringScalar.type).build()
    )

    private val seriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build()
    )

    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("banner", ImageBanner.type.notNull())
            .selections(bannerSelections).build(),
        CompiledField.Builder("series", SeriesType.seriesType.notNull())
            .selections(seriesSelections).build()
    )
}
