/*
 * Maps the GraphQL ID scalar onto the domain Id class, given by its qualified name.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.CustomScalarType
class IdScalar {
    companion object {
        val type: CustomScalarType = CustomScalarType(
            "ID",
            "jp.co.jalvozo.cyvezo.domain.model.id.Id",
        )
    }
}
