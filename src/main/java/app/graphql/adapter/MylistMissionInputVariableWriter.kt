package app.graphql.adapter

import app.graphql.adapter2.MylistMissionInputAdapter
import app.graphql2.ReadMyListedEpisodeMutation

/**
 * Writes the ReadMyListedEpisodeMutation input variable under the key "input", using
 * MylistMissionInputAdapter.
 */
object MylistMissionInputVariableWriter {
    fun writeInput(
        writer: v1.h,
        value: ReadMyListedEpisodeMutation,
        customScalarAdapters: r1.v_2,
        withDefaultValues: Boolean
    ) {
        writer.y1("input")
        r1.b_2.d(MylistMissionInputAdapter, false, 1, null).b(writer, customScalarAdapters, value.input)
    }
}
