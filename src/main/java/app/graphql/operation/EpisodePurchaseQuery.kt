package app.graphql.operation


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
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/**
 * Selection for one episode looked up by node id, with its purchase state and its series. The
 * properties below are initialized in declaration order, so each list must come after any list it
 * nests.
 */
object EpisodePurchaseQuery {
  /**
   * "rentalEndAt" is the only entry here whose type is not wrapped in o.b, unlike the five
   * purchase flags.
   */
  private val purchaseInfoFields: List<s> = listOf(m.a_2(
      "purchasable", o.b(BooleanType.type)).c(),
      m.a_2("hasPurchased", o.b(BooleanType.type)).c(),
      m.a_2("purchasableViaTicket",
      o.b(BooleanType.type)).c(), m.a_2(
      "hasPurchasedViaTicket", o.b(BooleanType.type)).c(),
      m.a_2("hasPurchasedViaVideoReward",
      o.b(BooleanType.type)).c(), m.a_2("rentalEndAt",
      DateTimeType.type).c())

  private val seriesFields: List<s> = listOf(m.a_2("id",
      o.b(IdScalar.type)).c(), m.a_2("databaseId",
      o.b(SeriesIdType.type)).c(), m.a_2("title",
      o.b(StringScalar.type)).c(), m.a_2(
      "isReadEpisodeVideoRewardAvailable",
      o.b(BooleanType.type)).c())

  private val episodeFields: List<s> = listOf(m.a_2("id",
      o.b(IdScalar.type)).c(), m.a_2("databaseId",
      o.b(StringScalar.type)).c(), m.a_2("purchaseInfo",
      o.b(PurchaseInfoType.type)).e(purchaseInfoFields).c(),
      m.a_2("series", o.b(SeriesType.type)).e(seriesFields).c())

  private val episodeNodeFields: List<s> = listOf(m.a_2(
      "__typename", o.b(StringScalar.type)).c(),
      n.a_2("Episode", listOf("Episode")).b(episodeFields).a())

  /**
   * The lookup takes the value named "episodeId". Only a result whose __typename is "Episode"
   * carries episodeFields.
   */
  val nodeFields: List<s> = listOf(m.a_2("node", Node.type).b(listOf(i.a_2(QueryType.id).b(CompiledVariable("episodeId")).a())).e(episodeNodeFields).c())
}
