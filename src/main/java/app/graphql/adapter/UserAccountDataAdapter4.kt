package app.graphql.adapter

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
object UserAccountDataAdapter4 : r1.a_2<PurchaseModalQuery.Data2> {

  /**
   * Each name's position is its branch number in a(): "userAccount" is 0 and "episode" is 1.
   * Reordering or inserting a name here means renumbering the when branches to match.
   */
  private val ROOT_FIELD_NAMES: List<String> = listOf("userAccount", "episode")

  /**
   * Fields may arrive in any order. Each branch overwrites its local, so a repeated field keeps
   * the last value read. The loop ends only when a2 returns a number with no branch.
   */
  override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PurchaseModalQuery.Data2 {
    var userAccount: PurchaseModalQuery.Data2.UserAccount? = null
    var episode: PurchaseModalQuery.Data2.Episode? = null

    loop@ while (true) {
            when (reader.a2(ROOT_FIELD_NAMES)) {
                0 -> userAccount = r1.b_2.d(UserAccountAdapter).a(reader, customScalarAdapters)
                1 -> episode = r1.b_2.b(r1.b_2.d(EpisodeAdapter)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

    // Only userAccount is passed to r1.f.a when still null. episode is used as read, so a Data2
    // can hold a null episode.
    return PurchaseModalQuery.Data2(
      userAccount = userAccount ?: r1.f.a(reader, "userAccount"),
      episode = episode
    )
  }

  /**
   * Each name is written before its value, in the same order as ROOT_FIELD_NAMES. episode goes
   * through the same r1.b_2.b wrapper here as in a().
   */
  override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseModalQuery.Data2) {
    writer.y1("userAccount")
    r1.b_2.d(UserAccountAdapter).b(writer, customScalarAdapters, value.userAccount)
    writer.y1("episode")
    r1.b_2.b(r1.b_2.d(EpisodeAdapter)).b(writer, customScalarAdapters, value.episode)
  }

  private object UserAccountAdapter : r1.a_2<PurchaseModalQuery.Data2.UserAccount> {

    /**
     * There are seven names, indexed 0 to 6. For example, "isLoggedIn" sits at 5 and is handled by
     * branch 5 below.
     */
    private val FIELD_NAMES: List<String> = listOf(
      "__typename", "databaseId", "isSpecialOfferAvailable", "nextLoginBonus", "eventTicketCount", "isLoggedIn", "signUpBonusPointForApp")

    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PurchaseModalQuery.Data2.UserAccount {
      var __typename: String? = null
      var databaseId: String? = null
      var isSpecialOfferAvailable: Boolean? = null
      var nextLoginBonus: PurchaseModalQuery.Data2.UserAccount.NextLoginBonus? = null
      var eventTicketCount: Int? = null
      var isLoggedIn: Boolean? = null
      var signUpBonusPointForApp: Int? = null

      loop@ while (true) {
                when (reader.a2(FIELD_NAMES)) {
                    0 -> __typename = r1.b_2.a.a(reader, customScalarAdapters)
                    1 -> databaseId = r1.b_2.a.a(reader, customScalarAdapters)
                    2 -> isSpecialOfferAvailable = r1.b_2.f.a(reader, customScalarAdapters)
                    3 -> nextLoginBonus = r1.b_2.b(r1.b_2.d(NextLoginBonusAdapter)).a(reader, customScalarAdapters)
                    4 -> eventTicketCount = r1.b_2.b.a(reader, customScalarAdapters)
                    5 -> isLoggedIn = r1.b_2.f.a(reader, customScalarAdapters)
                    6 -> signUpBonusPointForApp = r1.b_2.b.a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

      // nextLoginBonus is the only field here with no r1.f.a fallback, so it may stay null. The
      // other six each pass their own name to r1.f.a when left unread.
      return PurchaseModalQuery.Data2.UserAccount(
        __typename = __typename ?: r1.f.a(reader, "__typename"),
        databaseId = databaseId ?: r1.f.a(reader, "databaseId"),
        isSpecialOfferAvailable = isSpecialOfferAvailable ?: r1.f.a(reader, "isSpecialOfferAvailable"),
        nextLoginBonus = nextLoginBonus,
        eventTicketCount = eventTicketCount ?: r1.f.a(reader, "eventTicketCount"),
        isLoggedIn = isLoggedIn ?: r1.f.a(reader, "isLoggedIn"),
        signUpBonusPointForApp = signUpBonusPointForApp ?: r1.f.a(reader, "signUpBonusPointForApp")
      )
    }

    /**
     * The write order mirrors FIELD_NAMES. Each field uses the same adapter here as in a(), so any
     * change to one side must be made on the other too.
     */
    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseModalQuery.Data2.UserAccount) {
      writer.y1("__typename")
      r1.b_2.a.b(writer, customScalarAdapters, value.__typename)
      writer.y1("databaseId")
      r1.b_2.a.b(writer, customScalarAdapters, value.databaseId)
      writer.y1("isSpecialOfferAvailable")
      r1.b_2.f.b(writer, customScalarAdapters, value.isSpecialOfferAvailable)
      writer.y1("nextLoginBonus")
      r1.b_2.b(r1.b_2.d(NextLoginBonusAdapter)).b(writer, customScalarAdapters, value.nextLoginBonus)
      writer.y1("eventTicketCount")
      r1.b_2.b.b(writer, customScalarAdapters, value.eventTicketCount)
      writer.y1("isLoggedIn")
      r1.b_2.f.b(writer, customScalarAdapters, value.isLoggedIn)
      writer.y1("signUpBonusPointForApp")
      r1.b_2.b.b(writer, customScalarAdapters, value.signUpBonusPointForApp)
    }

    private object NextLoginBonusAdapter : r1.a_2<PurchaseModalQuery.Data2.UserAccount.NextLoginBonus> {

      private val FIELD_NAMES: List<String> = listOf("type", "isVisitorReceived")

      override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PurchaseModalQuery.Data2.UserAccount.NextLoginBonus {
        var type: LoginBonusType? = null
        var isVisitorReceived: Boolean? = null

        loop@ while (true) {
                    when (reader.a2(FIELD_NAMES)) {
                        // The LoginBonusType value is read and written through ImageSizeAdapter.
                        // a() and b() must keep using that same adapter for this field.
                        0 -> type = ImageSizeAdapter.a(reader, customScalarAdapters)
                        1 -> isVisitorReceived = r1.b_2.f.a(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }

        // Both fields of NextLoginBonus fall back to r1.f.a, even though the whole object may be
        // null one level up.
        return PurchaseModalQuery.Data2.UserAccount.NextLoginBonus(
          type = type ?: r1.f.a(reader, "type"),
          isVisitorReceived = isVisitorReceived ?: r1.f.a(reader, "isVisitorReceived")
        )
      }

      override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseModalQuery.Data2.UserAccount.NextLoginBonus) {
        writer.y1("type")
        ImageSizeAdapter.b(writer, customScalarAdapters, value.type)
        writer.y1("isVisitorReceived")
        r1.b_2.f.b(writer, customScalarAdapters, value.isVisitorReceived)
      }
    }
  }

  private object EpisodeAdapter : r1.a_2<PurchaseModalQuery.Data2.Episode> {

    private val FIELD_NAMES: List<String> = listOf("id", "purchaseInfo", "series")

    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PurchaseModalQuery.Data2.Episode {
      var id: Id? = null
      var purchaseInfo: PurchaseModalQuery.Data2.Episode.PurchaseInfo? = null
      var series: PurchaseModalQuery.Data2.Episode.Series? = null

      loop@ while (true) {
                when (reader.a2(FIELD_NAMES)) {
                    // id is decoded by whatever adapter the caller registered for IdScalar.type in
                    // customScalarAdapters. This file does not fix its format.
                    0 -> id = customScalarAdapters.h(IdScalar.type).a(reader, customScalarAdapters)
                    1 -> purchaseInfo = r1.b_2.d(PurchaseInfoAdapter).a(reader, customScalarAdapters)
                    2 -> series = r1.b_2.d(SeriesAdapter).a(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

      // Episode has no optional fields. All three pass their name to r1.f.a if left null, though
      // the episode itself may be absent in Data2.
      return PurchaseModalQuery.Data2.Episode(
        id = id ?: r1.f.a(reader, "id"),
        purchaseInfo = purchaseInfo ?: r1.f.a(reader, "purchaseInfo"),
        series = series ?: r1.f.a(reader, "series")
      )
    }

    override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseModalQuery.Data2.Episode) {
      writer.y1("id")
      customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.id)
      writer.y1("purchaseInfo")
      r1.b_2.d(PurchaseInfoAdapter).b(writer, customScalarAdapters, value.purchaseInfo)
      writer.y1("series")
      r1.b_2.d(SeriesAdapter).b(writer, customScalarAdapters, value.series)
    }

    private object PurchaseInfoAdapter : r1.a_2<PurchaseModalQuery.Data2.Episode.PurchaseInfo> {

      /**
       * This list has a single name, so only branch 0 exists. Any other index from a2 ends the
       * loop.
       */
      private val FIELD_NAMES: List<String> = listOf("purchasableViaVideoReward")

      override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PurchaseModalQuery.Data2.Episode.PurchaseInfo {
        var purchasableViaVideoReward: Boolean? = null

        loop@ while (true) {
                    when (reader.a2(FIELD_NAMES)) {
                        0 -> purchasableViaVideoReward = r1.b_2.f.a(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }

        return PurchaseModalQuery.Data2.Episode.PurchaseInfo(
          purchasableViaVideoReward = purchasableViaVideoReward ?: r1.f.a(reader, "purchasableViaVideoReward")
        )
      }

      override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseModalQuery.Data2.Episode.PurchaseInfo) {
        writer.y1("purchasableViaVideoReward")
        r1.b_2.f.b(writer, customScalarAdapters, value.purchasableViaVideoReward)
      }
    }

    private object SeriesAdapter : r1.a_2<PurchaseModalQuery.Data2.Episode.Series> {

      private val FIELD_NAMES: List<String> = listOf("databaseId", "title", "ticket", "isReadEpisodeVideoRewardAvailable", "mylisted")

      override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PurchaseModalQuery.Data2.Episode.Series {
        var databaseId: SeriesId? = null
        var title: String? = null
        var ticket: PurchaseModalQuery.Data2.Episode.Series.Ticket? = null
        var isReadEpisodeVideoRewardAvailable: Boolean? = null
        var mylisted: Boolean? = null

        loop@ while (true) {
                    when (reader.a2(FIELD_NAMES)) {
                        // databaseId is decoded by the adapter registered for SeriesIdType.type,
                        // which must yield a SeriesId.
                        0 -> databaseId = customScalarAdapters.h(SeriesIdType.type).a(reader, customScalarAdapters)
                        1 -> title = r1.b_2.a.a(reader, customScalarAdapters)
                        2 -> ticket = r1.b_2.b(r1.b_2.d(TicketAdapter)).a(reader, customScalarAdapters)
                        3 -> isReadEpisodeVideoRewardAvailable = r1.b_2.f.a(reader, customScalarAdapters)
                        4 -> mylisted = r1.b_2.f.a(reader, customScalarAdapters)
                        else -> break@loop
                    }
                }

        // ticket is the only optional field of Series. The rest, including the Boolean mylisted,
        // go through r1.f.a when unread.
        return PurchaseModalQuery.Data2.Episode.Series(
          databaseId = databaseId ?: r1.f.a(reader, "databaseId"),
          title = title ?: r1.f.a(reader, "title"),
          ticket = ticket,
          isReadEpisodeVideoRewardAvailable = isReadEpisodeVideoRewardAvailable ?: r1.f.a(reader, "isReadEpisodeVideoRewardAvailable"),
          mylisted = mylisted ?: r1.f.a(reader, "mylisted")
        )
      }

      override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseModalQuery.Data2.Episode.Series) {
        writer.y1("databaseId")
        customScalarAdapters.h<SeriesId>(SeriesIdType.type).b(writer, customScalarAdapters, value.databaseId)
        writer.y1("title")
        r1.b_2.a.b(writer, customScalarAdapters, value.title)
        writer.y1("ticket")
        r1.b_2.b(r1.b_2.d(TicketAdapter)).b(writer, customScalarAdapters, value.ticket)
        writer.y1("isReadEpisodeVideoRewardAvailable")
        r1.b_2.f.b(writer, customScalarAdapters, value.isReadEpisodeVideoRewardAvailable)
        writer.y1("mylisted")
        r1.b_2.f.b(writer, customScalarAdapters, value.mylisted)
      }

      private object TicketAdapter : r1.a_2<PurchaseModalQuery.Data2.Episode.Series.Ticket> {

        /**
         * chargeSeconds and readableSeconds are Int values. chargedAt and unlimitedChargeEndAt
         * both come from the DateTimeType.type scalar as ZonedDateTime.
         */
        private val FIELD_NAMES: List<String> = listOf("chargeSeconds", "chargedAt", "isCharged", "readableSeconds", "unlimitedChargeEndAt")

        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): PurchaseModalQuery.Data2.Episode.Series.Ticket {
          var chargeSeconds: Int? = null
          var chargedAt: ZonedDateTime? = null
          var isCharged: Boolean? = null
          var readableSeconds: Int? = null
          var unlimitedChargeEndAt: ZonedDateTime? = null

          loop@ while (true) {
                        when (reader.a2(FIELD_NAMES)) {
                            0 -> chargeSeconds = r1.b_2.b.a(reader, customScalarAdapters)
                            1 -> chargedAt = customScalarAdapters.h(DateTimeType.type).a(reader, customScalarAdapters)
                            2 -> isCharged = r1.b_2.f.a(reader, customScalarAdapters)
                            3 -> readableSeconds = r1.b_2.b.a(reader, customScalarAdapters)
                            // Unlike chargedAt, this scalar adapter is wrapped in r1.b_2.b, and
                            // the result has no r1.f.a fallback, so unlimitedChargeEndAt may stay
                            // null.
                            4 -> unlimitedChargeEndAt = r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.type)).a(reader, customScalarAdapters)
                            else -> break@loop
                        }
                    }

          // Four of the five Ticket fields are required here. Only unlimitedChargeEndAt is passed
          // through as possibly null.
          return PurchaseModalQuery.Data2.Episode.Series.Ticket(
            chargeSeconds = chargeSeconds ?: r1.f.a(reader, "chargeSeconds"),
            chargedAt = chargedAt ?: r1.f.a(reader, "chargedAt"),
            isCharged = isCharged ?: r1.f.a(reader, "isCharged"),
            readableSeconds = readableSeconds ?: r1.f.a(reader, "readableSeconds"),
            unlimitedChargeEndAt = unlimitedChargeEndAt
          )
        }

        override fun b(writer: v1.h, customScalarAdapters: r1.v_2, value: PurchaseModalQuery.Data2.Episode.Series.Ticket) {
          writer.y1("chargeSeconds")
          r1.b_2.b.b(writer, customScalarAdapters, value.chargeSeconds)
          writer.y1("chargedAt")
          customScalarAdapters.h<ZonedDateTime>(DateTimeType.type).b(writer, customScalarAdapters, value.chargedAt)
          writer.y1("isCharged")
          r1.b_2.f.b(writer, customScalarAdapters, value.isCharged)
          writer.y1("readableSeconds")
          r1.b_2.b.b(writer, customScalarAdapters, value.readableSeconds)
          writer.y1("unlimitedChargeEndAt")
          // This uses the same r1.b_2.b wrapper as the read in a(), so the nullable field is
          // written the same way it is read.
          r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.type)).b(writer, customScalarAdapters, value.unlimitedChargeEndAt)
        }
      }
    }
  }
}
