/*
 * Converts the daily ticket reward status response between JSON and its model in two levels. The
 * outer adapter reads the userAccount object through obj(false), and the inner one reads a single
 * Boolean from it. Both levels treat their only field as required, so a response lacking either
 * userAccount or isDailyTicketRewardAvailable fails in missingField instead of yielding a default.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.graphql2.DailyTicketRewardStatusQuery
/**
 * Adapter for DailyTicketRewardStatusQuery.Data2
 */
object UserAccountQueryAdapter2 : Adapter<DailyTicketRewardStatusQuery.Data2> {
  /**
   * List of response names of the surrounding object
   */
  private val RESPONSE_NAMES = listOf("userAccount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DailyTicketRewardStatusQuery.Data2 {
    var userAccount: DailyTicketRewardStatusQuery.Data2.UserAccount? = null

    // selectName gives 0 for "userAccount". Any other index exits the loop, leaving userAccount
    // null if the key never appeared.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> userAccount = UserAccountAdapter.obj(false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField returns Nothing, so after this block Kotlin smart-casts userAccount to non-null
    // for the constructor without needing !!.
    if (userAccount == null) {
      missingField(reader, "userAccount")
    }
    return DailyTicketRewardStatusQuery.Data2(
        userAccount = userAccount
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DailyTicketRewardStatusQuery.Data2,
  ) {
    writer.name("userAccount")
    UserAccountAdapter.obj(false).toJson(writer, customScalarAdapters, value.userAccount)
  }

  /**
   * Adapter for DailyTicketRewardStatusQuery.Data2.UserAccount
   */
  private object UserAccountAdapter : Adapter<DailyTicketRewardStatusQuery.Data2.UserAccount> {
    /**
     * List of response names of the surrounding object
     */
    private val RESPONSE_NAMES = listOf("isDailyTicketRewardAvailable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DailyTicketRewardStatusQuery.Data2.UserAccount {
      // A nullable local lets absence be told apart from false. A present false passes the null
      // check below, and only a missing key fails it.
      var isDailyTicketRewardAvailable: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isDailyTicketRewardAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (isDailyTicketRewardAvailable == null) {
        missingField(reader, "isDailyTicketRewardAvailable")
      }
      return DailyTicketRewardStatusQuery.Data2.UserAccount(
          isDailyTicketRewardAvailable = isDailyTicketRewardAvailable
      )
    }

    /**
     * Always writes the flag, true or false, under the same name that fromJson selects.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: DailyTicketRewardStatusQuery.Data2.UserAccount,
    ) {
      writer.name("isDailyTicketRewardAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters,
          value.isDailyTicketRewardAvailable)
    }
  }
}
