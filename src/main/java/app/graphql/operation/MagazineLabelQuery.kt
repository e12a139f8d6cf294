package app.graphql.operation

import app.cyvezo.schema.MagazineConnectionType
import app.cyvezo.schema.MagazineEdgeType
import app.cyvezo.schema.MagazineLabelType
import app.cyvezo.schema.MagazineType
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.StringScalar
import app.graphql.EpisodeFreeSelection
import app.graphql.PublisherSelection

/**
 * Selection tree for a magazine label's free back issues. The label is looked up by its
 * "databaseId" argument. Its freeBackIssues are then walked through edges down to each node.
 */
object MagazineLabelQuery {
    /**
     * __typename sits beside each "MagazineLabel" and "Magazine" type-conditioned block so a
     * response can be matched to the block that applies. Removing it from either level breaks that
     * match for the fields spread there.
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
                    "freeBackIssues",
                    r1.o.b(MagazineConnectionType.magazineConnectionType)
                )
                    .e(listOf(
                        r1.m.a_2(
                            "edges",
                            r1.o.b(r1.o.a(r1.o.b(MagazineEdgeType.magazineEdgeType)))
                        )
                            .e(listOf(
                                r1.m.a_2(
                                    "node",
                                    r1.o.b(MagazineType.magazineType)
                                )
                                    .e(listOf(
                                        r1.m.a_2("__typename", r1.o.b(StringScalar.type)).c(),
                                        r1.n.a_2(
                                            "Magazine",
                                            listOf("Magazine")
                                        )
                                            .b(EpisodeFreeSelection.fields)
                                            .a()
                                    ))
                                    .c()
                            ))
                            .c()
                    ))
                    .c()
            ))
            .c()
    )
}
