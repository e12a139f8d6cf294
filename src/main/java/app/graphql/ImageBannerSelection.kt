/*
 * Declares an image banner as Apollo compiled selections, from its plain fields down to what its
 * destination points at. The destination is read through two fragments: a random-episode
 * destination yields candidate episodes with their series, and a featured-collection destination
 * yields only the collection id. Each fragment sits behind __typename, and a returned object has
 * one concrete type, so only the fragment matching that type contributes fields. The smaller lists
 * are declared first so they already exist when `fields` is built.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.FeaturedSeriesCollectionType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ImageBannerDestination
import app.cyvezo.schema.ImageBannerFileType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

/**
 * Image banner fields; `destination` is selected twice, once per destination fragment.
 */
internal object ImageBannerSelection {

  private val seriesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
    CompiledField.Builder("title", StringScalar.type.notNull()).build(),
  )

  /**
   * Each candidate episode carries its series' id, databaseId and title; the episode databaseId is
   * read as a plain string, while the series databaseId uses SeriesIdType.
   */
  private val candidateFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
    CompiledField.Builder("title", StringScalar.type.notNull()).build(),
    CompiledField.Builder("series", SeriesType.seriesType.notNull())
      .selections(seriesFields)
      .build(),
  )

  /**
   * Non-null list of non-null episodes: an empty candidate list is valid, a null entry is not.
   */
  private val candidatesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      "candidates",
      EpisodeFields.episodeType.notNull().list().notNull(),
    )
      .selections(candidateFields)
      .build(),
  )

  private val destinationFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    CompiledFragment.Builder(
      "ImageBannerDestinationRandomEpisode",
      listOf("ImageBannerDestinationRandomEpisode"),
    )
      .selections(candidatesFields)
      .build(),
  )

  private val idFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
  )

  /**
   * Only the collection id is read, and the collection must be non-null whenever this fragment
   * matches.
   */
  private val collectionFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("featuredSeriesCollection", FeaturedSeriesCollectionType.type.notNull())
      .selections(idFields)
      .build(),
  )

  private val collectionDestinationFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    CompiledFragment.Builder(
      "ImageBannerDestinationFeaturedSeriesCollection",
      listOf("ImageBannerDestinationFeaturedSeriesCollection"),
    )
      .selections(collectionFields)
      .build(),
  )

  /**
   * destination is nullable, so a banner without one yields null and neither fragment applies.
   * Neither destination entry has an alias or arguments, so both share the response key
   * destination, and GraphQL merges their sub-selections into one object; giving only one of them
   * an argument would make the two conflict.
   */
  internal val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
    CompiledField.Builder("alt", StringScalar.type).build(),
    CompiledField.Builder("imageUrl", StringScalar.type.notNull()).build(),
    CompiledField.Builder("linkUrl", StringScalar.type).build(),
    CompiledField.Builder("groupName", StringScalar.type.notNull()).build(),
    CompiledField.Builder("destination", ImageBannerDestination.type)
      .selections(destinationFields)
      .build(),
    CompiledField.Builder("fileType", ImageBannerFileType.type.notNull()).build(),
    CompiledField.Builder("destination", ImageBannerDestination.type)
      .selections(collectionDestinationFields)
      .build(),
  )
}
