/*
 * Describes a brief item with databaseId, title, an optional thumbnail template and its non-null
 * series. EpisodeFreeSelection applies it to each free episode, and the series is read through
 * VolumeSelections.volumeSelections behind a Series fragment.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

internal object SeriesBrief {
  /**
   * This object reads VolumeSelections and is read by EpisodeFreeSelection, which ties their
   * initialization order together; a cycle among these objects would leave a list null during
   * initialization.
   */
  private val seriesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    CompiledFragment.Builder(
      "Series",
      listOf("Series"),
    )
      .selections(VolumeSelections.volumeSelections)
      .build(),
  )

  internal val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
    CompiledField.Builder("title", StringScalar.type.notNull()).build(),
    CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
    CompiledField.Builder("series", SeriesType.seriesType.notNull())
      .selections(seriesFields)
      .build(),
  )
}
