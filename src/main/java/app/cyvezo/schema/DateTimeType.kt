package app.cyvezo.schema

import r1.w_2

public class DateTimeType {
    public companion object {
        /**
         * Built once when the companion initialises; dateTimeType always returns this instance.
         */
        private val type: w_2 = w_2("DateTime", "java.time.ZonedDateTime")

        public val dateTimeType: w_2
            get() = type
    }
}
