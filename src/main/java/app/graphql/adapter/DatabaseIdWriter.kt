/*
 * Emits one key into a JSON object the caller has opened; StringAdapter takes a non-null String,
 * so databaseId is always written as a string value.
 */
package app.graphql.adapter

import app.graphql2.ZenvelixLatestQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes the databaseId variable of ZenvelixLatestQuery as a JSON string.
 */
object DatabaseIdWriter {
    fun write(writer: JsonWriter, value: ZenvelixLatestQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("databaseId")
        StringAdapter.toJson(writer, customScalarAdapters, value.databaseId)
    }
}
