/*
 * Describes a magazine with two nested issues. latestIssue carries only its new flag and open
 * time, while latestFreeBackIssue is read through an inline fragment on Magazine that reuses
 * FreeEpisodesSelections. Both private lists sit above magazineSelections so they are initialized
 * before it reads them.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.MagazineType
import app.cyvezo.schema.StringScalar

object MagazineIssueSelections {

    private val isNewSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("isNew", BooleanType.type.notNull()).build(),
        CompiledField.Builder("openAt", DateTimeType.type.notNull()).build(),
    )
    /**
     * The fragment applies only when the returned __typename is Magazine. Its free-episode list
     * comes from FreeEpisodesSelections, which initializes on first access.
     */
    private val typeMagazineSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Magazine", listOf("Magazine"))
            .selections(FreeEpisodesSelections.freeEpisodesSelections).build(),
    )

    /**
     * latestIssue and latestFreeBackIssue are nullable, so either can be null while the four
     * string fields stay required.
     */
    val magazineSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("title", StringScalar.type.notNull()).build(),
        CompiledField.Builder("updatePeriodText", StringScalar.type.notNull()).build(),
        CompiledField.Builder("publisherId", StringScalar.type.notNull()).build(),
        CompiledField.Builder("latestIssue", MagazineType.magazineType)
            .selections(isNewSelections).build(),
        CompiledField.Builder("latestFreeBackIssue", MagazineType.magazineType)
            .selections(typeMagazineSelections).build(),
    )
}
