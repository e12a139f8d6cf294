package app.graphql.adapter

import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.PurchaseEpisodeViaTicketMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import java.time.ZonedDateTime

/**
 * Reads and writes the data of PurchaseEpisodeViaTicketMutation. The single root field is
 * purchaseViaTicket, and the product sits one level below it.
 */
object PurchaseViaTicketAdapter : r1.a_2<PurchaseEpisodeViaTicketMutation.Data2> {
  override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PurchaseEpisodeViaTicketMutation.Data2 {
    var _purchaseViaTicket: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket? = null
    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES. Any other result hits else and ends the
      // loop, so only listed names are ever assigned.
      when (reader.a2(RESPONSE_NAMES)) {
        0 -> _purchaseViaTicket = r1.b_2.d(ProductAdapter).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // If purchaseViaTicket never arrived, r1.f.a is called with its response name. No empty
    // default object is built.
    return PurchaseEpisodeViaTicketMutation.Data2(
      purchaseViaTicket = _purchaseViaTicket ?: r1.f.a(reader, "purchaseViaTicket")
    )
  }

  override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseEpisodeViaTicketMutation.Data2) {
    writer.y1("purchaseViaTicket")
    r1.b_2.d(ProductAdapter).b(writer, customScalarAdapters, value.purchaseViaTicket)
  }

  private val RESPONSE_NAMES: List<String> = listOf("purchaseViaTicket")

  private object ProductAdapter : r1.a_2<PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket> {
    // Same loop shape as the root adapter, one level down: one listed name, "product", at index 0.
    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket {
      var _product: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.Product? = null
      while (true) {
        when (reader.a2(RESPONSE_NAMES)) {
          // The product is a union, so reading is delegated to ProductUnionAdapter, which inspects
          // __typename before anything else.
          0 -> _product =
              r1.b_2.d(ProductUnionAdapter).a(reader, customScalarAdapters)
          else -> break
        }
      }

      return PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket(
        product = _product ?: r1.f.a(reader, "product")
      )
    }

    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket) {
      writer.y1("product")
      r1.b_2.d(ProductUnionAdapter).b(writer, customScalarAdapters, value.product)
    }

    private val RESPONSE_NAMES: List<String> = listOf("product")

    // Chooses the concrete product adapter by the response's __typename.
    private object ProductUnionAdapter : r1.a_2<PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.Product> {
      override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.Product {
        // __typename is read before any other field because its value decides which adapter reads
        // the rest of the object.
        val __typename = v1.g.a(reader)
        // Only the exact, case-sensitive string "Episode" selects EpisodeAdapter. Every other
        // typename, including ones this code has never seen, becomes OtherProduct.
        return when(__typename) {
          "Episode" -> EpisodeAdapter.fromJson(reader, customScalarAdapters, __typename)
          else -> OtherProductAdapter.fromJson(reader, customScalarAdapters, __typename)
        }
      }

