/*
 * Writes the variables of MyPageSeriesListQuery, which are a single "seriesIds" array of
 * custom-scalar series IDs.
 */
package app.graphql.adapter

import app.cyvezo.schema.SeriesIdType
import app.graphql2.MyPageSeriesListQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.torritor.cyvezo.domain.model.id.SeriesId
import java.io.IOException

/**
 * MyPageSeriesListQueryリクエストの変数の出力を行う
 */
object SeriesIdsVariablesAdapter {
    @Throws(IOException::class)
    fun writeVariables(
        writer: JsonWriter,
        value: MyPageSeriesListQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        with(writer) {
            name(
                "seriesIds"
            )
            // list() wraps the adapter registered for SeriesIdType.type, so each SeriesId is
            // written through it as one array element. An empty seriesIds list produces [].
            customScalarAdapters
                .responseAdapterFor<SeriesId>(SeriesIdType.type)
                .list()
                .toJson(
                    writer,
                    customScalarAdapters,
                    value.seriesIds
                )
        }
    }
}
