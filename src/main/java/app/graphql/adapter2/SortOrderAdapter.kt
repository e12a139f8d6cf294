/*
 * Apollo adapter that carries ImageBannerFileType in GraphQL JSON as its raw string, in both
 * directions.
 */
package app.graphql.adapter2


import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.ImageBannerFileType
object SortOrderAdapter: Adapter<ImageBannerFileType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageBannerFileType {
        // A null token throws at !!; any string goes on to fromRawValue, which picks the matching
        // constant.
        val string = reader.nextString()!!
        return ImageBannerFileType.fromRawValue(string)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageBannerFileType) {
        writer.value(value.rawValue)
    }
}
