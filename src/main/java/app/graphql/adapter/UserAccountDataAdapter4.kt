/*
 * Converts the JSON response of PurchaseModalQuery to and from its Data2 model, with one adapter
 * object per nested selection. The root reads userAccount and episode and hands off to nested
 * adapters for the login bonus, the episode's purchase info, its series and the series ticket.
 * Every fromJson walks the names of one already-opened JSON object with selectName and stores each
 * matching value in a local var. When selectName reports the end of the object, it builds the
 * model and calls missingField for any non-null field that never arrived. Every toJson writes
 * names and values in a fixed order; obj() opens and closes each nested object, and nullable()
 * lets JSON null stand for an optional object or date.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.LoginBonusType
import app.cyvezo.schema.SeriesIdType
import app.graphql.adapter2.ImageSizeAdapter
import app.graphql2.PurchaseModalQuery
import com.torritor.cyvezo.domain.model.id.SeriesId
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

@Suppress("SpellCheckingInspection", "SpellCheckingInspection")
object UserAccountDataAdapter4 : Adapter<PurchaseModalQuery.Data2> {

  /**
   * The index in this list is what selectName returns, so the when branches in fromJson must keep
   * this order: 0 is userAccount and 1 is episode.
   */
  private val ROOT_FIELD_NAMES: List<String> = listOf("userAccount", "episode")

  /**
   * The reader must already be inside the data object, since this method never calls beginObject
   * itself; keys may arrive in any order, so {"episode":null,"userAccount":{...}} gives episode =
   * null plus a parsed userAccount.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseModalQuery.Data2 {
    var userAccount: PurchaseModalQuery.Data2.UserAccount? = null
    var episode: PurchaseModalQuery.Data2.Episode? = null

    // selectName returns -1 once the object has no more names, which takes the else branch and
    // ends the loop; a name repeated in the input overwrites the earlier value.
    loop@ while (true) {
            when (reader.selectName(ROOT_FIELD_NAMES)) {
                0 -> userAccount = UserAccountAdapter.obj().fromJson(reader, customScalarAdapters)
                // nullable() sits outside obj(), so a JSON null episode is returned as null before
                // any object is opened.
                1 -> episode = EpisodeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

    // userAccount is required, so a response without it makes missingField throw instead of
    // returning a partial Data2; episode gets no such check.
    return PurchaseModalQuery.Data2(
      userAccount = userAccount ?: missingField(reader, "userAccount"),
      episode = episode
    )
  }

  /**
   * Each name is written before its value, in the same order as ROOT_FIELD_NAMES. episode goes
   * through the same IntAdapter wrapper here as in a().
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseModalQuery.Data2) {
    // Writes into an object the caller has already begun; no beginObject or endObject is emitted
    // at this level.
    writer.name("userAccount")
    UserAccountAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
    writer.name("episode")
    // A null episode is written as JSON null through nullable(), so the episode key is always
    // present in the output.
    EpisodeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.episode)
  }

  /**
   * Reached only through obj(), which supplies the braces around the userAccount object.
   */
  private object UserAccountAdapter : Adapter<PurchaseModalQuery.Data2.UserAccount> {

    /**
     * Seven names, and each one's position matches its branch number in fromJson, from 0 for
     * __typename through 6 for signUpBonusPointForApp.
     */
    private val FIELD_NAMES: List<String> = listOf(
      "__typename", "databaseId", "isSpecialOfferAvailable", "nextLoginBonus", "eventTicketCount", "isLoggedIn", "signUpBonusPointForApp")

    /**
     * Each local stays null until its name is seen, which is how the constructor call below tells
     * absent fields from present ones.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseModalQuery.Data2.UserAccount {
      var __typename: String? = null
      var databaseId: String? = null
      var isSpecialOfferAvailable: Boolean? = null
      var nextLoginBonus: PurchaseModalQuery.Data2.UserAccount.NextLoginBonus? = null
      var eventTicketCount: Int? = null
      var isLoggedIn: Boolean? = null
      var signUpBonusPointForApp: Int? = null

      loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> databaseId = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> isSpecialOfferAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // nextLoginBonus is the only optional account field: a JSON null and a missing
                    // key both leave it null, because it is passed on without missingField.
                    3 -> nextLoginBonus = NextLoginBonusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> eventTicketCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    5 -> isLoggedIn = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    6 -> signUpBonusPointForApp = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

      // Six of the seven fields are required, and the elvis checks run in argument order, so the
      // first absent one, starting with __typename, is the one missingField reports.
      return PurchaseModalQuery.Data2.UserAccount(
        __typename = __typename ?: missingField(reader, "__typename"),
        databaseId = databaseId ?: missingField(reader, "databaseId"),
        isSpecialOfferAvailable = isSpecialOfferAvailable ?: missingField(reader, "isSpecialOfferAvailable"),
        nextLoginBonus = nextLoginBonus,
        eventTicketCount = eventTicketCount ?: missingField(reader, "eventTicketCount"),
        isLoggedIn = isLoggedIn ?: missingField(reader, "isLoggedIn"),
        signUpBonusPointForApp = signUpBonusPointForApp ?: missingField(reader, "signUpBonusPointForApp")
      )
    }

    /**
     * The output order is fixed here and follows FIELD_NAMES, whatever order the fields were read
     * in.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseModalQuery.Data2.UserAccount) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("databaseId")
      StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
      writer.name("isSpecialOfferAvailable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSpecialOfferAvailable)
      writer.name("nextLoginBonus")
      NextLoginBonusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.nextLoginBonus)
      writer.name("eventTicketCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.eventTicketCount)
      writer.name("isLoggedIn")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isLoggedIn)
      writer.name("signUpBonusPointForApp")
      IntAdapter.toJson(writer, customScalarAdapters, value.signUpBonusPointForApp)
    }

    /**
     * Reads the nested nextLoginBonus object, both of whose fields are required.
     */
    private object NextLoginBonusAdapter : Adapter<PurchaseModalQuery.Data2.UserAccount.NextLoginBonus> {

      private val FIELD_NAMES: List<String> = listOf("type", "isVisitorReceived")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseModalQuery.Data2.UserAccount.NextLoginBonus {
        var type: LoginBonusType? = null
        var isVisitorReceived: Boolean? = null

        loop@ while (true) {
                    when (reader.selectName(FIELD_NAMES)) {
                        // The LoginBonusType value for type goes through ImageSizeAdapter both
                        // here and in toJson, so a change on one side must be mirrored on the
                        // other.
                        0 -> type = ImageSizeAdapter.fromJson(reader, customScalarAdapters)
                        1 -> isVisitorReceived = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }

        // A bonus object such as {"type":...} that lacks isVisitorReceived fails here on
        // isVisitorReceived.
        return PurchaseModalQuery.Data2.UserAccount.NextLoginBonus(
          type = type ?: missingField(reader, "type"),
          isVisitorReceived = isVisitorReceived ?: missingField(reader, "isVisitorReceived")
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseModalQuery.Data2.UserAccount.NextLoginBonus) {
        writer.name("type")
        ImageSizeAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("isVisitorReceived")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isVisitorReceived)
      }
    }
  }

  /**
   * Once the episode itself is not null, all three of its fields are required.
   */
  private object EpisodeAdapter : Adapter<PurchaseModalQuery.Data2.Episode> {

    private val FIELD_NAMES: List<String> = listOf("id", "purchaseInfo", "series")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseModalQuery.Data2.Episode {
      var id: Id? = null
      var purchaseInfo: PurchaseModalQuery.Data2.Episode.PurchaseInfo? = null
      var series: PurchaseModalQuery.Data2.Episode.Series? = null

      loop@ while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    // id is a custom scalar, so the Id adapter registered for IdScalar.type is
                    // fetched from customScalarAdapters on each read.
                    0 -> id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                    // purchaseInfo and series use obj() without nullable(), so a JSON null in
                    // either is not turned into a null field.
                    1 -> purchaseInfo = PurchaseInfoAdapter.obj().fromJson(reader, customScalarAdapters)
                    2 -> series = SeriesAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

      return PurchaseModalQuery.Data2.Episode(
        id = id ?: missingField(reader, "id"),
        purchaseInfo = purchaseInfo ?: missingField(reader, "purchaseInfo"),
        series = series ?: missingField(reader, "series")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseModalQuery.Data2.Episode) {
      writer.name("id")
      // The write goes through the same registered Id adapter as the read, so the two directions
      // stay consistent.
      customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)
      writer.name("purchaseInfo")
      PurchaseInfoAdapter.obj().toJson(writer, customScalarAdapters, value.purchaseInfo)
      writer.name("series")
      SeriesAdapter.obj().toJson(writer, customScalarAdapters, value.series)
    }

    /**
     * Holds the single required flag purchasableViaVideoReward; an empty {} ends the loop at once
     * and then throws through missingField.
     */
    private object PurchaseInfoAdapter : Adapter<PurchaseModalQuery.Data2.Episode.PurchaseInfo> {

      private val FIELD_NAMES: List<String> = listOf("purchasableViaVideoReward")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseModalQuery.Data2.Episode.PurchaseInfo {
        var purchasableViaVideoReward: Boolean? = null

        loop@ while (true) {
                    when (reader.selectName(FIELD_NAMES)) {
                        0 -> purchasableViaVideoReward = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }

        return PurchaseModalQuery.Data2.Episode.PurchaseInfo(
          purchasableViaVideoReward = purchasableViaVideoReward ?: missingField(reader, "purchasableViaVideoReward")
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseModalQuery.Data2.Episode.PurchaseInfo) {
        writer.name("purchasableViaVideoReward")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.purchasableViaVideoReward)
      }
    }

    private object SeriesAdapter : Adapter<PurchaseModalQuery.Data2.Episode.Series> {

      /**
       * Five names, indexed 0 to 4 in the when branches of fromJson.
       */
      private val FIELD_NAMES: List<String> = listOf("databaseId", "title", "ticket", "isReadEpisodeVideoRewardAvailable", "mylisted")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseModalQuery.Data2.Episode.Series {
        var databaseId: SeriesId? = null
        var title: String? = null
        var ticket: PurchaseModalQuery.Data2.Episode.Series.Ticket? = null
        var isReadEpisodeVideoRewardAvailable: Boolean? = null
        var mylisted: Boolean? = null

        loop@ while (true) {
                    when (reader.selectName(FIELD_NAMES)) {
                        // This databaseId is a SeriesId scalar looked up by SeriesIdType.type,
                        // unlike the plain String databaseId of the user account.
                        0 -> databaseId = customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).fromJson(reader, customScalarAdapters)
                        1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
                        // ticket may be JSON null or absent, and in both cases Series is built
                        // with ticket = null.
                        2 -> ticket = TicketAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                        3 -> isReadEpisodeVideoRewardAvailable = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        4 -> mylisted = BooleanAdapter.fromJson(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }

        return PurchaseModalQuery.Data2.Episode.Series(
          databaseId = databaseId ?: missingField(reader, "databaseId"),
          title = title ?: missingField(reader, "title"),
          ticket = ticket,
          isReadEpisodeVideoRewardAvailable = isReadEpisodeVideoRewardAvailable ?: missingField(reader, "isReadEpisodeVideoRewardAvailable"),
          mylisted = mylisted ?: missingField(reader, "mylisted")
        )
      }

      /**
       * A null ticket is written as JSON null through nullable(), so the ticket key is still
       * emitted.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseModalQuery.Data2.Episode.Series) {
        writer.name("databaseId")
        customScalarAdapters.responseAdapterFor<SeriesId>(SeriesIdType.type).toJson(writer, customScalarAdapters, value.databaseId)
        writer.name("title")
        StringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("ticket")
        TicketAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.ticket)
        writer.name("isReadEpisodeVideoRewardAvailable")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isReadEpisodeVideoRewardAvailable)
        writer.name("mylisted")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.mylisted)
      }

      /**
       * Reads the series ticket: two Int second counts, a charged flag and two DateTime values, of
       * which only unlimitedChargeEndAt may be null.
       */
      private object TicketAdapter : Adapter<PurchaseModalQuery.Data2.Episode.Series.Ticket> {

        private val FIELD_NAMES: List<String> = listOf("chargeSeconds", "chargedAt", "isCharged", "readableSeconds", "unlimitedChargeEndAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseModalQuery.Data2.Episode.Series.Ticket {
          var chargeSeconds: Int? = null
          var chargedAt: ZonedDateTime? = null
          var isCharged: Boolean? = null
          var readableSeconds: Int? = null
          var unlimitedChargeEndAt: ZonedDateTime? = null

          loop@ while (true) {
                        when (reader.selectName(FIELD_NAMES)) {
                            0 -> chargeSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
                            // chargedAt is required, so its DateTime adapter is used without
                            // nullable(), and an absent value ends in missingField.
                            1 -> chargedAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).fromJson(reader, customScalarAdapters)
                            2 -> isCharged = BooleanAdapter.fromJson(reader, customScalarAdapters)
                            3 -> readableSeconds = IntAdapter.fromJson(reader, customScalarAdapters)
                            // Unlike chargedAt, this scalar adapter is wrapped in IntAdapter, and
                            // the result has no r1.f.a fallback, so unlimitedChargeEndAt may stay
                            // null.
                            4 -> unlimitedChargeEndAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().fromJson(reader, customScalarAdapters)
                            else -> break@loop
                        }
                    }

          // Fields are checked in argument order, so a ticket lacking both chargeSeconds and
          // chargedAt reports chargeSeconds.
          return PurchaseModalQuery.Data2.Episode.Series.Ticket(
            chargeSeconds = chargeSeconds ?: missingField(reader, "chargeSeconds"),
            chargedAt = chargedAt ?: missingField(reader, "chargedAt"),
            isCharged = isCharged ?: missingField(reader, "isCharged"),
            readableSeconds = readableSeconds ?: missingField(reader, "readableSeconds"),
            unlimitedChargeEndAt = unlimitedChargeEndAt
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseModalQuery.Data2.Episode.Series.Ticket) {
          writer.name("chargeSeconds")
          IntAdapter.toJson(writer, customScalarAdapters, value.chargeSeconds)
          writer.name("chargedAt")
          customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).toJson(writer, customScalarAdapters, value.chargedAt)
          writer.name("isCharged")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.isCharged)
          writer.name("readableSeconds")
          IntAdapter.toJson(writer, customScalarAdapters, value.readableSeconds)
          // Every key is written even when its value is null, so the output always carries all
          // five ticket names.
          writer.name("unlimitedChargeEndAt")
          // This uses the same IntAdapter wrapper as the read in a(), so the nullable field is
          // written the same way it is read.
          customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().toJson(writer, customScalarAdapters, value.unlimitedChargeEndAt)
        }
      }
    }
  }
}
