package app.graphql

import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.AuthorType
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar

/**
 * Series header fields. The author is reduced to its name.
 */
internal object SeriesInfo {

  private val nameFields: List<s> = listOf(
    m.a_2("name", o.b(StringScalar.type)).c(),
  )

  /**
   * The SQUARE_WITH_LOGO variant of subThumbnailUriTemplate comes back as
   * subThumbnailSquareWithLogo, leaving thumbnailUriTemplate free for the plain field above it.
   */
  internal val fields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
    m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
    m.a_2("title", o.b(StringScalar.type)).c(),
    m.a_2("author", o.b(AuthorType.type))
      .e(nameFields)
      .c(),
    m.a_2("freeEpisodeOr0ptEpisodeCount", IntScalar.type).c(),
    m.a_2("shortDescription", StringScalar.type).c(),
    m.a_2("supportsTicket", BooleanType.type).c(),
    m.a_2("mylisted", o.b(BooleanType.type)).c(),
    m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
    m.a_2("subThumbnailUriTemplate", StringScalar.type)
      .a("subThumbnailSquareWithLogo")
      .b(
        listOf(
          i.a_2(SeriesType.thumbnailType)
            .b("SQUARE_WITH_LOGO")
            .a(),
        ),
      )
      .c(),
  )
}
