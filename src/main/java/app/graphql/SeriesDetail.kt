package app.graphql

import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
import app.cyvezo.schema.AuthorType
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import schema.EpisodeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ReadableProductConnectionType
import app.cyvezo.schema.ReadableProductEdgeType
import app.cyvezo.schema.ReadableProductType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.Ticket

internal object SeriesDetail {

  private val nameFields: List<s> = listOf(
    m.a_2("name", o.b(StringScalar.type)).c(),
  )

  private val ticketFields: List<s> = listOf(
    m.a_2("chargedAt", o.b(DateTimeType.type)).c(),
    m.a_2("isCharged", o.b(BooleanType.type)).c(),
    m.a_2("unlimitedChargeEndAt", DateTimeType.type).c(),
    m.a_2("availableUnlimitedCharge", o.b(BooleanType.type))
      .c(),
  )

  private val latestEpisodeFields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
    m.a_2("databaseId", o.b(StringScalar.type)).c(),
    m.a_2("publishedAt", o.b(DateTimeType.type)).c(),
  )

  /**
   * Differs from latestEpisodeFields and latestPaidFields only by freeTermStartAt.
   */
  private val latestFreeFields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
    m.a_2("databaseId", o.b(StringScalar.type)).c(),
    m.a_2("publishedAt", o.b(DateTimeType.type)).c(),
    m.a_2("freeTermStartAt", DateTimeType.type).c(),
  )

  private val latestPaidFields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
    m.a_2("databaseId", o.b(StringScalar.type)).c(),
    m.a_2("publishedAt", o.b(DateTimeType.type)).c(),
  )

  private val volumeFields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
    m.a_2("databaseId", o.b(StringScalar.type)).c(),
    m.a_2("openAt", o.b(DateTimeType.type)).c(),
  )

  /**
   * __typename sits beside the "Volume" condition. A node of any other readable product type
   * carries nothing else, even though only VOLUME is requested below.
   */
  private val nodeFields: List<s> = listOf(
    m.a_2("__typename", o.b(StringScalar.type)).c(),
    n.a_2(
      "Volume",
      listOf("Volume"),
    )
      .b(volumeFields)
      .a(),
  )

  private val nodeWrapperFields: List<s> = listOf(
    m.a_2("node", o.b(ReadableProductType.type))
      .e(nodeFields)
      .c(),
  )

  private val edgesFields: List<s> = listOf(
    m.a_2("edges", o.b(o.a(o.b(ReadableProductEdgeType.type))))
      .e(nodeWrapperFields)
      .c(),
  )

  /**
   * latestVolume asks readableProducts for first 1, sorted NUMBER_DESC, of type VOLUME. With
   * volumes numbered 1 to 5, only volume 5 comes back, and a series with no volumes yields an
   * empty edges list. subThumbnailUriTemplate is selected under its own field name with
   * SQUARE_WITH_LOGO. Any further selection of it in this list must use a different name or the
   * same argument.
   */
  internal val fields: List<s> = listOf(
    m.a_2("id", o.b(IdScalar.type)).c(),
    m.a_2("databaseId", o.b(SeriesIdType.type)).c(),
    m.a_2("title", o.b(StringScalar.type)).c(),
    m.a_2("titleKana", StringScalar.type).c(),
    m.a_2("author", o.b(AuthorType.type))
      .e(nameFields)
      .c(),
    m.a_2("ticket", Ticket.type)
      .e(ticketFields)
      .c(),
    m.a_2("hasNewEpisode", o.b(BooleanType.type)).c(),
    m.a_2("latestEpisode", EpisodeType.type)
      .e(latestEpisodeFields)
      .c(),
    m.a_2("latestFreeEpisode", EpisodeType.type)
      .e(latestFreeFields)
      .c(),
    m.a_2("latestPaidEpisode", EpisodeType.type)
      .e(latestPaidFields)
      .c(),
    m.a_2("thumbnailUriTemplate", StringScalar.type).c(),
    m.a_2("subThumbnailUriTemplate", StringScalar.type)
      .a("subThumbnailUriTemplate")
      .b(
        listOf(
          i.a_2(SeriesType.thumbnailType)
            .b("SQUARE_WITH_LOGO")
            .a(),
        ),
      )
      .c(),
    m.a_2("readableProducts", o.b(ReadableProductConnectionType.type))
      .a("latestVolume")
      .b(
        listOf(
          i.a_2(SeriesType.first)
            .b(1)
            .a(),
          i.a_2(SeriesType.sort)
            .b("NUMBER_DESC")
            .a(),
          i.a_2(SeriesType.types)
            .b(listOf("VOLUME"))
            .a(),
        ),
      )
      .e(edgesFields)
      .c(),
    m.a_2("mylisted", o.b(BooleanType.type)).c(),
    m.a_2("visitorCanReceiveNotification", BooleanType.type).c(),
  )
}
