/*
 * Maps the SeriesId scalar to a domain SeriesId class, which is named by its fully qualified
 * string.
 */
package app.cyvezo.schema


import com.apollographql.apollo.api.CustomScalarType
class SeriesIdType {
    companion object {
        val type: CustomScalarType =
            CustomScalarType(
                "SeriesId",
                "com.torritor.cyvezo.domain.model.id.SeriesId"
            )
    }
}
