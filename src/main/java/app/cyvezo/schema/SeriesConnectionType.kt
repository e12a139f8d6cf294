/*
 * Declares the SeriesConnection schema object type as one companion-held ObjectType.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class SeriesConnectionType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("SeriesConnection")
                .build()
    }
}
