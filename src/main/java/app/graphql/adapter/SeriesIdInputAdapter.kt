package app.graphql.adapter

import com.torritor.cyvezo.domain.model.id.SeriesId
import app.graphql2.RemoveFromMyListMutation
import java.io.IOException
import app.cyvezo.schema.SeriesIdType

object SeriesIdInputAdapter {

    @Throws(IOException::class)
    fun write(
        writer: v1.h,
        value: RemoveFromMyListMutation,
        customScalarAdapters: r1.v_2,
        withDefaultValues: Boolean
    ) {
        // Only the seriesId key is written, encoded by the adapter registered for
        // SeriesIdType.type.
        writer.y1("seriesId")
        customScalarAdapters.h<SeriesId>(SeriesIdType.type).b(writer, customScalarAdapters, value.seriesId)
    }

}
