package app.graphql.operation


import com.apollographql.apollo.api.CompiledVariable
import app.graphql.SeriesEpisodeListFields
import app.cyvezo.schema.BooleanType
import app.cyvezo.schema.CompleteReadingEpisodeInfoType
import app.cyvezo.schema.EpisodeFields
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.IntScalar
import app.cyvezo.schema.MylistMissionInfoType
import app.cyvezo.schema.QueryType
import app.cyvezo.schema.StringScalar
import app.cyvezo.schema.UserAccountType
import com.apollographql.apollo.api.i
import com.apollographql.apollo.api.m
import com.apollographql.apollo.api.n
import com.apollographql.apollo.api.o
import com.apollographql.apollo.api.s
/**
 * Looks up an episode by the value named "databaseId" rather than by node id. It also reads
 * whether the account can take on a mylist mission.
 */
object EpisodeMissionQuery {
  private val completeReadingFields: List<s> = listOf(m.a_2(
      "isVisitorGotPoint", o.b(BooleanType.type)).c(),
      m.a_2("gettablePoint", o.b(IntScalar.type)).c())

  /**
   * The direct fields apply to any returned type. The SeriesEpisodeListFields apply only when
   * __typename is "Episode".
   */
  private val episodeFields: List<s> = listOf(m.a_2("__typename",
      o.b(StringScalar.type)).c(),
      m.a_2("id", o.b(IdScalar.type)).c(),
      m.a_2("databaseId",
      o.b(StringScalar.type)).c(),
      m.a_2("completeReadingInfo",
      CompleteReadingEpisodeInfoType.type).e(completeReadingFields).c(),
      n.a_2("Episode",
      listOf("Episode")).b(SeriesEpisodeListFields.fields).a())

  private val missionFields: List<s> = listOf(m.a_2("id",
      o.b(IdScalar.type)).c(), m.a_2(
      "visitorCanChallengeMission", o.b(BooleanType.type)).c())

  private val userAccountFields: List<s> = listOf(m.a_2(
      "mylistMissionInfo", MylistMissionInfoType.type).e(missionFields).c())

  /**
   * Public and last in the object, because it nests episodeFields and userAccountFields, which are
   * initialized in declaration order.
   */
  val rootFields: List<s> = listOf(m.a_2("episode",
      EpisodeFields.type).b(listOf(i.a_2(QueryType.episodeDatabaseId).b(CompiledVariable("databaseId")).a())).e(episodeFields).c(),
      m.a_2("userAccount",
      o.b(UserAccountType.type)).e(userAccountFields).c())
}
