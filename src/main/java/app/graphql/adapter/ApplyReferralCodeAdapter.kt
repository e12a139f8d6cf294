/*
 * Converts the response of the referral-code mutation between JSON and the generated
 * ApplyReferralCodeMutation data classes, with one nested adapter for each object level. Reading
 * starts at the top adapter and descends into the result, then into the referral profile with its
 * referred status, then into the user account with its point wallet; writing walks the same tree
 * in the same order. Each adapter holds only a fixed list of field names, so the objects keep no
 * state between calls. Id and date-time values are converted by the adapters registered for
 * IdScalar and DateTimeType in the CustomScalarAdapters passed down through every call.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.graphql.adapter2.ReferredStatusAdapters
import app.cyvezo.schema.DateTimeType
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ReferredStatus
import app.graphql2.ApplyReferralCodeMutation
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

/**
 * 紹介コード適用 Mutation のレスポンスを読み書きする Adapter
 */
public object ApplyReferralCodeAdapter : Adapter<ApplyReferralCodeMutation.MutationData> {
  /**
   * A name's position in this list is the index that selectName returns, so the order must match
   * the branches of the when in fromJson.
   */
  private val FIELD_NAMES = listOf("applyReferralCode")

  /**
   * Starts with the reader already inside the data object. Keys may arrive in any order because
   * each is matched by name, and a repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyReferralCodeMutation.MutationData {
    var applyReferralCode: ApplyReferralCodeMutation.MutationData.ApplyReferralCode? = null
    loop@ while (true) {
      // Any result that is not an index of FIELD_NAMES ends the loop, so only names in the list
      // reach the branches below.
      when (reader.selectName(FIELD_NAMES)) {
        // obj wraps the nested adapter so that the object's braces are consumed around that
        // adapter's own field loop.
        0 -> applyReferralCode =
          ApplyReferralResultAdapter.obj(false).fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }
    // missingField throws, so reaching the constructor below means the value was present.
    if (applyReferralCode == null) {
      missingField(reader, "applyReferralCode")
    }
    return ApplyReferralCodeMutation.MutationData(
      applyReferralCode = applyReferralCode
    )
  }

  /**
   * Writes only the field name and its value and leaves the enclosing braces to the caller, the
   * same way fromJson expects to start inside the object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ApplyReferralCodeMutation.MutationData
  ) {
    writer.name("applyReferralCode")
    ApplyReferralResultAdapter.obj(false).toJson(writer, customScalarAdapters, value.applyReferralCode)
  }

  /**
   * Handles the result object of the mutation, whose three fields are all required when reading.
   */
  private object ApplyReferralResultAdapter :
    Adapter<ApplyReferralCodeMutation.MutationData.ApplyReferralCode> {
    /**
     * Index 0 is isSuccess, 1 is referralProfile and 2 is userAccount, matching the when branches.
     */
    private val FIELD_NAMES = listOf("isSuccess", "referralProfile", "userAccount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyReferralCodeMutation.MutationData.ApplyReferralCode {
      var isSuccess: Boolean? = null
      var referralProfile: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile? =
        null
      var userAccount: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount? =
        null
      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> referralProfile =
            ReferralProfileAdapter.obj(false).fromJson(reader, customScalarAdapters)

          2 -> userAccount =
            UserAccountAdapter.obj(false).fromJson(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // The checks run in list order, so when several fields are absent the error names the first
      // one, for example isSuccess before userAccount.
      if (isSuccess == null) {
        missingField(reader, "isSuccess")
      }
      if (referralProfile == null) {
        missingField(reader, "referralProfile")
      }
      if (userAccount == null) {
        missingField(reader, "userAccount")
      }
      return ApplyReferralCodeMutation.MutationData.ApplyReferralCode(
        isSuccess = isSuccess,
        referralProfile = referralProfile,
        userAccount = userAccount
      )
    }

    /**
     * Emits the fields in FIELD_NAMES order, whatever order they were read in.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ApplyReferralCodeMutation.MutationData.ApplyReferralCode
    ) {
      writer.name("isSuccess")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
      writer.name("referralProfile")
      ReferralProfileAdapter.obj(false).toJson(writer, customScalarAdapters,
        value.referralProfile)
      writer.name("userAccount")
      UserAccountAdapter.obj(false).toJson(writer, customScalarAdapters, value.userAccount)
    }

    /**
     * Reads the profile object; its id goes through the custom scalar adapter for IdScalar instead
     * of a built-in adapter.
     */
    private object ReferralProfileAdapter :
      Adapter<ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile> {
      private val FIELD_NAMES = listOf("__typename", "id", "referred")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile {
        var typename: String? = null
        var profileId: Id? = null
        var referred: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile.Referred? =
          null
        loop@ while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            // The Id value comes from whatever adapter customScalarAdapters holds for
            // IdScalar.type, so reading and writing must use the same registration for a profile
            // to round-trip.
            1 -> profileId =
              customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
                .fromJson(reader, customScalarAdapters)

            2 -> referred =
              ReferralStatusAdapter.obj(false).fromJson(reader, customScalarAdapters)

            else -> break@loop
          }
        }
        if (typename == null) {
          missingField(reader, "__typename")
        }
        if (profileId == null) {
          missingField(reader, "id")
        }
        if (referred == null) {
          missingField(reader, "referred")
        }
        // __typename is kept as read so that toJson can write it back unchanged.
        return ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile(
          __typename = typename,
          id = profileId,
          referred = referred
        )
      }

      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer,
          customScalarAdapters, value.id)
        writer.name("referred")
        ReferralStatusAdapter.obj(false).toJson(writer, customScalarAdapters,
          value.referred)
      }

      /**
       * Reads the referral status object, where only status is required; expiresAt stays null when
       * it is JSON null or absent.
       */
      private object ReferralStatusAdapter :
        Adapter<ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile.Referred> {
        private val FIELD_NAMES = listOf("expiresAt", "status")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile.Referred {
          var expiresAt: ZonedDateTime? = null
          var status: ReferredStatus? = null
          loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              // nullable lets a JSON null pass through as null instead of reaching the date-time
              // adapter.
              0 -> expiresAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().fromJson(reader, customScalarAdapters)
              1 -> status = ReferredStatusAdapters.fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          // expiresAt is not checked, so an object holding only status is accepted and yields
          // expiresAt = null.
          if (status == null) {
            missingField(reader, "status")
          }
          return ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile.Referred(
            expiresAt = expiresAt,
            status = status
          )
        }

        /**
         * A null expiresAt is written as an explicit JSON null rather than left out, so the key is
         * always in the output.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile.Referred
        ) {
          writer.name("expiresAt")
          customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().toJson(writer,
            customScalarAdapters, value.expiresAt)
          writer.name("status")
          ReferredStatusAdapters.toJson(writer, customScalarAdapters, value.status)
        }
      }
    }

    /**
     * Reads the account object; eventTicketCount is required and pointWallet may be null.
     */
    private object UserAccountAdapter :
      Adapter<ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount> {
      private val FIELD_NAMES = listOf("eventTicketCount", "pointWallet")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount {
        var eventTicketCount: Int? = null
        var pointWallet: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount.PointWallet? =
          null
        loop@ while (true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> eventTicketCount = IntAdapter.fromJson(reader, customScalarAdapters)
            // nullable wraps obj, so a JSON null yields null without an attempt to open an object.
            1 -> pointWallet =
              PointWalletAdapter.obj(false).nullable().fromJson(reader,
                customScalarAdapters)

            else -> break@loop
          }
        }
        // pointWallet is not checked, so an absent wallet and a null wallet both produce
        // pointWallet = null.
        if (eventTicketCount == null) {
          missingField(reader, "eventTicketCount")
        }
        return ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount(
          eventTicketCount = eventTicketCount,
          pointWallet = pointWallet
        )
      }

      /**
       * A null pointWallet is written as JSON null through the same nullable wrapper used for
       * reading.
       */
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount
      ) {
        writer.name("eventTicketCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.eventTicketCount)
        writer.name("pointWallet")
        PointWalletAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
          value.pointWallet)
      }

      /**
       * Reads the wallet, which has five required fields and one optional expiry date-time.
       */
      private object PointWalletAdapter :
        Adapter<ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount.PointWallet> {
        /**
         * Six names map to indices 0 to 5; for example, a key "free" gives 3 and is read by
         * IntAdapter into free.
         */
        private val FIELD_NAMES = listOf("__typename", "total", "paid", "free", "nextExpires", "nextExpiresAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount.PointWallet {
          var typename: String? = null
          var total: Int? = null
          var paid: Int? = null
          var free: Int? = null
          var nextExpires: Int? = null
          var nextExpiresAt: ZonedDateTime? = null
          loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> total = IntAdapter.fromJson(reader, customScalarAdapters)
              2 -> paid = IntAdapter.fromJson(reader, customScalarAdapters)
              3 -> free = IntAdapter.fromJson(reader, customScalarAdapters)
              4 -> nextExpires = IntAdapter.fromJson(reader, customScalarAdapters)
              // Only this date-time is nullable; the four counts use IntAdapter directly with no
              // nullable wrapper.
              5 -> nextExpiresAt = customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().fromJson(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (typename == null) {
            missingField(reader, "__typename")
          }
          if (total == null) {
            missingField(reader, "total")
          }
          if (paid == null) {
            missingField(reader, "paid")
          }
          if (free == null) {
            missingField(reader, "free")
          }
          // nextExpiresAt is not checked, so a wallet with total 10, paid 4, free 6 and
          // nextExpires 2 but no nextExpiresAt still builds, with nextExpiresAt null.
          if (nextExpires == null) {
            missingField(reader, "nextExpires")
          }
          return ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount.PointWallet(
            __typename = typename,
            total = total,
            paid = paid,
            free = free,
            nextExpires = nextExpires,
            nextExpiresAt = nextExpiresAt
          )
        }

        /**
         * Writes all six fields in list order, with nextExpiresAt as JSON null when it is absent,
         * so output produced after a read always contains every key.
         */
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          value: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount.PointWallet
        ) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
          writer.name("total")
          IntAdapter.toJson(writer, customScalarAdapters, value.total)
          writer.name("paid")
          IntAdapter.toJson(writer, customScalarAdapters, value.paid)
          writer.name("free")
          IntAdapter.toJson(writer, customScalarAdapters, value.free)
          writer.name("nextExpires")
          IntAdapter.toJson(writer, customScalarAdapters, value.nextExpires)
          writer.name("nextExpiresAt")
          customScalarAdapters.responseAdapterFor<ZonedDateTime>(DateTimeType.type).nullable().toJson(writer,
            customScalarAdapters, value.nextExpiresAt)
        }
      }
    }
  }
}
