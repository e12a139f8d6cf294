/*
 * Models the MylistMissionRewardType enum as a sealed interface with two objects, Ticket and
 * Point, each holding its raw schema string. fromRawValue converts a server string back to one of
 * them. Any other string is wrapped by UnknownMylistMissionRewardTypeValue.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
sealed interface MylistMissionRewardType  {
    val rawValue: String

    sealed interface UnknownMylistMissionRewardType : MylistMissionRewardType

    object Ticket : MylistMissionRewardType {
        override val rawValue: String = "TICKET"
    }

    object Point : MylistMissionRewardType {
        override val rawValue: String = "POINT"
    }

    companion object {
        /**
         * For example, "POINT" returns Point, while "COIN" returns
         * UnknownMylistMissionRewardTypeValue built from "COIN".
         */
        fun fromRawValue(rawValue: String) : MylistMissionRewardType {
            // Values this schema does not list fall back to an unknown case
            when(rawValue) {
                "TICKET" -> return MylistMissionRewardType.Ticket
                "POINT" -> return MylistMissionRewardType.Point
                else -> return UnknownMylistMissionRewardTypeValue(rawValue)
            }
        }

        /**
         * Must list the same raw strings that fromRawValue recognises.
         */
        val type: EnumType = EnumType("MylistMissionRewardType", listOf("TICKET", "POINT"))
    }
}
