/*
 * Defines the VisitorCanChallengeMylistMission query for the Apollo client, which takes no
 * variables and reads only the user account's mylist mission info. Apollo takes the document, the
 * fixed id, the root field and UserAccountMissionAdapter from an instance. Because there are no
 * variables, every instance compares equal to every other instance of the class. The response tree
 * is Data2, then UserAccount, then a nullable MylistMissionInfo, and each level is compared and
 * hashed by value.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.QueryType
import app.graphql.adapter.UserAccountMissionAdapter
import app.graphql.operation.MylistMissionInfoQuery as VisitorCanChallengeMylistMissionQuery2
import jp.co.jalvozo.cyvezo.domain.model.id.Id

class VisitorCanChallengeMylistMissionQuery : Query<VisitorCanChallengeMylistMissionQuery.Data2> {
  // Adapter for the response data
  override fun adapter(): Adapter<Data2> {
    // Wraps UserAccountMissionAdapter with obj(false), so the object is read without buffering.
    return UserAccountMissionAdapter.obj(false)
  }

  // Operation id
  override fun id(): String {
    // Apollo may use this id in place of the document text, for example with persisted queries. It
    // therefore has to stay in step with OPERATION_DOCUMENT whenever the document changes.
    return "a12665a48e9662dcb327f7d57b482326c79daa2e17a81870d3d82c06465ee0a1"
  }

  // Operation document
  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  // Root field with its selections
  override fun rootField(): CompiledField {
    // The root selections come from MylistMissionInfoQuery, which is imported under this file's
    // alias.
    return CompiledField.Builder("data", QueryType.queryType).selections(VisitorCanChallengeMylistMissionQuery2.selections).build()
  }

  // The query has no variables to write
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * Equality rests on the runtime class alone, because the query holds no state. hashCode uses the
   * class hash, so equal instances share the same hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun name(): String {
    return "VisitorCanChallengeMylistMission"
  }

  /**
   * Root of a parsed response. userAccount is non-null, so only the mission info below it can be
   * missing.
   */
  class Data2(
    val userAccount: UserAccount,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data2) {
        return false
      }
      if (userAccount != other.userAccount) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = userAccount.hashCode()
      return result
    }

    override fun toString(): String {
      return "Data(userAccount=" + userAccount + ")"
    }

    class UserAccount(
      val mylistMissionInfo: MylistMissionInfo?,
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is UserAccount) {
          return false
        }
        if (mylistMissionInfo != other.mylistMissionInfo) {
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        // A null mylistMissionInfo hashes to 0, which avoids a null dereference.
        var result = mylistMissionInfo?.hashCode() ?: 0
        return result
      }

      override fun toString(): String {
        return "UserAccount(mylistMissionInfo=" + mylistMissionInfo + ")"
      }

      /**
       * Once this object is present, both id and visitorCanChallengeMission are non-null, as the
       * document selects both.
       */
      class MylistMissionInfo(
        val id: Id,
        val visitorCanChallengeMission: Boolean,
      ) {
        override fun equals(other: Any?): Boolean {
          if (this === other) {
            return true
          }
          if (other !is MylistMissionInfo) {
            return false
          }
          if (id != other.id) {
            return false
          }
          if (visitorCanChallengeMission != other.visitorCanChallengeMission) {
            return false
          }
          return true
        }

        override fun hashCode(): Int {
          var result = id.hashCode()
          result = result * 31 + visitorCanChallengeMission.hashCode()
          return result
        }

        override fun toString(): String {
          return "MylistMissionInfo(id=" + id + ", visitorCanChallengeMission=" + visitorCanChallengeMission + ")"
        }
      }
    }
  }

  /**
   * The document declares no variables, which matches the empty serializeVariables.
   */
  companion object {
    /**
     * An ordered string representation of this Operation
     */
    val OPERATION_DOCUMENT: String
      get() = "query VisitorCanChallengeMylistMission { userAccount { mylistMissionInfo { id visitorCanChallengeMission } } }"
  }
}
