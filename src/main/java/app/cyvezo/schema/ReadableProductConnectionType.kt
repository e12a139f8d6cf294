/*
 * Declares the ReadableProductConnection schema object type as a single ObjectType in the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class ReadableProductConnectionType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("ReadableProductConnection")
                .build()
    }
}
