/*
 * Maps the GraphQL scalar BigInt onto Kotlin Long, named by its class string.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.CustomScalarType
class BigIntScalar {
    companion object {
        val type: CustomScalarType = CustomScalarType(
            "BigInt",
            "kotlin.Long",
        )
    }
}
