/*
 * Converts the JSON response of the claimReferralReward mutation into the nested
 * ClaimReferralRewardMutation.Data2 model, and writes that model back to JSON. The adapter objects
 * nest the same way the data does. The top adapter passes the claimReferralReward object to
 * ClaimReferralRewardDataAdapter, which passes referralProfile and userAccount to their own
 * adapters, and so on down to the reward details and the point wallet. Each fromJson collects
 * fields into nullable locals in whatever order the keys arrive, then calls missingField for each
 * required field before it builds the model. Each toJson writes the same keys in one fixed order.
 * The objects hold no state beyond their constant name lists, and the Id and ZonedDateTime scalars
 * are resolved through the CustomScalarAdapters passed down with every call.
 */
package app.graphql.adapter




import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.Adapter
import app.cyvezo.schema.IdScalar
import app.cyvezo.schema.ReferralRewardStatus
import app.graphql.adapter2.TagKindAdapter
import app.graphql2.ClaimReferralRewardMutation
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Adapter for the mutation's data object. Like every adapter in this file, its fromJson and toJson
 * neither open nor close the JSON object around the fields. The caller does that, which is why
 * each nested adapter is always used through .obj().
 */
internal object ClaimReferralRewardAdapter : com.apollographql.apollo.api.Adapter<ClaimReferralRewardMutation.Data2> {

  /**
   * The keys this adapter recognizes. selectName returns a key's position in this list, so the
   * numbers in the when branches of fromJson depend on this order. Inserting a name in the middle
   * would shift every later branch onto the wrong field.
   */
  private val FIELD_NAMES = listOf(
    "claimReferralReward"
  )

