/*
 * Declares ReadableProductParent as an InterfaceType rather than an ObjectType, shared from the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.InterfaceType
class ReadableProductParentType {
    companion object {
        val type: InterfaceType =
            InterfaceType.Builder("ReadableProductParent")
                .build()
    }
}
