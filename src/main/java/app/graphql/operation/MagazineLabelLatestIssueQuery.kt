package app.graphql.operation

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
 * Latest issue of a magazine label. It uses the same "databaseId" lookup and PublisherSelection
 * block as MagazineLabelQuery, so both screens read the label's publisher fields identically.
 */
object MagazineLabelLatestIssueQuery {
    /**
     * Three nested lists hang off latestIssue. The magazine gets TitleSelection fields under
     * "Magazine". Each episode gets SeriesDetailFields under "Episode". Each past series gets
     * SeriesSummaryFields under "Series". Every one of these blocks has its own __typename
     * selected at the same level, which the type condition relies on.
     */
    val selections: List<r1.s> = listOf(
        r1.m.a_2(
            "magazineLabel",
            MagazineLabelType.magazineLabelType
        )
            .b(listOf(
                r1.i.a_2(QueryType.databaseId2).b(r1.u_2("databaseId")).a()
            ))
            .e(listOf(
                r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                r1.n.a_2(
                    "MagazineLabel",
                    listOf("MagazineLabel")
                )
                    .b(PublisherSelection.fields)
                    .a(),
                r1.m.a_2(
                    "latestIssue",
                    MagazineType.magazineType
                )
                    .e(listOf(
                        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                        r1.n.a_2(
                            "Magazine",
                            listOf("Magazine")
                        )
                            .b(TitleSelection.fields)
                            .a(),
                        r1.m.a_2(
                            "episodes",
                            r1.o.b(r1.o.a(r1.o.b(EpisodeFields.episodeType)))
                        )
                            .e(listOf(
                                r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                                r1.n.a_2(
                                    "Episode",
                                    listOf("Episode")
                                )
                                    .b(SeriesDetailFields.fields)
                                    .a()
                            ))
                            .c(),
                        r1.m.a_2(
                            "pastSeriesList",
                            r1.o.b(r1.o.a(r1.o.b(SeriesType.seriesType)))
                        )
                            .e(listOf(
                                r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                                r1.n.a_2(
                                    "Series",
                                    listOf("Series")
                                )
                                    .b(SeriesSummaryFields.fields)
                                    .a()
                            ))
                            .c()
                    ))
                    .c()
            ))
            .c()
    )
}
