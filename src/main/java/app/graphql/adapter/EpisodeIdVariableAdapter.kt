/*
 * Writes the query's episodeId variable as one named JSON field, encoding it with the adapter that
 * customScalarAdapters returns for the Id scalar type.
 */
package app.graphql.adapter


import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.IdScalar

object EpisodeIdVariableAdapter {
    @Throws(IOException::class)
    fun write(
        writer: JsonWriter,
        value: PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Only the name and value are written here, so the caller must already have begun the
        // enclosing JSON object.
        writer.name("episodeId")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.episodeId)
    }
}
