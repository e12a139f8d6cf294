/*
 * Converts the data of the ticket-purchase mutation between JSON and
 * PurchaseEpisodeViaTicketMutation.Data2 in both directions, with one nested adapter per level:
 * purchaseViaTicket, then product, then the product's fields. Each fromJson loops over selectName
 * against its own RESPONSE_NAMES list and keeps matches in nullable locals. After the loop it
 * builds the model, and missingField throws when a required field never arrived. The product level
 * is polymorphic: ProductUnionAdapter reads __typename first and hands off to EpisodeAdapter or
 * OtherProductAdapter, passing that name along. Object braces come from the obj() wrappers, so the
 * inner adapters read and write only names and values.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.json.readTypename
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.PurchaseEpisodeViaTicketMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.SeriesIdType
import java.time.ZonedDateTime

/**
 * Its fromJson calls selectName straight away, so the caller must already have opened the data
 * object; the nested levels instead get their braces from obj().
 */
object PurchaseViaTicketAdapter : Adapter<PurchaseEpisodeViaTicketMutation.Data2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseEpisodeViaTicketMutation.Data2 {
    var _purchaseViaTicket: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket? = null
    // Reads names until selectName returns anything other than 0; a purchaseViaTicket seen twice
    // is simply overwritten by the later value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _purchaseViaTicket = ProductAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // purchaseViaTicket is required: if the loop ended without ever matching index 0, missingField
    // throws rather than a partial Data2 being returned.
    return PurchaseEpisodeViaTicketMutation.Data2(
      purchaseViaTicket = _purchaseViaTicket ?: missingField(reader, "purchaseViaTicket")
    )
  }

  /**
   * Writes only the name and the nested object, so the caller owns the braces around Data2,
   * mirroring fromJson.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseEpisodeViaTicketMutation.Data2) {
    writer.name("purchaseViaTicket")
    ProductAdapter.obj().toJson(writer, customScalarAdapters, value.purchaseViaTicket)
  }

  /**
   * The positions in this list are what the when branches match on; reordering or inserting names
   * without renumbering the branches would route values into the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf("purchaseViaTicket")

  /**
   * Reads and writes the purchaseViaTicket object, whose sole field is the polymorphic product.
   */
  private object ProductAdapter : Adapter<PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket {
      var _product: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // ProductUnionAdapter is wrapped with obj() so that it starts inside the product object,
          // where its readTypename call can find __typename among the product's fields.
          0 -> _product =
              ProductUnionAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket(
        product = _product ?: missingField(reader, "product")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket) {
      writer.name("product")
      ProductUnionAdapter.obj().toJson(writer, customScalarAdapters, value.product)
    }

    // This RESPONSE_NAMES shadows the outer one, so selectName inside ProductAdapter only ever
    // matches "product".
    private val RESPONSE_NAMES: List<String> = listOf("product")

    // Chooses the concrete product adapter by the response's __typename.
    private object ProductUnionAdapter : Adapter<PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.Product> {
      // Example: an object with "__typename":"Episode" goes to EpisodeAdapter; any other value,
      // such as "Book", falls to OtherProductAdapter, so a product type without a dedicated
      // adapter still parses instead of failing.
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.Product {
        val __typename = reader.readTypename()
        return when(__typename) {
          "Episode" -> EpisodeAdapter.fromJson(reader, customScalarAdapters, __typename)
          else -> OtherProductAdapter.fromJson(reader, customScalarAdapters, __typename)
        }
      }

      // Dispatch here is by Kotlin subtype, not by the __typename string, so an EpisodeProduct is
      // written with all episode fields and an OtherProduct with only __typename.
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.Product) {
        when(value) {
          is PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct -> EpisodeAdapter.toJson(writer, customScalarAdapters, value)
          is PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.OtherProduct -> OtherProductAdapter.toJson(writer, customScalarAdapters, value)
        }
      }
    }

    // Not an Adapter itself: both methods are called by ProductUnionAdapter, and fromJson takes
    // the already-read typename as an extra argument.
    object EpisodeAdapter {
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct {
        // Seeded with the dispatched typename so the required __typename check passes even when
        // the loop never meets the name again; if it does, index 0 replaces the value.
        var _typename: String? = typename
        var _episodeId: Id? = null
        var _databaseId: String? = null
        var _purchaseInfo: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.PurchaseInfo? = null
        var _series: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // The response field "id" lands in _episodeId and is decoded by the adapter registered
            // for IdScalar.type in customScalarAdapters, not by a built-in adapter.
            1 -> _episodeId = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
            2 -> _databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
            3 -> _purchaseInfo = PurchaseInfoAdapter.obj().fromJson(reader, customScalarAdapters)
            4 -> _series =
                SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // All five fields are required, and Kotlin evaluates these arguments in the order written,
        // so the first null one triggers missingField; for example, a product missing both
        // purchaseInfo and series reports purchaseInfo.
        return PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct(
          __typename = _typename ?: missingField(reader, "__typename"),
          id = _episodeId ?: missingField(reader, "id"),
          databaseId = _databaseId ?: missingField(reader, "databaseId"),
          purchaseInfo = _purchaseInfo ?: missingField(reader, "purchaseInfo"),
          series = _series ?: missingField(reader, "series")
        )
      }

      /**
       * Writes __typename along with the data fields, so JSON produced here carries the name
       * ProductUnionAdapter dispatches on when it is read back.
       */
      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
        writer.name("databaseId")
        StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
        writer.name("purchaseInfo")
        PurchaseInfoAdapter.obj().toJson(writer, customScalarAdapters, value.purchaseInfo)
        writer.name("series")
        SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
      }

      private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "databaseId", "purchaseInfo", "series")

      /**
       * Five required booleans plus an optional rentalEndAt timestamp.
       */
      private object PurchaseInfoAdapter : Adapter<PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.PurchaseInfo> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.PurchaseInfo {
          var _purchasable: Boolean? = null
          var _hasPurchased: Boolean? = null
          var _purchasableViaTicket: Boolean? = null
          var _hasPurchasedViaTicket: Boolean? = null
          var _hasPurchasedViaVideoReward: Boolean? = null
          var _rentalEndAt: ZonedDateTime? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _purchasable = BooleanAdapter.fromJson(reader, customScalarAdapters)
              1 -> _hasPurchased = BooleanAdapter.fromJson(reader, customScalarAdapters)
              2 -> _purchasableViaTicket = BooleanAdapter.fromJson(reader, customScalarAdapters)
              3 -> _hasPurchasedViaTicket = BooleanAdapter.fromJson(reader, customScalarAdapters)
              4 -> _hasPurchasedViaVideoReward = BooleanAdapter.fromJson(reader, customScalarAdapters)
              // rentalEndAt uses the nullable() wrapper around the DateTime scalar adapter, so a
              // JSON null yields a null ZonedDateTime without reaching the scalar adapter.
              5 -> _rentalEndAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // rentalEndAt has no missingField fallback, so an absent field and an explicit null both
          // end up as null, while a missing boolean among the other five throws.
          return PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.PurchaseInfo(
            purchasable = _purchasable ?: missingField(reader, "purchasable"),
            hasPurchased = _hasPurchased ?: missingField(reader, "hasPurchased"),
            purchasableViaTicket = _purchasableViaTicket ?: missingField(reader, "purchasableViaTicket"),
            hasPurchasedViaTicket = _hasPurchasedViaTicket ?: missingField(reader, "hasPurchasedViaTicket"),
            hasPurchasedViaVideoReward = _hasPurchasedViaVideoReward ?: missingField(reader, "hasPurchasedViaVideoReward"),
            rentalEndAt = _rentalEndAt
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.PurchaseInfo) {
          writer.name("purchasable")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.purchasable)
          writer.name("hasPurchased")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPurchased)
          writer.name("purchasableViaTicket")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.purchasableViaTicket)
          writer.name("hasPurchasedViaTicket")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPurchasedViaTicket)
          writer.name("hasPurchasedViaVideoReward")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.hasPurchasedViaVideoReward)
          writer.name("rentalEndAt")
          // A null rentalEndAt goes through nullable(), which emits JSON null, so the key is
          // always present in the output.
          customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().toJson(writer, customScalarAdapters, value.rentalEndAt)
        }

        private val RESPONSE_NAMES: List<String> = listOf("purchasable", "hasPurchased", "purchasableViaTicket", "hasPurchasedViaTicket", "hasPurchasedViaVideoReward", "rentalEndAt")
      }

      private object SeriesAdapter : Adapter<PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series {
          // _seriesId receives the series' "id" field; databaseId here becomes a SeriesId through
          // the SeriesIdType adapter, unlike the episode's databaseId, which stays a plain String.
          var _seriesId: Id? = null
          var _databaseId: SeriesId? = null
          var _title: String? = null
          var _ticket: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series.Ticket? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _seriesId = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
              1 -> _databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
              2 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
              // The ticket is optional and nested: nullable() turns a JSON null into a null ticket
              // before obj() would try to open an object, and obj() handles the braces otherwise.
              3 -> _ticket = TicketAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // Only ticket may be absent; id, databaseId and title are required and throw through
          // missingField when they never arrived.
          return PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series(
            id = _seriesId ?: missingField(reader, "id"),
            databaseId = _databaseId ?: missingField(reader, "databaseId"),
            title = _title ?: missingField(reader, "title"),
            ticket = _ticket
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series) {
          writer.name("id")
          customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
          writer.name("databaseId")
          customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
          writer.name("title")
          StringAdapter.toJson(writer, customScalarAdapters, value.title)
          writer.name("ticket")
          TicketAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ticket)
        }

        private val RESPONSE_NAMES: List<String> = listOf("id", "databaseId", "title", "ticket")

        /**
         * chargedAt is required while unlimitedChargeEndAt is optional, so a ticket carrying
         * isCharged and chargedAt but no unlimitedChargeEndAt still parses, with that end time
         * null.
         */
        private object TicketAdapter : Adapter<PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series.Ticket> {
          override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series.Ticket {
            var _isCharged: Boolean? = null
            var _chargedAt: ZonedDateTime? = null
            var _unlimitedChargeEndAt: ZonedDateTime? = null
            while (true) {
              when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _isCharged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // chargedAt uses the DateTime adapter without nullable(), so unlike rentalEndAt
                // and unlimitedChargeEndAt, a JSON null here is handed to the scalar adapter
                // itself.
                1 -> _chargedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).fromJson(reader, customScalarAdapters)
                2 -> _unlimitedChargeEndAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            return PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series.Ticket(
              isCharged = _isCharged ?: missingField(reader, "isCharged"),
              chargedAt = _chargedAt ?: missingField(reader, "chargedAt"),
              unlimitedChargeEndAt = _unlimitedChargeEndAt
            )
          }

          override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.EpisodeProduct.Series.Ticket) {
            writer.name("isCharged")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isCharged)
            writer.name("chargedAt")
            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).toJson(writer, customScalarAdapters, value.chargedAt)
            writer.name("unlimitedChargeEndAt")
            customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.dateTimeType).nullable().toJson(writer, customScalarAdapters, value.unlimitedChargeEndAt)
          }

          private val RESPONSE_NAMES: List<String> = listOf("isCharged", "chargedAt", "unlimitedChargeEndAt")
        }
      }
    }

    // Fallback for every product whose __typename is not "Episode"; the resulting model holds only
    // that type name.
    object OtherProductAdapter {
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.OtherProduct {
        // Starts from the dispatched name, so an object like {"__typename":"Book"} yields an
        // OtherProduct with __typename "Book" even if the loop matches nothing else.
        var _typename: String? = typename
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.OtherProduct(
          __typename = _typename ?: missingField(reader, "__typename")
        )
      }

      /**
       * Writes only __typename, so converting an OtherProduct back to JSON produces an object with
       * that single field.
       */
      fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseEpisodeViaTicketMutation.Data2.PurchaseViaTicket.OtherProduct) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      }

      private val RESPONSE_NAMES: List<String> = listOf("__typename")
    }
  }
}
