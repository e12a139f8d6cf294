/*
 * Builds the selection tree for a query that fetches a magazine label, chosen by the variable
 * "databaseId", with its publisher fields and its free back issues. The back issues follow a
 * connection shape: a non-null connection holds a non-null list of non-null edges. Each edge holds
 * one non-null node, and each node's Magazine fields come from EpisodeFreeSelection.
 */
package app.graphql.operation


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.MagazineConnectionType
import app.cyvezo.schema.MagazineEdgeType
import app.cyvezo.schema.MagazineLabelType
import app.cyvezo.schema.MagazineType
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.StringScalar
import app.graphql.EpisodeFreeSelection
import app.graphql.PublisherSelection

/**
 * The object holds only the read-only selections value and has no other members.
 */
object MagazineLabelQuery {
    /**
     * Only edges and node are selected on the connection, and freeBackIssues takes no arguments in
     * this tree. Below a present label the nesting is strict: once magazineLabel is non-null,
     * freeBackIssues, edges and each node must all be present, so only the label level can be
     * null. As elsewhere, __typename sits before each fragment so the MagazineLabel and Magazine
     * fragments can be matched.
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
                    "freeBackIssues",
                    MagazineConnectionType.magazineConnectionType.notNull()
                )
                    .selections(listOf(
                        CompiledField.Builder(
                            "edges",
                            MagazineEdgeType.magazineEdgeType.notNull().list().notNull()
                        )
                            .selections(listOf(
                                CompiledField.Builder(
                                    "node",
                                    MagazineType.magazineType.notNull()
                                )
                                    .selections(listOf(
                                        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
                                        CompiledFragment.Builder(
                                            "Magazine",
                                            listOf("Magazine")
                                        )
                                            .selections(EpisodeFreeSelection.fields)
                                            .build()
                                    ))
                                    .build()
                            ))
                            .build()
                    ))
                    .build()
            ))
            .build()
    )
}
