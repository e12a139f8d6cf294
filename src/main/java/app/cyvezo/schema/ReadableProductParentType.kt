package app.cyvezo.schema

import r1.g0_2

class ReadableProductParentType {
    companion object {
        /**
         * Built with g0_2 rather than m0_2, unlike the object types around it.
         */
        val type: g0_2 =
            g0_2.a_2("ReadableProductParent")
                .a()
    }
}
