/*
 * Sends the mylistMissionReceiveReward mutation for one missionId and models the user-account data
 * it returns. Apollo takes the text from document() and writes the single $missionId variable
 * through serializeVariables and MissionIdAdapter. It then parses the reply with adapter() into
 * Data, then MylistMissionReceiveReward, then UserAccount, which holds optional mission info and
 * an optional point wallet. PointWallet implements ChapterCounts, so the returned balance can go
 * straight to code that expects that interface. Equality is by value throughout, and the mutation
 * itself compares only by missionId.
 */
package app.graphql2



import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapter.MissionIdAdapter
import app.graphql.adapter.MylistMissionReceiveRewardAdapter
import java.time.ZonedDateTime
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.graphql.operation.MissionRewardMutation
import app.cyvezo.schema.MutationFields
import app.cyvezo.schema.MylistMissionRewardState
import app.viewmodel.ChapterCounts

class ReceiveMylistMissionRewardMutation(
    val missionId: Id
) : Mutation<ReceiveMylistMissionRewardMutation.Data> {
    companion object {
        /**
         * The dollar signs are escaped with a backslash so Kotlin does not read $missionId as
         * string interpolation, and the server receives the literal variable reference. The
         * PointData fragment follows the operation in the same string.
         */
        val query: String
            get() = "mutation ReceiveMylistMissionReward(\$missionId: ID!) { mylistMissionReceiveReward(input: { id: \$missionId } ) { userAccount { mylistMissionInfo { id missions { id completedActionCount rewardState } completeMission { id completedActionCount rewardState } visitorCanChallengeMission } pointWallet { __typename ...PointData } } } }  fragment PointData on PointWallet { total paid free nextExpires nextExpiresAt }"
    }

    /**
     * Returns the same fixed string on every call, and Apollo uses it as this operation's
     * identifier.
     */
    override fun id(): String {
        return "1d791940fcb8d6cf08c4bbf7f81de51d12a4b04d0299fd503e053e6b0c1bd929"
    }

    /**
     * Passing false to obj makes the adapter read the object as it streams instead of buffering it
     * first; MylistMissionReceiveRewardAdapter maps the fields into Data.
     */
    override fun adapter(): Adapter<Data> {
        return MylistMissionReceiveRewardAdapter.obj(false)
    }

    /**
     * Returns the companion's text, which declares missionId as a non-null ID.
     */
    override fun document(): String {
        return query
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Passes the whole mutation to MissionIdAdapter so the adapter can read missionId, and
        // forwards withDefaultValues unchanged.
        MissionIdAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Builds the compiled root field "data" on the mutation type, with the selections from
     * MissionRewardMutation.mutationFields.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", MutationFields.mutationType)
            .selections(MissionRewardMutation.mutationFields)
            .build()
    }

    /**
     * Two mutations are equal only when they carry equal missionId values, so two requests for the
     * same mission compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReceiveMylistMissionRewardMutation) return false

        if (missionId != other.missionId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes only missionId, to match equals.
        return missionId.hashCode()
    }

    /**
     * Must match the operation name in the query text, ReceiveMylistMissionReward.
     */
    override fun name(): String {
        return "ReceiveMylistMissionReward"
    }

    override fun toString(): String {
        return "ReceiveMylistMissionRewardMutation(missionId=$missionId)"
    }

    /**
     * The reward field is non-null here, unlike the nullable children of UserAccount.
     */
    class Data(val mylistMissionReceiveReward: MylistMissionReceiveReward) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (mylistMissionReceiveReward != other.mylistMissionReceiveReward) return false

            return true
        }

        override fun hashCode(): Int {
            return mylistMissionReceiveReward.hashCode()
        }

        override fun toString(): String {
            return "Data(mylistMissionReceiveReward=$mylistMissionReceiveReward)"
        }

        /**
         * Equality depends only on the nested userAccount.
         */
        class MylistMissionReceiveReward(val userAccount: UserAccount) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MylistMissionReceiveReward) return false

                if (userAccount != other.userAccount) return false

                return true
            }

            override fun hashCode(): Int {
                return userAccount.hashCode()
            }

            override fun toString(): String {
                return "MylistMissionReceiveReward(userAccount=$userAccount)"
            }

            /**
             * Either part may be null, and equality treats two nulls as equal.
             */
            class UserAccount(
                val mylistMissionInfo: MylistMissionInfo?,
                val pointWallet: PointWallet?
            ) {
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is UserAccount) return false

                    if (mylistMissionInfo != other.mylistMissionInfo) return false
                    if (pointWallet != other.pointWallet) return false

                    return true
                }

                override fun hashCode(): Int {
                    // A null field adds 0, so an account with both fields null hashes to 31*0+0 =
                    // 0.
                    var result = mylistMissionInfo?.hashCode() ?: 0
                    result = 31 * result + (pointWallet?.hashCode() ?: 0)
                    return result
                }

                override fun toString(): String {
                    return "UserAccount(mylistMissionInfo=$mylistMissionInfo, pointWallet=$pointWallet)"
                }

                /**
                 * Holds every mission in missions, the completeMission entry (which may be null)
                 * and whether the visitor can still take on a mission.
                 */
                class MylistMissionInfo(
                    val id: Id,
                    val missions: List<Mission>,
                    val completeMission: CompleteMission?,
                    val visitorCanChallengeMission: Boolean
                ) {
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is MylistMissionInfo) return false

                        if (id != other.id) return false
                        // List equality is ordered, so the same missions returned in a different
                        // order make two infos unequal.
                        if (missions != other.missions) return false
                        if (completeMission != other.completeMission) return false
                        if (visitorCanChallengeMission != other.visitorCanChallengeMission) return false

                        return true
                    }

                    override fun hashCode(): Int {
                        var result = id.hashCode()
                        result = 31 * result + missions.hashCode()
                        result = 31 * result + (completeMission?.hashCode() ?: 0)
                        // The Boolean hash is 1231 for true and 1237 for false, so only this flag
                        // differing still changes the result.
                        result = 31 * result + visitorCanChallengeMission.hashCode()
                        return result
                    }

                    override fun toString(): String {
                        return "MylistMissionInfo(id=$id, missions=$missions, completeMission=$completeMission, visitorCanChallengeMission=$visitorCanChallengeMission)"
                    }

                    /**
                     * Has the same three fields as Mission but is a separate class.
                     */
                    class CompleteMission(
                        val id: Id,
                        val completedActionCount: Int,
                        val rewardState: MylistMissionRewardState
                    ) {
                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            // The is check means a CompleteMission never equals a Mission, even
                            // when id, count and state all match.
                            if (other !is CompleteMission) return false

                            if (id != other.id) return false
                            if (completedActionCount != other.completedActionCount) return false
                            if (rewardState != other.rewardState) return false

                            return true
                        }

                        override fun hashCode(): Int {
                            var result = id.hashCode()
                            result = 31 * result + completedActionCount.hashCode()
                            result = 31 * result + rewardState.hashCode()
                            return result
                        }

                        override fun toString(): String {
                            return "CompleteMission(id=$id, completedActionCount=$completedActionCount, rewardState=$rewardState)"
                        }
                    }

                    class Mission(
                        val id: Id,
                        val completedActionCount: Int,
                        val rewardState: MylistMissionRewardState
                    ) {
                        /**
                         * Compares id, completedActionCount and rewardState in that order and
                         * returns false at the first mismatch.
                         */
                        override fun equals(other: Any?): Boolean {
                            if (this === other) return true
                            if (other !is Mission) return false

                            if (id != other.id) return false
                            if (completedActionCount != other.completedActionCount) return false
                            if (rewardState != other.rewardState) return false

                            return true
                        }

                        override fun hashCode(): Int {
                            var result = id.hashCode()
                            result = 31 * result + completedActionCount.hashCode()
                            result = 31 * result + rewardState.hashCode()
                            return result
                        }

                        override fun toString(): String {
                            return "Mission(id=$id, completedActionCount=$completedActionCount, rewardState=$rewardState)"
                        }
                    }
                }

                // PointWallet on PointData
                class PointWallet(
                    val __typename: String,
                    override val total: Int,
                    override val paid: Int,
                    override val free: Int,
                    override val nextExpires: Int,
                    override val nextExpiresAt: ZonedDateTime?
                ) : ChapterCounts {
                    /**
                     * Compares all six fields, __typename included.
                     */
                    override fun equals(other: Any?): Boolean {
                        if (this === other) return true
                        if (other !is PointWallet) return false

                        if (__typename != other.__typename) return false
                        if (total != other.total) return false
                        if (paid != other.paid) return false
                        if (free != other.free) return false
                        if (nextExpires != other.nextExpires) return false
                        // ZonedDateTime equality also compares the zone, so the same instant
                        // stored with two different zones is unequal here.
                        if (nextExpiresAt != other.nextExpiresAt) return false

                        return true
                    }

                    override fun hashCode(): Int {
                        var result = __typename.hashCode()
                        // Int fields are added directly because an Int's hash is its own value.
                        // For example, if __typename hashes to h, then total 100 gives 31*h+100
                        // before paid is folded in.
                        result = 31 * result + total
                        result = 31 * result + paid
                        result = 31 * result + free
                        result = 31 * result + nextExpires
                        result = 31 * result + (nextExpiresAt?.hashCode() ?: 0)
                        return result
                    }

                    override fun toString(): String {
                        return "PointWallet(__typename=$__typename, total=$total, paid=$paid, free=$free, " +
                            "nextExpires=$nextExpires, nextExpiresAt=$nextExpiresAt)"
                    }

                    /**
                     * The empty companion gives other code a PointWallet.Companion to hang
                     * extension members on.
                     */
                    companion object
                }
            }
        }
    }
}
