/*
 * Serializes the mylist-mission episode-completion input into GraphQL variables, with reading
 * disabled. fromJson throws IllegalStateException before touching the reader, so any use of this
 * adapter in a response position fails at once.
 */
package app.graphql.adapter2

import app.cyvezo.schema.MylistMissionCompleteReadingEpisodeInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.cyvezo.schema.IdScalar
import jp.co.jalvozo.cyvezo.domain.model.id.Id

/**
 * Writes the MylistMissionCompleteReadingEpisodeInput input object (episodeId). Input objects are only sent, never read.
 */
object MylistMissionInputAdapter : Adapter<MylistMissionCompleteReadingEpisodeInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MylistMissionCompleteReadingEpisodeInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MylistMissionCompleteReadingEpisodeInput) {
        writer.name("episodeId")
        // episodeId is encoded by the adapter that customScalarAdapters supplies for
        // IdScalar.type, and the caller opens and closes the surrounding object.
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type).toJson(writer, customScalarAdapters, value.episodeId)
    }
}
