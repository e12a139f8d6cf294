/*
 * Declares the GraphQL object type Author as implementing the Node interface.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
class AuthorType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Author").interfaces(listOf(Node.type)).build()
    }
}
