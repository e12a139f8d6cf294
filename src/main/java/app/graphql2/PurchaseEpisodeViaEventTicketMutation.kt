/*
 * Builds an Apollo GraphQL mutation that buys an episode with an event ticket and, when
 * shouldEarnSpecialOffer is true, also runs earnSpecialOffer in the same request. Apollo reads
 * id(), document() and name() to identify the operation. It writes the two variables through
 * serializeVariables and parses the response with adapter() into the nested Data tree. Data
 * mirrors the selection set in QUERY_DOCUMENT field by field, so a change to the query text must
 * be matched in these classes and in the adapters. Every class here compares, hashes and prints by
 * value over all of its fields.
 */
package app.graphql2




import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.LoginBonusType
import app.cyvezo.schema.MutationFields
import adapter.CommentItem as EarnSpecialOfferAdapter
import app.graphql.adapter.SpecialOfferInputAdapter
import app.graphql.operation.PurchaseViaEventTicketQuery
import app.viewmodel.Subscription
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id
class PurchaseEpisodeViaEventTicketMutation(val id: Id, val shouldEarnSpecialOffer: Boolean) : Mutation<PurchaseEpisodeViaEventTicketMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID, which Apollo uses as the operation's identifier alongside the
   * document text.
   */
  override fun id(): String = OPERATION_ID

  /**
   * Returns the full GraphQL text, including the PurchaseModalUserData fragment that the
   * earnSpecialOffer branch spreads.
   */
  override fun document(): String = QUERY_DOCUMENT

  override fun name(): String = OPERATION_NAME

  @Suppress("NAME_SHADOWING")
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    // Variable writing is delegated entirely to SpecialOfferInputAdapter, which receives this
    // mutation and the withDefaultValues flag unchanged.
    SpecialOfferInputAdapter.writeSpecialOfferInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * The response parser comes from EarnSpecialOfferAdapter, wrapped with Apollo's obj() so that it
   * reads a JSON object into Data.
   */
  override fun adapter(): Adapter<Data> = EarnSpecialOfferAdapter.obj()

  /**
   * The root field is named "data" and typed as the mutation type, with its child selections taken
   * from PurchaseViaEventTicketQuery.selections rather than defined here.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationFields.mutationType)
    .selections(PurchaseViaEventTicketQuery.selections)
    .build()

  class Data(
    public val earnSpecialOffer: EarnSpecialOffer?,
    public val purchaseViaEventTicket: PurchaseViaEventTicket,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true;
      if (other !is Data) return false;
      if (earnSpecialOffer != other.earnSpecialOffer) return false;
      if (purchaseViaEventTicket != other.purchaseViaEventTicket) return false;

      return true;
    }

    override fun hashCode(): Int  {
      // Kotlin's hashCode on a null receiver yields 0, so a skipped earnSpecialOffer makes the
      // hash equal to purchaseViaEventTicket.hashCode() alone, for example 0 * 31 + h = h.
      var result: Int = earnSpecialOffer.hashCode();
      result = result * 31 + purchaseViaEventTicket.hashCode();

      return result;
    }

    override fun toString(): String {
      val earnSpecialOffer = earnSpecialOffer;
      val purchaseViaEventTicket = purchaseViaEventTicket;
      return "Data(earnSpecialOffer=$earnSpecialOffer, purchaseViaEventTicket=$purchaseViaEventTicket)";
    }

    /**
     * スペシャルオファーを獲得する
     */
    class EarnSpecialOffer(
      public val userAccount: UserAccount,
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is EarnSpecialOffer) return false;
        if (userAccount != other.userAccount) return false;

        return true;
      }

      override fun hashCode(): Int  {
        var result: Int = userAccount.hashCode();

        return result;
      }

      override fun toString(): String {
        val userAccount = userAccount;
        return "EarnSpecialOffer(userAccount=$userAccount)";
      }

      /**
       * Holds __typename plus the fields of the PurchaseModalUserData fragment (databaseId,
       * isSpecialOfferAvailable, nextLoginBonus, eventTicketCount). It implements Subscription so
       * the account can be passed where that interface is expected.
       */
      class UserAccount(
        public val __typename: String,
        public val databaseId: String,
        public val isSpecialOfferAvailable: Boolean,
        public val nextLoginBonus: NextLoginBonus?,
        public val eventTicketCount: Int,
      ): Subscription {
        /**
         * Exposes nextLoginBonus as the Subscription plan, so plan is null exactly when the
         * response has no next login bonus.
         */
        override val plan: NextLoginBonus?
          get() = nextLoginBonus

        override fun equals(other: Any?): Boolean {
          if (this === other) return true;
          if (other !is UserAccount) return false;
          if (__typename != other.__typename) return false;
          if (databaseId != other.databaseId) return false;
          if (isSpecialOfferAvailable != other.isSpecialOfferAvailable) return false;
          if (nextLoginBonus != other.nextLoginBonus) return false;
          if (eventTicketCount != other.eventTicketCount) return false;

          return true;
        }

        override fun hashCode(): Int  {
          var result: Int = __typename.hashCode();
          result = result * 31 + databaseId.hashCode();
          result = result * 31 + isSpecialOfferAvailable.hashCode();
          // A null nextLoginBonus contributes 0 here, so it still hashes differently from most
          // non-null bonuses.
          result = result * 31 + nextLoginBonus.hashCode();
          result = result * 31 + eventTicketCount.hashCode();

          return result;
        }

        override fun toString(): String {
          val __typename = __typename;
          val databaseId = databaseId;
          val isSpecialOfferAvailable = isSpecialOfferAvailable;
          val nextLoginBonus = nextLoginBonus;
          val eventTicketCount = eventTicketCount;
          return "UserAccount(__typename=$__typename, databaseId=$databaseId, isSpecialOfferAvailable=$isSpecialOfferAvailable, nextLoginBonus=$nextLoginBonus, eventTicketCount=$eventTicketCount)";
        }

        companion object

        /**
         * Satisfies Subscription.Plan. type comes directly from the response as a LoginBonusType,
         * and isVisitorReceived also serves as the plan's active flag.
         */
        class NextLoginBonus(
          override val type: LoginBonusType,
          public val isVisitorReceived: Boolean,
        ): Subscription.Plan {
          /**
           * isActive has no state of its own and always mirrors isVisitorReceived.
           */
          override val isActive: Boolean
            get() = isVisitorReceived

          override fun equals(other: Any?): Boolean {
            if (this === other) return true;
            if (other !is NextLoginBonus) return false;
            if (type != other.type) return false;
            if (isVisitorReceived != other.isVisitorReceived) return false;

            return true;
          }

          override fun hashCode(): Int  {
            var result: Int = type.hashCode();
            result = result * 31 + isVisitorReceived.hashCode();

            return result;
          }

          override fun toString(): String {
            val type = type;
            val isVisitorReceived = isVisitorReceived;
            return "NextLoginBonus(type=$type, isVisitorReceived=$isVisitorReceived)";
          }
        }
      }
    }

    // Result of purchaseViaEventTicket. It holds the purchased product and a trimmed account
    // carrying only databaseId and eventTicketCount, so callers can read the ticket balance after
    // the purchase.
    class PurchaseViaEventTicket(
      public val product: Product,
      public val userAccount: UserAccount,
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is PurchaseViaEventTicket) return false;
        if (product != other.product) return false;
        if (userAccount != other.userAccount) return false;

        return true;
      }

      override fun hashCode(): Int  {
        var result: Int = product.hashCode();
        result = result * 31 + userAccount.hashCode();

        return result;
      }

      override fun toString(): String {
        val product = product;
        val userAccount = userAccount;
        return "PurchaseViaEventTicket(product=$product, userAccount=$userAccount)";
      }

      /**
       * Models the product selection. EpisodeProduct carries the fields of the "... on Episode"
       * inline fragment, and OtherProduct carries only __typename for any other concrete type the
       * server returns. Because the interface is sealed, a when over Product needs only these two
       * branches to be exhaustive.
       */
      sealed interface Product {

        /**
         * __typename is kept next to the Episode fields, so it stays available after the value has
         * been narrowed to this class.
         */
        class EpisodeProduct(
          public val __typename: String,
          public val id: Id,
          public val databaseId: String,
          public val purchaseInfo: PurchaseInfo,
          public val series: Series,
        ) : Product {
          override fun equals(other: Any?): Boolean {
            if (this === other) return true;
            if (other !is EpisodeProduct) return false;
            if (__typename != other.__typename) return false;
            if (id != other.id) return false;
            if (databaseId != other.databaseId) return false;
            if (purchaseInfo != other.purchaseInfo) return false;
            if (series != other.series) return false;

            return true;
          }

          override fun hashCode(): Int  {
            var result: Int = __typename.hashCode();
            result = result * 31 + id.hashCode();
            result = result * 31 + databaseId.hashCode();
            result = result * 31 + purchaseInfo.hashCode();
            result = result * 31 + series.hashCode();

            return result;
          }

          override fun toString(): String {
            val __typename = __typename;
            val id = id;
            val databaseId = databaseId;
            val purchaseInfo = purchaseInfo;
            val series = series;
            return "EpisodeProduct(__typename=$__typename, id=$id, databaseId=$databaseId, purchaseInfo=$purchaseInfo, series=$series)";
          }

          /**
           * 購入に関する情報
           */
          class PurchaseInfo(
            /**
             * 購入可能かどうか
             */
            public val purchasable: Boolean,
            /**
             * 購入済みかどうか
             */
            public val hasPurchased: Boolean,
            /**
             * イベントチケットで購入可能かどうか
             */
            public val purchasableViaTicket: Boolean,
            /**
             * イベントチケットで購入済みかどうか
             */
            public val hasPurchasedViaTicket: Boolean,
            /**
             * 動画リワードで購入済みかどうか
             */
            public val hasPurchasedViaVideoReward: Boolean,
            /**
             * レンタル終了日時
             */
            public val rentalEndAt: ZonedDateTime?,
          ) {
            override fun equals(other: Any?): Boolean {
              if (this === other) return true;
              if (other !is PurchaseInfo) return false;
              if (purchasable != other.purchasable) return false;
              if (hasPurchased != other.hasPurchased) return false;
              if (purchasableViaTicket != other.purchasableViaTicket) return false;
              if (hasPurchasedViaTicket != other.hasPurchasedViaTicket) return false;
              if (hasPurchasedViaVideoReward != other.hasPurchasedViaVideoReward) return false;
              if (rentalEndAt != other.rentalEndAt) return false;

              return true;
            }

            override fun hashCode(): Int  {
              var result: Int = purchasable.hashCode();
              result = result * 31 + hasPurchased.hashCode();
              result = result * 31 + purchasableViaTicket.hashCode();
              result = result * 31 + hasPurchasedViaTicket.hashCode();
              result = result * 31 + hasPurchasedViaVideoReward.hashCode();
              // A null rentalEndAt contributes 0 to the running hash, the same as the Kotlin
              // null-receiver rule used elsewhere in this file.
              result = result * 31 + rentalEndAt.hashCode();

              return result;
            }

            override fun toString(): String {
              val purchasable = purchasable;
              val hasPurchased = hasPurchased;
              val purchasableViaTicket = purchasableViaTicket;
              val hasPurchasedViaTicket = hasPurchasedViaTicket;
              val hasPurchasedViaVideoReward = hasPurchasedViaVideoReward;
              val rentalEndAt = rentalEndAt;
              return "PurchaseInfo(purchasable=$purchasable, hasPurchased=$hasPurchased, purchasableViaTicket=$purchasableViaTicket, hasPurchasedViaTicket=$hasPurchasedViaTicket, hasPurchasedViaVideoReward=$hasPurchasedViaVideoReward, rentalEndAt=$rentalEndAt)";
            }
          }

          /**
           * Series has two identifiers: id uses the generic Id type, and databaseId uses SeriesId.
           * Both must match for equality.
           */
          class Series(
            public val id: Id,
            public val databaseId: SeriesId,
            public val title: String,
            public val ticket: Ticket?,
          ) {
            override fun equals(other: Any?): Boolean {
              if (this === other) return true;
              if (other !is Series) return false;
              if (id != other.id) return false;
              if (databaseId != other.databaseId) return false;
              if (title != other.title) return false;
              if (ticket != other.ticket) return false;

              return true;
            }

            override fun hashCode(): Int  {
              var result: Int = id.hashCode();
              result = result * 31 + databaseId.hashCode();
              result = result * 31 + title.hashCode();
              // ticket is optional in the response, so a series with no ticket hashes with a 0
              // contribution at this step.
              result = result * 31 + ticket.hashCode();

              return result;
            }

            override fun toString(): String {
              val id = id;
              val databaseId = databaseId;
              val title = title;
              val ticket = ticket;
              return "Series(id=$id, databaseId=$databaseId, title=$title, ticket=$ticket)";
            }

            /**
             * When a ticket object is present, chargedAt is non-null. Only the whole ticket can be
             * absent, never its timestamp on its own.
             */
            class Ticket(
              public val isCharged: Boolean,
              public val chargedAt: ZonedDateTime,
            ) {
              override fun equals(other: Any?): Boolean {
                if (this === other) return true;
                if (other !is Ticket) return false;
                if (isCharged != other.isCharged) return false;
                if (chargedAt != other.chargedAt) return false;

                return true;
              }

              override fun hashCode(): Int  {
                var result: Int = isCharged.hashCode();
                result = result * 31 + chargedAt.hashCode();

                return result;
              }

              override fun toString(): String {
                val isCharged = isCharged;
                val chargedAt = chargedAt;
                return "Ticket(isCharged=$isCharged, chargedAt=$chargedAt)";
              }
            }
          }
        }

        /**
         * This is the fallback branch. Only __typename is known for it, so equality between two
         * OtherProducts depends on the type name alone.
         */
        class OtherProduct(
          public val __typename: String,
        ) : Product {
          override fun equals(other: Any?): Boolean {
            if (this === other) return true;
            if (other !is OtherProduct) return false;
            if (__typename != other.__typename) return false;

            return true;
          }

          override fun hashCode(): Int  {
            var result: Int = __typename.hashCode();

            return result;
          }

          override fun toString(): String {
            val __typename = __typename;
            return "OtherProduct(__typename=$__typename)";
          }
        }

        companion object {
          /**
           * Uses a safe cast, so it returns the EpisodeProduct unchanged and returns null for
           * OtherProduct instead of throwing.
           */
          public fun Product.asEpisodeProduct(): EpisodeProduct? = this as? EpisodeProduct
        }
      }

      /**
       * This is a different type from the UserAccount nested under EarnSpecialOffer, even though
       * it has the same simple name. Code that imports both must qualify them.
       */
      class UserAccount(
        public val databaseId: String,
        public val eventTicketCount: Int,
      ) {
        override fun equals(other: Any?): Boolean {
          if (this === other) return true;
          if (other !is UserAccount) return false;
          if (databaseId != other.databaseId) return false;
          if (eventTicketCount != other.eventTicketCount) return false;

          return true;
        }

        override fun hashCode(): Int  {
          var result: Int = databaseId.hashCode();
          result = result * 31 + eventTicketCount.hashCode();

          return result;
        }

        override fun toString(): String {
          val databaseId = databaseId;
          val eventTicketCount = eventTicketCount;
          return "UserAccount(databaseId=$databaseId, eventTicketCount=$eventTicketCount)";
        }
      }
    }
  }

  /**
   * Two mutation objects are equal when both variables match. This is independent of any response
   * data.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true;
    if (other !is PurchaseEpisodeViaEventTicketMutation) return false;
    if (id != other.id) return false;
    if (shouldEarnSpecialOffer != other.shouldEarnSpecialOffer) return false;

    return true;
  }

  override fun hashCode(): Int  {
    // On the JVM a Boolean hashes to 1231 for true and 1237 for false. With shouldEarnSpecialOffer
    // true the result is id.hashCode() * 31 + 1231.
    var result: Int = id.hashCode();
    result = result * 31 + shouldEarnSpecialOffer.hashCode();

    return result;
  }

  override fun toString(): String {
    val id = id;
    val shouldEarnSpecialOffer = shouldEarnSpecialOffer;
    return "PurchaseEpisodeViaEventTicketMutation(id=$id, shouldEarnSpecialOffer=$shouldEarnSpecialOffer)";
  }

  companion object {
    /**
     * This identifier is paired with QUERY_DOCUMENT, and the two are sent together as the identity
     * of this operation.
     */
    const val OPERATION_ID: String = "b3d1ea57ed5c288d3ac1602b27a484953dface6c20645931d426dc852586db87";

    /**
     * A getter is used, so the string is rebuilt on each access. ${'$'} inserts a literal dollar
     * sign, which keeps $id and $shouldEarnSpecialOffer as GraphQL variables instead of Kotlin
     * string templates.
     */
    val QUERY_DOCUMENT: String
      get() = "mutation PurchaseEpisodeViaEventTicket(${'$'}id: ID!, ${'$'}shouldEarnSpecialOffer: Boolean!) { earnSpecialOffer @include(if: ${'$'}shouldEarnSpecialOffer) { userAccount { __typename ...PurchaseModalUserData } } purchaseViaEventTicket(input: { id: ${'$'}id } ) { product { __typename ... on Episode { id databaseId purchaseInfo { purchasable hasPurchased purchasableViaTicket hasPurchasedViaTicket hasPurchasedViaVideoReward rentalEndAt } series { id databaseId title ticket { isCharged chargedAt } } } } userAccount { databaseId eventTicketCount } } }  fragment PurchaseModalUserData on UserAccount { databaseId isSpecialOfferAvailable nextLoginBonus { type isVisitorReceived } eventTicketCount }";

    /**
     * This must equal the name that follows "mutation" in QUERY_DOCUMENT, which is what name()
     * reports to Apollo.
     */
    const val OPERATION_NAME: String = "PurchaseEpisodeViaEventTicket"
  }
}