  /**
   * The while(true) loop runs once for each recognized key and exits on the first selectName
   * result that no branch matches. If claimReferralReward appears twice, the later value replaces
   * the earlier one, because the local is simply reassigned.
   */
  override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): app.graphql2.ClaimReferralRewardMutation.Data2 {
    var _claimReferralReward: ClaimReferralRewardMutation.Data2.ClaimReferralReward? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _claimReferralReward = ClaimReferralRewardDataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField does not return, so an absent claimReferralReward throws here instead of
    // producing Data2. Past this line the compiler treats the local as non-null, which is what
    // lets it be passed to the constructor below.
    if (_claimReferralReward == null) com.apollographql.apollo.api.missingField(reader, "claimReferralReward")

    return ClaimReferralRewardMutation.Data2(
      claimReferralReward = _claimReferralReward
    )
  }

  /**
   * Writes the one key and then its nested object, mirroring fromJson, so the output can be read
   * back by this same adapter.
   */
  override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: app.graphql2.ClaimReferralRewardMutation.Data2) {
    writer.name("claimReferralReward")
    // .obj() supplies the braces around the nested object, which ClaimReferralRewardDataAdapter
    // does not write itself.
    ClaimReferralRewardDataAdapter.obj().toJson(writer, customScalarAdapters, value.claimReferralReward)
  }

  /**
   * Parses the claimReferralReward object itself: one Boolean and two nested objects, all three
   * required.
   */
  private object ClaimReferralRewardDataAdapter : com.apollographql.apollo.api.Adapter<ClaimReferralRewardMutation.Data2.ClaimReferralReward> {

    /**
     * Index 0 is isSuccess, 1 is referralProfile and 2 is userAccount, matching the branches of
     * the when in fromJson.
     */
    private val FIELD_NAMES = listOf(
      "isSuccess",
      "referralProfile",
      "userAccount"
    )

    /**
     * Keys may arrive in any order. For example, if the input lists userAccount, then isSuccess,
     * then referralProfile, selectName yields 2, 0 and 1, and the three locals are filled in that
     * sequence before the loop ends.
     */
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward {
      var _isSuccess: Boolean? = null
      var _referralProfile: ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile? = null
      var _userAccount: ClaimReferralRewardMutation.Data2.ClaimReferralReward.UserAccount? = null
      while(true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> _isSuccess = com.apollographql.apollo.api.BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _referralProfile = ReferralProfileAdapter.obj().fromJson(reader, customScalarAdapters)
          // userAccount is handed to EventTicketWalletAdapter, which is declared further down
          // inside this object.
          2 -> _userAccount = EventTicketWalletAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The three checks run in list order. When several keys are absent, the error names the
      // first of isSuccess, referralProfile and userAccount that is missing; if only
      // referralProfile and userAccount are absent, it reports referralProfile.
      if (_isSuccess == null) com.apollographql.apollo.api.missingField(reader, "isSuccess")
      if (_referralProfile == null) com.apollographql.apollo.api.missingField(reader, "referralProfile")
      if (_userAccount == null) com.apollographql.apollo.api.missingField(reader, "userAccount")

      // All three locals are non-null here because each one passed a missingField check above.
      return ClaimReferralRewardMutation.Data2.ClaimReferralReward(
        isSuccess = _isSuccess,
        referralProfile = _referralProfile,
        userAccount = _userAccount
      )
    }

    /**
     * Emits isSuccess, referralProfile and userAccount in FIELD_NAMES order. The Boolean uses the
     * library BooleanAdapter directly, while the two objects go through their nested adapters.
     */
    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward) {
      writer.name("isSuccess")
      com.apollographql.apollo.api.BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)

      writer.name("referralProfile")
      ReferralProfileAdapter.obj().toJson(writer, customScalarAdapters, value.referralProfile)

      writer.name("userAccount")
      EventTicketWalletAdapter.obj().toJson(writer, customScalarAdapters, value.userAccount)
    }

    /**
     * Parses referralProfile, which holds the GraphQL __typename together with an id and the
     * referrer object.
     */
    private object ReferralProfileAdapter : com.apollographql.apollo.api.Adapter<ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile> {

      private val FIELD_NAMES = listOf(
        "__typename",
        "id",
        "referrer"
      )

      /**
       * All three keys are required. __typename is read as a plain String like any other field,
       * and nothing here checks its value.
       */
      override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile {
        var _typename: String? = null
        var _id: Id? = null
        var _referrer: ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer? = null
        while(true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> _typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
            // Id is a custom scalar. Its adapter is looked up from the customScalarAdapters
            // argument by IdScalar.type on every read, so whoever runs this parse must supply an
            // adapter registered for that type.
            1 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
            2 -> _referrer = ReferrerAdapter.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // The checks follow FIELD_NAMES order, so a profile missing both __typename and referrer
        // fails on __typename.
        if (_typename == null) com.apollographql.apollo.api.missingField(reader, "__typename")
        if (_id == null) com.apollographql.apollo.api.missingField(reader, "id")
        if (_referrer == null) com.apollographql.apollo.api.missingField(reader, "referrer")

        return ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile(
          __typename = _typename,
          id = _id,
          referrer = _referrer
        )
      }

      /**
       * The id is written through the same scalar lookup as in fromJson, so reading and writing go
       * through one adapter for Id.
       */
      override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("id")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

        writer.name("referrer")
        ReferrerAdapter.obj().toJson(writer, customScalarAdapters, value.referrer)
      }

      /**
       * Parses referrer: a String code, one completeReward object and the rewards array.
       */
      private object ReferrerAdapter : com.apollographql.apollo.api.Adapter<ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer> {

        private val FIELD_NAMES = listOf(
          "code",
          "completeReward",
          "rewards"
        )

        /**
         * The three locals start as null on every call, so a referrer parsed earlier never leaks
         * values into this one.
         */
        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer {
          var _code: String? = null
          var _completeReward: ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.CompleteReward? = null
          var _rewards: List<ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.Reward>? = null
          while(true) {
            when (reader.selectName(FIELD_NAMES)) {
              0 -> _code = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _completeReward = CompleteRewardAdapter.obj().fromJson(reader, customScalarAdapters)
              // rewards is parsed by InvitesProgressAdapter wrapped in .obj() and list(). An empty
              // JSON array gives an empty list and passes the check below; only an absent key
              // reaches missingField.
              2 -> _rewards = InvitesProgressAdapter.obj().list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // These checks test only whether each key was present. Neither the code string nor the
          // contents of rewards are inspected beyond that.
          if (_code == null) com.apollographql.apollo.api.missingField(reader, "code")
          if (_completeReward == null) com.apollographql.apollo.api.missingField(reader, "completeReward")
          if (_rewards == null) com.apollographql.apollo.api.missingField(reader, "rewards")

          return ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer(
            code = _code,
            completeReward = _completeReward,
            rewards = _rewards
          )
        }

        /**
         * rewards goes out as a JSON array that InvitesProgressAdapter writes one element at a
         * time. An empty list produces an empty array, which fromJson reads back as an empty list.
         */
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer) {
          writer.name("code")
          com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.code)

          writer.name("completeReward")
          CompleteRewardAdapter.obj().toJson(writer, customScalarAdapters, value.completeReward)

          writer.name("rewards")
          InvitesProgressAdapter.obj().list().toJson(writer, customScalarAdapters, value.rewards)
        }

        /**
         * Parses completeReward: an id, two Int counters, a rewardDetail object and a status.
         */
        private object CompleteRewardAdapter : com.apollographql.apollo.api.Adapter<ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.CompleteReward> {

          private val FIELD_NAMES = listOf(
            "id",
            "requiredReceivedRewards",
            "currentReceivedRewards",
            "rewardDetail",
            "status"
          )

          /**
           * Both counters are kept exactly as received. Nothing here compares
           * currentReceivedRewards with requiredReceivedRewards, so a current value of 3 against a
           * required value of 2 parses without complaint.
           */
          override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.CompleteReward {
            var _id: Id? = null
            var _requiredReceivedRewards: Int? = null
            var _currentReceivedRewards: Int? = null
            var _rewardDetail: ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.CompleteReward.RewardDetail? = null
            var _status: ReferralRewardStatus? = null
            while(true) {
              when (reader.selectName(FIELD_NAMES)) {
                0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                1 -> _requiredReceivedRewards = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _currentReceivedRewards = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _rewardDetail = CompleteRewardDetailAdapter.obj().fromJson(reader, customScalarAdapters)
                // status is decoded by TagKindAdapter, which receives the reader as it is, with no
                // .obj() wrapper, unlike the nested object fields in this adapter.
                4 -> _status = TagKindAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // The five checks run in FIELD_NAMES order, so if both id and status are absent the
            // reported field is id.
            if (_id == null) com.apollographql.apollo.api.missingField(reader, "id")
            if (_requiredReceivedRewards == null) com.apollographql.apollo.api.missingField(reader, "requiredReceivedRewards")
            if (_currentReceivedRewards == null) com.apollographql.apollo.api.missingField(reader, "currentReceivedRewards")
            if (_rewardDetail == null) com.apollographql.apollo.api.missingField(reader, "rewardDetail")
            if (_status == null) com.apollographql.apollo.api.missingField(reader, "status")

            return ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.CompleteReward(
              id = _id,
              requiredReceivedRewards = _requiredReceivedRewards,
              currentReceivedRewards = _currentReceivedRewards,
              rewardDetail = _rewardDetail,
              status = _status
            )
          }

          /**
           * Writes the five keys in the same order as FIELD_NAMES, with status going back out
           * through TagKindAdapter.
           */
          override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.CompleteReward) {
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

            writer.name("requiredReceivedRewards")
            com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.requiredReceivedRewards)

            writer.name("currentReceivedRewards")
            com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.currentReceivedRewards)

            writer.name("rewardDetail")
            CompleteRewardDetailAdapter.obj().toJson(writer, customScalarAdapters, value.rewardDetail)

            writer.name("status")
            TagKindAdapter.toJson(writer, customScalarAdapters, value.status)
          }

          /**
           * Parses the rewardDetail of completeReward, which has only pointAmount. The Reward
           * entries use a separate detail adapter that also requires ticketCount, so the two are
           * not interchangeable.
           */
          private object CompleteRewardDetailAdapter : com.apollographql.apollo.api.Adapter<ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.CompleteReward.RewardDetail> {

            private val FIELD_NAMES = listOf(
              "pointAmount"
            )

            /**
             * A rewardDetail object with no keys leaves _pointAmount null and fails at the check
             * below. Keys outside FIELD_NAMES never match the single branch.
             */
            override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.CompleteReward.RewardDetail {
              var _pointAmount: Int? = null
              while(true) {
                when (reader.selectName(FIELD_NAMES)) {
                  0 -> _pointAmount = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              if (_pointAmount == null) com.apollographql.apollo.api.missingField(reader, "pointAmount")

              return ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.CompleteReward.RewardDetail(
                pointAmount = _pointAmount
              )
            }

            /**
             * Writes the single pointAmount key, the reverse of fromJson.
             */
            override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.CompleteReward.RewardDetail) {
              writer.name("pointAmount")
              com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.pointAmount)
            }
          }
        }

        /**
         * Parses one entry of the rewards list. It is only used through .obj().list(), so fromJson
         * runs once per array element.
         */
        private object InvitesProgressAdapter : com.apollographql.apollo.api.Adapter<ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.Reward> {

          /**
           * Unlike CompleteRewardAdapter, the current counter comes before the required one here.
           * Copying branch numbers between the two adapters would therefore swap
           * currentSuccessfulInvites and requiredSuccessfulInvites.
           */
          private val FIELD_NAMES = listOf(
            "id",
            "currentSuccessfulInvites",
            "requiredSuccessfulInvites",
            "rewardDetail",
            "status"
          )

          /**
           * Each call starts with fresh null locals, so no field carries over from one array
           * element to the next. For an array of three objects, the resulting list holds three
           * Reward values in array order.
           */
          override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.Reward {
            var _id: Id? = null
            var _currentSuccessfulInvites: Int? = null
            var _requiredSuccessfulInvites: Int? = null
            var _rewardDetail: ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.Reward.RewardDetail? = null
            var _status: ReferralRewardStatus? = null
            while(true) {
              when (reader.selectName(FIELD_NAMES)) {
                0 -> _id = customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).fromJson(reader, customScalarAdapters)
                1 -> _currentSuccessfulInvites = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                2 -> _requiredSuccessfulInvites = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                // rewardDetail here uses InvitesRewardDetailAdapter rather than
                // CompleteRewardDetailAdapter, because Reward.RewardDetail is a different type
                // that also carries ticketCount.
                3 -> _rewardDetail = InvitesRewardDetailAdapter.obj().fromJson(reader, customScalarAdapters)
                4 -> _status = TagKindAdapter.fromJson(reader, customScalarAdapters)
                else -> break
              }
            }

            // Nothing in this file catches the exception from missingField, so one incomplete
            // element in rewards stops the parse of the whole response, not just that element.
            if (_id == null) com.apollographql.apollo.api.missingField(reader, "id")
            if (_currentSuccessfulInvites == null) com.apollographql.apollo.api.missingField(reader, "currentSuccessfulInvites")
            if (_requiredSuccessfulInvites == null) com.apollographql.apollo.api.missingField(reader, "requiredSuccessfulInvites")
            if (_rewardDetail == null) com.apollographql.apollo.api.missingField(reader, "rewardDetail")
            if (_status == null) com.apollographql.apollo.api.missingField(reader, "status")

            return ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.Reward(
              id = _id,
              currentSuccessfulInvites = _currentSuccessfulInvites,
              requiredSuccessfulInvites = _requiredSuccessfulInvites,
              rewardDetail = _rewardDetail,
              status = _status
            )
          }

          /**
           * Writes one Reward element. The list wrapper at the call site supplies the array
           * brackets, and .obj() supplies the braces around each element.
           */
          override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.Reward) {
            writer.name("id")
            customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.id)

            writer.name("currentSuccessfulInvites")
            com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.currentSuccessfulInvites)

            writer.name("requiredSuccessfulInvites")
            com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.requiredSuccessfulInvites)

            writer.name("rewardDetail")
            InvitesRewardDetailAdapter.obj().toJson(writer, customScalarAdapters, value.rewardDetail)

            writer.name("status")
            TagKindAdapter.toJson(writer, customScalarAdapters, value.status)
          }

          /**
           * Parses a reward entry's detail: two required Ints, pointAmount at index 0 and
           * ticketCount at index 1.
           */
          private object InvitesRewardDetailAdapter : com.apollographql.apollo.api.Adapter<ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.Reward.RewardDetail> {

            private val FIELD_NAMES = listOf(
              "pointAmount",
              "ticketCount"
            )

            /**
             * Input keys ticketCount then pointAmount, with values 1 and 50, make selectName
             * return 1 and then 0, giving pointAmount 50 and ticketCount 1 regardless of key
             * order.
             */
            override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.Reward.RewardDetail {
              var _pointAmount: Int? = null
              var _ticketCount: Int? = null
              while(true) {
                when (reader.selectName(FIELD_NAMES)) {
                  0 -> _pointAmount = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                  1 -> _ticketCount = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
                  else -> break
                }
              }

              // Both counts are required. A detail that carries only pointAmount, as
              // completeReward's detail does, fails here on ticketCount.
              if (_pointAmount == null) com.apollographql.apollo.api.missingField(reader, "pointAmount")
              if (_ticketCount == null) com.apollographql.apollo.api.missingField(reader, "ticketCount")

              return ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.Reward.RewardDetail(
                pointAmount = _pointAmount,
                ticketCount = _ticketCount
              )
            }

            /**
             * Writes pointAmount before ticketCount, following FIELD_NAMES.
             */
            override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.ReferralProfile.Referrer.Reward.RewardDetail) {
              writer.name("pointAmount")
              com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.pointAmount)

              writer.name("ticketCount")
              com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.ticketCount)
            }
          }
        }
      }
    }

    /**
     * Parses userAccount: a required eventTicketCount and an optional pointWallet.
     */
    private object EventTicketWalletAdapter : com.apollographql.apollo.api.Adapter<ClaimReferralRewardMutation.Data2.ClaimReferralReward.UserAccount> {

      private val FIELD_NAMES = listOf(
        "eventTicketCount",
        "pointWallet"
      )

      /**
       * Of the two locals, only _eventTicketCount is checked after the loop; _pointWallet may stay
       * null through to the constructor.
       */
      override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.UserAccount {
        var _eventTicketCount: Int? = null
        var _pointWallet: ClaimReferralRewardMutation.Data2.ClaimReferralReward.UserAccount.PointWallet? = null
        while(true) {
          when (reader.selectName(FIELD_NAMES)) {
            0 -> _eventTicketCount = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
            // pointWallet is the one optional object here. The .nullable() wrapper returns null
            // for a JSON null without entering PointWalletAdapter, and because no missingField
            // check follows, an absent key also leaves it null.
            1 -> _pointWallet = PointWalletAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Only eventTicketCount is enforced. A userAccount of just that key parses into a model
        // whose pointWallet is null.
        if (_eventTicketCount == null) com.apollographql.apollo.api.missingField(reader, "eventTicketCount")

        return ClaimReferralRewardMutation.Data2.ClaimReferralReward.UserAccount(
          eventTicketCount = _eventTicketCount,
          pointWallet = _pointWallet
        )
      }

      override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.UserAccount) {
        writer.name("eventTicketCount")
        com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.eventTicketCount)

        writer.name("pointWallet")
        // A null pointWallet is written as JSON null through .nullable(). A wallet that was parsed
        // from an absent key therefore comes back out as an explicit null rather than a missing
        // key.
        PointWalletAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pointWallet)
      }

      /**
       * Parses pointWallet: a __typename, four Int amounts and an optional expiry time.
       */
      private object PointWalletAdapter : com.apollographql.apollo.api.Adapter<ClaimReferralRewardMutation.Data2.ClaimReferralReward.UserAccount.PointWallet> {

        private val FIELD_NAMES = listOf(
          "__typename",
          "total",
          "paid",
          "free",
          "nextExpires",
          "nextExpiresAt"
        )

        /**
         * Five of the six keys are required, and nextExpiresAt is the one exception. The Ints are
         * taken as received, with no check between total and paid plus free, or between
         * nextExpires and nextExpiresAt.
         */
        override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.UserAccount.PointWallet {
          var _typename: String? = null
          var _total: Int? = null
          var _paid: Int? = null
          var _free: Int? = null
          var _nextExpires: Int? = null
          var _nextExpiresAt: java.time.ZonedDateTime? = null
          while(true) {
            when (reader.selectName(FIELD_NAMES)) {
              0 -> _typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _total = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
              2 -> _paid = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
              3 -> _free = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
              4 -> _nextExpires = com.apollographql.apollo.api.IntAdapter.fromJson(reader, customScalarAdapters)
              // The ZonedDateTime comes from the adapter registered for DateTimeType.dateTimeType
              // in customScalarAdapters. It is wrapped in .nullable(), so a JSON null gives null
              // without calling that adapter.
              5 -> _nextExpiresAt = customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(app.cyvezo.schema.DateTimeType.dateTimeType).nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }

          // nextExpiresAt is missing from these checks on purpose of its nullable type, so an
          // absent key and a JSON null both end as null in the model.
          if (_typename == null) com.apollographql.apollo.api.missingField(reader, "__typename")
          if (_total == null) com.apollographql.apollo.api.missingField(reader, "total")
          if (_paid == null) com.apollographql.apollo.api.missingField(reader, "paid")
          if (_free == null) com.apollographql.apollo.api.missingField(reader, "free")
          if (_nextExpires == null) com.apollographql.apollo.api.missingField(reader, "nextExpires")

          return ClaimReferralRewardMutation.Data2.ClaimReferralReward.UserAccount.PointWallet(
            __typename = _typename,
            total = _total,
            paid = _paid,
            free = _free,
            nextExpires = _nextExpires,
            nextExpiresAt = _nextExpiresAt
          )
        }

        /**
         * Writes all six keys in FIELD_NAMES order, including nextExpiresAt even when its value is
         * null.
         */
        override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: app.graphql2.ClaimReferralRewardMutation.Data2.ClaimReferralReward.UserAccount.PointWallet) {
          writer.name("__typename")
          com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          writer.name("total")
          com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.total)

          writer.name("paid")
          com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.paid)

          writer.name("free")
          com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.free)

          writer.name("nextExpires")
          com.apollographql.apollo.api.IntAdapter.toJson(writer, customScalarAdapters, value.nextExpires)

          writer.name("nextExpiresAt")
          // Uses the same scalar lookup as fromJson, and a null time is written as JSON null by
          // the nullable wrapper.
          customScalarAdapters.responseAdapterFor<java.time.ZonedDateTime>(app.cyvezo.schema.DateTimeType.dateTimeType).nullable().toJson(writer, customScalarAdapters, value.nextExpiresAt)
        }
      }
    }
  }
}
