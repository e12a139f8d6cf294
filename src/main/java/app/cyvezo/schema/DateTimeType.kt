/*
 * Declares the DateTime custom scalar for Apollo, tied by name to java.time.ZonedDateTime, and
 * exposes it through two properties.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.CustomScalarType
public class DateTimeType {
    public companion object {
        val type: CustomScalarType = CustomScalarType("DateTime", "java.time.ZonedDateTime")

        public val dateTimeType: CustomScalarType
            get() = type
    }
}
