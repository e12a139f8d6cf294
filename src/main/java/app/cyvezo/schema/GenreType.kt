package app.cyvezo.schema

import r1.j
import r1.m0_2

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
        val genreType: m0_2 =
            m0_2.a_2("Genre")
                .b(listOf(Node.type))
                .a()
    }
}
