/*
 * Describes a query that looks up one magazine label by the variable "databaseId" and reads the
 * label's publisher fields together with its latest issue. For that issue it selects title fields,
 * its episodes and its past series. Each shared field set comes in through an inline fragment
 * whose single possible type equals its type condition. The label and its latest issue are both
 * nullable, so a response may stop with null at either level, while the inner lists are non-null
 * whenever their parent exists.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.MagazineLabelType
import app.cyvezo.schema.MagazineType
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.graphql.PublisherSelection
import app.graphql.SeriesDetailFields
import app.graphql.SeriesSummaryFields
import app.graphql.TitleSelection

/**
 * The object holds only the read-only selections value and has no other members.
 */
object MagazineLabelLatestIssueQuery {
    /**
     * The databaseId argument is bound to the operation variable through QueryType.databaseId2,
     * the same argument definition that MagazineLabelQuery uses. episodes and pastSeriesList are
     * each a non-null list of non-null items, so an issue without episodes yields an empty list,
     * never null. Each fragment is preceded by __typename on the same object. For a latestIssue
     * whose __typename is "Magazine", the TitleSelection fields apply; for any other type name the
     * fragment is skipped.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "magazineLabel",
            MagazineLabelType.magazineLabelType
        )
            .arguments(listOf(
                CompiledArgument.Builder(QueryType.databaseId2).value(CompiledVariable("databaseId")).build()
            ))
            .selections(listOf(
                CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                CompiledFragment.Builder(
                    "MagazineLabel",
                    listOf("MagazineLabel")
                )
                    .selections(PublisherSelection.fields)
                    .build(),
                CompiledField.Builder(
                    "latestIssue",
                    MagazineType.magazineType
                )
                    .selections(listOf(
                        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                        CompiledFragment.Builder(
                            "Magazine",
                            listOf("Magazine")
                        )
                            .selections(TitleSelection.fields)
                            .build(),
                        CompiledField.Builder(
                            "episodes",
                            EpisodeFields.episodeType.notNull().list().notNull()
                        )
                            .selections(listOf(
                                CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                                CompiledFragment.Builder(
                                    "Episode",
                                    listOf("Episode")
                                )
                                    .selections(SeriesDetailFields.fields)
                                    .build()
                            ))
                            .build(),
                        CompiledField.Builder(
                            "pastSeriesList",
                            SeriesType.seriesType.notNull().list().notNull()
                        )
                            .selections(listOf(
                                CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                                CompiledFragment.Builder(
                                    "Series",
                                    listOf("Series")
                                )
                                    .selections(SeriesSummaryFields.fields)
                                    .build()
                            ))
                            .build()
                    ))
                    .build()
            ))
            .build()
    )
}
