/*
 * Converts the cancelPremiumTrialPromotion mutation's response between JSON and a four-level tree
 * of generated classes. Data2 holds CancelPremiumTrialPromotion, which holds UserAccount, which
 * holds an optional PremiumPlan with a name. Each nested object adapts one level and passes the
 * level below to the next adapter inward, wrapped in obj() so that adapter works on the fields of
 * an object whose braces are already handled. Reading collects each field into a local, then
 * requires the non-optional ones before building the value. Writing emits the same keys in a fixed
 * order, and the adapters keep no state beyond their constant name lists.
 */
package app.graphql.adapter





import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.CancelPremiumTrialPromotionMutation
// Reads and writes the response data of the cancelPremiumTrialPromotion mutation.
object CancelPremiumTrialPromotionAdapter : Adapter<CancelPremiumTrialPromotionMutation.Data2> {
  /**
   * The when branch below treats each result of reader.selectName(RESPONSE_NAMES) as a position in this
   * list. Adding or reordering names means renumbering the branches to match.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "cancelPremiumTrialPromotion"
  )

  /**
   * Adapts the CancelPremiumTrialPromotion object found under the top-level key; its one field,
   * userAccount, is required.
   */
  private object UserAccountAdapter : Adapter<CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion> {
    private val RESPONSE_NAMES: List<String> = listOf(
      "userAccount"
    )

    // Adapts the UserAccount object, whose only field is premiumPlan.
    private object PremiumPlanAdapter : Adapter<CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount> {
      private val RESPONSE_NAMES: List<String> = listOf(
        "premiumPlan"
      )

      private object PlanNameAdapter : Adapter<CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount.PremiumPlan> {
        private val RESPONSE_NAMES: List<String> = listOf(
          "name"
        )

        // Builds a PremiumPlan from the fields of an object the caller has already opened. A
        // repeated name key overwrites the earlier value, and an empty object {} reaches
        // missingField for name.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount.PremiumPlan {
          var name: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // missingField never returns normally, so after this check name is known to be non-null
          // for the constructor.
          if (name == null) {
            missingField(reader, "name")
          }
          return CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount.PremiumPlan(
            name = name,
          )
        }

        // Writes only the name/value pair; the surrounding braces come from the obj() wrapper at
        // the call site.
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount.PremiumPlan) {
          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
      }

      // premiumPlan is optional, so a missing value is not reported.
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount {
        var premiumPlan: CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount.PremiumPlan? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // nullable() lets "premiumPlan": null give a null PremiumPlan, while obj() opens and
            // closes the braces around PlanNameAdapter's reading.
            0 -> premiumPlan = PlanNameAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        return CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount(
          premiumPlan = premiumPlan,
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount) {
        writer.name("premiumPlan")
        // A null premiumPlan is written as JSON null rather than left out, so the key is always
        // present in the output.
        PlanNameAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.premiumPlan)
      }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion {
      var userAccount: CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion.UserAccount? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike premiumPlan, there is no nullable() wrapper here, so the value under
          // userAccount is read as an object.
          0 -> userAccount = PremiumPlanAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (userAccount == null) {
        missingField(reader, "userAccount")
      }
      return CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion(
        userAccount = userAccount,
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion) {
      writer.name("userAccount")
      PremiumPlanAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
    }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelPremiumTrialPromotionMutation.Data2 {
    var cancelPremiumTrialPromotion: CancelPremiumTrialPromotionMutation.Data2.CancelPremiumTrialPromotion? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Example: {"cancelPremiumTrialPromotion":{"userAccount":{"premiumPlan":{"name":"x"}}}}
        // passes through three adapters and returns a Data2 whose innermost PremiumPlan has name
        // "x".
        0 -> cancelPremiumTrialPromotion = UserAccountAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (cancelPremiumTrialPromotion == null) {
      missingField(reader, "cancelPremiumTrialPromotion")
    }
    return CancelPremiumTrialPromotionMutation.Data2(
      cancelPremiumTrialPromotion = cancelPremiumTrialPromotion,
    )
  }

  /**
   * Writing mirrors reading: each level writes its key, then the next adapter inward writes the
   * object beneath it.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelPremiumTrialPromotionMutation.Data2) {
    writer.name("cancelPremiumTrialPromotion")
    UserAccountAdapter.obj().toJson(writer, customScalarAdapters, value.cancelPremiumTrialPromotion)
  }
}
