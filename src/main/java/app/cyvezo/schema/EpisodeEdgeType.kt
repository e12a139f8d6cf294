/*
 * Declares the EpisodeEdge schema object type as one companion-held ObjectType.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class EpisodeEdgeType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("EpisodeEdge")
                .build()
    }
}
