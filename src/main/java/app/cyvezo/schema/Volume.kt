package app.cyvezo.schema

import r1.m0_2

class Volume {
    companion object {
        /**
         * Reads Node.type and ReadableProductType.type, so both companions initialize before this
         * one.
         */
        val type: m0_2 = m0_2.a_2("Volume").b(listOf(Node.type,
                ReadableProductType.type)).a()
    }
}
