package app.cyvezo.schema

import r1.w_2

class IntScalar {
    companion object {
        /**
         * Maps Int to kotlin.Int, limited to the signed 32-bit range.
         */
        val type: w_2 = w_2(
            "Int",
            "kotlin.Int",
        )
    }
}
