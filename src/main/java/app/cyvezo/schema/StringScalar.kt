package app.cyvezo.schema

import r1.w_2

class StringScalar {
    companion object {
        /**
         * kotlin.String is named by string, so nothing checks it at compile time.
         */
        val type: w_2 = w_2(
            "String",
            "kotlin.String",
        )
    }
}
