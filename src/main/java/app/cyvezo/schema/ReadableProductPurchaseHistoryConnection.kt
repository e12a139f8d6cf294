/*
 * Declares the GraphQL object type ReadableProductPurchaseHistoryConnection, built from its name
 * with no interfaces.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class ReadableProductPurchaseHistoryConnection {
    companion object {
        val type: ObjectType = ObjectType.Builder("ReadableProductPurchaseHistoryConnection").build()
    }
}
