package app.graphql

import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.BooleanType
import schema.EpisodeType
import app.cyvezo.schema.GenreType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.PageImage
import schema.SerialGroupType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

/**
 * Series card fields. GenreRecommendations embeds this list in both of its recommendation
 * branches.
 */
internal object SeriesSummary {
  private val srcTemplateFields: List<s> = listOf(
    m.a_2("srcTemplate", o.b(StringScalar.type)).c(),
  )

  /**
   * Of ichioshiPageImages only each srcTemplate is fetched.
   */
  private val firstEpisodeFields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
    m.a_2("databaseId", o.b(StringScalar.type)).c(),
    m.a_2("firstPageImageUrlTemplate", StringScalar.type).c(),
    m.a_2("ichioshiPageImages", o.b(o.a(o.b(PageImage.type)))).e(srcTemplateFields).c(),
  )

  private val idOnlyFields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
  )

  private val serialGroupFields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
    m.a_2("databaseId", o.b(StringScalar.type)).c(),
    m.a_2("name", o.b(StringScalar.type)).c(),
  )

  /**
   * subThumbnailUriTemplate is selected twice, with SQUARE_WITH_LOGO and HORIZONTAL_WITH_LOGO,
   * under the names thumbnailUriTemplate and largeThumbnailUriTemplate. Those names must stay
   * apart from each other and from any plain thumbnailUriTemplate selection added to this list.
   */
  internal val fields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
    m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
    m.a_2("title", o.b(StringScalar.type)).c(),
    m.a_2("subThumbnailUriTemplate", StringScalar.type)
      .a("thumbnailUriTemplate")
      .b(
        listOf(
          i.a_2(SeriesType.thumbnailType)
            .b("SQUARE_WITH_LOGO")
            .a(),
        ),
      )
      .c(),
    m.a_2("subThumbnailUriTemplate", StringScalar.type)
      .a("largeThumbnailUriTemplate")
      .b(
        listOf(
          i.a_2(SeriesType.thumbnailType)
            .b("HORIZONTAL_WITH_LOGO")
            .a(),
        ),
      )
      .c(),
    m.a_2("supportsTicket", BooleanType.type).c(),
    m.a_2("firstEpisode", EpisodeType.type)
      .e(firstEpisodeFields)
      .c(),
    m.a_2("mainGenre", GenreType.type)
      .e(idOnlyFields)
      .c(),
    m.a_2(
      "serialGroups",
      o.b(o.a(o.b(SerialGroupType.type))),
    )
      .e(serialGroupFields)
      .c(),
  )
}
