/*
 * Provides the Apollo ObjectType descriptor for ReferrerProfile, built once and returned by both
 * companion properties.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
public class ReferrerProfileType {
    public companion object {
        val type: ObjectType = ObjectType.Builder("ReferrerProfile")
            .build()

        public val referrerProfileType: ObjectType
            get() = type
    }
}
