package app.graphql.adapter

import app.graphql2.CancelPremiumTrialPromotionMutation
import r1.a_2
import r1.v_2
import v1.f
import v1.h

// Reads and writes the response data of the cancelPremiumTrialPromotion mutation.
object CancelPremiumTrialPromotionAdapter : a_2<CancelPremiumTrialPromotionMutation.Data2> {
  /**
   * The when branch below treats each result of reader.a2(RESPONSE_NAMES) as a position in this
   * list. Adding or reordering names means renumbering the branches to match.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "cancelPremiumTrialPromotion"
  )

  /**
   * Reads and writes a CancelPremiumTrialPromotion, whose only key is userAccount.
   */
  private object UserAccountAdapter : a_2<CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "userAccount"
    )

    // Reads and writes a UserAccount, whose only key is premiumPlan.
    private object PremiumPlanAdapter : a_2<CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "premiumPlan"
      )

      // Reads and writes a PremiumPlan, whose only key is name.
      private object PlanNameAdapter : a_2<CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount.PremiumPlan> {
        private val RESPONSE_NAMES: List<String> = listOf(
          "name"
        )

        override fun a(reader: f, customScalarAdapters: v_2): CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount.PremiumPlan {
          var name: String? = null
          // Keys may arrive in any order, and a repeated key overwrites the earlier value. Any
          // result other than 0 ends the loop.
          while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
              0 -> name = r1.a.a(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing name is passed to r1.a under its own key before the PremiumPlan is built.
          if (name == null) {
            r1.a(reader, "name")
          }
          return CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount.PremiumPlan(
            name = name,
          )
        }

        override fun b(writer: h, customScalarAdapters: v_2, value: CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount.PremiumPlan) {
          writer.y1("name")
          r1.a.b(writer, customScalarAdapters, value.name)
        }
      }

      // premiumPlan is optional, so a missing value is not reported.
      override fun a(reader: f, customScalarAdapters: v_2): CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount {
        var premiumPlan: CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount.PremiumPlan? = null
        while (true) {
          when (reader.a2(RESPONSE_NAMES)) {
            // Only premiumPlan carries the extra r1.b around r1.d. The write path in b uses the
            // same chain, so keep the two matched.
            0 -> premiumPlan = r1.b(r1.d(PlanNameAdapter)).a(reader, customScalarAdapters)
            else -> break
          }
        }
        return CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount(
          premiumPlan = premiumPlan,
        )
      }

      override fun b(writer: h, customScalarAdapters: v_2, value: CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount) {
        writer.y1("premiumPlan")
        r1.b(r1.d(PlanNameAdapter)).b(writer, customScalarAdapters, value.premiumPlan)
      }
    }

    override fun a(reader: f, customScalarAdapters: v_2): CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion {
      var userAccount: CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount? = null
      while (true) {
        when (reader.a2(RESPONSE_NAMES)) {
          0 -> userAccount = r1.d(PremiumPlanAdapter).a(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike premiumPlan one level down, userAccount is required and checked here.
      if (userAccount == null) {
        r1.a(reader, "userAccount")
      }
      return CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion(
        userAccount = userAccount,
      )
    }

    override fun b(writer: h, customScalarAdapters: v_2, value: CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion) {
      writer.y1("userAccount")
      r1.d(PremiumPlanAdapter).b(writer, customScalarAdapters, value.userAccount)
    }
  }

  override fun a(reader: f, customScalarAdapters: v_2): CancelPremiumTrialPromotionMutation.Data2 {
    var cancelPremiumTrialPromotion: CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion? = null
    while (true) {
      when (reader.a2(RESPONSE_NAMES)) {
        // Each level hands the reader to the next nested adapter, so this call reads the whole
        // userAccount and premiumPlan tree.
        0 -> cancelPremiumTrialPromotion = r1.d(UserAccountAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (cancelPremiumTrialPromotion == null) {
      r1.a(reader, "cancelPremiumTrialPromotion")
    }
    return CancelPremiumTrialPromotionMutation.Data2(
      cancelPremiumTrialPromotion = cancelPremiumTrialPromotion,
    )
  }

  override fun b(writer: h, customScalarAdapters: v_2, value: CancelPremiumTrialPromotionMutation.Data2) {
    writer.y1("cancelPremiumTrialPromotion")
    // The write path mirrors the read path: same key, same adapter chain.
    r1.d(UserAccountAdapter).b(writer, customScalarAdapters, value.cancelPremiumTrialPromotion)
  }
}
