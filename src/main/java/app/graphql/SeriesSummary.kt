/*
 * Describes a series summary: ids and title, two variants of the sub thumbnail, ticket support,
 * the first episode with its page-image templates, the main genre's id and the serial groups.
 * GenreRecommendations reads every recommended series through these fields, so a change here
 * affects both of its lists. The helper lists are declared above `fields` so they already exist
 * when `fields` is built.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.GenreType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.PageImage
import app.cyvezo.schema.SerialGroupFields
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

internal object SeriesSummary {
  private val srcTemplateFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("srcTemplate", StringScalar.type.notNull()).build(),
  )

  /**
   * firstEpisode is nullable, and even when it is present firstPageImageUrlTemplate may be null.
   * ichioshiPageImages is always a list, possibly empty, whose entries each hold one srcTemplate.
   */
  private val firstEpisodeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
    CompiledField.Builder("firstPageImageUrlTemplate", StringScalar.type).build(),
    CompiledField.Builder("ichioshiPageImages", PageImage.type.notNull().list().notNull()).selections(srcTemplateFields).build(),
  )

  private val idOnlyFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
  )

  /**
   * Each serial group carries id, databaseId and name, and the groups come back as a non-null list
   * of non-null entries, so a series in no group yields an empty list.
   */
  private val serialGroupFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
    CompiledField.Builder("name", StringScalar.type.notNull()).build(),
  )

  /**
   * Both sub-thumbnail requests query the same schema field with different arguments, so each
   * needs its own alias, since GraphQL rejects two fields under one response key with differing
   * arguments. Here the SQUARE_WITH_LOGO variant arrives under thumbnailUriTemplate, a key that in
   * SeriesDetail holds the plain thumbnail field instead, and the HORIZONTAL_WITH_LOGO variant
   * arrives under largeThumbnailUriTemplate.
   */
  internal val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
    CompiledField.Builder("title", StringScalar.type.notNull()).build(),
    CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type)
      .alias("thumbnailUriTemplate")
      .arguments(
        listOf(
          CompiledArgument.Builder(SeriesType.type1)
            .value("SQUARE_WITH_LOGO")
            .build(),
        ),
      )
      .build(),
    CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type)
      .alias("largeThumbnailUriTemplate")
      .arguments(
        listOf(
          CompiledArgument.Builder(SeriesType.type1)
            .value("HORIZONTAL_WITH_LOGO")
            .build(),
        ),
      )
      .build(),
    CompiledField.Builder("supportsTicket", BooleanType.type).build(),
    CompiledField.Builder("firstEpisode", EpisodeFields.episodeType)
      .selections(firstEpisodeFields)
      .build(),
    CompiledField.Builder("mainGenre", GenreType.genreType)
      .selections(idOnlyFields)
      .build(),
    CompiledField.Builder(
      "serialGroups",
      SerialGroupFields.serialGroupType.notNull().list().notNull(),
    )
      .selections(serialGroupFields)
      .build(),
  )
}
