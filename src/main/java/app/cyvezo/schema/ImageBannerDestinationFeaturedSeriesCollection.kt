/*
 * Declares the object type ImageBannerDestinationFeaturedSeriesCollection, one of the two members
 * of the ImageBannerDestination union.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class ImageBannerDestinationFeaturedSeriesCollection {
    companion object {
        val type: ObjectType = ObjectType.Builder("ImageBannerDestinationFeaturedSeriesCollection").build()
    }
}
