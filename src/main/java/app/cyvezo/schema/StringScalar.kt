/*
 * Maps the GraphQL String scalar onto Kotlin String by its class name.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.CustomScalarType
class StringScalar {
    companion object {
        val type: CustomScalarType = CustomScalarType(
            "String",
            "kotlin.String",
        )
    }
}
