/*
 * Defines a GraphQL query with no variables that reads the user's mylist mission info: its id, a
 * list of missions and an optional completed mission. Apollo takes the operation text from
 * QUERY_DOCUMENT and parses the response through the adapter from adapter() into the nested Data2,
 * UserAccount and MylistMissionInfo classes. Mission and CompleteMission hold the same eight
 * fields, both filled from the MylistMissionItem fragment. Each also exposes those fields through
 * the Offer interface by renaming its getters.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.UserAccountAdapter3
import app.graphql.operation.MylistMissionQuery
import app.cyvezo.schema.MylistMissionRewardState
import app.cyvezo.schema.MylistMissionRewardType
import app.cyvezo.schema.MylistMissionType2
import app.cyvezo.schema.QueryType
import app.viewmodel.Offer
import jp.co.jalvozo.cyvezo.domain.model.id.Id

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RedundantVisibilityModifier", "PackageDirectoryMismatch")
public class MylistBonusQuery : Query<MylistBonusQuery.Data2> {
  override fun name(): String = "MylistBonus"

  /**
   * Fixed operation identifier returned alongside name(); with no variables it never changes
   * between instances.
   */
  override fun id(): String = "73684a680c7cfc68d93b04e441bfcd76aa4f9e33b7f241de9f8bfb18527b3603"

  override fun document(): String = QUERY_DOCUMENT

  /**
   * The root field takes its selection set from MylistMissionQuery.selections rather than one
   * declared in this class.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data",
      QueryType.queryType).selections(MylistMissionQuery.selections).build()

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // This operation has no variables to write.
  }

  /**
   * obj(false) wraps UserAccountAdapter3 as an object adapter with buffering turned off.
   */
  override fun adapter(): Adapter<Data2> = UserAccountAdapter3.obj(false)

  /**
   * With no variables every instance asks for the same data, so equality checks only the runtime
   * class; an instance of a subclass is not equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass == MylistBonusQuery::class.java

  /**
   * A class-based hash keeps hashCode consistent with equals, since all instances hash alike.
   */
  override fun hashCode(): Int = MylistBonusQuery::class.hashCode()

  public data class Data2(
    val userAccount: MylistBonusQuery.Data2.UserAccount,
  ) : Query.Data {
    // A null mylistMissionInfo stays null after parsing, so callers must check it before reading
    // missions.
    public data class UserAccount(
      val mylistMissionInfo: MylistBonusQuery.Data2.UserAccount.MylistMissionInfo?,
    ) {
      /**
       * missions is non-null but may be empty, while completeMission may be null.
       */
      public data class MylistMissionInfo(
        val id: Id,
        val missions: List<MylistBonusQuery.Data2.UserAccount.MylistMissionInfo.Mission>,
        val completeMission: MylistBonusQuery.Data2.UserAccount.MylistMissionInfo.CompleteMission?,
      ) {
        @Suppress("RedundantCompanionReference", "unused")
        public data class Mission(
          val __typename: String,
          val rawValueId: Id,
          val missionType: MylistMissionType2,
          val rewardType: MylistMissionRewardType,
          val rewardAmount: Int,
          val rewardState: MylistMissionRewardState,
          val requiredActionCount: Int,
          val completedActionCount: Int,
        ) : Offer {
          /**
           * The Offer getters rename the fragment fields: price is rewardState, currency is
           * rewardType, symbol is rawValueId, count is rewardAmount, total is
           * completedActionCount, status is missionType and level is requiredActionCount. For
           * example, a mission needing 5 actions with 3 done has level 5 and total 3.
           */
          override val price: MylistMissionRewardState
            get() = rewardState

          override val currency: MylistMissionRewardType
            get() = rewardType

          override val symbol: Id
            get() = rawValueId

          override val count: Int
            get() = rewardAmount

          override val total: Int
            get() = completedActionCount

          override val status: MylistMissionType2
            get() = missionType

          override val level: Int
            get() = requiredActionCount

          /**
           * Because Mission implements Offer, the safe cast succeeds and returns this same
           * instance.
           */
          public companion object MissionCompanion {
            // Views the mission through the shared mission fields.
            public fun Mission.asOffer(): Offer? = this as? Offer
          }

          /**
           * Prints rawValueId under the label id, matching the field name the fragment selects.
           */
          override fun toString(): String = "Mission(__typename=$__typename, id=$rawValueId, missionType=$missionType, rewardType=$rewardType, rewardAmount=$rewardAmount, rewardState=$rewardState, requiredActionCount=$requiredActionCount, completedActionCount=$completedActionCount)"
        }

        @Suppress("RedundantCompanionReference", "unused")
        public data class CompleteMission(
          val __typename: String,
          val rawValueId: Id,
          val missionType: MylistMissionType2,
          val rewardType: MylistMissionRewardType,
          val rewardAmount: Int,
          val rewardState: MylistMissionRewardState,
          val requiredActionCount: Int,
          val completedActionCount: Int,
        ) : Offer {
          /**
           * Same field-to-Offer mapping as Mission, so code that reads an Offer treats both
           * classes alike.
           */
          override val price: MylistMissionRewardState
            get() = rewardState

          override val currency: MylistMissionRewardType
            get() = rewardType

          override val symbol: Id
            get() = rawValueId

          override val count: Int
            get() = rewardAmount

          override val total: Int
            get() = completedActionCount

          override val status: MylistMissionType2
            get() = missionType

          override val level: Int
            get() = requiredActionCount

          /**
           * As with Mission, the cast succeeds because CompleteMission implements Offer.
           */
          public companion object CompleteMissionCompanion {
            // Views the completed mission through the shared mission fields.
            public fun CompleteMission.asOffer(): Offer? = this as? Offer
          }

          override fun toString(): String = "CompleteMission(__typename=$__typename, id=$rawValueId, missionType=$missionType, rewardType=$rewardType, rewardAmount=$rewardAmount, rewardState=$rewardState, requiredActionCount=$requiredActionCount, completedActionCount=$completedActionCount)"
        }
      }
    }
  }

  public companion object {
    /**
     * Both missions and completeMission select __typename plus the MylistMissionItem fragment,
     * which is why Mission and CompleteMission share one field list.
     */
    public val QUERY_DOCUMENT: String
      get() = "query MylistBonus { userAccount { mylistMissionInfo { id missions { __typename ...MylistMissionItem } completeMission { __typename ...MylistMissionItem } } } }  fragment MylistMissionItem on MylistMission { id missionType rewardType rewardAmount rewardState requiredActionCount completedActionCount }"
  }
}
