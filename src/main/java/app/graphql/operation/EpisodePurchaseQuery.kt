/*
 * Selects an episode's purchase state and its series through the node root field, keyed by the
 * episodeId variable. The five purchase flags come back non-null, while rentalEndAt may be null.
 * The series selection adds whether the episode video reward is available. Selections are
 * assembled inside-out, each list declared before the one that uses it, since object properties
 * initialize top to bottom and a forward reference would read null.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.Node
import app.cyvezo.schema.PurchaseInfoType
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
/**
 * Holds only immutable selection lists. The sole public entry is nodeFields, which embeds every
 * private list below.
 */
object EpisodePurchaseQuery {
  /**
   * "rentalEndAt" is the only entry here whose type is not wrapped in r1.o.b, unlike the five
   * purchase flags.
   */
  private val purchaseInfoFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "purchasable", BooleanType.type.notNull()).build(),
      CompiledField.Builder("hasPurchased", BooleanType.type.notNull()).build(),
      CompiledField.Builder("purchasableViaTicket",
      BooleanType.type.notNull()).build(), CompiledField.Builder(
      "hasPurchasedViaTicket", BooleanType.type.notNull()).build(),
      CompiledField.Builder("hasPurchasedViaVideoReward",
      BooleanType.type.notNull()).build(), CompiledField.Builder("rentalEndAt",
      DateTimeType.type).build())

  private val seriesFields: List<CompiledSelection> = listOf(CompiledField.Builder("id",
      IdScalar.type.notNull()).build(), CompiledField.Builder("databaseId",
      SeriesIdType.type.notNull()).build(), CompiledField.Builder("title",
      StringScalar.type.notNull()).build(), CompiledField.Builder(
      "isReadEpisodeVideoRewardAvailable",
      BooleanType.type.notNull()).build())

  /**
   * purchaseInfo and series are both declared non-null, so a matched Episode carries both. Their
   * subfields come from the two lists above.
   */
  private val episodeFields: List<CompiledSelection> = listOf(CompiledField.Builder("id",
      IdScalar.type.notNull()).build(), CompiledField.Builder("databaseId",
      StringScalar.type.notNull()).build(), CompiledField.Builder("purchaseInfo",
      PurchaseInfoType.type.notNull()).selections(purchaseInfoFields).build(),
      CompiledField.Builder("series", SeriesType.seriesType.notNull()).selections(seriesFields).build())

  /**
   * __typename decides whether the Episode fragment applies to the node that was returned.
   */
  private val episodeNodeFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "__typename", StringScalar.type.notNull()).build(),
      CompiledFragment.Builder("Episode", listOf("Episode")).selections(episodeFields).build())

  val nodeFields: List<CompiledSelection> = listOf(CompiledField.Builder("node", Node.type).arguments(listOf(CompiledArgument.Builder(QueryType.id).value(CompiledVariable("episodeId")).build())).selections(episodeNodeFields).build())
}
