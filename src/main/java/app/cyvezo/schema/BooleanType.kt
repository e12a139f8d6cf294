package app.cyvezo.schema

import r1.w_2

class BooleanType {
    companion object {
        /**
         * This maps the schema scalar "Boolean" to kotlin.Boolean by plain string.
         */
        val type: w_2 =
            w_2(
                "Boolean",
                "kotlin.Boolean"
            )
    }
}
