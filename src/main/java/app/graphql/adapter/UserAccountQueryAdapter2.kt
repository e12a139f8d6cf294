package app.graphql.adapter

import app.graphql2.DailyTicketRewardStatusQuery
import r1.a_2
import r1.b_2
import r1.v_2
import v1.f
import v1.h

/**
 * Adapter for DailyTicketRewardStatusQuery.Data2
 */
object UserAccountQueryAdapter2 : a_2<DailyTicketRewardStatusQuery.Data2> {
  /**
   * List of response names of the surrounding object
   */
  private val RESPONSE_NAMES = listOf("userAccount")

  /**
   * The loop ends on any result other than 0, the only position in RESPONSE_NAMES.
   */
  override fun a(reader: f, customScalarAdapters: v_2):
      DailyTicketRewardStatusQuery.Data2 {
    var userAccount: DailyTicketRewardStatusQuery.Data2.UserAccount? = null

    while (true) {
      when (reader.a2(RESPONSE_NAMES)) {
        0 -> userAccount = b_2.d(UserAccountAdapter, false).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // userAccount is required: a null left after the loop goes to r1.f.a with its response name.
    // This differs from episode in EpisodeQueryAdapter, which has no such check.
    if (userAccount == null) {
      r1.f.a(reader, "userAccount")
    }
    return DailyTicketRewardStatusQuery.Data2(
        userAccount = userAccount
    )
  }

  override fun b(
    writer: h,
    customScalarAdapters: v_2,
    value: DailyTicketRewardStatusQuery.Data2,
  ) {
    // Keys are written in RESPONSE_NAMES order, each name directly before its value.
    writer.y1("userAccount")
    b_2.d(UserAccountAdapter, false).b(writer, customScalarAdapters, value.userAccount)
  }

  /**
   * Adapter for DailyTicketRewardStatusQuery.Data2.UserAccount
   */
  private object UserAccountAdapter : a_2<DailyTicketRewardStatusQuery.Data2.UserAccount> {
    /**
     * List of response names of the surrounding object
     */
    private val RESPONSE_NAMES = listOf("isDailyTicketRewardAvailable")

    override fun a(reader: f, customScalarAdapters: v_2):
        DailyTicketRewardStatusQuery.Data2.UserAccount {
      var isDailyTicketRewardAvailable: Boolean? = null

      while (true) {
        when (reader.a2(RESPONSE_NAMES)) {
          0 -> isDailyTicketRewardAvailable = b_2.f.a(reader, customScalarAdapters)
          else -> break
        }
      }

      // isDailyTicketRewardAvailable is required too, and a null is reported under its response
      // name.
      if (isDailyTicketRewardAvailable == null) {
        r1.f.a(reader, "isDailyTicketRewardAvailable")
      }
      return DailyTicketRewardStatusQuery.Data2.UserAccount(
          isDailyTicketRewardAvailable = isDailyTicketRewardAvailable
      )
    }

    override fun b(
      writer: h,
      customScalarAdapters: v_2,
      value: DailyTicketRewardStatusQuery.Data2.UserAccount,
    ) {
      writer.y1("isDailyTicketRewardAvailable")
      b_2.f.b(writer, customScalarAdapters,
          value.isDailyTicketRewardAvailable)
    }
  }
}
