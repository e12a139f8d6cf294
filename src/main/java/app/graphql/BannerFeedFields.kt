/*
 * Describes, as Apollo compiled selections, what is read for one banner-feed entry: a non-null
 * banner holding image data and a non-null series holding display data. The two private lists are
 * reached only by being nested into the public list through selections(). Because object
 * properties initialise top to bottom, they have to stay declared above it.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.ImageBanner
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
/**
 * GraphQL field selections for an image banner and its series.
 */
internal object BannerFeedFields {
    /**
     * Only imageUrl is declared non-null; alt may be absent.
     */
    private val bannerImageFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("alt", StringScalar.type).build(),
        CompiledField.Builder("imageUrl", StringScalar.type.notNull()).build(),
    )
    private val seriesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("freeEpisodeOr0ptEpisodeCount", IntScalar.type).build(),
        CompiledField.Builder("shortDescription", StringScalar.type).build(),
        CompiledField.Builder("supportsTicket", BooleanType.type).build(),
    )
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("banner", ImageBanner.type.notNull())
            .selections(bannerImageFields).build(),
        CompiledField.Builder("series", SeriesType.seriesType.notNull())
            .selections(seriesFields).build(),
    )
}
