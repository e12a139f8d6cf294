/*
 * Maps the schema's Boolean scalar to kotlin.Boolean through one CustomScalarType shared from the
 * companion.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.CustomScalarType
class BooleanType {
    companion object {
        val type: CustomScalarType =
            CustomScalarType(
                "Boolean",
                "kotlin.Boolean"
            )
    }
}
