package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.CompleteReadingEpisodeInfoType
import app.cyvezo.schema.CompleteReadingEpisodePayloadType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.StringScalar
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/**
 * Selection for "completeReadingEpisode". Its single argument takes the value named "input".
 */
object CompleteReadingEpisodeMutation {
  /**
   * SeriesTicketPointQuery and EpisodeMissionQuery select the same two fields, so keep all three
   * in step if the schema changes.
   */
  private val gettablePointFields: List<s> = listOf(m.a_2(
      "isVisitorGotPoint", o.b(BooleanType.type)).c(),
      m.a_2("gettablePoint", o.b(IntScalar.type)).c())

  private val completeReadingInfoFields: List<s> = listOf(m.a_2("id", o.b(IdScalar.type)).c(), m.a_2("databaseId", o.b(StringScalar.type)).c(), m.a_2("completeReadingInfo", CompleteReadingEpisodeInfoType.type).e(gettablePointFields).c())

  /**
   * "point" and the episode come back in the same payload.
   */
  private val episodeFields: List<s> = listOf(m.a_2("point",
      o.b(IntScalar.type)).c(), m.a_2("episode",
      o.b(EpisodeFields.type)).e(completeReadingInfoFields).c())

  val mutationFields: List<s> = listOf(m.a_2(
      "completeReadingEpisode",
      o.b(CompleteReadingEpisodePayloadType.type)).b(listOf(i.a_2(MutationFields.completeReadingEpisodeInput).b(CompiledVariable("input")).a())).e(episodeFields).c())
}
