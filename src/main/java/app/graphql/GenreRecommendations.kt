/*
 * Declares the recommendation selections as Apollo compiled fields. The main genre is read by id
 * only. Two lists query the same schema field with different argument values, and each entry is
 * read through SeriesSummary.fields behind a Series fragment, so a change to SeriesSummary reaches
 * both lists. The private lists must stay declared above `fields`, because object properties
 * initialize top to bottom and a list declared later would still be null when `fields` is built.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.GenreType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

/**
 * Main genre plus the series recommended in the back matter, once by genre and once by serial.
 */
internal object GenreRecommendations {

  private val idField: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
  )

  private val recommendedByGenreFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    CompiledFragment.Builder(
      "Series",
      listOf("Series"),
    )
      .selections(SeriesSummary.fields)
      .build(),
  )

  /**
   * Same content as recommendedByGenreFields but kept as a separate list, so an edit to one does
   * not reach the other.
   */
  private val recommendedBySerialFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    CompiledFragment.Builder(
      "Series",
      listOf("Series"),
    )
      .selections(SeriesSummary.fields)
      .build(),
  )

  /**
   * The two aliases are required: both entries query recommendedSeriesByType with different
   * argument values, and GraphQL rejects two fields under one response key whose arguments differ.
   */
  internal val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("mainGenre", GenreType.genreType)
      .selections(idField)
      .build(),
    CompiledField.Builder(
      "recommendedSeriesByType",
      SeriesType.seriesType.notNull().list().notNull(),
    )
      .alias("recommendedSeriesByGenre")
      .arguments(
        listOf(
          CompiledArgument.Builder(SeriesType.type1)
            .value("CYVEZO_BACK_MATTER_GENRE")
            .build(),
        ),
      )
      .selections(recommendedByGenreFields)
      .build(),
    CompiledField.Builder(
      "recommendedSeriesByType",
      SeriesType.seriesType.notNull().list().notNull(),
    )
      .alias("recommendedSeriesBySerial")
      .arguments(
        listOf(
          CompiledArgument.Builder(SeriesType.type1)
            .value("CYVEZO_BACK_MATTER_SERIAL")
            .build(),
        ),
      )
      .selections(recommendedBySerialFields)
      .build(),
  )
}
