/*
 * Declares the Genre object type, which lists Node.type as an interface, along with the sort and
 * restrictToTicketAvailable argument definitions.
 */
package app.cyvezo.schema



import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType
class GenreType {
    companion object {
        val sortArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("sort")
                .build()
        val restrictToTicketAvailableArgument: CompiledArgumentDefinition =
            CompiledArgumentDefinition.Builder("restrictToTicketAvailable")
                .build()
        /**
         * This field is named genreType, not type, so callers must read it by that name.
         */
        val genreType: ObjectType =
            ObjectType.Builder("Genre")
                .interfaces(listOf(Node.type))
                .build()
    }
}