      override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.Product) {
        // Writing dispatches on the Kotlin subtype, not on the stored typename string. An
        // OtherProduct therefore keeps whatever typename it was read with.
        when(value) {
          is PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct -> EpisodeAdapter.toJson(writer, customScalarAdapters, value)
          is PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.OtherProduct -> OtherProductAdapter.toJson(writer, customScalarAdapters, value)
        }
      }
    }

    object EpisodeAdapter {
      fun fromJson(reader: v1.f, customScalarAdapters: r1.v_2, typename: String): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct {
        // Seeded with the typename ProductUnionAdapter already read. Branch 0 replaces it only if
        // __typename is matched again by the loop.
        var _typename: String? = typename
        var _episodeId: Id? = null
        var _databaseId: String? = null
        var _purchaseInfo: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.PurchaseInfo? = null
        var _series: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series? = null
        while (true) {
          when (reader.a2(RESPONSE_NAMES)) {
            0 -> _typename = r1.b_2.a.a(reader, customScalarAdapters)
            // The JSON key is "id" but the property is episodeId. SeriesAdapter maps the same key
            // to seriesId.
            1 -> _episodeId = customScalarAdapters.h<Id>(IdScalar.getType()).a(reader, customScalarAdapters)
            2 -> _databaseId = r1.b_2.a.a(reader, customScalarAdapters)
            3 -> _purchaseInfo = r1.b_2.d(PurchaseInfoAdapter).a(reader, customScalarAdapters)
            4 -> _series =
                r1.b_2.d(SeriesAdapter).a(reader, customScalarAdapters)
            else -> break
          }
        }

        // All five fields are required here. A missing one goes to r1.f.a under its JSON name,
        // e.g. "id" rather than "episodeId".
        return PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct(
          typename = _typename ?: r1.f.a(reader, "__typename"),
          episodeId = _episodeId ?: r1.f.a(reader, "id"),
          databaseId = _databaseId ?: r1.f.a(reader, "databaseId"),
          purchaseInfo = _purchaseInfo ?: r1.f.a(reader, "purchaseInfo"),
          series = _series ?: r1.f.a(reader, "series")
        )
      }

      fun toJson(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct) {
        // Keys are written in the same order as RESPONSE_NAMES, with __typename first, so a reader
        // can pick the union branch before the other fields.
        writer.y1("__typename")
        r1.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.y1("id")
        customScalarAdapters.h<Id>(IdScalar.getType()).b(writer, customScalarAdapters, value.episodeId)
        writer.y1("databaseId")
        r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)
        writer.y1("purchaseInfo")
        r1.b_2.d(PurchaseInfoAdapter).b(writer, customScalarAdapters, value.purchaseInfo)
        writer.y1("series")
        r1.b_2.d(SeriesAdapter).b(writer, customScalarAdapters, value.series)
      }

      /**
       * This order fixes the branch numbers in fromJson. Appending a name needs a new branch with
       * the next index; reordering means renumbering the when.
       */
      private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "databaseId", "purchaseInfo", "series")

      private object PurchaseInfoAdapter : r1.a_2<PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.PurchaseInfo> {
        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.PurchaseInfo {
          var _purchasable: Boolean? = null
          var _hasPurchased: Boolean? = null
          var _purchasableViaTicket: Boolean? = null
          var _hasPurchasedViaTicket: Boolean? = null
          var _hasPurchasedViaVideoReward: Boolean? = null
          var _rentalEndAt: ZonedDateTime? = null
          while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
              0 -> _purchasable = r1.b_2.f.a(reader, customScalarAdapters)
              1 -> _hasPurchased = r1.b_2.f.a(reader, customScalarAdapters)
              2 -> _purchasableViaTicket = r1.b_2.f.a(reader, customScalarAdapters)
              3 -> _hasPurchasedViaTicket = r1.b_2.f.a(reader, customScalarAdapters)
              4 -> _hasPurchasedViaVideoReward = r1.b_2.f.a(reader, customScalarAdapters)
              // rentalEndAt is the only PurchaseInfo field without an r1.f.a fallback. It stays
              // null when absent.
              5 -> _rentalEndAt = r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.getDateTimeType())).a(reader, customScalarAdapters)
              else -> break
            }
          }

          // The five Boolean flags are required, each falling back to r1.f.a under its own name.
          return PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.PurchaseInfo(
            purchasable = _purchasable ?: r1.f.a(reader, "purchasable"),
            hasPurchased = _hasPurchased ?: r1.f.a(reader, "hasPurchased"),
            purchasableViaTicket = _purchasableViaTicket ?: r1.f.a(reader, "purchasableViaTicket"),
            hasPurchasedViaTicket = _hasPurchasedViaTicket ?: r1.f.a(reader, "hasPurchasedViaTicket"),
            hasPurchasedViaVideoReward = _hasPurchasedViaVideoReward ?: r1.f.a(reader, "hasPurchasedViaVideoReward"),
            rentalEndAt = _rentalEndAt
          )
        }

        override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.PurchaseInfo) {
          writer.y1("purchasable")
          r1.b_2.f.b(writer, customScalarAdapters, value.purchasable)
          writer.y1("hasPurchased")
          r1.b_2.f.b(writer, customScalarAdapters, value.hasPurchased)
          writer.y1("purchasableViaTicket")
          r1.b_2.f.b(writer, customScalarAdapters, value.purchasableViaTicket)
          writer.y1("hasPurchasedViaTicket")
          r1.b_2.f.b(writer, customScalarAdapters, value.hasPurchasedViaTicket)
          writer.y1("hasPurchasedViaVideoReward")
          r1.b_2.f.b(writer, customScalarAdapters, value.hasPurchasedViaVideoReward)
          writer.y1("rentalEndAt")
          r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.getDateTimeType())).b(writer, customScalarAdapters, value.rentalEndAt)
        }

        private val RESPONSE_NAMES: List<String> = listOf("purchasable", "hasPurchased", "purchasableViaTicket", "hasPurchasedViaTicket", "hasPurchasedViaVideoReward", "rentalEndAt")
      }

      private object SeriesAdapter : r1.a_2<PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series> {
        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series {
          var _seriesId: Id? = null
          var _databaseId: SeriesId? = null
          var _title: String? = null
          var _ticket: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series.Ticket? = null
          while (true) {
            when (reader.a2(RESPONSE_NAMES)) {
              0 -> _seriesId = customScalarAdapters.h<Id>(IdScalar.getType()).a(reader, customScalarAdapters)
              // The series databaseId uses the SeriesIdType scalar, while the episode's databaseId
              // above is read like title.
              1 -> _databaseId = customScalarAdapters.h<SeriesId>(SeriesIdType.getType()).a(reader, customScalarAdapters)
              2 -> _title = r1.b_2.a.a(reader, customScalarAdapters)
              // ticket is the one Series field built without an r1.f.a fallback, so a series
              // without a ticket keeps ticket null.
              3 -> _ticket = r1.b_2.b(r1.b_2.d(TicketAdapter)).a(reader, customScalarAdapters)
              else -> break
            }
          }

          // id, databaseId and title are required here; ticket is not.
          return PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series(
            seriesId = _seriesId ?: r1.f.a(reader, "id"),
            databaseId = _databaseId ?: r1.f.a(reader, "databaseId"),
            title = _title ?: r1.f.a(reader, "title"),
            ticket = _ticket
          )
        }

        override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series) {
          writer.y1("id")
          customScalarAdapters.h<Id>(IdScalar.getType()).b(writer, customScalarAdapters, value.seriesId)
          writer.y1("databaseId")
          customScalarAdapters.h<SeriesId>(SeriesIdType.getType()).b(writer, customScalarAdapters, value.databaseId)
          writer.y1("title")
          r1.b_2.a.b(writer, customScalarAdapters, value.title)
          writer.y1("ticket")
          r1.b_2.b(r1.b_2.d(TicketAdapter)).b(writer, customScalarAdapters, value.ticket)
        }

        private val RESPONSE_NAMES: List<String> = listOf("id", "databaseId", "title", "ticket")

        private object TicketAdapter : r1.a_2<PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series.Ticket> {
          override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series.Ticket {
            var _isCharged: Boolean? = null
            var _chargedAt: ZonedDateTime? = null
            var _unlimitedChargeEndAt: ZonedDateTime? = null
            while (true) {
              when (reader.a2(RESPONSE_NAMES)) {
                0 -> _isCharged = r1.b_2.f.a(reader, customScalarAdapters)
                // chargedAt uses the DateTime adapter directly and falls back to r1.f.a below.
                // Only unlimitedChargeEndAt is wrapped like the other nullable dates and may stay
                // null.
                1 -> _chargedAt = customScalarAdapters.h<ZonedDateTime>(DateTimeType.getDateTimeType()).a(reader, customScalarAdapters)
                2 -> _unlimitedChargeEndAt = r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.getDateTimeType())).a(reader, customScalarAdapters)
                else -> break
              }
            }

            // isCharged and chargedAt are required; unlimitedChargeEndAt may be null.
            return PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series.Ticket(
              isCharged = _isCharged ?: r1.f.a(reader, "isCharged"),
              chargedAt = _chargedAt ?: r1.f.a(reader, "chargedAt"),
              unlimitedChargeEndAt = _unlimitedChargeEndAt
            )
          }

          override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series.Ticket) {
            writer.y1("isCharged")
            r1.b_2.f.b(writer, customScalarAdapters, value.isCharged)
            writer.y1("chargedAt")
            customScalarAdapters.h<ZonedDateTime>(DateTimeType.getDateTimeType()).b(writer, customScalarAdapters, value.chargedAt)
            writer.y1("unlimitedChargeEndAt")
            r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.getDateTimeType())).b(writer, customScalarAdapters, value.unlimitedChargeEndAt)
          }

          private val RESPONSE_NAMES: List<String> = listOf("isCharged", "chargedAt", "unlimitedChargeEndAt")
        }
      }
    }

    object OtherProductAdapter {
      fun fromJson(reader: v1.f, customScalarAdapters: r1.v_2, typename: String): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.OtherProduct {
        // OtherProduct holds only __typename, so toJson can write back nothing else for a
        // non-Episode product.
        var _typename: String? = typename
        while (true) {
          when (reader.a2(RESPONSE_NAMES)) {
            0 -> _typename = r1.b_2.a.a(reader, customScalarAdapters)
            else -> break
          }
        }

        return PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.OtherProduct(
          typename = _typename ?: r1.f.a(reader, "__typename")
        )
      }

      fun toJson(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.OtherProduct) {
        writer.y1("__typename")
        r1.b_2.a.b(writer, customScalarAdapters, value.typename)
      }

      private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
  }
}
