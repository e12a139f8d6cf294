package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.AddToMylistPayloadType
import app.cyvezo.schema.BigIntScalar
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType

object AddToMylistMutation {

    /**
     * mylistedCount is typed BigIntScalar, not IntScalar. id and databaseId are both returned
     * alongside the mylisted flag.
     */
    private val mylistFields: List<s> = listOf(
        m.a_2("id", o.b(IdScalar.type)).c(),
        m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
        m.a_2("mylisted", o.b(BooleanType.type)).c(),
        m.a_2("mylistedCount", o.b(BigIntScalar.type)).c(),
    )

    private val seriesSelections: List<s> = listOf(
        m
            .a_2(
                "series",
                o.b(SeriesType.seriesType),
            )
            .e(mylistFields)
            .c(),
    )

    /**
     * Adds the series given by the seriesId variable, which is passed inside one input object. The
     * payload re-reads mylisted and mylistedCount, so the result shows the state after the add.
     */
    val selections: List<s> = listOf(
        m
            .a_2(
                "addToMylist",
                o.b(AddToMylistPayloadType.type),
            )
            .b(
                listOf(
                    i.a_2(MutationFields.addToMylistInputArgument)
                        .b(
                            mapOf(
                                "seriesId" to CompiledVariable("seriesId"),
                            ),
                        )
                        .a(),
                ),
            )
            .e(seriesSelections)
            .c(),
    )
}
