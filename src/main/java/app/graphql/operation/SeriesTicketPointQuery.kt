package app.graphql.operation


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
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/**
 * Two root fields are read in one request: the series looked up by the value named "seriesId", and
 * the account's "eventTicketCount".
 */
object SeriesTicketPointQuery {
  private val ticketFields: List<s> = listOf(m.a_2("isCharged",
      o.b(BooleanType.type)).c())

  /**
   * Same two fields as in CompleteReadingEpisodeMutation, so both responses carry the same point
   * shape.
   */
  private val completeReadingPointFields: List<s> = listOf(m.a_2(
      "isVisitorGotPoint", o.b(BooleanType.type)).c(),
      m.a_2("gettablePoint", o.b(IntScalar.type)).c())

  private val completeReadingInfoFields: List<s> = listOf(m.a_2("id", o.b(IdScalar.type)).c(), m.a_2("databaseId", o.b(StringScalar.type)).c(), m.a_2("completeReadingInfo", CompleteReadingEpisodeInfoType.type).e(completeReadingPointFields).c())

  /**
   * "ticket" and "pointGettableEpisodeWhenCompleteReading" are typed without the o.b wrapper that
   * the other entries use.
   */
  private val seriesFields: List<s> = listOf(m.a_2("id",
      o.b(IdScalar.type)).c(), m.a_2("databaseId",
      o.b(SeriesIdType.type)).c(), m.a_2("ticket",
      Ticket.type).e(ticketFields).c(), m.a_2(
      "isReadEpisodeVideoRewardAvailable",
      o.b(BooleanType.type)).c(), m.a_2(
      "pointGettableEpisodeWhenCompleteReading",
      EpisodeFields.type).e(completeReadingInfoFields).c())

  private val pointFields: List<s> = listOf(m.a_2("databaseId",
      o.b(StringScalar.type)).c(),
      m.a_2("eventTicketCount", o.b(IntScalar.type)).c())

  /**
   * Public and declared last, because it nests seriesFields and pointFields, which must already be
   * initialized.
   */
  val userAccountFields: List<s> = listOf(m.a_2("series",
      SeriesType.type).b(listOf(i.a_2(QueryType.seriesDatabaseId).b(CompiledVariable("seriesId")).a())).e(seriesFields).c(),
      m.a_2("userAccount",
      o.b(UserAccountType.type)).e(pointFields).c())
}
