/*
 * Provides the Apollo ObjectType descriptor for MagazineEdge; the getter returns the same instance
 * as type.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class MagazineEdgeType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("MagazineEdge")
            .build()

        public val magazineEdgeType: ObjectType
            get() = type
    }
}
