package app.graphql

import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import schema.EpisodeType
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

  private val seriesFields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
    m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
    m.a_2("title", o.b(StringScalar.type)).c(),
  )

  private val candidateFields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
    m.a_2("databaseId", o.b(StringScalar.type)).c(),
    m.a_2("title", o.b(StringScalar.type)).c(),
    m.a_2("series", o.b(SeriesType.type))
      .e(seriesFields)
      .c(),
  )

  /**
   * candidates is a list of episodes, each carrying its series' id, databaseId and title.
   */
  private val candidatesFields: List<s> = listOf(
    m.a_2(
      "candidates",
      o.b(o.a(o.b(EpisodeType.type))),
    )
      .e(candidateFields)
      .c(),
  )

  private val destinationFields: List<s> = listOf(
    m.a_2("__typename", o.b(StringScalar.type)).c(),
    n.a_2(
      "ImageBannerDestinationRandomEpisode",
      listOf("ImageBannerDestinationRandomEpisode"),
    )
      .b(candidatesFields)
      .a(),
  )

  private val idFields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
  )

  private val collectionFields: List<s> = listOf(
    m.a_2("featuredSeriesCollection", o.b(FeaturedSeriesCollectionType.type))
      .e(idFields)
      .c(),
  )

  /**
   * Kept apart from destinationFields. Anything added under either destination entry ends up in
   * the same response object.
   */
  private val collectionDestinationFields: List<s> = listOf(
    m.a_2("__typename", o.b(StringScalar.type)).c(),
    n.a_2(
      "ImageBannerDestinationFeaturedSeriesCollection",
      listOf("ImageBannerDestinationFeaturedSeriesCollection"),
    )
      .b(collectionFields)
      .a(),
  )

  /**
   * Both destination entries share name and arguments, so GraphQL merges them into one object. A
   * RandomEpisode destination fills candidates, a FeaturedSeriesCollection destination fills
   * featuredSeriesCollection, and either one carries __typename.
   */
  internal val fields: List<s> = listOf(
    m.a_2("databaseId", o.b(StringScalar.type)).c(),
    m.a_2("alt", StringScalar.type).c(),
    m.a_2("imageUrl", o.b(StringScalar.type)).c(),
    m.a_2("linkUrl", StringScalar.type).c(),
    m.a_2("groupName", o.b(StringScalar.type)).c(),
    m.a_2("destination", ImageBannerDestination.type)
      .e(destinationFields)
      .c(),
    m.a_2("fileType", o.b(ImageBannerFileType.type)).c(),
    m.a_2("destination", ImageBannerDestination.type)
      .e(collectionDestinationFields)
      .c(),
  )
}
