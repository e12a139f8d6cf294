package app.graphql.adapter

import app.graphql2.PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery
import java.io.IOException
import jp.co.jalvozo.cyvezo.domain.model.id.Id
import app.cyvezo.schema.IdScalar

object EpisodeIdVariableAdapter {
    @Throws(IOException::class)
    fun write(
        writer: v1.h,
        value: PurchaseModalWaitingEpisodeAvailableByVideoRewardQuery,
        customScalarAdapters: r1.v_2,
        withDefaultValues: Boolean
    ) {
        // Emits exactly one variable, episodeId, looked up with IdScalar.type. The output is the
        // same whatever withDefaultValues is.
        writer.y1("episodeId")
        customScalarAdapters.h<Id>(IdScalar.type).b(writer, customScalarAdapters, value.episodeId)
    }
}
