/*
 * Selects one episode, looked up by database id, with its complete-reading point state and the
 * shared episode list fields. Beside it, the user account's mylist mission info is selected, all
 * as Apollo compiled selections. The two root fields are fetched side by side. episode is
 * nullable, so a lookup with no match yields null there, while userAccount is declared non-null.
 * Inner lists are declared ahead of the lists that embed them, because object properties
 * initialize in declaration order.
 */
package app.graphql.operation



import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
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
object EpisodeMissionQuery {
  private val completeReadingFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "isVisitorGotPoint", BooleanType.type.notNull()).build(),
      CompiledField.Builder("gettablePoint", IntScalar.type.notNull()).build())

  /**
   * __typename is selected next to the Episode fragment, so the fragment's fields from
   * SeriesEpisodeListFields apply only when the returned type is Episode. id and databaseId are
   * also listed directly here.
   */
  private val episodeFields: List<CompiledSelection> = listOf(CompiledField.Builder("__typename",
      StringScalar.type.notNull()).build(),
      CompiledField.Builder("id", IdScalar.type.notNull()).build(),
      CompiledField.Builder("databaseId",
      StringScalar.type.notNull()).build(),
      CompiledField.Builder("completeReadingInfo",
      CompleteReadingEpisodeInfoType.type).selections(completeReadingFields).build(),
      CompiledFragment.Builder("Episode",
      listOf("Episode")).selections(SeriesEpisodeListFields.fields).build())

  private val missionFields: List<CompiledSelection> = listOf(CompiledField.Builder("id",
      IdScalar.type.notNull()).build(), CompiledField.Builder(
      "visitorCanChallengeMission", BooleanType.type.notNull()).build())

  private val userAccountFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      "mylistMissionInfo", MylistMissionInfoType.type).selections(missionFields).build())

  /**
   * The episode argument takes its value from the databaseId variable. mylistMissionInfo under the
   * non-null userAccount is nullable, so it may come back null.
   */
  val rootFields: List<CompiledSelection> = listOf(CompiledField.Builder("episode",
      EpisodeFields.episodeType).arguments(listOf(CompiledArgument.Builder(QueryType.databaseId2).value(CompiledVariable("databaseId")).build())).selections(episodeFields).build(),
      CompiledField.Builder("userAccount",
      UserAccountType.type.notNull()).selections(userAccountFields).build())
}
