/*
 * Maps the GraphQL Int scalar onto Kotlin Int by its class name.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.CustomScalarType
class IntScalar {
    companion object {
        val type: CustomScalarType = CustomScalarType(
            "Int",
            "kotlin.Int",
        )
    }
}
