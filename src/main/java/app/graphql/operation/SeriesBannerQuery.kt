/*
 * Combines two root fields in one query tree: the recommended series slice and an advertised
 * series banner group. Both resolve each series through the same SeriesInfo field set on a Series
 * fragment. Neither field reads an operation variable; the only argument is a literal group name.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesBannerType
import app.cyvezo.schema.SeriesSlice
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.graphql.SeriesInfo

/**
 * The object holds only the read-only selections value and has no other members.
 */
object SeriesBannerQuery {
    /**
     * Here recommendedSeriesSlice carries no argument, unlike in HomeScreenQuery, which passes 18.
     * seriesBannerGroup is aliased to advertisedSeriesList, so its entries appear in the response
     * under that key. The group name "advertised_app" is sent through QueryType.groupName3. The
     * group list is nullable but its items are not, and each item's series is non-null, so an item
     * always comes with its series.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "recommendedSeriesSlice",
            SeriesSlice.type
        )
            .selections(listOf(
                CompiledField.Builder(
                    "seriesList",
                    SeriesType.seriesType.notNull().list().notNull()
                )
                    .selections(listOf(
                        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                        CompiledFragment.Builder(
                            "Series",
                            listOf("Series")
                        )
                            .selections(SeriesInfo.fields)
                            .build()
                    ))
                    .build()
            ))
            .build(),
        CompiledField.Builder(
            "seriesBannerGroup",
            SeriesBannerType.type.notNull().list()
        )
            .alias("advertisedSeriesList")
            .arguments(listOf(
                CompiledArgument.Builder(QueryType.groupName3).value("advertised_app").build()
            ))
            .selections(listOf(
                CompiledField.Builder(
                    "series",
                    SeriesType.seriesType.notNull()
                )
                    .selections(listOf(
                        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                        CompiledFragment.Builder(
                            "Series",
                            listOf("Series")
                        )
                            .selections(SeriesInfo.fields)
                            .build()
                    ))
                    .build()
            ))
            .build()
    )
}
