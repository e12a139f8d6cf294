/*
 * Defines the GraphQL union ImageBannerDestination, whose two possible types are
 * ImageBannerDestinationRandomEpisodeType and ImageBannerDestinationFeaturedSeriesCollection.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.UnionType
class ImageBannerDestination {
    companion object {
        val type: UnionType = UnionType("ImageBannerDestination",
                ImageBannerDestinationRandomEpisodeType.type,
                ImageBannerDestinationFeaturedSeriesCollection.type)
    }
}
