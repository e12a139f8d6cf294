/*
 * Describes the free-episode block of a series: title, optional subtitle, an optional start time
 * for free episodes, and the free episodes themselves, each read through SeriesBrief.fields behind
 * an Episode fragment.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.StringScalar

internal object EpisodeFreeSelection {
  /**
   * Each free episode carries __typename so the Episode fragment can be matched; through it
   * SeriesBrief.fields, and in turn VolumeSelections, are applied to every element.
   */
  private val episodeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    CompiledFragment.Builder(
      "Episode",
      listOf("Episode"),
    )
      .selections(SeriesBrief.fields)
      .build(),
  )

  /**
   * freeEpisodes is a non-null list of non-null episodes, so an empty list is valid but a null
   * entry is not.
   */
  internal val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("title", StringScalar.type.notNull()).build(),
    CompiledField.Builder("subtitle", StringScalar.type).build(),
    CompiledField.Builder("freeEpisodeStartAt", DateTimeType.type).build(),
    CompiledField.Builder("freeEpisodes", EpisodeFields.episodeType.notNull().list().notNull())
      .selections(episodeFields)
      .build(),
  )
}
