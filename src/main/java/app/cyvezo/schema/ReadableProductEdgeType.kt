/*
 * Declares the ReadableProductEdge schema object type as one companion-held ObjectType.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class ReadableProductEdgeType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("ReadableProductEdge")
                .build()
    }
}
