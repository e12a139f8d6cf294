package app.graphql

import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.StringScalar

object PageInfoSelections {
    /**
     * hasNextPage and endCursor are the Relay cursor-pagination pair for the next page.
     */
    val pageInfoSelections: List<r1.s> = listOf(
        r1.m.a_2("hasNextPage", r1.o.b(BooleanType.type)).c(),
        r1.m.a_2("endCursor", r1.o.b(StringScalar.type)).c(),
    )
}
