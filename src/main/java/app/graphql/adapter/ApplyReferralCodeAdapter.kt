package app.graphql.adapter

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
public object ApplyReferralCodeAdapter : r1.a_2<ApplyReferralCodeMutation.MutationData> {
  /**
   * The branch numbers in the reader are positions in this list. Reordering or inserting a name
   * means renumbering those branches too.
   */
  private val FIELD_NAMES = listOf("applyReferralCode")

  override fun a(reader: v1.f, customScalarAdapters: r1.v_2): ApplyReferralCodeMutation.MutationData {
    var applyReferralCode: ApplyReferralCodeMutation.MutationData.ApplyReferralCode? = null
    // Fields are taken until the reader yields an index with no branch. A field that never appears
    // just leaves its variable null until the checks below.
    loop@ while (true) {
      when (reader.a2(FIELD_NAMES)) {
        0 -> applyReferralCode =
          r1.b_2.d(ApplyReferralResultAdapter, false, 1, null).a(reader, customScalarAdapters)

        else -> break@loop
      }
    }
    // applyReferralCode is required. When it never appeared, its name is handed to r1.f.a before
    // the result is built.
    if (applyReferralCode == null) {
      r1.f.a(reader, "applyReferralCode")
    }
    return ApplyReferralCodeMutation.MutationData(
      applyReferralCode = applyReferralCode
    )
  }

  /**
   * Writes the single field the reader accepts, so the output can be read back by a.
   */
  override fun b(
    writer: v1.h,
    customScalarAdapters: r1.v_2,
    value: ApplyReferralCodeMutation.MutationData
  ) {
    writer.y1("applyReferralCode")
    r1.b_2.d(ApplyReferralResultAdapter, false, 1, null).b(writer, customScalarAdapters, value.applyReferralCode)
  }

