/*
 * Writes EpisodeCommentTrackingParamsQuery's episodeId as a JSON field, encoding the Id through
 * the adapter that customScalarAdapters holds for IdScalar.type.
 */
package app.graphql.adapter

import app.cyvezo.schema.IdScalar
import app.graphql2.EpisodeCommentTrackingParamsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import jp.co.jalvozo.cyvezo.domain.model.id.Id

object EpisodeIdInputAdapter {
    fun write(
        writer: JsonWriter,
        value: EpisodeCommentTrackingParamsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // No braces are written here. The caller's open object receives this single "episodeId"
        // entry.
        writer.name("episodeId")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(
            writer,
            customScalarAdapters,
            value.episodeId
        )
    }
}
