/*
 * Models a GraphQL mutation for claiming a referral reward through Apollo. The class carries the
 * input and names the operation and its document, and it hands variable writing and response
 * parsing to separate adapters. When Apollo runs it, serializeVariables writes input to JSON, and
 * adapter() turns the response into a tree of immutable nested classes rooted at Data2. Those
 * nested classes follow the selection set field by field, including the fields pulled in by the
 * ReferrerProfile and PointData fragments. Every class defines value equality and a hashCode built
 * from all of its fields, so parsed results compare structurally.
 */
package app.graphql2

import app.cyvezo.schema.ClaimReferralRewardInput
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.ReferralRewardStatus
import app.graphql.adapter.QueryInputVariableWriter as ClaimReferralRewardMutationVariablesAdapter
import app.graphql.operation.ClaimReferralRewardMutation as ClaimReferralRewardMutationSelections
import app.viewmodel.ChapterCounts
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import java.io.IOException
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Immutable operation object whose only state is input, which serializeVariables writes and which
 * equals and hashCode compare.
 */
class ClaimReferralRewardMutation(
  val input: ClaimReferralRewardInput
) : Mutation<ClaimReferralRewardMutation.Data2> {
  /**
   * Returns the fixed OPERATION_ID constant rather than computing anything, so every instance
   * reports the same id whatever its input.
   */
  override fun id(): String = OPERATION_ID

  /**
   * The document text is the same for every input; variable values travel separately through
   * serializeVariables.
   */
  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Matches the operation name written in OPERATION_DOCUMENT after the mutation keyword.
   */
  override fun name(): String = "ClaimReferralReward"

  /**
   * May throw IOException because writing to the JsonWriter can fail. The whole body delegates to
   * the aliased writer's writeInput, which receives this mutation so it can read input, and
   * withDefaultValues is passed through unchanged.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) = ClaimReferralRewardMutationVariablesAdapter.writeInput(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * The response adapter is wrapped with obj(), which makes it read its value as a JSON object,
   * and the parsed result is typed as Data2.
   */
  override fun adapter(): Adapter<Data2> = app.graphql.adapter.ClaimReferralRewardAdapter.obj()

  /**
   * Root field named "data" of the schema's mutation type. Its selections come from the aliased
   * selections object rather than from the nested classes below, so those selections and these
   * classes follow the document independently.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationFields.mutationType)
      .selections(ClaimReferralRewardMutationSelections.selections)
      .build()

  /**
   * Equality depends only on input, so two mutations built from equal inputs are equal, and
   * hashCode agrees because it hashes input alone.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ClaimReferralRewardMutation) return false

    return input == (other.input)
  }

  override fun hashCode(): Int {
    var result = input.hashCode()
    return result
  }

  override fun toString(): String = "ClaimReferralRewardMutation(input=$input)"

  /**
   * Root of the parsed response, holding the single claimReferralReward field that the document
   * selects.
   */
  class Data2(
    val claimReferralReward: ClaimReferralReward
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data2) return false

      return claimReferralReward == (other.claimReferralReward)
    }

    override fun hashCode(): Int {
      var result = claimReferralReward.hashCode()
      return result
    }

    override fun toString(): String = "Data(claimReferralReward=$claimReferralReward)"

    /**
     * All three constructor parameters are non-null, so a parsed instance always has a success
     * flag, a referral profile and a user account.
     */
    class ClaimReferralReward(
      val isSuccess: Boolean,
      val referralProfile: ReferralProfile,
      val userAccount: UserAccount
    ) {
      override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClaimReferralReward) return false

        return isSuccess == (other.isSuccess) &&
            referralProfile == (other.referralProfile) &&
            userAccount == (other.userAccount)
      }

      /**
       * On the JVM a Boolean hashes to 1231 for true and 1237 for false. Each further field is
       * then folded in as 31 * result + fieldHash, in the same order that equals checks them.
       */
      override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + (referralProfile.hashCode())
        result = 31 * result + (userAccount.hashCode())
        return result
      }

      override fun toString(): String = "ClaimReferralReward(isSuccess=$isSuccess, referralProfile=$referralProfile, userAccount=$userAccount)"

      /**
       * __typename is selected next to the ...ReferrerProfile spread, and id and referrer come
       * from that fragment.
       */
      class ReferralProfile(
        val __typename: String,
        val id: Id,
        val referrer: Referrer
      ) {
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is ReferralProfile) return false

          return __typename == (other.__typename) &&
              id == (other.id) &&
              referrer == (other.referrer)
        }

        override fun hashCode(): Int {
          var result = __typename.hashCode()
          result = 31 * result + (id.hashCode())
          result = 31 * result + (referrer.hashCode())
          return result
        }

        override fun toString(): String = "ReferralProfile(__typename=$__typename, id=$id, referrer=$referrer)"

        /**
         * rewards uses List equality, so order matters: the same elements in a different order
         * make two Referrers unequal and give a different hash.
         */
        class Referrer(
          val code: String,
          val completeReward: CompleteReward,
          val rewards: List<Reward>
        ) {
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Referrer) return false

            return code == (other.code) &&
                completeReward == (other.completeReward) &&
                rewards == (other.rewards)
          }

          override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + (completeReward.hashCode())
            result = 31 * result + (rewards.hashCode())
            return result
          }

          override fun toString(): String = "Referrer(code=$code, completeReward=$completeReward, rewards=$rewards)"

          /**
           * requiredReceivedRewards and currentReceivedRewards are plain counts as parsed; nothing
           * here relates them to each other or to status.
           */
          class CompleteReward(
            val id: Id,
            val requiredReceivedRewards: Int,
            val currentReceivedRewards: Int,
            val rewardDetail: RewardDetail,
            val status: ReferralRewardStatus
          ) {
            override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is CompleteReward) return false

              return id == (other.id) &&
                  requiredReceivedRewards == (other.requiredReceivedRewards) &&
                  currentReceivedRewards == (other.currentReceivedRewards) &&
                  rewardDetail == (other.rewardDetail) &&
                  status == (other.status)
            }

            override fun hashCode(): Int {
              var result = id.hashCode()
              result = 31 * result + (requiredReceivedRewards.hashCode())
              result = 31 * result + (currentReceivedRewards.hashCode())
              result = 31 * result + (rewardDetail.hashCode())
              result = 31 * result + (status.hashCode())
              return result
            }

            override fun toString(): String = "CompleteReward(id=$id, requiredReceivedRewards=$requiredReceivedRewards, currentReceivedRewards=$currentReceivedRewards, rewardDetail=$rewardDetail, status=$status)"

            /**
             * This RewardDetail carries only pointAmount, matching the completeReward selection.
             * It is a different type from Reward.RewardDetail, so the two never compare equal even
             * with the same pointAmount.
             */
            class RewardDetail(
              val pointAmount: Int
            ) {
              override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RewardDetail) return false

                return pointAmount == (other.pointAmount)
              }

              override fun hashCode(): Int {
                var result = pointAmount.hashCode()
                return result
              }

              override fun toString(): String = "RewardDetail(pointAmount=$pointAmount)"
            }
          }

          /**
           * One entry of Referrer.rewards, carrying invite counts and a reward detail that also
           * includes ticketCount.
           */
          class Reward(
            val id: Id,
            val currentSuccessfulInvites: Int,
            val requiredSuccessfulInvites: Int,
            val rewardDetail: RewardDetail,
            val status: ReferralRewardStatus
          ) {
            override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is Reward) return false

              return id == (other.id) &&
                  currentSuccessfulInvites == (other.currentSuccessfulInvites) &&
                  requiredSuccessfulInvites == (other.requiredSuccessfulInvites) &&
                  rewardDetail == (other.rewardDetail) &&
                  status == (other.status)
            }

            override fun hashCode(): Int {
              var result = id.hashCode()
              result = 31 * result + (currentSuccessfulInvites.hashCode())
              result = 31 * result + (requiredSuccessfulInvites.hashCode())
              result = 31 * result + (rewardDetail.hashCode())
              result = 31 * result + (status.hashCode())
              return result
            }

            override fun toString(): String = "Reward(id=$id, currentSuccessfulInvites=$currentSuccessfulInvites, requiredSuccessfulInvites=$requiredSuccessfulInvites, rewardDetail=$rewardDetail, status=$status)"

            class RewardDetail(
              val pointAmount: Int,
              val ticketCount: Int
            ) {
              override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is RewardDetail) return false

                return pointAmount == (other.pointAmount) &&
                    ticketCount == (other.ticketCount)
              }

              /**
               * Worked example: pointAmount 5 and ticketCount 2 give 31 * 5 + 2 = 157, since an
               * Int hashes to its own value.
               */
              override fun hashCode(): Int {
                var result = pointAmount.hashCode()
                result = 31 * result + (ticketCount.hashCode())
                return result
              }

              override fun toString(): String = "RewardDetail(pointAmount=$pointAmount, ticketCount=$ticketCount)"
            }
          }
        }

        companion object
      }

      /**
       * pointWallet is nullable, so equals treats two null wallets as equal and hashCode folds in
       * 0 in its place.
       */
      class UserAccount(
        val eventTicketCount: Int,
        val pointWallet: PointWallet?
      ) {
        override fun equals(other: Any?): Boolean {
          if (this === other) return true
          if (other !is UserAccount) return false

          return eventTicketCount == (other.eventTicketCount) &&
              pointWallet == (other.pointWallet)
        }

        override fun hashCode(): Int {
          var result = eventTicketCount.hashCode()
          result = 31 * result + (pointWallet?.hashCode() ?: 0)
          return result
        }

        override fun toString(): String = "UserAccount(eventTicketCount=$eventTicketCount, pointWallet=$pointWallet)"

        /**
         * Implements ChapterCounts through the overridden total, paid, free, nextExpires and
         * nextExpiresAt, so a parsed wallet can be passed straight to code that expects that
         * interface. __typename is an extra field outside the interface.
         */
        class PointWallet(
          val __typename: String,
          override val total: Int,
          override val paid: Int,
          override val free: Int,
          override val nextExpires: Int,
          override val nextExpiresAt: ZonedDateTime?
        ) : ChapterCounts {
          override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PointWallet) return false

            // nextExpiresAt uses ZonedDateTime equality, which compares the local date-time,
            // offset and zone, so the same instant expressed in two zones counts as different.
            return __typename == (other.__typename) &&
                total == (other.total) &&
                paid == (other.paid) &&
                free == (other.free) &&
                nextExpires == (other.nextExpires) &&
                nextExpiresAt == (other.nextExpiresAt)
          }

          /**
           * Mirrors equals field by field. A null nextExpiresAt contributes 0, so a wallet with
           * and one without an expiry time usually hash apart.
           */
          override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (total.hashCode())
            result = 31 * result + (paid.hashCode())
            result = 31 * result + (free.hashCode())
            result = 31 * result + (nextExpires.hashCode())
            result = 31 * result + (nextExpiresAt?.hashCode() ?: 0)
            return result
          }

          override fun toString(): String = "PointWallet(__typename=$__typename, total=$total, paid=$paid, free=$free, nextExpires=$nextExpires, nextExpiresAt=$nextExpiresAt)"

          companion object
        }
      }
    }
  }

  /**
   * Holds the id and the document text. OPERATION_DOCUMENT is a getter returning a string literal
   * in which the \$ escapes keep $input as literal GraphQL variable text instead of a Kotlin
   * string template.
   */
  companion object {
    /**
     * Fixed identifier returned by id() and kept as a constant next to the document it belongs
     * with.
     */
    const val OPERATION_ID: String = "6e7505f36f67b89c5be02025e8c81ef5c0ab373c5f3d2b386bd1077484fdf4ef"

    // GraphQL document sent for this mutation, including the fragments it spreads.
    val OPERATION_DOCUMENT: String
      get() = "mutation ClaimReferralReward(\$input: ClaimReferralRewardInput!) { claimReferralReward(input: \$input) { isSuccess referralProfile { __typename ...ReferrerProfile } userAccount { eventTicketCount pointWallet { __typename ...PointData } } } }  fragment ReferrerProfile on ReferralProfile { id referrer { code completeReward { id requiredReceivedRewards currentReceivedRewards rewardDetail { pointAmount } status } rewards { id currentSuccessfulInvites requiredSuccessfulInvites rewardDetail { pointAmount ticketCount } status } } }  fragment PointData on PointWallet { total paid free nextExpires nextExpiresAt }"
  }
}
