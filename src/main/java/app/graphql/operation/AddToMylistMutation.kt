/*
 * Describes the add-to-mylist mutation as Apollo compiled selections. The seriesId operation
 * variable fills the one input entry. The payload returns the series with its identifiers and
 * mylist state. The field lists nest innermost first because each property reads the ones declared
 * above it during initialization.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.AddToMylistPayloadType
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType

object AddToMylistMutation {

    /**
     * The global id and the databaseId are both returned, alongside mylisted and mylistedCount.
     * All four are non-null, so the response always shows the series' mylist state and count after
     * the add.
     */
    private val mylistFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdScalar.type.notNull()).build(),
        CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
        CompiledField.Builder("mylisted", BooleanType.type.notNull()).build(),
        CompiledField.Builder("mylistedCount", BigIntScalar.type.notNull()).build(),
    )

    private val seriesSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "series",
                SeriesType.seriesType.notNull(),
            )
            .selections(mylistFields)
            .build(),
    )

    /**
     * addToMylist and its series are both non-null, so a successful response never lacks the
     * series block.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
                "addToMylist",
                AddToMylistPayloadType.type.notNull(),
            )
            .arguments(
                listOf(
                    CompiledArgument.Builder(MutationFields.inputArgumentOne)
                        .value(
                            mapOf(
                                "seriesId" to CompiledVariable("seriesId"),
                            ),
                        )
                        .build(),
                ),
            )
            .selections(seriesSelections)
            .build(),
    )
}
