/*
 * Declares the ReadableProductPurchaseHistory schema object type as a single ObjectType in the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class ReadableProductPurchaseHistoryType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder("ReadableProductPurchaseHistory")
                .build()
    }
}
