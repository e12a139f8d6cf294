/*
 * Holds the compiled selection tree that Apollo walks when it reads the response to removing a
 * series from the mylist. The lists nest from the leaves up: mylistFields sits inside
 * seriesSelections, which sits inside selections. Declaration order matters, because each object
 * property is initialized in turn and must find its children already built.
 */
package app.graphql.operation

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.RemoveFromMylistPayloadType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType

/**
 * Selections of the RemoveFromMyList mutation document:
 * removeFromMylist(input: { seriesId: $seriesId }) { series { id databaseId mylisted mylistedCount } }
 */
object RemoveFromMylistMutation {
    /**
     * All four leaves are declared non-null, and mylistedCount is typed with the BigInt scalar
     * rather than Int.
     */
    private val mylistFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("mylisted", BooleanType.type.notNull()).build(),
        CompiledField.Builder("mylistedCount", BigIntScalar.type.notNull()).build(),
    )

    private val seriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("series", SeriesType.seriesType.notNull())
            .selections(mylistFields)
            .build(),
    )

    /**
     * The input argument is a map whose seriesId entry is a CompiledVariable, so its value comes
     * from the operation's $seriesId variable when the mutation is executed.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("removeFromMylist", RemoveFromMylistPayloadType.type.notNull())
            .arguments(
                listOf(
                    CompiledArgument.Builder(MutationFields.inputArgumentOne)
                        .value(mapOf("seriesId" to CompiledVariable("seriesId")))
                        .build(),
                ),
            )
            .selections(seriesSelections)
            .build(),
    )
}
