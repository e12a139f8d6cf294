/*
 * Models the GraphQL enum MylistSorting as three singleton objects whose rawValue is the wire
 * string. fromRawValue maps a server string back to an object, and type registers the same three
 * strings with the schema.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.EnumType
/**
 * Each object stores its string in a private value and returns it from rawValue, so every read
 * gives the same constant.
 */
sealed interface MylistSorting {
    val rawValue: String

    object MylistSortingUpdateDateDesc : MylistSorting {
        private val value: String = "UPDATE_DATE_DESC"
        override val rawValue: String
            get() = value
    }

    object MylistSortingTicketChargeDateDesc : MylistSorting {
        private val value: String = "TICKET_CHARGE_DATE_DESC"
        override val rawValue: String
            get() = value
    }

    object MylistSortingVolumeUpdateDateDesc : MylistSorting {
        private val value: String = "VOLUME_UPDATE_DATE_DESC"
        override val rawValue: String
            get() = value
    }

    /**
     * fromRawValue compares whole strings exactly: "TICKET_CHARGE_DATE_DESC" gives
     * MylistSortingTicketChargeDateDesc, and any other casing goes to the else branch.
     */
    companion object {
        // Values not known to this client are kept as their raw string
        fun fromRawValue(rawValue: String): MylistSorting = when (rawValue) {
            "UPDATE_DATE_DESC" -> MylistSortingUpdateDateDesc
            "TICKET_CHARGE_DATE_DESC" -> MylistSortingTicketChargeDateDesc
            "VOLUME_UPDATE_DATE_DESC" -> MylistSortingVolumeUpdateDateDesc
            else -> UnknownMylistSortingValue(rawValue)
        }

        val type: EnumType = EnumType(
                "MylistSorting",
                listOf(
                    "UPDATE_DATE_DESC",
                    "TICKET_CHARGE_DATE_DESC",
                    "VOLUME_UPDATE_DATE_DESC"
                ))
    }
}
