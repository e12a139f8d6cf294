package app.cyvezo.schema

import r1.m0_2

class ReadableProductPurchaseHistoryType {
    companion object {
        /**
         * The schema name is a literal and must match the schema exactly.
         */
        val type: m0_2 =
            m0_2.a_2("ReadableProductPurchaseHistory")
                .a()
    }
}
