/*
 * Describes a GraphQL query with no variables that asks whether the user's account can receive
 * today's ticket reward. The Apollo runtime reads document(), id() and name() to send it and
 * rootField() for the selection set. It then uses adapter() to parse the reply into a Data2
 * holding one UserAccount with its single flag. Because there are no variables, serializeVariables
 * writes nothing and every instance equals every other.
 */
package app.graphql2

import com.apollographql.apollo.api.obj

import app.graphql.adapter.UserAccountQueryAdapter2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operation.DailyTicketRewardQuery
import app.cyvezo.schema.QueryType

class DailyTicketRewardStatusQuery : Query<DailyTicketRewardStatusQuery.Data2> {

  /**
   * Wraps the response adapter as an object adapter with buffering turned off, so the reply is
   * read straight from the JSON stream.
   */
  override fun adapter(): Adapter<Data2> = UserAccountQueryAdapter2.obj(false)

  /**
   * Fixed identifier string sent alongside or instead of the document text; it is separate from
   * name().
   */
  override fun id(): String =
      "029a715c00b76fee82ebed22989f0a353120478d0fdb0af422e70d4db2c119dd"

  override fun document(): String = document

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
        .selections(DailyTicketRewardQuery.selections)
        .build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
        return true
    }
    if (other !is DailyTicketRewardStatusQuery) {
        return false
    }
    // Any two instances compare equal because the query holds no state, and hashCode below uses
    // the class hash so equal instances hash alike.
    return true
  }

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun name(): String = "DailyTicketRewardStatus"

  companion object {
    val document: String
      get() {
        return "query DailyTicketRewardStatus { userAccount { isDailyTicketRewardAvailable } }"
              }
  }

  /**
   * The response root; its userAccount is non-null, so parsing only yields a Data2 when the reply
   * carries an account.
   */
  class Data2(val userAccount: UserAccount) : Query.Data {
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
      return userAccount.hashCode()
    }

    override fun toString(): String = "Data(userAccount=" + userAccount + ")"

    class UserAccount(
      /**
       * 本日のチケットプレゼントを受け取ることができるか
       */
      val isDailyTicketRewardAvailable: Boolean,
    ) {
      /** The home view model's name for [isDailyTicketRewardAvailable]. */
      val rewardAvailable: Boolean get() = isDailyTicketRewardAvailable

      override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserAccount) {
            return false
        }

        // Equality rests on the one flag alone, so two UserAccount values with the same
        // availability are equal and share a hash.
        if (isDailyTicketRewardAvailable != other.isDailyTicketRewardAvailable) {
            return false
        }
        return true
      }

      override fun hashCode(): Int {
        return isDailyTicketRewardAvailable.hashCode()
      }

      override fun toString(): String = "UserAccount(isDailyTicketRewardAvailable=" + isDailyTicketRewardAvailable + ")"
    }
  }
}
