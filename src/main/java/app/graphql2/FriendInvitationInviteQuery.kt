/*
 * Defines a GraphQL query that fetches referral campaign information for one campaign name and
 * models its typed result. The query object holds the campaign name as its only variable.
 * serializeVariables passes the name to FriendInvitationCampaignNameWriter, and adapter() supplies
 * ReferralCampaignInfoAdapter2 to read the response into FriendInvitationInviteData. The nested
 * result classes follow the selection set in document(), from the campaign down through profile,
 * referrer and rewards, and each one compares and hashes by every field it holds. document(),
 * id(), name() and rootField() return the same values for every instance, so two query objects
 * differ only by campaign name.
 */
package app.graphql2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.cyvezo.schema.ReferralRewardStatus
import app.cyvezo.schema.ReferralCampaignStatus
import app.cyvezo.schema.QueryType
import app.graphql.adapter.ReferralCampaignInfoAdapter2
import app.graphql.adapter.FriendInvitationCampaignNameWriter
import app.graphql.operation.ReferralCampaignWithClaimQuery
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import java.time.ZonedDateTime

class FriendInvitationInviteQuery(
  friendInvitationCampaignName: String
) : Query<FriendInvitationInviteQuery.FriendInvitationInviteData> {
  val friendInvitationCampaignName: String = friendInvitationCampaignName

  @JvmName("friendInvitationCampaignName")
  fun getFriendInvitationCampaignName(): String = friendInvitationCampaignName

  /**
   * The false passed to obj asks for an unbuffered object adapter around
   * ReferralCampaignInfoAdapter2, which builds the nested result classes.
   */
  override fun adapter(): Adapter<FriendInvitationInviteData> =
      ReferralCampaignInfoAdapter2.obj(false)

  /**
   * Constant operation identifier returned alongside document(). It is a literal and is not
   * computed from the query text, so editing the text does not change it.
   */
  override fun id(): String =
      "63eaf5597dad3b43234982c92c96eeb9b0f6ea4b1e8fe66b6112bc1890f3592a"

  override fun document(): String = QueryDocument.document()

  override  fun name(): String = "FriendInvitationInvite"

  /**
   * Builds the root as a field named data of QueryType.queryType, with selections taken from
   * ReferralCampaignWithClaimQuery. Nothing here ties those selections to the text in document(),
   * so a field change must be made in both.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.queryType)
      .selections(ReferralCampaignWithClaimQuery.selections)
      .build()

  /**
   * Writes the variables as JSON by handing this query to FriendInvitationCampaignNameWriter,
   * which reads the campaign name from it. Any IOException from the writer reaches the caller.
   */
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    FriendInvitationCampaignNameWriter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Checks identity first as a shortcut, then the type, then the single field. hashCode uses that
   * same field, so equal queries always hash alike.
   */
  override  fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is FriendInvitationInviteQuery) {
      return false
    }
    val that = other
    if (friendInvitationCampaignName != that.friendInvitationCampaignName) {
      return false
    }
    return true
  }

  override  fun hashCode(): Int = friendInvitationCampaignName.hashCode()

  override  fun toString(): String = """FriendInvitationInviteQuery(friendInvitationCampaignName=$friendInvitationCampaignName)"""

  companion object QueryDocument {
    /**
     * The dollar signs are escaped so that Kotlin does not interpolate them. String! makes the
     * variable required, which matches the non-null constructor parameter. The ReferrerProfile
     * fragment is spread inside referralProfile next to __typename, which is why ReferralProfile
     * carries a __typename field.
     */
    fun document(): String = "query FriendInvitationInvite(\$friendInvitationCampaignName: String!) { referralCampaignInfo(campaignName: \$friendInvitationCampaignName) { id openAt applyReferralCodeCloseAt claimReferralRewardCloseAt status referralProfile { __typename ...ReferrerProfile } } }  fragment ReferrerProfile on ReferralProfile { id referrer { code completeReward { id requiredReceivedRewards currentReceivedRewards rewardDetail { pointAmount } status } rewards { id currentSuccessfulInvites requiredSuccessfulInvites rewardDetail { pointAmount ticketCount } status } } }"
  }

  /**
   * referralCampaignInfo is nullable, so a response whose field is null still yields a valid
   * result, and callers must handle that case.
   */
  class FriendInvitationInviteData(
    val referralCampaignInfo: ReferralCampaignInfo?
  ) : Query.Data {
    override  fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is FriendInvitationInviteData) {
        return false
      }
      val that = other
      if (referralCampaignInfo != that.referralCampaignInfo) {
        return false
      }
      return true
    }

    override  fun hashCode(): Int {
      // A null info hashes to 0, and two results that both hold null compare equal, so equals and
      // hashCode stay consistent.
      return referralCampaignInfo?.hashCode() ?: 0
    }

    override  fun toString(): String = """Data(referralCampaignInfo=$referralCampaignInfo)"""

    /**
     * All fields are non-null. The three ZonedDateTime values are stored as received, and nothing
     * here checks their order against each other.
     */
    class ReferralCampaignInfo(
      val id: Id,

      val openAt: ZonedDateTime,

      val applyReferralCodeCloseAt: ZonedDateTime,

      val claimReferralRewardCloseAt: ZonedDateTime,

      val status: ReferralCampaignStatus,

      val referralProfile: ReferralProfile
    ) {
      /**
       * Fields are compared in declaration order, and the first mismatch returns false.
       * ZonedDateTime equality also compares offset and zone, so the same instant expressed in two
       * zones makes two infos unequal.
       */
      override  fun equals(other: Any?): Boolean {
        if (this === other) {
          return true
        }
        if (other !is ReferralCampaignInfo) {
          return false
        }
        val that = other
        if (id != that.id) {
          return false
        }
        if (openAt != that.openAt) {
          return false
        }
        if (applyReferralCodeCloseAt != that.applyReferralCodeCloseAt) {
          return false
        }
        if (claimReferralRewardCloseAt != that.claimReferralRewardCloseAt) {
          return false
        }
        if (status != that.status) {
          return false
        }
        if (referralProfile != that.referralProfile) {
          return false
        }
        return true
      }

      override  fun hashCode(): Int {
        // Folds the same six fields that equals uses, multiplying by 31 at each step. Int
        // arithmetic wraps on overflow without error, so large results can turn negative.
        var h = id.hashCode()
        h = h * 31 + openAt.hashCode()
        h = h * 31 + applyReferralCodeCloseAt.hashCode()
        h = h * 31 + claimReferralRewardCloseAt.hashCode()
        h = h * 31 + status.hashCode()
        h = h * 31 + referralProfile.hashCode()
        return h
      }

      override  fun toString(): String = """ReferralCampaignInfo(id=$id, openAt=$openAt, applyReferralCodeCloseAt=$applyReferralCodeCloseAt, claimReferralRewardCloseAt=$claimReferralRewardCloseAt, status=$status, referralProfile=$referralProfile)"""

      /**
       * __typename holds the concrete GraphQL type name sent with the fragment and takes part in
       * equality. Two profiles with the same id and referrer but different type names are
       * therefore unequal.
       */
      class ReferralProfile(
        val __typename: String,

        val id: Id,

        val referrer: Referrer
      ) {
        override  fun equals(other: Any?): Boolean {
          if (this === other) {
            return true
          }
          if (other !is ReferralProfile) {
            return false
          }
          val that = other
          if (__typename != that.__typename) {
            return false
          }
          if (id != that.id) {
            return false
          }
          if (referrer != that.referrer) {
            return false
          }
          return true
        }

        override  fun hashCode(): Int {
          var h = __typename.hashCode()
          h = h * 31 + id.hashCode()
          h = h * 31 + referrer.hashCode()
          return h
        }

        override  fun toString(): String = """ReferralProfile(__typename=$__typename, id=$id, referrer=$referrer)"""

        companion object {
          
        }

        /**
         * rewards is a List, so equality and hashing compare its elements in order. The same
         * rewards listed in a different order make two referrers unequal.
         */
        class Referrer(
          val code: String,

          val completeReward: CompleteReward,

          val rewards: List<Reward>
        ) {
          override  fun equals(other: Any?): Boolean {
            if (this === other) {
              return true
            }
            if (other !is Referrer) {
              return false
            }
            val that = other
            if (code != that.code) {
              return false
            }
            if (completeReward != that.completeReward) {
              return false
            }
            if (rewards != that.rewards) {
              return false
            }
            return true
          }

          override  fun hashCode(): Int {
            var h = code.hashCode()
            h = h * 31 + completeReward.hashCode()
            h = h * 31 + rewards.hashCode()
            return h
          }

          override  fun toString(): String = """Referrer(code=$code, completeReward=$completeReward, rewards=$rewards)"""

          /**
           * Tracks progress as currentReceivedRewards against requiredReceivedRewards. No range or
           * ordering between the two counts is enforced here.
           */
          class CompleteReward(
            val id: Id,

            val requiredReceivedRewards: Int,

            val currentReceivedRewards: Int,

            val rewardDetail: CompleteRewardDetail,

            val status: ReferralRewardStatus
          ) {
            override  fun equals(other: Any?): Boolean {
              if (this === other) {
                return true
              }
              if (other !is CompleteReward) {
                return false
              }
              val that = other
              if (id != that.id) {
                return false
              }
              if (requiredReceivedRewards != that.requiredReceivedRewards) {
                return false
              }
              if (currentReceivedRewards != that.currentReceivedRewards) {
                return false
              }
              if (rewardDetail != that.rewardDetail) {
                return false
              }
              if (status != that.status) {
                return false
              }
              return true
            }

            override  fun hashCode(): Int {
              var h = id.hashCode()
              h = h * 31 + requiredReceivedRewards.hashCode()
              h = h * 31 + currentReceivedRewards.hashCode()
              h = h * 31 + rewardDetail.hashCode()
              h = h * 31 + status.hashCode()
              return h
            }

            override  fun toString(): String = """CompleteReward(id=$id, requiredReceivedRewards=$requiredReceivedRewards, currentReceivedRewards=$currentReceivedRewards, rewardDetail=$rewardDetail, status=$status)"""

            /**
             * Carries only pointAmount, matching the single field that the document selects under
             * completeReward's rewardDetail.
             */
            class CompleteRewardDetail(
              val pointAmount: Int
            ) {
              override  fun equals(other: Any?): Boolean {
                if (this === other) {
                  return true
                }
                if (other !is CompleteRewardDetail) {
                  return false
                }
                val that = other
                if (pointAmount != that.pointAmount) {
                  return false
                }
                return true
              }

              override  fun hashCode(): Int = pointAmount.hashCode()

              override  fun toString(): String = """RewardDetail(pointAmount=$pointAmount)"""
            }
          }

          /**
           * The current count comes before the required count here, the reverse of CompleteReward,
           * which follows the field order in the document.
           */
          class Reward(
            val id: Id,

            val currentSuccessfulInvites: Int,

            val requiredSuccessfulInvites: Int,

            val rewardDetail: RewardDetail,

            val status: ReferralRewardStatus
          ) {
            override  fun equals(other: Any?): Boolean {
              if (this === other) {
                return true
              }
              if (other !is Reward) {
                return false
              }
              val that = other
              if (id != that.id) {
                return false
              }
              if (currentSuccessfulInvites != that.currentSuccessfulInvites) {
                return false
              }
              if (requiredSuccessfulInvites != that.requiredSuccessfulInvites) {
                return false
              }
              if (rewardDetail != that.rewardDetail) {
                return false
              }
              if (status != that.status) {
                return false
              }
              return true
            }

            override  fun hashCode(): Int {
              var h = id.hashCode()
              h = h * 31 + currentSuccessfulInvites.hashCode()
              h = h * 31 + requiredSuccessfulInvites.hashCode()
              h = h * 31 + rewardDetail.hashCode()
              h = h * 31 + status.hashCode()
              return h
            }

            override  fun toString(): String = """Reward(id=$id, currentSuccessfulInvites=$currentSuccessfulInvites, requiredSuccessfulInvites=$requiredSuccessfulInvites, rewardDetail=$rewardDetail, status=$status)"""

            /**
             * Unlike CompleteRewardDetail, this class also carries ticketCount, because the
             * rewards selection asks for both fields.
             */
            class RewardDetail(
              val pointAmount: Int,

              val ticketCount: Int
            ) {
              override  fun equals(other: Any?): Boolean {
                if (this === other) {
                  return true
                }
                if (other !is RewardDetail) {
                  return false
                }
                val that = other
                if (pointAmount != that.pointAmount) {
                  return false
                }
                if (ticketCount != that.ticketCount) {
                  return false
                }
                return true
              }

              override  fun hashCode(): Int {
                // For example, pointAmount 100 and ticketCount 2 hash to 100 * 31 + 2 = 3102,
                // since an Int's hash is its own value.
                var h = pointAmount.hashCode()
                h = h * 31 + ticketCount.hashCode()
                return h
              }

              override  fun toString(): String = """RewardDetail(pointAmount=$pointAmount, ticketCount=$ticketCount)"""
            }
          }
        }
      }
    }
  }
}
