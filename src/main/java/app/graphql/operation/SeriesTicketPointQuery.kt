/*
 * Selects one series, looked up by the seriesId variable, with its ticket charge state, its video
 * reward availability and the episode whose complete reading can earn points. Alongside it comes
 * the user account's database id and event ticket count. Both root fields are fetched in one
 * request. series, its ticket and its point episode are nullable, while userAccount is not. Each
 * list is declared before the list that embeds it because object properties initialize in
 * declaration order.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.CompleteReadingEpisodeInfoType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.SeriesIdType
import app.cyvezo.schema.SeriesType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.Ticket
import app.cyvezo.schema.UserAccountType
object SeriesTicketPointQuery {
  private val ticketFields: List<CompiledSelection> = listOf(CompiledField.Builder("isCharged",
      BooleanType.type.notNull()).build())

  /**
   * The same two point fields used by the other complete-reading selections: whether the visitor
   * already got the point, and the gettable amount.
   */
  private val completeReadingPointFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "isVisitorGotPoint", BooleanType.type.notNull()).build(),
      CompiledField.Builder("gettablePoint", IntScalar.type.notNull()).build())

  /**
   * completeReadingInfo is nullable, so an episode without complete-reading info still returns its
   * id and databaseId.
   */
  private val completeReadingInfoFields: List<CompiledSelection> = listOf(CompiledField.Builder("id", IdScalar.type.notNull()).build(), CompiledField.Builder("databaseId", StringScalar.type.notNull()).build(), CompiledField.Builder("completeReadingInfo", CompleteReadingEpisodeInfoType.type).selections(completeReadingPointFields).build())

  /**
   * "ticket" and "pointGettableEpisodeWhenCompleteReading" are typed without the r1.o.b wrapper that
   * the other entries use.
   */
  private val seriesFields: List<CompiledSelection> = listOf(CompiledField.Builder("id",
      IdScalar.type.notNull()).build(), CompiledField.Builder("databaseId",
      SeriesIdType.type.notNull()).build(), CompiledField.Builder("ticket",
      Ticket.type).selections(ticketFields).build(), CompiledField.Builder(
      "isReadEpisodeVideoRewardAvailable",
      BooleanType.type.notNull()).build(), CompiledField.Builder(
      "pointGettableEpisodeWhenCompleteReading",
      EpisodeFields.episodeType).selections(completeReadingInfoFields).build())

  /**
   * Both account fields are non-null, so a response always carries a databaseId and an
   * eventTicketCount.
   */
  private val pointFields: List<CompiledSelection> = listOf(CompiledField.Builder("databaseId",
      StringScalar.type.notNull()).build(),
      CompiledField.Builder("eventTicketCount", IntScalar.type.notNull()).build())

  /**
   * Root selection: series with its seriesId argument and userAccount, side by side. The series
   * fields are read only when series is not null.
   */
  val userAccountFields: List<CompiledSelection> = listOf(CompiledField.Builder("series",
      SeriesType.seriesType).arguments(listOf(CompiledArgument.Builder(QueryType.databaseId1).value(CompiledVariable("seriesId")).build())).selections(seriesFields).build(),
      CompiledField.Builder("userAccount",
      UserAccountType.type.notNull()).selections(pointFields).build())
}
