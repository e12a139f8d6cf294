/*
 * Selects hasNextPage and endCursor. Both are declared non-null, so every response must supply a
 * boolean and a cursor string.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.StringScalar

object PageInfoSelections {
    val pageInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("hasNextPage", BooleanType.type.notNull()).build(),
        CompiledField.Builder("endCursor", StringScalar.type.notNull()).build(),
    )
}
