/*
 * Writes the variables of EpisodeCommentListQuery as name/value pairs into a JSON object the
 * caller has already opened. episodeId is always written; after and sort are written only when
 * set.
 */
package app.graphql.adapter
import app.cyvezo.schema.CommentSorting


import com.apollographql.apollo.api.StringAdapter
import app.cyvezo.schema.IdScalar
import app.graphql.adapter2.ContentKindAdapter
import app.graphql2.EpisodeCommentListQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import jp.co.jalvozo.cyvezo.domain.model.id.Id

object EpisodeVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: EpisodeCommentListQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ): Unit {
        writer.name("episodeId")
        // episodeId has no Optional wrapper, so it is written on every call through whichever
        // adapter customScalarAdapters holds for IdScalar.type.
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.episodeId)

        // Optional variables are written only when a value is present.
        if (value.after is Optional.Present) {
            writer.name("after")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.after as Optional.Present<String?>)
        }

        if (value.sort is Optional.Present) {
            writer.name("sort")
            // nullable().present() makes a Present(null) sort write an explicit null, while
            // Optional.Absent leaves the key out entirely.
            ContentKindAdapter.nullable().present().toJson(writer, customScalarAdapters,
                value.sort as Optional.Present<CommentSorting?>)
        }
    }
}