  /**
   * Reads and writes the applyReferralCode object. isSuccess, referralProfile and userAccount are
   * all required.
   */
  private object ApplyReferralResultAdapter :
    r1.a_2<ApplyReferralCodeMutation.MutationData.ApplyReferralCode> {
    /**
     * As in the outer list, indexes 0 to 2 in the reader follow this order.
     */
    private val FIELD_NAMES = listOf("isSuccess", "referralProfile", "userAccount")

    override fun a(reader: v1.f, customScalarAdapters: r1.v_2): ApplyReferralCodeMutation.MutationData.ApplyReferralCode {
      var isSuccess: Boolean? = null
      var referralProfile: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile? =
        null
      var userAccount: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount? =
        null
      loop@ while (true) {
        when (reader.a2(FIELD_NAMES)) {
          0 -> isSuccess = r1.b_2.f.a(reader, customScalarAdapters)
          1 -> referralProfile =
            r1.b_2.d(ReferralProfileAdapter, false, 1, null).a(reader, customScalarAdapters)

          2 -> userAccount =
            r1.b_2.d(UserAccountAdapter, false, 1, null).a(reader, customScalarAdapters)

          else -> break@loop
        }
      }
      // The checks run in list order, so isSuccess is examined before referralProfile and
      // userAccount.
      if (isSuccess == null) {
        r1.f.a(reader, "isSuccess")
      }
      if (referralProfile == null) {
        r1.f.a(reader, "referralProfile")
      }
      if (userAccount == null) {
        r1.f.a(reader, "userAccount")
      }
      return ApplyReferralCodeMutation.MutationData.ApplyReferralCode(
        isSuccess = isSuccess,
        referralProfile = referralProfile,
        userAccount = userAccount
      )
    }

    override fun b(
      writer: v1.h,
      customScalarAdapters: r1.v_2,
      value: ApplyReferralCodeMutation.MutationData.ApplyReferralCode
    ) {
      // Fields are written in the same order as FIELD_NAMES, so the output lines up with what the
      // reader above accepts.
      writer.y1("isSuccess")
      r1.b_2.f.b(writer, customScalarAdapters, value.isSuccess)
      writer.y1("referralProfile")
      r1.b_2.d(ReferralProfileAdapter, false, 1, null).b(writer, customScalarAdapters,
        value.referralProfile)
      writer.y1("userAccount")
      r1.b_2.d(UserAccountAdapter, false, 1, null).b(writer, customScalarAdapters, value.userAccount)
    }

    private object ReferralProfileAdapter :
      r1.a_2<ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile> {
      /**
       * __typename is read like any other field and is checked as required, alongside id and
       * referred.
       */
      private val FIELD_NAMES = listOf("__typename", "id", "referred")

      override fun a(reader: v1.f, customScalarAdapters: r1.v_2): ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile {
        var typename: String? = null
        var profileId: Id? = null
        var referred: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile.Referred? =
          null
        loop@ while (true) {
          when (reader.a2(FIELD_NAMES)) {
            0 -> typename = r1.b_2.a.a(reader, customScalarAdapters)
            // The Id value comes from whatever adapter customScalarAdapters supplies for
            // IdScalar.type. Both reading and writing depend on that registration.
            1 -> profileId =
              customScalarAdapters.h<Id>(IdScalar.type)
                .a(reader, customScalarAdapters)

            2 -> referred =
              r1.b_2.d(ReferralStatusAdapter, false, 1, null).a(reader, customScalarAdapters)

            else -> break@loop
          }
        }
        if (typename == null) {
          r1.f.a(reader, "__typename")
        }
        if (profileId == null) {
          r1.f.a(reader, "id")
        }
        if (referred == null) {
          r1.f.a(reader, "referred")
        }
        return ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile(
          typename = typename,
          profileId = profileId,
          referred = referred
        )
      }

      override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile
      ) {
        writer.y1("__typename")
        r1.b_2.a.b(writer, customScalarAdapters, value.typename)
        writer.y1("id")
        customScalarAdapters.h<Id>(IdScalar.type).b(writer,
          customScalarAdapters, value.profileId)
        writer.y1("referred")
        r1.b_2.d(ReferralStatusAdapter, false, 1, null).b(writer, customScalarAdapters,
          value.referred)
      }

      private object ReferralStatusAdapter :
        r1.a_2<ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile.Referred> {
        private val FIELD_NAMES = listOf("expiresAt", "status")

        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile.Referred {
          var expiresAt: ZonedDateTime? = null
          var status: ReferredStatus? = null
          loop@ while (true) {
            when (reader.a2(FIELD_NAMES)) {
              0 -> expiresAt = r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.type)).a(reader, customScalarAdapters)
              // status is the only required field here. expiresAt gets no presence check after the
              // loop, so a Referred may carry a null expiresAt.
              1 -> status = ReferredStatusAdapters.a(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (status == null) {
            r1.f.a(reader, "status")
          }
          return ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile.Referred(
            expiresAt = expiresAt,
            status = status
          )
        }

        override fun b(
          writer: v1.h,
          customScalarAdapters: r1.v_2,
          value: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.ReferralProfile.Referred
        ) {
          writer.y1("expiresAt")
          r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.type)).b(writer,
            customScalarAdapters, value.expiresAt)
          writer.y1("status")
          ReferredStatusAdapters.b(writer, customScalarAdapters, value.status)
        }
      }
    }

    private object UserAccountAdapter :
      r1.a_2<ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount> {
      private val FIELD_NAMES = listOf("eventTicketCount", "pointWallet")

      override fun a(reader: v1.f, customScalarAdapters: r1.v_2): ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount {
        var eventTicketCount: Int? = null
        var pointWallet: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount.PointWallet? =
          null
        loop@ while (true) {
          when (reader.a2(FIELD_NAMES)) {
            0 -> eventTicketCount = r1.b_2.b.a(reader, customScalarAdapters)
            1 -> pointWallet =
              r1.b_2.b(r1.b_2.d(PointWalletAdapter, false, 1, null)).a(reader,
                customScalarAdapters)

            else -> break@loop
          }
        }
        // eventTicketCount is required, but pointWallet is never checked. A UserAccount may come
        // back with no wallet at all.
        if (eventTicketCount == null) {
          r1.f.a(reader, "eventTicketCount")
        }
        return ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount(
          eventTicketCount = eventTicketCount,
          pointWallet = pointWallet
        )
      }

      override fun b(
        writer: v1.h,
        customScalarAdapters: r1.v_2,
        value: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount
      ) {
        writer.y1("eventTicketCount")
        r1.b_2.b.b(writer, customScalarAdapters, value.eventTicketCount)
        writer.y1("pointWallet")
        r1.b_2.b(r1.b_2.d(PointWalletAdapter, false, 1, null)).b(writer, customScalarAdapters,
          value.pointWallet)
      }

      private object PointWalletAdapter :
        r1.a_2<ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount.PointWallet> {
        /**
         * Branches 0 to 5 follow this order. Of the six fields, only nextExpiresAt has no presence
         * check.
         */
        private val FIELD_NAMES = listOf("__typename", "total", "paid", "free", "nextExpires", "nextExpiresAt")

        override fun a(reader: v1.f, customScalarAdapters: r1.v_2): ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount.PointWallet {
          var typename: String? = null
          var total: Int? = null
          var paid: Int? = null
          var free: Int? = null
          var nextExpires: Int? = null
          var nextExpiresAt: ZonedDateTime? = null
          loop@ while (true) {
            when (reader.a2(FIELD_NAMES)) {
              0 -> typename = r1.b_2.a.a(reader, customScalarAdapters)
              1 -> total = r1.b_2.b.a(reader, customScalarAdapters)
              2 -> paid = r1.b_2.b.a(reader, customScalarAdapters)
              3 -> free = r1.b_2.b.a(reader, customScalarAdapters)
              4 -> nextExpires = r1.b_2.b.a(reader, customScalarAdapters)
              // nextExpiresAt is read with the DateTimeType adapter from customScalarAdapters, the
              // same one used for expiresAt.
              5 -> nextExpiresAt = r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.type)).a(reader, customScalarAdapters)
              else -> break@loop
            }
          }
          if (typename == null) {
            r1.f.a(reader, "__typename")
          }
          if (total == null) {
            r1.f.a(reader, "total")
          }
          if (paid == null) {
            r1.f.a(reader, "paid")
          }
          if (free == null) {
            r1.f.a(reader, "free")
          }
          // nextExpires must be present even when nextExpiresAt, read just after it, is left null.
          // The pair is not required together.
          if (nextExpires == null) {
            r1.f.a(reader, "nextExpires")
          }
          return ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount.PointWallet(
            typename = typename,
            total = total,
            paid = paid,
            free = free,
            nextExpires = nextExpires,
            nextExpiresAt = nextExpiresAt
          )
        }

        override fun b(
          writer: v1.h,
          customScalarAdapters: r1.v_2,
          value: ApplyReferralCodeMutation.MutationData.ApplyReferralCode.UserAccount.PointWallet
        ) {
          // The write order mirrors FIELD_NAMES, including nextExpiresAt even when it is null.
          writer.y1("__typename")
          r1.b_2.a.b(writer, customScalarAdapters, value.typename)
          writer.y1("total")
          r1.b_2.b.b(writer, customScalarAdapters, value.total)
          writer.y1("paid")
          r1.b_2.b.b(writer, customScalarAdapters, value.paid)
          writer.y1("free")
          r1.b_2.b.b(writer, customScalarAdapters, value.free)
          writer.y1("nextExpires")
          r1.b_2.b.b(writer, customScalarAdapters, value.nextExpires)
          writer.y1("nextExpiresAt")
          r1.b_2.b(customScalarAdapters.h<ZonedDateTime>(DateTimeType.type)).b(writer,
            customScalarAdapters, value.nextExpiresAt)
        }
      }
    }
  }
}
