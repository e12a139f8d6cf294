package app.cyvezo.schema

import r1.m0_2

class ReadableProductPurchaseHistoryConnection {
    companion object {
        /**
         * The name is a literal, so renaming this class leaves it unchanged.
         */
        val type: m0_2 = m0_2.a_2("ReadableProductPurchaseHistoryConnection").a()
    }
}
