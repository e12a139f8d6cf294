/*
 * Describes a GraphQL mutation that spends a ticket to purchase one episode, chosen by the id
 * given to the constructor. The runtime sends document() with the id written by serializeVariables
 * and parses the reply with adapter() into a tree. That tree runs Data2, then PurchaseViaTicket,
 * then a Product that is either EpisodeProduct, holding the Episode fragment's fields, or
 * OtherProduct, holding only __typename. Every class in the tree compares and hashes by all of its
 * fields, so two replies with the same data are equal.
 */
package app.graphql2

import com.apollographql.apollo.api.obj

import app.graphql.adapter.IdInputAdapter
import app.graphql.adapter.PurchaseViaTicketAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.nullable
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.IOException
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operation.PurchaseViaTicketQuery
import app.cyvezo.schema.MutationFields

class PurchaseEpisodeViaTicketMutation : Mutation<PurchaseEpisodeViaTicketMutation.Data2> {

  /**
   * The only state of the mutation; it feeds the written variables, equality, hashCode and
   * toString, so two mutations for the same id are interchangeable.
   */
  val id: Id

  constructor(id: Id) {
    this.id = id
  }

  /**
   * Wraps the response adapter as an object adapter with buffering turned off.
   */
  override fun adapter(): Adapter<Data2> = PurchaseViaTicketAdapter.obj(false)

  override fun id(): String =
      "cda0ea63364b6d928908fe7d988fbd318ca8b7dd939da2cf043b0f76041ec525"

