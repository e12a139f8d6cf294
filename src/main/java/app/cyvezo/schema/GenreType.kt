package app.cyvezo.schema


import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.j
class GenreType {
    companion object {
        /**
         * Argument names are exact strings and must match the schema's argument names, e.g.
         * "sort".
         */
        val sortArgument: j =
            j.a_2("sort")
                .a()
        val restrictToTicketAvailableArgument: j =
            j.a_2("restrictToTicketAvailable")
                .a()
        val genreType: ObjectType =
            ObjectType.Builder("Genre")
                .interfaces(listOf(Node.type))
                .build()
    }
}
