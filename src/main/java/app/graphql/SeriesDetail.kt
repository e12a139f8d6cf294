/*
 * Declares a series detail page as Apollo compiled selections: identity and title, the author's
 * name, the ticket state, the latest, latest free and latest paid episodes, thumbnails, the newest
 * volume, and mylist and notification flags. The nested lists are declared above `fields` because
 * object properties initialize top to bottom. The volume branch runs readableProducts, then edges,
 * then node, then a Volume fragment, and only nodes whose __typename is Volume carry id,
 * databaseId and openAt.
 */
package app.graphql


import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.cyvezo.schema.AuthorType
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ReadableProductConnectionType
import app.cyvezo.schema.ReadableProductEdgeType
import app.cyvezo.schema.ReadableProductType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.Ticket

internal object SeriesDetail {

  private val nameFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("name", StringScalar.type.notNull()).build(),
  )

  /**
   * The ticket as a whole is nullable, but inside it only unlimitedChargeEndAt may be null, so
   * chargedAt is required whenever a ticket is returned.
   */
  private val ticketFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("chargedAt", DateTimeType.type.notNull()).build(),
    CompiledField.Builder("isCharged", BooleanType.type.notNull()).build(),
    CompiledField.Builder("unlimitedChargeEndAt", DateTimeType.type).build(),
    CompiledField.Builder("availableUnlimitedCharge", BooleanType.type.notNull())
      .build(),
  )

  private val latestEpisodeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
    CompiledField.Builder("publishedAt", DateTimeType.type.notNull()).build(),
  )

  /**
   * Same shape as latestEpisodeFields plus freeTermStartAt, which may be null.
   */
  private val latestFreeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
    CompiledField.Builder("publishedAt", DateTimeType.type.notNull()).build(),
    CompiledField.Builder("freeTermStartAt", DateTimeType.type).build(),
  )

  /**
   * Identical to latestEpisodeFields but kept separate, so the paid branch can change on its own.
   */
  private val latestPaidFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
    CompiledField.Builder("publishedAt", DateTimeType.type.notNull()).build(),
  )

  private val volumeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(),
    CompiledField.Builder("openAt", DateTimeType.type.notNull()).build(),
  )

  /**
   * node is typed as the wider ReadableProductType, so __typename decides whether the Volume
   * fragment applies; other product types return only __typename.
   */
  private val nodeFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", StringScalar.type.notNull()).build(),
    CompiledFragment.Builder(
      "Volume",
      listOf("Volume"),
    )
      .selections(volumeFields)
      .build(),
  )

  private val nodeWrapperFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("node", ReadableProductType.type.notNull())
      .selections(nodeFields)
      .build(),
  )

  /**
   * Non-null list of non-null edges; with no matching volumes it is empty rather than null, and
   * code reading latestVolume must handle that.
   */
  private val edgesFields: List<CompiledSelection> = listOf(
    CompiledField.Builder("edges", ReadableProductEdgeType.type.notNull().list().notNull())
      .selections(nodeWrapperFields)
      .build(),
  )

  /**
   * Two entries take arguments. subThumbnailUriTemplate is aliased to its own name, so its
   * response key stays the same while the request passes SQUARE_WITH_LOGO. readableProducts is
   * aliased to latestVolume and given the fixed values 1, NUMBER_DESC and a list holding only
   * VOLUME, so editing any of these changes what arrives under latestVolume.
   * visitorCanReceiveNotification is nullable, unlike mylisted, so readers get null when the
   * server sends no value.
   */
  internal val fields: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", IdScalar.type.notNull()).build(),
    CompiledField.Builder("databaseId", SeriesIdType.type.notNull()).build(),
    CompiledField.Builder("title", StringScalar.type.notNull()).build(),
    CompiledField.Builder("titleKana", StringScalar.type).build(),
    CompiledField.Builder("author", AuthorType.type.notNull())
      .selections(nameFields)
      .build(),
    CompiledField.Builder("ticket", Ticket.type)
      .selections(ticketFields)
      .build(),
    CompiledField.Builder("hasNewEpisode", BooleanType.type.notNull()).build(),
    CompiledField.Builder("latestEpisode", EpisodeFields.episodeType)
      .selections(latestEpisodeFields)
      .build(),
    CompiledField.Builder("latestFreeEpisode", EpisodeFields.episodeType)
      .selections(latestFreeFields)
      .build(),
    CompiledField.Builder("latestPaidEpisode", EpisodeFields.episodeType)
      .selections(latestPaidFields)
      .build(),
    CompiledField.Builder("thumbnailUriTemplate", StringScalar.type).build(),
    CompiledField.Builder("subThumbnailUriTemplate", StringScalar.type)
      .alias("subThumbnailUriTemplate")
      .arguments(
        listOf(
          CompiledArgument.Builder(SeriesType.type1)
            .value("SQUARE_WITH_LOGO")
            .build(),
        ),
      )
      .build(),
    CompiledField.Builder("readableProducts", ReadableProductConnectionType.type.notNull())
      .alias("latestVolume")
      .arguments(
        listOf(
          CompiledArgument.Builder(SeriesType.first1)
            .value(1)
            .build(),
          CompiledArgument.Builder(SeriesType.sort1)
            .value("NUMBER_DESC")
            .build(),
          CompiledArgument.Builder(SeriesType.types)
            .value(listOf("VOLUME"))
            .build(),
        ),
      )
      .selections(edgesFields)
      .build(),
    CompiledField.Builder("mylisted", BooleanType.type.notNull()).build(),
    CompiledField.Builder("visitorCanReceiveNotification", BooleanType.type).build(),
  )
}
