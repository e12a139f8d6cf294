/*
 * Builds the compiled selection tree for a magazine: its name, update date, two episode lists and
 * the magazines it has published. Episode and magazine entries reuse the selection lists of
 * SeriesStatusSelections and MagazineSelections through type-conditioned fragments, so editing
 * those objects changes this response shape too.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.MagazineType
import app.cyvezo.schema.StringScalar

object MagazineSelections2 {

    /**
     * __typename is requested beside the fragment so each returned object's type can be matched
     * against the Episode condition before the fragment's fields are read.
     */
    private val episodeTypeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Episode", listOf("Episode"))
            .selections(SeriesStatusSelections.seriesStatusSelections).build()
    )

    /**
     * Holds the same entries as episodeTypeSelections but is a separate list, so a change made to
     * one is not seen by the other.
     */
    private val pastEpisodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Episode", listOf("Episode"))
            .selections(SeriesStatusSelections.seriesStatusSelections).build()
    )

    /**
     * Entries of publishedMagazines only get MagazineSelections' fields when their __typename is
     * Magazine.
     */
    private val magazineTypeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
        CompiledFragment.Builder("Magazine", listOf("Magazine"))
            .selections(MagazineSelections.magazineSelections).build()
    )

    /**
     * latestEpisodes and pastEpisodes are non-null lists of non-null items. publishedMagazines may
     * itself be null, but any list it returns may not contain nulls.
     */
    val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", StringScalar.type.notNull()).build(),
        CompiledField.Builder("serialUpdatedDate", DateTimeType.type.notNull()).build(),
        CompiledField.Builder(
            "latestEpisodes",
            EpisodeFields.episodeType.notNull().list().notNull()
        ).selections(episodeTypeSelections).build(),
        CompiledField.Builder(
            "pastEpisodes",
            EpisodeFields.episodeType.notNull().list().notNull()
        ).selections(pastEpisodeSelections).build(),
        CompiledField.Builder(
            "publishedMagazines", MagazineType.type.notNull().list()
        ).selections(magazineTypeSelections).build(),
    )
}
