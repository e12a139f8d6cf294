/*
 * Declares the SeriesEdge schema object type as one companion-held ObjectType.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class SeriesEdgeType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("SeriesEdge")
                .build()
    }
}
