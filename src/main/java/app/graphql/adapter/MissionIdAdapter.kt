/*
 * Writes the missionId variable of a ReceiveMylistMissionRewardMutation as a named JSON pair. The
 * Id value is serialised through the adapter that customScalarAdapters holds for IdScalar.type
 * rather than a built-in scalar adapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.ReceiveMylistMissionRewardMutation
import app.cyvezo.schema.IdScalar

object MissionIdAdapter {

    @Throws(IOException::class)
    fun write(
        writer: JsonWriter,
        value: ReceiveMylistMissionRewardMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name(name = "missionId")
        customScalarAdapters.responseAdapterFor<Id>(IdScalar.type)
            .toJson(
                writer, customScalarAdapters, value.missionId
            )
    }
}
