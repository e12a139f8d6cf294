/*
 * Provides the single Apollo ObjectType descriptor for MagazineConnection, which has no
 * interfaces, through either companion property.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class MagazineConnectionType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("MagazineConnection")
            .build()

        public val magazineConnectionType: ObjectType
            get() = type
    }
}
