package app.cyvezo.schema

import r1.m0_2

class SubscriptionStatus {
    companion object {
        /**
         * The name is a literal, independent of the Kotlin class name.
         */
        val type: m0_2 = m0_2.a_2("SubscriptionStatus").a()
    }
}
