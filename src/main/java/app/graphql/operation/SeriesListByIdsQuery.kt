/*
 * Fetches series by a list of database ids taken from the variable "seriesIds". Each series is
 * read through the SeriesDetail field set on a Series fragment.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.graphql.SeriesDetail

object SeriesListByIdsQuery {
    /**
     * The result is a non-null list of non-null series, so the response always carries a list,
     * possibly empty. The tree itself says nothing about how the list's order or length relates to
     * the ids passed in. __typename precedes the fragment so each item can be matched as Series.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "seriesList",
            SeriesType.seriesType.notNull().list().notNull()
        )
            .arguments(listOf(
                CompiledArgument.Builder(QueryType.databaseIds).value(CompiledVariable("seriesIds")).build()
            ))
            .selections(listOf(
                CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                CompiledFragment.Builder(
                    "Series",
                    listOf("Series")
                )
                    .selections(SeriesDetail.fields)
                    .build()
            ))
            .build()
    )
}
