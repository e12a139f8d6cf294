/*
 * Declares the FeaturedSeriesCollection object type and lists Node.type as the interface it
 * implements.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class FeaturedSeriesCollectionType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("FeaturedSeriesCollection")
                .interfaces(listOf(Node.type))
                .build()
    }
}
