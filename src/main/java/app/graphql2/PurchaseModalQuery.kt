/*
 * Describes the PurchaseModal GraphQL query for the Apollo client. An instance holds the two query
 * variables. It gives Apollo the document text, a fixed operation id, the compiled root field and
 * a response adapter, and it writes its variables through ContentEpisodeWriter. Parsed responses
 * arrive as a Data2 tree. Its user account part is requested unconditionally, and its episode part
 * is requested only when isEpisode is true, through the @include directive in OPERATION_DOCUMENT.
 * The nested classes compare, hash and print by value, and UserAccount and NextLoginBonus also
 * expose the login bonus through the Subscription and Subscription.Plan interfaces.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.LoginBonusType
import app.cyvezo.schema.QueryType
import app.graphql.adapter.ContentEpisodeWriter
import app.graphql.adapter.UserAccountDataAdapter4
import app.graphql.operation.EpisodeQuery as PurchaseModalQuery2
import app.viewmodel.Subscription
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * An immutable query value: both variables are fixed at construction, and equals and hashCode
 * depend on exactly these two.
 */
class PurchaseModalQuery(
  contentDatabaseId: Optional<String?>,
  isEpisode: Boolean,
) : Query<PurchaseModalQuery.Data2> {
  /**
   * This is an Apollo Optional, so Absent leaves the variable out of the request while
   * Present(null) sends an explicit null. The document declares it as a nullable String and passes
   * it as the episode's databaseId argument.
   */
  val contentDatabaseId: Optional<String?>

  /**
   * This feeds the required $isEpisode variable. When it is false the server skips the episode
   * field, so Data2.episode comes back null.
   */
  val isEpisode: Boolean

  init {
    this.contentDatabaseId = contentDatabaseId
    this.isEpisode = isEpisode
  }

  // Adapter for the response data
  override fun adapter(): Adapter<Data2> {
    // Wraps the response adapter with obj(false), which means the object is read without
    // buffering.
    return UserAccountDataAdapter4.obj(false)
  }

  // Operation id
  override fun id(): String {
    // Apollo may use this id in place of the document text to identify the operation, for example
    // with persisted queries. It therefore has to stay in step with OPERATION_DOCUMENT whenever
    // the document changes.
    return "6b5b1170c63f6f44a291e610be89cf937a1494ccec1e3fca2c3502d0b4291507"
  }

  // Operation document
  override fun document(): String {
    return OPERATION_DOCUMENT
  }

  // Root field with its selections
  override fun rootField(): CompiledField {
    // Builds the root data field on the schema's Query type from the selection set of
    // EpisodeQuery, which is imported here as PurchaseModalQuery2. Apollo walks these selections
    // when it stores the response in its normalized cache.
    return CompiledField.Builder("data", QueryType.queryType).selections(PurchaseModalQuery2.selections).build()
  }

  // Writes the operation variables
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Passes this query to ContentEpisodeWriter and forwards the scalar adapters and the
    // withDefaultValues flag unchanged.
    ContentEpisodeWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Two queries are equal when both variables match. Optional values are compared with their own
   * equals, so Absent and Present(null) count as different.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PurchaseModalQuery) {
      return false
    }
    if (contentDatabaseId != other.contentDatabaseId) {
      return false
    }
    if (isEpisode != other.isEpisode) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = contentDatabaseId.hashCode()
    // Combines the two hashes with the usual multiplier of 31. The second term adds Boolean's
    // hash, which is 1231 for true and 1237 for false.
    result = result * 31 + isEpisode.hashCode()
    return result
  }

  override fun name(): String {
    return "PurchaseModal"
  }

  override fun toString(): String {
    return "PurchaseModalQuery(contentDatabaseId=" + contentDatabaseId + ", isEpisode=" + isEpisode + ")"
  }

  class Data2(
    val userAccount: UserAccount,
    val episode: Episode?,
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
      if (episode != other.episode) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = userAccount.hashCode()
      // A null episode contributes 0, so responses without an episode still hash consistently.
      result = result * 31 + (episode?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Data(userAccount=" + userAccount + ", episode=" + episode + ")"
    }

    /**
     * Holds __typename together with the fields of the PurchaseModalUserData fragment: databaseId,
     * isSpecialOfferAvailable, nextLoginBonus and eventTicketCount. These sit flattened beside
     * isLoggedIn and signUpBonusPointForApp, so any change to the fragment must be mirrored here
     * and in the adapter.
     */
    class UserAccount(
      val `__typename`: String,
      val databaseId: String,
      val isSpecialOfferAvailable: Boolean,
      val nextLoginBonus: NextLoginBonus?,
      val eventTicketCount: Int,
      val isLoggedIn: Boolean,
      val signUpBonusPointForApp: Int,
    ) : Subscription {
      /**
       * Exposes the login bonus as the Subscription plan, so the plan is null whenever the
       * response carried no nextLoginBonus.
       */
      override val plan: Subscription.Plan? get() = nextLoginBonus

      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is UserAccount) {
          return false
        }
        if (`__typename` != other.`__typename`) {
          return false
        }
        if (databaseId != other.databaseId) {
          return false
        }
        if (isSpecialOfferAvailable != other.isSpecialOfferAvailable) {
          return false
        }
        if (nextLoginBonus != other.nextLoginBonus) {
          return false
        }
        if (eventTicketCount != other.eventTicketCount) {
          return false
        }
        if (isLoggedIn != other.isLoggedIn) {
          return false
        }
        if (signUpBonusPointForApp != other.signUpBonusPointForApp) {
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        var result = `__typename`.hashCode()
        result = result * 31 + databaseId.hashCode()
        result = result * 31 + isSpecialOfferAvailable.hashCode()
        // A missing login bonus adds 0 before the multiplication by 31 continues for the remaining
        // fields.
        result = result * 31 + (nextLoginBonus?.hashCode() ?: 0)
        result = result * 31 + eventTicketCount.hashCode()
        result = result * 31 + isLoggedIn.hashCode()
        result = result * 31 + signUpBonusPointForApp.hashCode()
        return result
      }

      override fun toString(): String {
        return "UserAccount(" +
          "__typename=" + `__typename` + ", " +
          "databaseId=" + databaseId + ", " +
          "isSpecialOfferAvailable=" + isSpecialOfferAvailable + ", " +
          "nextLoginBonus=" + nextLoginBonus + ", " +
          "eventTicketCount=" + eventTicketCount + ", " +
          "isLoggedIn=" + isLoggedIn + ", " +
          "signUpBonusPointForApp=" + signUpBonusPointForApp +
          ")"
      }

      companion object

      class NextLoginBonus(
        override val type: LoginBonusType,
        val isVisitorReceived: Boolean,
      ) : Subscription.Plan {
        /**
         * The plan is reported as active exactly when the visitor has received the bonus. type
         * already satisfies the Plan interface through its override in the constructor.
         */
        override val isActive: Boolean get() = isVisitorReceived

        override fun equals(other: Any?): Boolean {
          if (this === other) {
            return true
          }
          if (other !is NextLoginBonus) {
            return false
          }
          if (type != other.type) {
            return false
          }
          if (isVisitorReceived != other.isVisitorReceived) {
            return false
          }
          return true
        }

        override fun hashCode(): Int {
          var result = type.hashCode()
          result = result * 31 + isVisitorReceived.hashCode()
          return result
        }

        override fun toString(): String {
          return "NextLoginBonus(type=" + type + ", isVisitorReceived=" + isVisitorReceived + ")"
        }
      }
    }

    /**
     * Present only when isEpisode was true. id, purchaseInfo and series are all non-null inside
     * it, which matches the document.
     */
    class Episode(
      val id: Id,
      val purchaseInfo: PurchaseInfo,
      val series: Series,
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is Episode) {
          return false
        }
        if (id != other.id) {
          return false
        }
        if (purchaseInfo != other.purchaseInfo) {
          return false
        }
        if (series != other.series) {
          return false
        }
        return true
      }

      override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + purchaseInfo.hashCode()
        result = result * 31 + series.hashCode()
        return result
      }

      override fun toString(): String {
        return "Episode(id=" + id + ", purchaseInfo=" + purchaseInfo + ", series=" + series + ")"
      }

      class PurchaseInfo(
        /**
         * 動画視聴でエピソードが購入できるかどうか
         */
        val purchasableViaVideoReward: Boolean,
      ) {
        override fun equals(other: Any?): Boolean {
          if (this === other) {
            return true
          }
          if (other !is PurchaseInfo) {
            return false
          }
          if (purchasableViaVideoReward != other.purchasableViaVideoReward) {
            return false
          }
          return true
        }

        /**
         * The hash is just the Boolean's own hash: 1231 for true and 1237 for false.
         */
        override fun hashCode(): Int {
          var result = purchasableViaVideoReward.hashCode()
          return result
        }

        override fun toString(): String {
          return "PurchaseInfo(purchasableViaVideoReward=" + purchasableViaVideoReward + ")"
        }
      }

      /**
       * The series the episode belongs to. ticket is nullable, so a series without ticket data
       * still parses, and mylisted is a required flag.
       */
      class Series(
        val databaseId: SeriesId,
        val title: String,
        val ticket: Ticket?,
        /**
         * Check if you can watch the reward video
         */
        val isReadEpisodeVideoRewardAvailable: Boolean,
        val mylisted: Boolean,
      ) {
        override fun equals(other: Any?): Boolean {
          if (this === other) {
            return true
          }
          if (other !is Series) {
            return false
          }
          if (databaseId != other.databaseId) {
            return false
          }
          if (title != other.title) {
            return false
          }
          if (ticket != other.ticket) {
            return false
          }
          if (isReadEpisodeVideoRewardAvailable != other.isReadEpisodeVideoRewardAvailable) {
            return false
          }
          if (mylisted != other.mylisted) {
            return false
          }
          return true
        }

        override fun hashCode(): Int {
          var result = databaseId.hashCode()
          result = result * 31 + title.hashCode()
          // A null ticket contributes 0, keeping the hash defined for series without one.
          result = result * 31 + (ticket?.hashCode() ?: 0)
          result = result * 31 + isReadEpisodeVideoRewardAvailable.hashCode()
          result = result * 31 + mylisted.hashCode()
          return result
        }

        override fun toString(): String {
          return "Series(databaseId=" + databaseId + ", title=" + title + ", ticket=" + ticket + ", isReadEpisodeVideoRewardAvailable=" + isReadEpisodeVideoRewardAvailable + ", mylisted=" + mylisted + ")"
        }

        /**
         * Ticket state for the series, with durations given as Int seconds. chargedAt is required
         * while unlimitedChargeEndAt may be null.
         */
        class Ticket(
          val chargeSeconds: Int,
          val chargedAt: ZonedDateTime,
          val isCharged: Boolean,
          val readableSeconds: Int,
          val unlimitedChargeEndAt: ZonedDateTime?,
        ) {
          override fun equals(other: Any?): Boolean {
            if (this === other) {
              return true
            }
            if (other !is Ticket) {
              return false
            }
            if (chargeSeconds != other.chargeSeconds) {
              return false
            }
            // ZonedDateTime equality also compares the zone, so the same instant parsed with two
            // different zones makes two tickets unequal.
            if (chargedAt != other.chargedAt) {
              return false
            }
            if (isCharged != other.isCharged) {
              return false
            }
            if (readableSeconds != other.readableSeconds) {
              return false
            }
            if (unlimitedChargeEndAt != other.unlimitedChargeEndAt) {
              return false
            }
            return true
          }

          override fun hashCode(): Int {
            var result = chargeSeconds.hashCode()
            result = result * 31 + chargedAt.hashCode()
            result = result * 31 + isCharged.hashCode()
            result = result * 31 + readableSeconds.hashCode()
            result = result * 31 + (unlimitedChargeEndAt?.hashCode() ?: 0)
            return result
          }

          override fun toString(): String {
            return "Ticket(chargeSeconds=" + chargeSeconds + ", chargedAt=" + chargedAt + ", isCharged=" + isCharged + ", readableSeconds=" + readableSeconds + ", unlimitedChargeEndAt=" + unlimitedChargeEndAt + ")"
          }
        }
      }
    }
  }

  /**
   * The selections in OPERATION_DOCUMENT must match the Data2 class tree and its adapter field for
   * field, because the response is read against them.
   */
  companion object {
    /**
     * An ordered string representation of this Operation
     */
    val OPERATION_DOCUMENT: String
      get() = "query PurchaseModal(\$contentDatabaseId: String, \$isEpisode: Boolean!) { userAccount { __typename ...PurchaseModalUserData isLoggedIn signUpBonusPointForApp } episode(databaseId: \$contentDatabaseId) @include(if: \$isEpisode) { id purchaseInfo { purchasableViaVideoReward } series { databaseId title ticket { chargeSeconds chargedAt isCharged readableSeconds unlimitedChargeEndAt } isReadEpisodeVideoRewardAvailable mylisted } } }  fragment PurchaseModalUserData on UserAccount { databaseId isSpecialOfferAvailable nextLoginBonus { type isVisitorReceived } eventTicketCount }"
  }
}
