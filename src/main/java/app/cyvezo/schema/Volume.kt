/*
 * Declares the GraphQL object type Volume as implementing both the Node and ReadableProductType
 * interfaces.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class Volume {
    companion object {
        val type: ObjectType = ObjectType.Builder("Volume").interfaces(listOf(Node.type,
                ReadableProductType.type)).build()
    }
}
