/*
 * Models the MylistMissionRewardState enum as a sealed interface with three objects that each
 * carry a raw schema string. fromRawValue maps a server string back to one of these objects. Any
 * string outside the three listed goes to UnknownMylistMissionRewardState, so unlisted values are
 * kept instead of being forced into a known case.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
sealed interface MylistMissionRewardState  {
    val rawValue: String

    /**
     * Sealed subtype that declares nothing beyond the inherited rawValue.
     */
    sealed interface Unknown : MylistMissionRewardState

    object NotAchieved : MylistMissionRewardState {
        override val rawValue: String = "NOT_ACHIEVED"
    }

    object CanReceive : MylistMissionRewardState {
        override val rawValue: String = "CAN_RECEIVE"
    }

    object Received : MylistMissionRewardState {
        override val rawValue: String = "RECEIVED"
    }

    companion object {
        /**
         * Matching is exact and case-sensitive. For example, "RECEIVED" gives Received, while
         * "received" takes the else branch.
         */
        fun fromRawValue(rawValue: String) : MylistMissionRewardState {
            // Values this schema does not list fall back to an unknown case
            when(rawValue) {
                "NOT_ACHIEVED" -> return MylistMissionRewardState.NotAchieved
                "CAN_RECEIVE" -> return MylistMissionRewardState.CanReceive
                "RECEIVED" -> return MylistMissionRewardState.Received
                else -> return UnknownMylistMissionRewardState(rawValue)
            }
        }

        /**
         * Lists the same three raw strings that fromRawValue matches, so adding a case means
         * updating both places.
         */
        val type: EnumType =
            EnumType(
                "MylistMissionRewardState",
                listOf("NOT_ACHIEVED", "CAN_RECEIVE", "RECEIVED")
            )
    }
}
