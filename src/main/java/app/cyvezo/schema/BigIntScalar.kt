package app.cyvezo.schema

import r1.w_2

class BigIntScalar {
    companion object {
        /**
         * Maps BigInt to kotlin.Long, limited to the signed 64-bit range.
         */
        val type: w_2 = w_2(
            "BigInt",
            "kotlin.Long",
        )
    }
}