  override fun document(): String = document

  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationFields.mutationType)
        .selections(PurchaseViaTicketQuery.selections)
        .build()

  /**
   * Declares IOException for Java callers, since writing to the JsonWriter can fail partway.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Delegates writing to IdInputAdapter, passing this whole mutation; the document declares a
    // single required $id variable, and id is the only value this mutation holds.
    IdInputAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
        return true
    }
    if (other !is PurchaseEpisodeViaTicketMutation) {
        return false
    }
    if (id != other.id) {
        return false
    }
    return true
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }

  override fun name(): String = "PurchaseEpisodeViaTicket"

  override fun toString(): String = "PurchaseEpisodeViaTicketMutation(id=" + id + ")"

  companion object {
    val document: String
      get() {
        // The dollar signs are escaped so Kotlin keeps $id literal instead of interpolating it;
        // __typename is selected so a product outside the Episode fragment can still be told
        // apart.
        return "mutation PurchaseEpisodeViaTicket(\$id: ID!) { purchaseViaTicket(input: { id: \$id } ) { product { __typename ... on Episode { id databaseId purchaseInfo { purchasable hasPurchased purchasableViaTicket hasPurchasedViaTicket hasPurchasedViaVideoReward rentalEndAt } series { id databaseId title ticket { isCharged chargedAt unlimitedChargeEndAt } } } } } }"
              }
  }

  /**
   * The response root; purchaseViaTicket is non-null, so a parsed Data2 always carries a purchase
   * result.
   */
  class Data2(val purchaseViaTicket: PurchaseViaTicket) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
          return true
      }
      if (other !is Data2) {
          return false
      }

      if (purchaseViaTicket != other.purchaseViaTicket) {
          return false
      }
      return true
    }

    override fun hashCode(): Int {
      return purchaseViaTicket.hashCode()
    }

    override fun toString(): String = "Data(purchaseViaTicket=" + purchaseViaTicket + ")"

    /**
     * product is non-null, so a result always has some Product; its concrete class shows whether
     * the Episode fields are present.
     */
    class PurchaseViaTicket(val product: Product) {
      override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PurchaseViaTicket) {
            return false
        }

        if (product != other.product) {
            return false
        }
        return true
      }

      override fun hashCode(): Int {
        return product.hashCode()
      }

      override fun toString(): String = "PurchaseViaTicket(product=" + product + ")"

      /**
       * Carries the fields of the Episode fragment plus __typename, and __typename takes part in
       * equality, so two episodes differing only in it are not equal.
       */
      class EpisodeProduct(
        val __typename: String,
        val id: Id,

        /**
         * データベースID
         */
        val databaseId: String,

        /**
         * エピソードの購入有無
         */
        val purchaseInfo: PurchaseInfo,

        /**
         * シリーズ
         */
        val series: Series,
      ) : Product {
        override fun equals(other: Any?): Boolean {
          if (this === other) {
              return true
          }
          if (other !is EpisodeProduct) {
              return false
          }

          if (__typename != other.__typename) {
              return false
          }

          if (id != other.id) {
              return false
          }

          if (databaseId != other.databaseId) {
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

        /**
         * Combines every field hash with the multiplier 31 in declaration order, matching the
         * fields equals compares; Int arithmetic wraps on overflow without error.
         */
        override fun hashCode(): Int {
          var result = __typename.hashCode()
          result = 31 * result + id.hashCode()
          result = 31 * result + databaseId.hashCode()
          result = 31 * result + purchaseInfo.hashCode()
          result = 31 * result + series.hashCode()
          return result
        }

        override fun toString(): String = "EpisodeProduct(__typename=" + __typename + ", id=" + id + ", databaseId=" + databaseId + ", purchaseInfo=" + purchaseInfo + ", series=" + series + ")"

        /**
         * rentalEndAt is the only nullable field here; a null date equals only another null and
         * adds 0 to the hash.
         */
        class PurchaseInfo(
          val purchasable: Boolean,

          val hasPurchased: Boolean,

          val purchasableViaTicket: Boolean,

          val hasPurchasedViaTicket: Boolean,

          val hasPurchasedViaVideoReward: Boolean,

          val rentalEndAt: ZonedDateTime?,
        ) {
          override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is PurchaseInfo) {
                return false
            }

            if (purchasable != other.purchasable) {
                return false
            }

            if (hasPurchased != other.hasPurchased) {
                return false
            }

            if (purchasableViaTicket != other.purchasableViaTicket) {
                return false
            }

            if (hasPurchasedViaTicket != other.hasPurchasedViaTicket) {
                return false
            }

            if (hasPurchasedViaVideoReward != other.hasPurchasedViaVideoReward) {
                return false
            }

            if (rentalEndAt != other.rentalEndAt) {
                return false
            }
            return true
          }

          /**
           * Kotlin Boolean hashes are 1231 for true and 1237 for false, so with purchasable false
           * the first step gives 1237. With hasPurchased also false the next is 31*1237+1237 =
           * 39584, and a null rentalEndAt adds 0 in the last step.
           */
          override fun hashCode(): Int {
            var result = purchasable.hashCode()
            result = 31 * result + hasPurchased.hashCode()
            result = 31 * result + purchasableViaTicket.hashCode()
            result = 31 * result + hasPurchasedViaTicket.hashCode()
            result = 31 * result + hasPurchasedViaVideoReward.hashCode()
            result = 31 * result + (rentalEndAt?.hashCode() ?: 0)
            return result
          }

          override fun toString(): String = "PurchaseInfo(purchasable=" + purchasable + ", hasPurchased=" + hasPurchased + ", purchasableViaTicket=" + purchasableViaTicket + ", hasPurchasedViaTicket=" + hasPurchasedViaTicket + ", hasPurchasedViaVideoReward=" + hasPurchasedViaVideoReward + ", rentalEndAt=" + rentalEndAt + ")"
        }

        /**
         * ticket is nullable while its own chargedAt is not, so a series either has no ticket
         * block or one that always has a charge time.
         */
        class Series(
          val id: Id,

          /**
           * データベースID
           */
          val databaseId: SeriesId,

          val title: String,

          val ticket: Ticket?,
        ) {
          override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Series) {
                return false
            }

            if (id != other.id) {
                return false
            }

            if (databaseId != other.databaseId) {
                return false
            }

            if (title != other.title) {
                return false
            }

            // != on the nullable ticket handles null on either side: null equals only null, and a
            // null never equals a present Ticket.
            if (ticket != other.ticket) {
                return false
            }
            return true
          }

          override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + databaseId.hashCode()
            result = 31 * result + title.hashCode()
            result = 31 * result + (ticket?.hashCode() ?: 0)
            return result
          }

          override fun toString(): String = "Series(id=" + id + ", databaseId=" + databaseId + ", title=" + title + ", ticket=" + ticket + ")"

          /**
           * isCharged and chargedAt are both required, while unlimitedChargeEndAt may be absent.
           */
          class Ticket(
            val isCharged: Boolean,

            val chargedAt: ZonedDateTime,

            val unlimitedChargeEndAt: ZonedDateTime?,
          ) {
            override fun equals(other: Any?): Boolean {
              if (this === other) {
                  return true
              }
              if (other !is Ticket) {
                  return false
              }

              if (isCharged != other.isCharged) {
                  return false
              }

              if (chargedAt != other.chargedAt) {
                  return false
              }

              if (unlimitedChargeEndAt != other.unlimitedChargeEndAt) {
                  return false
              }
              return true
            }

            /**
             * For isCharged true, the steps are 1231, then 31*1231 plus the chargedAt hash, then
             * that times 31 plus 0 when unlimitedChargeEndAt is null.
             */
            override fun hashCode(): Int {
              var result = isCharged.hashCode()
              result = 31 * result + chargedAt.hashCode()
              result = 31 * result + (unlimitedChargeEndAt?.hashCode() ?: 0)
              return result
            }

            override fun toString(): String = "Ticket(isCharged=" + isCharged + ", chargedAt=" + chargedAt + ", unlimitedChargeEndAt=" + unlimitedChargeEndAt + ")"
          }
        }
      }

      /**
       * Fallback for any product type outside the Episode fragment; only __typename is known, so
       * equality and hash rest on it alone.
       */
      class OtherProduct(val __typename: String) : Product {
        override fun equals(other: Any?): Boolean {
          if (this === other) {
              return true
          }
          if (other !is OtherProduct) {
              return false
          }

          if (__typename != other.__typename) {
              return false
          }
          return true
        }

        override fun hashCode(): Int {
          return __typename.hashCode()
        }

        override fun toString(): String = "OtherProduct(__typename=" + __typename + ")"
      }

      /**
       * Product declares no members; callers tell the two shapes apart with is checks or
       * asEpisodeProduct.
       */
      interface Product {
        /**
         * The extension is declared inside the named companion, so a caller needs ProductCompanion
         * in scope, by importing from it or inside with(Product), before calling asEpisodeProduct.
         */
        companion object ProductCompanion {
          /**
           * Uses as?, so it returns null for OtherProduct or any other Product instead of
           * throwing.
           */
          fun Product.asEpisodeProduct(): EpisodeProduct? = this as? EpisodeProduct
        }
      }
    }
  }
}
