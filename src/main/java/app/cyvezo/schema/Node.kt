/*
 * Declares Node as a GraphQL interface type, implemented here by Author and Volume.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.InterfaceType
class Node {
    companion object {
        val type: InterfaceType = InterfaceType.Builder("Node").build()
    }
}
