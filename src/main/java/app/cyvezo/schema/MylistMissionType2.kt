/*
 * Models the GraphQL enum MylistMissionType as a sealed set of singleton objects, each exposing
 * its server string through rawValue. fromRawValue turns a response string into the matching
 * object, and type lists the same four strings for the schema.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
/**
 * Callers branch on the concrete object, while rawValue gives the exact string exchanged with the
 * server.
 */
sealed interface MylistMissionType2 {
    val rawValue: String

    interface MylistMissionTypeKnown : MylistMissionType2

    object MylistMissionTypeMylistCount : MylistMissionType2 {
        private val value: String = "MYLIST_COUNT"
        override val rawValue: String
            get() = value
    }

    object MylistMissionTypeReadFromMylist : MylistMissionType2 {
        private val value: String = "READ_FROM_MYLIST"
        override val rawValue: String
            get() = value
    }

    object MylistMissionTypeVisitMylist : MylistMissionType2 {
        private val value: String = "VISIT_MYLIST"
        override val rawValue: String
            get() = value
    }

    object MylistMissionTypeReceivedAllReward : MylistMissionType2 {
        private val value: String = "RECEIVED_ALL_REWARD"
        override val rawValue: String
            get() = value
    }

    /**
     * fromRawValue matches whole strings exactly and case-sensitively: "VISIT_MYLIST" gives
     * MylistMissionTypeVisitMylist, while "visit_mylist" falls through to the else branch.
     */
    companion object {
        // Values not known to this client are kept as their raw string
        fun fromRawValue(rawValue: String): MylistMissionType2 = when (rawValue) {
            "MYLIST_COUNT" -> MylistMissionTypeMylistCount
            "READ_FROM_MYLIST" -> MylistMissionTypeReadFromMylist
            "VISIT_MYLIST" -> MylistMissionTypeVisitMylist
            "RECEIVED_ALL_REWARD" -> MylistMissionTypeReceivedAllReward
            else -> UnknownMylistMissionTypeValue(rawValue)
        }

        /**
         * Lists the same four strings the objects carry, so adding a value means updating the
         * objects, fromRawValue and this list together.
         */
        val type: EnumType = EnumType("MylistMissionType", listOf(
            "MYLIST_COUNT",
            "READ_FROM_MYLIST",
            "VISIT_MYLIST",
            "RECEIVED_ALL_REWARD"
        ))
    }
}
